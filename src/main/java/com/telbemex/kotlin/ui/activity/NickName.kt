/*
 * Lets a logged-in user edit their nickname and submit it to the server. initView fills the field
 * from the cached user info, keeps a character counter up to date, and enables a submit handler
 * once the field holds text. On tap, the handler checks the input locally, then calls updateInfo.
 * updateInfo posts the name and, on success, replaces the locally stored user info with the
 * server's reply and closes the screen.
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

class NickName : BaseActivity<NullPresenter?>() {
    /**
     * Bound in initView, so these views must not be touched before it runs.
     */
    lateinit var ed_nickname: AppCompatEditText
    lateinit var tv_enter: TextView
    lateinit var tv_nickname_num_tip: TextView
    override fun loadPresenter(): NullPresenter {
        return NullPresenter()
    }

    override fun getTitleId(): Int {
        return R.id.myAppTitleBar
    }

    override fun getLevel(): Int {
        return 2
    }


    override fun getTitleStr(): String {
        return "昵称"
    }

    override fun isTitle(): Boolean {
        return true
    }

    override fun isLeftButton(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.ac_nickname
    }

    override fun initListener() {

    }

    /**
     * Views must be bound before the login prefill and the counter below, because both read
     * ed_nickname.
     */
    override fun initView() {
        ed_nickname = findViewById(R.id.ed_nickname)
        tv_enter = findViewById(R.id.tv_enter)
        tv_nickname_num_tip = findViewById(R.id.tv_nickname_num_tip)

        // Prefills only when the user is logged in and has a non-empty cached "nickname";
        // otherwise the field starts empty and the counter shows 0/10.
        if (LoginManager.userIsLogin){
            if (LoginManager.userInfo!=null){
                if (!StringUtils.isEmpty(LoginManager.userInfo.get("nickname"))){
                    ed_nickname.setText(LoginManager.userInfo.get("nickname"))
                }
            }
        }

        // The counter shows the current length over 10 (for example "4/10"); afterTextChanged
        // keeps it current after every edit.
        tv_nickname_num_tip.text = "" + ed_nickname.length() + "/10"
        //监听输入框
        ed_nickname.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            // Each non-empty change installs a fresh click listener on tv_enter, replacing the
            // previous one; an empty change only greys the button.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val tx = "" + s.toString()
                if (StringUtils.isEmpty(tx)){
                    tv_enter.setTextColor(Color.parseColor("#999999"))
                }else{
                    tv_enter.setTextColor(Color.parseColor("#95E6DE"))
                    tv_enter.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(view: View?) {
                            // Checked again at tap time because a listener installed earlier can
                            // still be attached when the field is empty.
                            if (com.blankj.utilcode.util.StringUtils.isEmpty(ed_nickname.text)){
                               runOnUiThread {
                                   ToastUtil.setToast("昵称不能为空")
                               }
                                return
                            }
                            // Names rejected by isNickNameVail stop here with a toast and send no
                            // request.
                            if (!com.telbemex.utils.StringUtils.isNickNameVail(ed_nickname.text.toString())) {
                                runOnUiThread {
                                    ToastUtil.setToast("昵称不支持特殊字符或者表情")
                                }
                                return
                            }
                            updateInfo(ed_nickname.text.toString())
                        }
                    })
                }
            }

            override fun afterTextChanged(s: Editable) {
                tv_nickname_num_tip.text = ed_nickname.length().toString() + "/10"
            }
        })
    }

    override fun initData() {
    }

    override fun otherViewClick(view: View?) {
    }

    /**
     * 修改用户信息
     */
    fun updateInfo(nick: String) {
        // doFinally below hides this loading indicator whether the request succeeds, fails or is
        // disposed.
        showLoading()
        // Holds the single "nickname" field sent as the POST parameters.
        val params = TreeMap<String, String>()
        params["nickname"] = nick
        HttpClient.getInstance().doPost("/user/updateUser", params)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { hideLoading() }
                .subscribe(object : Observer<ResponseData<*>> {
                    override fun onSubscribe(d: Disposable) {}
                    override fun onNext(responseDate: ResponseData<*>) {
                        // A code of "0" means the update was accepted; any other code only shows
                        // the server's message and keeps the screen open.
                        if ("0" == responseDate.code) {
                            ToastUtil.setToast(responseDate.msg.toString())
                            val params = Gson()
                            // The old cached info is cleared before the new bean is saved.
                            LoginManager.deleteUserInfoChat(this@NickName)
                            // responseDate.data is untyped, so it is serialised back to JSON and
                            // parsed into UserConfigBean.
                            val bean = params.fromJson(params.toJson(responseDate.data), UserConfigBean::class.java)
                            //保存数据到本地
                            LoginManager.saveUserInfo(this@NickName, bean)
                            LoginManager.userIsLogin = true
                            finish()
                        } else {
                            ToastUtil.setToast(responseDate.msg.toString())
                        }
                    }

                    // Network or parsing failures show a generic retry message and leave the
                    // screen open.
                    override fun onError(e: Throwable) {
                        ToastUtil.setToast("网络遇到问题啦，请稍后重试")
                    }

                    override fun onComplete() {}
                })
    }
}
