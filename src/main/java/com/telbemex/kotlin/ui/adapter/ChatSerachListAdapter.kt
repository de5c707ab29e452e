/*
 * Shows a list of user search results. Each row has an avatar, a nickname, an age, a sex badge and
 * a follow button whose label and click action depend on the row's status string. Binding reads
 * each ChatFollowListRowsTest row. Button taps either open LoginActivity or call follow or
 * deleteFollow, which post to the server while a loading dialog shows. On a "0" response code
 * those methods rewrite the row's status in place and redraw the whole list, so the button is
 * relabelled from the new status. All rows share mContext and one mLoadingDialog that is built the
 * first time it is needed.
 */
package com.telbemex.kotlin.ui.adapter

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ActivityUtils
import com.bumptech.glide.Glide
import com.telbemex.NetWork.HttpClient
import com.telbemex.NetWork.ResponseData
import com.telbemex.R
import com.telbemex.bean.ChatFollowListRowsTest
import com.telbemex.kotlin.ui.activity.PersonalHomePageActivity
import com.telbemex.mvp.ui.activity.LoginActivity
import com.telbemex.utils.LoginManager
import com.telbemex.utils.ToastUtil
import com.telbemex.widget.CommonTitileDialog
import com.telbemex.widget.LoadingDialog

import de.hdodenhof.circleimageview.CircleImageView

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action

import java.util.TreeMap

/**
 * Binds rows to ChatFollowListAdapter.MyHolder views inflated from fg_chat_fans_list_item. The
 * list is held by reference, so the status changes made by follow and deleteFollow land in the
 * caller's row objects.
 */
