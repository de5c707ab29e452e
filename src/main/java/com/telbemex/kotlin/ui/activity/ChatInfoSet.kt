/*
 * Settings screen for one chat partner, whose id comes in the "targetId" extra. It offers a
 * blacklist switch, an unfollow entry and a report entry. On start it asks the server for the
 * blacklist status, which sets both isBlack and the switch image. Switch taps then remove or add
 * the blacklist entry, unfollow closes the screen on success, and report passes the same id to
 * ChatReportActivity. Every request shows the loading indicator, hides it when the stream ends,
 * and changes state only when the server answers with code "0"; getBlacklistStatus reads
 * mTargetId, so initView must run before initData.
 */
package com.telbemex.kotlin.ui.activity

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.telbemex.NetWork.HttpClient
import com.telbemex.NetWork.ResponseData
import com.telbemex.R
import com.telbemex.mvp.base.BaseActivity
import com.telbemex.mvp.presenter.NullPresenter
import com.telbemex.utils.MapUrlParamsUtils
import com.telbemex.utils.RongIMUtils
import com.telbemex.utils.ToastUtil
import com.telbemex.widget.CommonTitileDialog

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.TreeMap

class ChatInfoSet : BaseActivity<NullPresenter>() {
    private lateinit var mTargetId: String
    /**
     * Mirrors the blacklist state the server last confirmed and decides what a switch tap does; it
     * stays false until getBlacklistStatus answers, so an early tap takes the
     * add-with-confirmation path.
     */
    private var isBlack: Boolean = false
    /**
     * Raw "status" extra, compared as text in initView, where both the integer and decimal
     * spellings ("3" and "3.0") count as the same value.
     */
    lateinit var status: String
    lateinit var ivSwitch: ImageView
    lateinit var tv_delete_follow: TextView
    lateinit var rl_report: RelativeLayout

    override fun loadPresenter(): NullPresenter {
        return NullPresenter()
    }

    override fun initData() {
        getBlacklistStatus()
    }

    override fun initListener() {
        ivSwitch.setOnClickListener(this)
        tv_delete_follow.setOnClickListener(this)
        rl_report.setOnClickListener(this)
    }

    override fun initView() {
        // The !! operators make a missing extra throw here, so callers must pass both "targetId"
        // and "status".
        mTargetId = intent.getStringExtra("targetId")!!
        status = intent.getStringExtra("status")!!
        ivSwitch = findViewById<View>(R.id.iv_back_list_switch) as ImageView
        rl_report = findViewById<View>(R.id.rl_report) as RelativeLayout
        tv_delete_follow = findViewById<View>(R.id.tv_delete_follow) as TextView
        // The unfollow entry is only shown for statuses 1 and 3
        if ("1.0" == status || "1" == status || "3.0" == status || "3" == status) {

        } else {
            // Any other status, for example "2" or an empty string, hides the entry, so
            // deleteFollow cannot be reached from this screen.
            tv_delete_follow.visibility = View.GONE
        }
    }

    override fun otherViewClick(view: View?) {
        when (view?.id) {
            R.id.iv_back_list_switch ->{
                // Removing a blacklist entry happens at once, while adding one first asks for
                // confirmation through the dialog below.
                if (isBlack) {
                    deleteBlacklist()
                } else {
                    CommonTitileDialog(this)
                        .setTitle("提示")
                        .setContent("拉黑后，你将不再收到对方的消息")
                        .setCallBack(object : CommonTitileDialog.ClickCallBack {
                            override fun onOk(dialog: CommonTitileDialog?) {
                                // The request only starts here; dismissing does not wait for the
                                // server, and the switch image changes later in saveBlacklist's
                                // onNext.
                                saveBlacklist()
                                dialog?.dismiss()
                            }

                            override fun onCancel(dialog: CommonTitileDialog?) {
                                dialog?.dismiss()
                            }

                        })
                        .show()
                }
            }
            R.id.tv_delete_follow -> {
                CommonTitileDialog(this)
                    .setTitle("")
                    .setContent("确定不再关注？")
                    .setCallBack(object : CommonTitileDialog.ClickCallBack {
                        override fun onOk(dialog: CommonTitileDialog?) {
                            deleteFollow()
                            dialog?.dismiss()
                        }

                        override fun onCancel(dialog: CommonTitileDialog?) {
                            dialog?.dismiss()
                        }

                    })
                    .show()

            }
            R.id.rl_report ->{
                var intent = Intent(this, ChatReportActivity::class.java)
                intent.putExtra("targetId", mTargetId)
                startActivity(intent)
            }
        }
    }

