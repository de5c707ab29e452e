/*
 * Edits the logged-in user's signature. The field is prefilled from the cached user info, and a
 * counter shows its length out of 50. Each text change either enables the submit text with a click
 * handler or disables it. A tap shows the loading state and posts the text to the server. On
 * success, the cached user info is replaced with the user data the server returns, and the screen
 * closes. `doFinally` hides the loading state in every case.
 */
package com.telbemex.kotlin.ui.activity

import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText

import com.google.gson.Gson
import com.telbemex.NetWork.HttpClient
import com.telbemex.NetWork.ResponseData
import com.telbemex.R
import com.telbemex.bean.UserConfigBean
import com.telbemex.mvp.base.BaseActivity
import com.telbemex.mvp.presenter.NullPresenter
import com.telbemex.utils.LoginManager
import com.telbemex.utils.StringUtils
import com.telbemex.utils.ToastUtil

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.TreeMap

class Autograph: BaseActivity<NullPresenter>() {

    lateinit var et_autograph: AppCompatEditText
    lateinit var tv_enter: TextView
    lateinit var tv_autograph_num_tip: TextView

    override fun loadPresenter(): NullPresenter? = NullPresenter()

    override fun getLayoutId() = R.layout.ac_autograph

    override fun initView() {
        et_autograph = findViewById(R.id.et_autograph)
        tv_enter = findViewById(R.id.tv_enter)
        tv_autograph_num_tip = findViewById(R.id.tv_autograph_num_tip)
        // The field is prefilled only when the user is logged in, cached info exists and it holds
        // a non-empty signature. Otherwise the field starts empty.
        if (LoginManager.userIsLogin && LoginManager.userInfo != null && !StringUtils.isEmpty(LoginManager.userInfo.get("autograph"))) {
            et_autograph.setText(LoginManager.userInfo.get("autograph"))
        }
        // The counter is set here because the watcher is added after `setText`, so the prefill
        // never reaches `afterTextChanged`. Submit therefore stays without a click handler until
        // the first edit.
        tv_autograph_num_tip.text = "" + et_autograph.length() + "/50"
        et_autograph.addTextChangedListener(object : TextWatcher {
            // Each change rebinds the click handler so it submits the text from this change.
            // Deleting back to empty turns the text grey and removes the handler, so a tap does
            // nothing.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (StringUtils.isEmpty("" + s.toString())) {
                    tv_enter!!.setTextColor(Color.parseColor("#999999"))
                    tv_enter!!.setOnClickListener(null)
                } else {
                    tv_enter!!.setTextColor(Color.parseColor("#95E6DE"))
                    tv_enter!!.setOnClickListener(View.OnClickListener {
                        showLoading()
                        updateInfo(s.toString())
                    })
                }
            }

            override fun afterTextChanged(s: Editable) {
                // The counter counts characters. For example, 12 typed characters give "12/50".
                tv_autograph_num_tip.text = "" + et_autograph.length() + "" + "/50"
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

        })
    }

    override fun initListener() {

    }

    override fun initData() {

    }

    override fun otherViewClick(view: View?) {
        when (view?.id) {
        }
    }


    override fun isTitle() = true

    override fun isLeftButton() = true

    override fun getTitleStr() = "个人签名"

    override fun getTitleId() = R.id.myAppTitleBar

    override fun getLevel() = 4

    /**
     * 修改信息
     * @param autograph 签名
     */
    fun updateInfo(autograph:String){
        // The request body has a single key, `autograph`.
        val map = TreeMap<String,String>()
        map.put("autograph",autograph)
        // Results are observed on the main thread, so toasts and `finish` run on the UI thread.
        // `doFinally` matches the `showLoading` call in the click handler.
        HttpClient.getInstance().doPost("/user/updateUser", map)
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { hideLoading() }
            .subscribe ( object :Observer<ResponseData<*>> {
                override fun onComplete() {
                }
                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(responseDate: ResponseData<*>) {
                    // A success check against the literal "0" also works when `code` is null.
                    if ("0" == responseDate.code) {
                        ToastUtil.setToast(responseDate.msg.toString())
                        val gson = Gson()
                        // The old cached user info is deleted before the new one is saved. The
                        // untyped `data` is converted to `UserConfigBean` by going through JSON.
                        LoginManager.deleteUserInfoChat(this@Autograph)
                        val userConfigBean = gson.fromJson<UserConfigBean>(gson.toJson(responseDate.data), UserConfigBean::class.java!!)
                        LoginManager.saveUserInfo(this@Autograph, userConfigBean)
                        LoginManager.userIsLogin = true
                        finish()
                    } else {
                        // On failure the server's message is shown and the screen stays open.
                        ToastUtil.setToast(responseDate.msg.toString())
                    }
                }

                override fun onError(e: Throwable) {
                    // A failed request shows a generic retry toast and leaves the screen open.
                    ToastUtil.setToast("网络遇到问题啦，请稍后重试")
                }
            })
    }


}