class ChatSerachListAdapter(
    context: Context?,
    private var rows: List<ChatFollowListRowsTest>
) : RecyclerView.Adapter<ChatFollowListAdapter.MyHolder>() {

    /**
     * Used for Glide, dialogs and starting activities. Each use checks it for null first, except
     * showLoading, which needs it to be non-null.
     */
    private var mContext: Context? = null
    /**
     * Created on the first showLoading call and reused by every later request from this adapter.
     */
    var mLoadingDialog: LoadingDialog? = null

    init {
        this.mContext = context
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatFollowListAdapter.MyHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.fg_chat_fans_list_item, parent, false)
        // Views are wrapped in ChatFollowListAdapter.MyHolder, the holder type this adapter is
        // declared with.
        return ChatFollowListAdapter.MyHolder(view)
    }

    override fun onBindViewHolder(holder: ChatFollowListAdapter.MyHolder, position: Int) {
        try {
            // Drops everything after the first dot, so an age of "25.0" shows as "25" and "25"
            // stays "25". If this throws, the raw value is shown instead.
            val list = this.rows[position].age.split(".")
            holder.tv_age.text = list[0];
        } catch (e: Exception) {
            holder.tv_age.text = this.rows[position].age
        }

        if (mContext != null) {
            // The avatar is only loaded when a context is present.
            Glide.with(mContext!!).load(this.rows[position].avatarurl).into(holder.iv_head)
        }
        holder.tv_name.text = this.rows[position].nickname


        // Sex codes are matched only as "1.0" or "2.0". Any other value clears the badge
        // background and icon.
        if ("1.0" == this.rows[position].sex) {
            holder.rl_sex.setBackgroundResource(R.drawable.bg_round10_blue529cfa)
            holder.iv_sex.setBackgroundResource(R.mipmap.chat_man)
        } else if ("2.0" == this.rows[position].sex) {
            holder.rl_sex.setBackgroundResource(R.drawable.bg_round10_redff6c84)
            holder.iv_sex.setBackgroundResource(R.mipmap.chat_woman)
        } else {
            holder.rl_sex.setBackgroundResource(0)
            holder.iv_sex.setBackgroundResource(0)
        }

        // The status is matched both as a decimal string and as a plain integer string. "2" shows
        // the Follow button, "1" shows Following, "3" shows Mutual follow, and any other value
        // falls through to the plain Follow branch.
        if ("2.0" == this.rows[position].status || "2" == this.rows[position].status) {
            holder.tv_redio.text = "关注"
            holder.tv_redio.setTextColor(Color.parseColor("#FFFFFF"))
            holder.tv_redio.setBackgroundResource(R.drawable.bg_round12_gray1a1a1a)
            holder.tv_redio.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    if (LoginManager.userIsLogin) {
                        // Passes 2 so that follow sets the status to "3.0" (mutual) on success
                        // instead of "1.0".
                        follow(rows[position].followedUserId, rows, position, 2)
                    } else {
                        ActivityUtils.startActivity(Intent(mContext, LoginActivity::class.java))
                    }
                }
            })
        } else if ("1.0" == this.rows[position].status || "1" == this.rows[position].status) {
            holder.tv_redio.text = "已关注"
            holder.tv_redio.setTextColor(Color.parseColor("#999999"))
            holder.tv_redio.setBackgroundResource(R.drawable.bg_round12_gray1a1a1a)
            holder.tv_redio.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    if (LoginManager.userIsLogin) {
                        if (mContext != null) {
                            // Unfollowing asks for confirmation first. deleteFollow runs only from
                            // onOk, and cancelling just closes the dialog.
                            CommonTitileDialog(mContext!!)
                                .setTitle("")
                                .setContent("确定不再关注？")
                                .setCallBack(object : CommonTitileDialog.ClickCallBack {
                                    override fun onOk(dialog: CommonTitileDialog?) {
                                        // Passes 1 so that deleteFollow resets the status to "0.0"
                                        // on success, which rebinds through the final Follow
                                        // branch.
                                        deleteFollow(rows[position].followedUserId, rows, position, 1)
                                        if (dialog != null)
                                            dialog.dismiss()
                                    }

                                    override fun onCancel(dialog: CommonTitileDialog?) {
                                        if (dialog != null)
                                            dialog.dismiss()
                                    }

                                })
                                .show()
                        }

                    } else {
                        ActivityUtils.startActivity(Intent(mContext, LoginActivity::class.java))
                    }
                }
            })
        } else if ("3.0" == this.rows[position].status || "3" == this.rows[position].status) {
            holder.tv_redio.text = "互相关注"
            holder.tv_redio.setTextColor(Color.parseColor("#999999"))
            holder.tv_redio.setBackgroundResource(R.drawable.bg_round12_gray1a1a1a)
            holder.tv_redio.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    if (LoginManager.userIsLogin) {
                        if (mContext != null) {
                            CommonTitileDialog(mContext!!)
                                .setTitle("")
                                .setContent("确定不再关注？")
                                .setCallBack(object : CommonTitileDialog.ClickCallBack {
                                    override fun onOk(dialog: CommonTitileDialog?) {
                                        // Passes 3, which is not 1, so on success the status
                                        // becomes "2.0" and the row rebinds as Follow. Following
                                        // again from there passes 2 and restores "3.0".
                                        deleteFollow(rows[position].followedUserId, rows, position, 3)
                                        if (dialog != null)
                                            dialog.dismiss()
                                    }

                                    override fun onCancel(dialog: CommonTitileDialog?) {
                                        if (dialog != null)
                                            dialog.dismiss()
                                    }

                                })
                                .show()
                        }
                    } else {
                        ActivityUtils.startActivity(Intent(mContext, LoginActivity::class.java))
                    }
                }
            })
        } else {
            holder.tv_redio.text = "关注"
            holder.tv_redio.setTextColor(Color.parseColor("#FFFFFF"))
            holder.tv_redio.setBackgroundResource(R.drawable.bg_round12_gray1a1a1a)
            holder.tv_redio.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    if (LoginManager.userIsLogin) {
                        // Passes 0, which is not 2, so a successful follow sets the status to
                        // "1.0" and the button turns into Following.
                        follow(rows[position].followedUserId, rows, position, 0)
                    } else {
                        ActivityUtils.startActivity(Intent(mContext, LoginActivity::class.java))
                    }
                }
            })
        }


        // No follow button on the logged-in user's own entry
        if (null != LoginManager.userInfo
            && rows[position].followedUserId == LoginManager.userInfo.get("uid")
        ) {
            // The button is hidden only when userInfo exists and its "uid" equals this row's
            // followedUserId. Otherwise it is made visible again, so a recycled view does not stay
            // hidden.
            holder.tv_redio.visibility = View.GONE
        } else {
            holder.tv_redio.visibility = View.VISIBLE
        }


        // Tapping the row opens PersonalHomePageActivity when logged in, and the login screen
        // otherwise.
        holder.rl.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (LoginManager.userIsLogin) {

                    // For the user's own entry the home page is started with no extras.
                    if (rows[position].followedUserId == LoginManager.userInfo.get("uid")) {
                        val intent = Intent(mContext, PersonalHomePageActivity::class.java)
                        if (mContext != null) {
                            mContext!!.startActivity(intent)
                        }
                    } else {
                        val intent = Intent(mContext, PersonalHomePageActivity::class.java)
                        // For other users the current status string and followedUserId are passed
                        // as extras to the home page.
                        intent.putExtra("status", rows[position].status)
                        intent.putExtra("followedUserId", rows[position].followedUserId)
                        if (mContext != null) {
                            mContext!!.startActivity(intent)
                        }

                    }
                } else {
                    ActivityUtils.startActivity(Intent(mContext, LoginActivity::class.java))
                }
            }
        })
    }

    override fun getItemCount(): Int {
        return rows.size
    }

    /**
     * Only swaps the list reference. The caller has to trigger a redraw afterwards, or the views
     * keep showing the old rows.
     */
    fun setDatas(row: List<ChatFollowListRowsTest>) {
        rows = row
    }

    /**
     * Looks up the same view ids that onBindViewHolder uses.
     */
    class MyHolder(view: View) : RecyclerView.ViewHolder(view) {
        val iv_head: CircleImageView = view.findViewById(R.id.iv_head)
        val tv_name: TextView = view.findViewById(R.id.tv_name)
        val iv_sex: ImageView = view.findViewById(R.id.iv_sex)
        val tv_age: TextView = view.findViewById(R.id.tv_age)
        val tv_redio: TextView = view.findViewById(R.id.tv_redio)
        val rl_sex: RelativeLayout = view.findViewById(R.id.rl_sex)
    }

    /**
     * Posts an unfollow for mTargetId. On success, status picks the new row state: 1 gives "0.0"
     * (not following) and any other value gives "2.0".
     */
    fun deleteFollow(mTargetId: String, rows: List<ChatFollowListRowsTest>, pos: Int, status: Int) {
        val params = TreeMap<String, String>()

        showLoading()
        // The target id goes in the query string, and the form map is sent empty.
        HttpClient.getInstance().doPost("/userFollow/deleteUserFollow?followedUserId=" + mTargetId, params)
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally(object : Action {
                @Throws(Exception::class)
                override fun run() {
                    hideLoading()
                }
            })
            .subscribe(object : Observer<ResponseData<*>> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: ResponseData<*>) {
                    // A code of "0" counts as success. Any other code shows the server's msg as a
                    // toast and leaves the row unchanged.
                    if ("0" == t.code) {
                        if (status == 1) {
                            rows[pos].status = "0.0"
                            // Rebinds every row so the button text, colour and click action follow
                            // the new status.
                            notifyDataSetChanged()
                        } else {
                            rows[pos].status = "2.0"
                            notifyDataSetChanged()

                        }

                    } else {
                        ToastUtil.setToast(t.msg.toString())
                    }
                }

                override fun onError(e: Throwable) {
                    // Transport failures only show a generic retry toast, and the row keeps its
                    // old status.
                    ToastUtil.setToast("网络遇到问题啦，请稍后重试")
                }

                override fun onComplete() {

                }
            })
    }

    /**
     * Posts a follow for id. On a "0" response code, status 2 marks the row "3.0" (mutual) and any
     * other value marks it "1.0" (following). The whole list is then redrawn.
     */
    fun follow(id: String, rows: List<ChatFollowListRowsTest>, pos: Int, status: Int) {
        val path = "/userFollow/saveUserFollow?followedUserId=" + id
        val params = TreeMap<String, String>()

        showLoading()
        // This has the same request shape as deleteFollow: the id is in the path, the params are
        // empty, results arrive on the main thread, and the dialog is hidden when the request
        // ends.
        HttpClient.getInstance().doPost(path, params)
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally(object : Action {
                @Throws(Exception::class)
                override fun run() {
                    hideLoading()
                }
            })
            .subscribe(object : Observer<ResponseData<*>> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onError(e: Throwable) {
                    ToastUtil.setToast("网络遇到问题啦，请稍后重试")
                }

                override fun onComplete() {

                }

                override fun onNext(responseDate: ResponseData<*>) {
                    if ("0" == responseDate.code) {

                        if(status == 2){
                            rows[pos].status = "3.0"
                        }else{
                            rows[pos].status = "1.0"
                        }

                        notifyDataSetChanged()
                    } else {
                        ToastUtil.setToast(responseDate.msg.toString())
                    }
                }
            })
    }

    /**
     * Reuses the existing dialog if there is one. Building a new one needs a non-null mContext.
     */
    fun showLoading() {
        if (mLoadingDialog == null)
            mLoadingDialog = LoadingDialog(mContext!!)
        if (mLoadingDialog != null)
            mLoadingDialog!!.showLoading()
    }

    /**
     * Does nothing if showLoading has never built the dialog.
     */
    fun hideLoading() {
        if (mLoadingDialog != null) {
            mLoadingDialog!!.hideLoading()
        }
    }
}
