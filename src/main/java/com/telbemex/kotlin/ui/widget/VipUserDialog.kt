/*
 * Bottom-sheet dialog for acting on another user in a live chat room: viewing their profile,
 * reporting, following or unfollowing, blocking, and kicking them out if the viewer is the owner.
 * show() fills the views from a LiveRoomUserBean and stores that bean and the room id, which the
 * click handlers later read. Each show() starts a follow-status request, and the follow button's
 * label decides whether a click follows or unfollows. Follow actions call the server through
 * HttpClient and deliver results on the main thread. Kick and block are posted to EventBus for
 * other components to handle. A shared loading indicator is shown around every request and hidden
 * in doFinally.
 */
package com.telbemex.kotlin.ui.widget

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.blankj.utilcode.util.StringUtils
import com.bumptech.glide.Glide
import com.telbemex.NetWork.HttpClient
import com.telbemex.NetWork.ResponseData
import com.telbemex.R
import com.telbemex.bean.LiveRoomUserBean
import com.telbemex.event.BlockEvent
import com.telbemex.event.KickOffUserEvent
import com.telbemex.kotlin.ui.activity.PersonalHomePageActivity
import com.telbemex.utils.LoginManager
import com.telbemex.utils.MapUrlParamsUtils
import com.telbemex.utils.ToastUtil
import com.telbemex.widget.CommonTitileDialog
import com.telbemex.widget.LoadingDialog
import com.telbemex.widget.live.ReportDialog

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.TreeMap

import org.greenrobot.eventbus.EventBus

