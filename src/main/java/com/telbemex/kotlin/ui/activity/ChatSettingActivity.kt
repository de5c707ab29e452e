/*
 * Shows the chat settings screen for one private conversation partner, whose id arrives as the
 * "targetId" intent extra. On start it fires three independent requests, for the partner's
 * profile, blacklist status and follow status. Each response updates fields or views on the main
 * thread. Taps are routed through otherViewClick: the switch adds or removes the partner from the
 * blacklist, the delete entry clears the local message history, and the report and profile rows
 * open other activities. Every subscription is added to one CompositeDisposable that is cleared in
 * onDestroy.
 */
package com.telbemex.kotlin.ui.activity

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.telbemex.NetWork.HttpClient
import com.telbemex.NetWork.ResponseData
import com.telbemex.R
import com.telbemex.kotlin.bean.ChatUser
import com.telbemex.mvp.base.BaseActivity
import com.telbemex.mvp.presenter.NullPresenter
import com.telbemex.utils.MapUrlParamsUtils
import com.telbemex.utils.RongIMUtils
import com.telbemex.utils.ToastUtil
import com.telbemex.widget.CommonDialog
import com.telbemex.widget.CommonTitileDialog

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.rong.imkit.RongIM
import io.rong.imlib.model.Conversation

import java.util.TreeMap

/**
 * All network calls are made directly in the activity; loadPresenter only returns a NullPresenter.
 */
class ChatSettingActivity : BaseActivity<NullPresenter?>() {
    /**
     * View references are nullable and filled in by initView; the listeners and response handlers
     * dereference them with !!, so none of them may run before initView.
     */
    private var llUser: View? = null
    private var ivHead: ImageView? = null
    private var ivSex: ImageView? = null
    private var tvName: TextView? = null
    private var tvDeleteConversation: TextView? = null
    private var ivSwitch: ImageView? = null
    private var llReport: View? = null

    /**
     * Set once in initData from the intent; each request reads it, so any access before initData
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var mTargetId: String
    /**
     * Mirrors the server's blacklist state and chooses which request the switch sends; it changes
     * only after a response with code "0", so a failed or rejected call leaves both it and the
     * switch image unchanged.
     */
    private var isBlack: Boolean = false
    // Stays null until the follow status has been loaded
    private var followStatus: String? = null

    /**
     * Used to re-map the untyped response data into ChatUser.
     */
    private val mGson = Gson()

    /**
     * Collects every request subscription so onDestroy can dispose them together.
     */
    private val mDisposables = CompositeDisposable()

    override fun getLayoutId() = R.layout.activity_chat_setting

    override fun getTitleId() = R.id.myAppTitleBar

    override fun getTitleStr() = "聊天设置"

    override fun getLevel() = 3

    override fun isLeftButton() = true

    override fun isTitle() = true

    override fun loadPresenter(): NullPresenter? {
        return NullPresenter()
    }

    override fun onDestroy() {
        // Clearing disposes the pending requests, so none of their main-thread callbacks touch
        // views after the activity is gone.
        mDisposables.clear()
        super.onDestroy()
    }

    override fun initData() {
        // The !! throws if the launching intent carries no targetId; it must be set before the
        // three requests below because each builds its URL from it.
        mTargetId = intent.getStringExtra("targetId")!!
        // The three requests run concurrently and do not depend on one another; only
        // getBlacklistStatus shows the loading indicator.
        getUserInfo()
        getBlacklistStatus()
        getFollow()
    }

    override fun initListener() {
        llUser!!.setOnClickListener(this)
        ivSwitch!!.setOnClickListener(this)
        tvDeleteConversation!!.setOnClickListener(this)
        llReport!!.setOnClickListener(this)
    }

    override fun initView() {
        llUser = findViewById(R.id.ll_user)
        ivHead = findViewById(R.id.iv_head)
        ivSex = findViewById(R.id.iv_sex)
        tvName = findViewById(R.id.tv_name)
        tvDeleteConversation = findViewById(R.id.tv_delete_conversation)
        ivSwitch = findViewById(R.id.iv_back_list_switch)
        llReport = findViewById(R.id.ll_report)
    }