    /**
     * Sends followedUserId straight in the query string with an empty map as body. Code "0" shows
     * the server's msg and closes the screen, any other code leaves it open silently, and a
     * failure shows the generic network toast.
     */
    fun deleteFollow() {
        val map = TreeMap<String, String>()
        showLoading()
        HttpClient.getInstance().doPost("/userFollow/deleteUserFollow?followedUserId=$mTargetId", map)
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally {
                hideLoading()
            }
            .subscribe(object : Observer<ResponseData<*>> {
                override fun onComplete() {

                }

                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(response: ResponseData<*>) {
                    if (response.code == "0") {
                        hideLoading()
                        ToastUtil.setToast(response.msg.toString())
                        finish()
                    }
                }

                override fun onError(e: Throwable) {
                    hideLoading()
                    ToastUtil.setToast("网络遇到问题啦，请稍后重试")
                }
            })
    }

    /**
     * Builds the query from a one-entry map URL-encoded as UTF-8 and posts a literal "{}" body. On
     * code "0" it sets isBlack, shows the open switch image and calls RongIMUtils.blackUserMessage
     * for the target; other codes change nothing.
     */
    private fun saveBlacklist() {
        showLoading()
        val map: MutableMap<String, String> = TreeMap()
        map["blacklistUserId"] = mTargetId
        HttpClient.getInstance().doPost("/blacklist/saveBlacklist?" + MapUrlParamsUtils.urlEncodeUTF8(map), "{}")
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { hideLoading() }
            .subscribe(object : Observer<ResponseData<*>> {
                override fun onNext(responseData: ResponseData<*>) {
                    if (responseData.code == "0") {
                        isBlack = true
                        ivSwitch.setImageResource(R.mipmap.ic_switch_open)
                        RongIMUtils.blackUserMessage(mTargetId)

                    }
                }

                override fun onError(e: Throwable) {
                    ToastUtil.setToast("网络遇到问题啦，请稍后重试")
                }

                override fun onComplete() {}
                override fun onSubscribe(d: Disposable) {}
            })
    }

    /**
     * Mirror of saveBlacklist against the delete path: on code "0" it clears isBlack and shows the
     * closed image, but it makes no RongIMUtils call.
     */
    private fun deleteBlacklist() {
        showLoading()
        val map: MutableMap<String, String> = TreeMap()
        map["blacklistUserId"] = mTargetId
        HttpClient.getInstance().doPost("/blacklist/deleteBlacklist?" + MapUrlParamsUtils.urlEncodeUTF8(map), "{}")
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { hideLoading() }
            .subscribe(object : Observer<ResponseData<*>> {
                override fun onNext(responseData: ResponseData<*>) {
                    if (responseData.code == "0") {
                        isBlack = false
                        ivSwitch.setImageResource(R.mipmap.ic_switch_close)
                    }
                }

                override fun onError(e: Throwable) {
                    ToastUtil.setToast("网络遇到问题啦，请稍后重试")
                }

                override fun onComplete() {}
                override fun onSubscribe(d: Disposable) {}
            })
    }

    /**
     * Sets the switch from the server's answer so the first tap chooses the right branch; non-"0"
     * codes and failures leave the default closed state.
     */
    private fun getBlacklistStatus() {
        showLoading()
        val map: MutableMap<String, String> = TreeMap()
        map["blacklistUserId"] = mTargetId
        HttpClient.getInstance().doPost("/blacklist/getBlacklistStatus?" + MapUrlParamsUtils.urlEncodeUTF8(map), "{}")
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { hideLoading() }
            .subscribe(object : Observer<ResponseData<*>> {
                override fun onNext(responseData: ResponseData<*>) {
                    if (responseData.code == "0") {
                        // The cast requires data to be a Double, and any other type throws inside
                        // onNext; this local also hides the status field.
                        val status = responseData.data as Double
                        // Truncates before comparing: 0.0 or 0.5 becomes 0 and counts as not
                        // blacklisted, while 1.0 or 2.7 counts as blacklisted.
                        if (status.toInt() == 0) {
                            isBlack = false
                            ivSwitch.setImageResource(R.mipmap.ic_switch_close)
                        } else {
                            isBlack = true
                            ivSwitch.setImageResource(R.mipmap.ic_switch_open)
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    ToastUtil.setToast("网络遇到问题啦，请稍后重试")
                }

                override fun onComplete() {}
                override fun onSubscribe(d: Disposable) {}
            })
    }

    override fun getTitleStr(): String {
        return "资料设置"
    }

    override fun getTitleId(): Int {
        return R.id.myAppTitleBar
    }

    override fun isTitle(): Boolean {
        return true
    }

    override fun isLeftButton(): Boolean {
        return true
    }

    override fun getLevel(): Int {
        return 3
    }

    override fun getLayoutId(): Int {
        return R.layout.ac_chatinfoset
    }
}