//用户操作
class VipUserDialog(context: Context) : Dialog(context, R.style.theme_from_bottom),
        View.OnClickListener {

    /**
     * Passed to ReportDialog when a report is made; set on each show().
     */
    var chatRoomId: String? = null
    /**
     * A single indicator shared by getFollow, follow and deleteFollow. It is created on first use.
     */
    private var mLoadingDialog: LoadingDialog? = null
    /**
     * Set by show(). Every click handler dereferences it with !!, so clicks only work after show()
     * has run.
     */
    var userBean: LiveRoomUserBean? = null

    var ivHead: ImageView? = null
    var ivSex: ImageView? = null
    var tvName: TextView? = null
    var tvAge: TextView? = null//年龄
    var tvUid: TextView? = null
    var tvKickOff: TextView? = null
    var tvBlock: TextView? = null
    var tvReport: TextView? = null

    init {
        setContentView(R.layout.dialog_vip_live_user)
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        window?.setGravity(Gravity.BOTTOM)
        window?.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
        )
        // Views are looked up once here and reused on every show(). tv_follow is not cached; it is
        // looked up again each time it is used.
        ivHead = findViewById(R.id.iv_head)
        ivSex = findViewById(R.id.iv_sex)
        tvName = findViewById(R.id.tv_name)
        tvAge = findViewById(R.id.tv_age)
        tvUid = findViewById(R.id.tv_uid)
        tvKickOff = findViewById(R.id.tv_kick_off)
        tvBlock = findViewById(R.id.tv_block)
        tvReport = findViewById(R.id.tv_report)

        ivHead?.setOnClickListener(this)
        tvReport?.setOnClickListener(this)
        tvKickOff?.setOnClickListener(this)
        tvBlock?.setOnClickListener(this)
        findViewById<TextView>(R.id.tv_follow)?.setOnClickListener(this)
    }
    /**
     * Requests the follow status first. That call is asynchronous, so the label is updated after
     * the rest of the view setup and after show().
     */
    fun show(isOwner: Boolean, userBean: LiveRoomUserBean, chatRoomId: String?) {
        val userId = userBean.userId
        getFollow(userId)
        this.chatRoomId = chatRoomId
        this.userBean = userBean
        tvName!!.text = userBean.nickname
        if (!StringUtils.isEmpty(userBean.age)) {
            try {
                val age = userBean.age
                // Kotlin's split with a String delimiter is literal, not a regex. For example,
                // "18.0" gives ["18","0"] and shows "18岁", while "20" gives ["20"] and shows
                // "20岁".
                val list = age.split(".")
                tvAge!!.text = list[0] + "岁"
            } catch (e: Exception) {
                tvAge!!.text = userBean.age + "岁"
            }
        } else {
            tvAge!!.text = ""
        }
        tvUid!!.text = "ID：" + userBean.userId
        // Only a room owner sees the kick-out action.
        if (isOwner) {
            tvKickOff!!.visibility = View.VISIBLE
        } else {
            tvKickOff!!.visibility = View.GONE
        }
        // A sex value of 2 selects the female icon; any other value, including 0, shows the male
        // icon.
        if (2 == userBean.sex) ivSex!!.setImageResource(R.mipmap.ic_female) else ivSex!!.setImageResource(
                R.mipmap.ic_man
        )
        // The label shows the action the block button will take: block when the user is not muted,
        // and unblock when they are.
        if (!userBean.isMuted) tvBlock!!.text = "屏蔽" else tvBlock!!.text = "解除屏蔽"
        // When the target is the signed-in user, the ll_owner section and the follow button are
        // hidden. Both must be made visible again in the else branch, because the dialog instance
        // and its views are reused.
        if (userBean.userId == LoginManager.userInfo["uid"]) {
            findViewById<LinearLayout>(R.id.ll_owner).visibility = View.GONE
            findViewById<TextView>(R.id.tv_follow).visibility = View.GONE
        } else {
            findViewById<LinearLayout>(R.id.ll_owner).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_follow).visibility = View.VISIBLE
        }
        // Falls back to the default head image if the avatar fails to load.
        Glide.with(context).load(userBean.avatarurl).error(R.mipmap.ic_login_empty_head).into(ivHead!!)
        show()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_head -> {//头像
                var intent=Intent(context, PersonalHomePageActivity::class.java)
                // The profile screen receives the target's id under the "followedUserId" extra.
                intent.putExtra("followedUserId", userBean!!.userId)
                context.startActivity(intent)
                dismiss()
            }
            R.id.tv_report -> {
                // This dialog closes before the report dialog opens. "2" is passed through
                // unchanged along with the room and user id.
                dismiss()
                ReportDialog(context).show(chatRoomId, "2", userBean!!.userId)
            }
            R.id.tv_follow -> {   //关注
                // The current label text serves as the follow state. getFollow, follow and
                // deleteFollow are the only code that sets it, so any other text, such as "已关注",
                // leads to the unfollow confirmation.
                if ("关注" == findViewById<TextView>(R.id.tv_follow).text) {
                    follow(userBean!!.userId)
                } else {
                    // 取消关注
                    CommonTitileDialog(context).setTitle("")
                            .setContent("确定不再关注？")
                            .setCallBack(object : CommonTitileDialog.ClickCallBack {
                                override fun onOk(dialog: CommonTitileDialog?) {
                                    // The unfollow request is sent only after confirmation. The
                                    // confirm dialog closes immediately, while the user dialog
                                    // stays open to show the updated label.
                                    deleteFollow(userBean!!.userId)
                                    dialog?.dismiss()
                                }

                                override fun onCancel(dialog: CommonTitileDialog?) {
                                    dialog?.dismiss()
                                }
                            })
                            .show()
                }
            }
            R.id.tv_kick_off -> { //踢出
                CommonTitileDialog(context).setTitle("")
                        .setContent("是否确定踢出？")
                        .setCallBack(object : CommonTitileDialog.ClickCallBack {
                            override fun onOk(dialog: CommonTitileDialog?) {
                                // Kicking is done by whoever subscribes to KickOffUserEvent. This
                                // dialog only posts the event, after confirmation, and stays open.
                                EventBus.getDefault().post(KickOffUserEvent(userBean!!.userId))
                                dialog?.dismiss()
                            }

                            override fun onCancel(dialog: CommonTitileDialog?) {
                                dialog?.dismiss()
                            }
                        })
                        .show()
            }
            R.id.tv_block -> {  //屏蔽
                // Posts the opposite of the current muted flag, so each click asks subscribers to
                // toggle blocking. The dialog then closes.
                EventBus.getDefault().post(BlockEvent(userBean!!.userId, !userBean!!.isMuted))
                dismiss()
            }
        }
    }
    private fun getFollow(userId: String) {
        showLoading()
        // TreeMap keeps the keys sorted. MapUrlParamsUtils encodes them into the query string, and
        // the request body is an empty JSON object.
        val hashMap: MutableMap<String, String> = TreeMap()
        hashMap["followedUserId"] = userId
        HttpClient.getInstance().doPost(
                "/userFollow/getUserFollowStatus?" + MapUrlParamsUtils.urlEncodeUTF8(
                        hashMap
                ), "{}"
        )
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { hideLoading() }
                .subscribe(object : Observer<ResponseData<Any>> {
                    override fun onSubscribe(d: Disposable) {}
                    override fun onNext(responseDate: ResponseData<Any>) {
                        // Only code "0" updates the label. Other codes and network errors leave
                        // the previous text in place.
                        if ("0" == responseDate.code) {
                            var str = responseDate.data.toString()
                            // The response data is compared by its string form. Only "1.0" and
                            // "3.0" show the followed label; any other value shows the follow
                            // label.
                            if (("1.0" == str) || ("3.0" == str)) {//已关注
                                findViewById<TextView>(R.id.tv_follow).text = "已关注"
                            } else {
                                findViewById<TextView>(R.id.tv_follow).text = "关注"
                            }
                        }
                    }
                    override fun onError(e: Throwable) {}
                    override fun onComplete() {}
                })
    }
    /**
     * The id is appended directly to the path, and the body is an empty map. On success the button
     * turns grey and reads followed.
     */
    fun follow(id: String) {
        showLoading()
        val path = "/userFollow/saveUserFollow?followedUserId=" + id
        val hashMap: MutableMap<String, String> = TreeMap()
        HttpClient.getInstance()
                .doPost(path, hashMap)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { hideLoading() }
                .subscribe(object : Observer<ResponseData<Any>> {
                    override fun onSubscribe(d: Disposable) {}
                    override fun onNext(responseDate: ResponseData<Any>) {
                        if ("0" == responseDate.code) {
                            findViewById<TextView>(R.id.tv_follow).text = "已关注"
                            findViewById<TextView>(R.id.tv_follow).setTextColor(Color.parseColor("#999999"))
                            // The server's message is shown as a toast whether the code is "0" or
                            // not.
                            ToastUtil.setToast(responseDate.msg.toString())
                        } else {
                            ToastUtil.setToast(responseDate.msg.toString())
                        }
                    }
                    // Network failures show a fixed retry message. doFinally still hides the
                    // indicator.
                    override fun onError(e: Throwable) {
                        ToastUtil.setToast("网络遇到问题啦，请稍后重试")
                    }
                    override fun onComplete() {}
                })
    }

    /**
     * Mirrors follow(): on code "0" the label returns to "关注" with white text and the server
     * message is shown. Other codes give no feedback.
     */
    fun deleteFollow(id: String){
        val hashMap: MutableMap<String, String> = TreeMap()
        showLoading()
        HttpClient.getInstance().doPost(
                "/userFollow/deleteUserFollow?followedUserId="+id, hashMap
        )
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally {
                    hideLoading()
                }
                .subscribe(object : Observer<ResponseData<Any>> {
                    override fun onSubscribe(d: Disposable) {}
                    override fun onNext(responseData: ResponseData<Any>) {
                        if ("0" == responseData.code) {
                            findViewById<TextView>(R.id.tv_follow).text = "关注"
                            findViewById<TextView>(R.id.tv_follow).setTextColor(Color.parseColor("#ffffff"))
                            ToastUtil.setToast(responseData.msg.toString())
                        }
                    }

                    override fun onError(e: Throwable) {
                        ToastUtil.setToast("网络遇到问题啦，请稍后重试")
                    }

                    override fun onComplete() {

                    }
                })
    }
    /**
     * Lazily creates the shared indicator and shows it. Overlapping requests all show the same
     * instance.
     */
    fun showLoading() {
        if (mLoadingDialog == null) {
            mLoadingDialog = LoadingDialog(context)
        }
        mLoadingDialog?.showLoading()
    }
    /**
     * Safe to call before showLoading, because it skips the call when no indicator has been
     * created.
     */
    fun hideLoading() {
        if (mLoadingDialog != null) {
            if (mLoadingDialog != null) {
                mLoadingDialog?.hideLoading()
            }
        }
    }

}