    override fun otherViewClick(v: View?) {
        when (v?.id) {
            R.id.iv_back_list_switch -> {
                // Removing from the blacklist is sent at once, while adding first needs
                // confirmation, and its request is sent only from onOk.
                if (isBlack) {
                    deleteBlacklist();
                } else {
                    CommonTitileDialog(this)
                            .setTitle("提示")
                            .setContent("拉黑后，你将不再收到对方的消息")
                            .setCallBack(object : CommonTitileDialog.ClickCallBack {
                                override fun onOk(dialog: CommonTitileDialog?) {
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
            R.id.tv_delete_conversation -> {
                CommonDialog(this)
                        .setContent("此操作将删除所有聊天记录哟")
                        .setCallBack(object : CommonDialog.ClickCallBack {
                            override fun onOk(dialog: CommonDialog?) {
                                // Removes the stored messages of the private conversation with the
                                // target; with a null callback, success or failure is not
                                // reported, and the dialog closes right away.
                                RongIM.getInstance().deleteMessages(Conversation.ConversationType.PRIVATE, mTargetId, null)
                                dialog?.dismiss()
                            }

                            override fun onCancel(dialog: CommonDialog?) {
                                dialog?.dismiss()
                            }
                        })
                        .show()
            }
            //举报
            R.id.ll_report -> {
                // Passes the same targetId on to the report screen.
                val mIntent = Intent(this, ChatReportActivity::class.java)
                mIntent.putExtra("targetId", mTargetId)
                startActivity(mIntent)
            }
            R.id.ll_user -> {
                // Taps are ignored until getFollow has stored a non-empty status; a tap before
                // then requests the status again.
                if (followStatus.isNullOrEmpty()) {
                    getFollow()
                    return
                }
                // Only the target id is passed on; the stored followStatus itself is not
                // forwarded.
                val intent = Intent(this, PersonalHomePageActivity::class.java)
                intent.putExtra("followedUserId", mTargetId)
                startActivity(intent)
            }
        }
    }

    private fun getUserInfo() {
        // A TreeMap iterates its keys in sorted order; here it holds a single key.
        val map = TreeMap<String, String>()
        map["audienceUid"] = mTargetId

        HttpClient.getInstance()
                .doGet("/user/getUserByUid?" + MapUrlParamsUtils.urlEncodeUTF8(map))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ResponseData<*>> {
                    override fun onComplete() {
                    }

                    override fun onSubscribe(d: Disposable) {
                        mDisposables.add(d)
                    }

                    override fun onNext(t: ResponseData<*>) {
                        // Only code "0" counts as success; any other code is ignored without a
                        // message, leaving name, avatar and sex icon unset.
                        if (t.code == "0") {
                            // t.data is untyped, so it is serialized back to JSON and parsed again
                            // as ChatUser.
                            val userInfo = mGson.fromJson(mGson.toJson(t.data), ChatUser::class.java)
                            tvName!!.text = userInfo.nickname
                            Glide.with(this@ChatSettingActivity).load(userInfo.avatarurl).into(ivHead!!)
                            // A sex of 2 selects the female icon; any other value falls to the
                            // male icon.
                            when (userInfo.sex) {
                                2 ->
                                    //女
                                    ivSex!!.setImageResource(R.mipmap.ic_female)
                                else ->
                                    //男
                                    ivSex!!.setImageResource(R.mipmap.ic_man)
                            }
                        }
                    }

                    override fun onError(e: Throwable) {
                        ToastUtil.setToast("网络遇到问题啦，请稍后重试")
                    }

                })
    }

    /**
     * 获取黑名单状态
     */
    private fun getBlacklistStatus() {
        // The indicator is hidden in doFinally, which runs after success, error or disposal, so it
        // does not stay visible when the request fails.
        showLoading()
        val map = TreeMap<String, String>()
        //被拉黑用户ID
        map["blacklistUserId"] = mTargetId

        HttpClient.getInstance().doPost("/blacklist/getBlacklistStatus?" + MapUrlParamsUtils.urlEncodeUTF8(map), "{}")
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally {
                    hideLoading()
                }
                .subscribe(object : Observer<ResponseData<*>> {
                    override fun onComplete() {
                    }

                    override fun onSubscribe(d: Disposable) {
                        mDisposables.add(d)
                    }

                    override fun onNext(t: ResponseData<*>) {
                        if (t.code == "0") {
                            // The data is cast to Double and truncated, e.g. 1.0 gives 1 and turns
                            // the switch on, while 0.0 gives 0 and turns it off; any non-zero
                            // value counts as blacklisted.
                            if ((t.data as Double).toInt() == 0) {
                                isBlack = false
                                ivSwitch!!.setImageResource(R.mipmap.ic_switch_close)
                            } else {
                                isBlack = true
                                ivSwitch!!.setImageResource(R.mipmap.ic_switch_open)
                            }
                        }
                    }

                    override fun onError(e: Throwable) {
                        ToastUtil.setToast("网络遇到问题啦，请稍后重试")
                    }

                })

    }

    /**
     * 保存黑名单
     */
    private fun saveBlacklist() {
        showLoading()
        val map = TreeMap<String, String>()
        //被拉黑用户ID
        map["blacklistUserId"] = mTargetId

        // The body is an empty JSON object; the target id travels only in the query string.
        HttpClient.getInstance().doPost("/blacklist/saveBlacklist?" + MapUrlParamsUtils.urlEncodeUTF8(map), "{}")
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally {
                    hideLoading()
                }
                .subscribe(object : Observer<ResponseData<*>> {
                    override fun onComplete() {
                    }

                    override fun onSubscribe(d: Disposable) {
                        mDisposables.add(d)
                    }

                    override fun onNext(t: ResponseData<*>) {
                        if (t.code == "0") {
                            ToastUtil.setToast("拉黑成功")
                            isBlack = true
                            ivSwitch!!.setImageResource(R.mipmap.ic_switch_open)

                            // Called only after the server returns code "0", with the same target
                            // id.
                            RongIMUtils.blackUserMessage(mTargetId)
                        }
                    }

                    override fun onError(e: Throwable) {
                        ToastUtil.setToast("网络遇到问题啦，请稍后重试")
                    }

                })

    }

    /**
     * 移除黑名单
     */
    private fun deleteBlacklist() {
        showLoading()
        val map = TreeMap<String, String>()
        //被拉黑用户ID
        map["blacklistUserId"] = mTargetId

        // Unlike saveBlacklist, no RongIMUtils call follows a successful removal.
        HttpClient.getInstance().doPost("/blacklist/deleteBlacklist?" + MapUrlParamsUtils.urlEncodeUTF8(map), "{}")
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally {
                    hideLoading()
                }
                .subscribe(object : Observer<ResponseData<*>> {
                    override fun onComplete() {
                    }

                    override fun onSubscribe(d: Disposable) {
                        mDisposables.add(d)
                    }

                    override fun onNext(t: ResponseData<*>) {
                        if (t.code == "0") {
                            ToastUtil.setToast("你已将联系人移除黑名单")
                            isBlack = false
                            ivSwitch!!.setImageResource(R.mipmap.ic_switch_close)
                        }
                    }

                    override fun onError(e: Throwable) {
                        ToastUtil.setToast("网络遇到问题啦，请稍后重试")
                    }

                })

    }

    private fun getFollow() {
        val map = TreeMap<String, String>()
        map["followedUserId"] = mTargetId

        HttpClient.getInstance()
                .doPost("/userFollow/getUserFollowStatus?" + MapUrlParamsUtils.urlEncodeUTF8(map), "{}")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ResponseData<*>> {
                    override fun onComplete() {
                    }

                    override fun onSubscribe(d: Disposable) {
                        mDisposables.add(d)
                    }

                    override fun onNext(t: ResponseData<*>) {
                        if (t.code == "0") {
                            // The data is stored in string form, and the ll_user tap only checks
                            // it for emptiness; a code "0" response with null data stores "null",
                            // which counts as loaded.
                            followStatus = t.data.toString()
                        }
                    }

                    // Errors leave followStatus null until a later request succeeds.
                    override fun onError(e: Throwable) {
                        ToastUtil.setToast("网络遇到问题啦，请稍后重试")
                    }

                })
    }
}
