/*
 * Shows a list of users, each with an avatar, nickname, age, sex badge and a button whose text and
 * action depend on the row's follow status. Tapping a row opens PersonalHomePageActivity for that
 * user. Unfollowing goes through a confirmation dialog to deleteFollow, while following calls
 * follow straight away. Both post to the server, and when the reply code is "0" they rewrite the
 * row's status in the list and call notifyDataSetChanged. That rebinds every row, so the button
 * picks up its new label and action. setDatas swaps the list without redrawing anything.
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

import com.bumptech.glide.Glide
import com.telbemex.NetWork.HttpClient
import com.telbemex.NetWork.ResponseData
import com.telbemex.R
import com.telbemex.bean.ChatFollowListRowsTest
import com.telbemex.interf.ChatItemClick
import com.telbemex.kotlin.ui.activity.PersonalHomePageActivity
import com.telbemex.utils.ToastUtil
import com.telbemex.widget.CommonTitileDialog

import de.hdodenhof.circleimageview.CircleImageView

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.TreeMap

class ChatFansListAdapter(context: Context?, rows: List<ChatFollowListRowsTest>) : RecyclerView.Adapter<ChatFollowListAdapter.MyHolder>() {
    var mOnItemClickListener: ChatItemClick? = null
    /**
     * deleteFollow and follow change elements of this list in place, and setDatas replaces the
     * reference outright.
     */
    private var rows: List<ChatFollowListRowsTest> = rows
    private var mContext: Context? = context
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatFollowListAdapter.MyHolder {
        // attachToRoot is false because RecyclerView attaches the returned view itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.fg_chat_fans_list_item,parent,false)
        return ChatFollowListAdapter.MyHolder(view)
    }

    override fun onBindViewHolder(holder: ChatFollowListAdapter.MyHolder, position: Int) {
        // Listeners are set again on every bind, so a recycled holder's click acts on the row it
        // was most recently bound to.
        holder.rl.setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                val intent = Intent(mContext, PersonalHomePageActivity::class.java)
                // Sends the row's current status and userId under these extra keys.
                intent.putExtra("status",rows[position].status)
                intent.putExtra("followedUserId",rows[position].userId)
                mContext?.startActivity(intent)
            }
        })
        try {
            // Same age handling as the blacklist rows: "23.0" is shown as "23", and a value with
            // no dot is shown unchanged.
            val split = rows[position].age.split(".")
            holder.tv_age.text = split[0]
        } catch (e: Exception) {
            holder.tv_age.text = rows[position].age
        }
        holder.tv_name.text = rows[position].nickname
        // With no context, Glide is skipped and the avatar keeps whatever image the holder already
        // had.
        if (mContext != null) {
            Glide.with(mContext!!).load(rows[position].avatarurl).into(holder.iv_head)
        }
        if ("1.0" == rows[position].sex) {
            holder.rl_sex.setBackgroundResource(R.drawable.bg_round10_blue529cfa)
            holder.iv_sex.setBackgroundResource(R.mipmap.chat_man)
        } else if ("2.0" == rows[position].sex) {
            holder.rl_sex.setBackgroundResource(R.drawable.bg_round10_redff6c84)
            holder.iv_sex.setBackgroundResource(R.mipmap.chat_woman)
        } else {
            holder.rl_sex.setBackgroundResource(0)
            holder.iv_sex.setBackgroundResource(0)
        }
        // status: 1 = following, 2 = not following, 3 = mutual follow
        if (("1.0" == rows[position].status) or ("1" == rows[position].status)) {
            holder.tv_redio.text = "已关注"
            holder.tv_redio.setTextColor(Color.parseColor("#999999"))
            holder.tv_redio.setBackgroundResource(R.drawable.bg_round12_gray1a1a1a)
            // Unfollowing asks for confirmation first, and only onOk sends the request.
            holder.tv_redio.setOnClickListener {
                if (mContext != null) {
                    CommonTitileDialog(mContext!!).setTitle("").setContent("确定不再关注？")
                        .setCallBack(object : CommonTitileDialog.ClickCallBack{
                            override fun onOk(dialog: CommonTitileDialog?) {
                                deleteFollow(rows[position].userId,rows,position)
                                if (dialog != null) {
                                    dialog.dismiss()
                                }
                            }

                            override fun onCancel(dialog: CommonTitileDialog?) {
                                if (dialog != null) {
                                    dialog.dismiss()
                                }
                            }
                        }).show()
                }
            }
        } else if (("2.0" == rows[position].status) or ("2" == rows[position].status)) {
            holder.tv_redio.text = "关注"
            holder.tv_redio.setTextColor(Color.parseColor("#FFFFFF"))
            holder.tv_redio.setBackgroundResource(R.drawable.bg_round12_gray1a1a1a)
            // Following has no dialog and posts at once.
            holder.tv_redio.setOnClickListener { follow(rows[position].userId,rows,position) }
        } else if (("3.0" == rows[position].status) or ("3" == rows[position].status)) {
            // Mutual follows are unfollowed the same way as status 1, through the same
            // confirmation and deleteFollow.
            holder.tv_redio.text = "互相关注"
            holder.tv_redio.setTextColor(Color.parseColor("#999999"))
            holder.tv_redio.setBackgroundResource(R.drawable.bg_round12_gray1a1a1a)
            holder.tv_redio.setOnClickListener {
                if (mContext != null) {
                    CommonTitileDialog(mContext!!).setTitle("").setContent("确定不再关注？")
                        .setCallBack(object : CommonTitileDialog.ClickCallBack{
                            override fun onOk(dialog: CommonTitileDialog?) {
                                deleteFollow(rows[position].userId,rows,position)
                                if (dialog != null) {
                                    dialog.dismiss()
                                }
                            }

                            override fun onCancel(dialog: CommonTitileDialog?) {
                                if (dialog != null) {
                                    dialog.dismiss()
                                }
                            }
                        }).show()
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return rows.size
    }

    /**
     * Nothing is redrawn here, so the caller must call notifyDataSetChanged after swapping the
     * list.
     */
    fun setDatas(row : List<ChatFollowListRowsTest>) {
        rows = row
    }

    /**
     * Looks up the item's views once per holder so binding doesn't search the view tree again.
     */
    class MyHolder(view : View) : RecyclerView.ViewHolder(view) {
        val iv_head: CircleImageView = view.findViewById(R.id.iv_head)
        val tv_name: TextView = view.findViewById(R.id.tv_name)
        val iv_sex: ImageView = view.findViewById(R.id.iv_sex)
        val tv_age: TextView = view.findViewById(R.id.tv_age)
        val tv_redio: TextView = view.findViewById(R.id.tv_redio)
        val rl_sex: RelativeLayout = view.findViewById(R.id.rl_sex)
    }

    /**
     * The followed user's id travels in the query string, and the form body is an empty map. On
     * code "0" the row becomes "2.0", so after the redraw its button reads "关注" and follows again
     * on tap. Any other code shows the server's msg as a toast, and a failed request shows a
     * generic network toast.
     */
    fun deleteFollow(mTargetId: String, rows: List<ChatFollowListRowsTest>, position: Int) {
        val params: MutableMap<String, String> = TreeMap()
        val url = "/userFollow/deleteUserFollow?followedUserId="+mTargetId
        HttpClient.getInstance()
            .doPost(url, params)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ResponseData<*>> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(responseData: ResponseData<*>) {
                    if (responseData.code == "0") {
                        // The row object itself is changed, so this also updates any other holder
                        // of the same list reference.
                        rows[position].status = "2.0"
                        notifyDataSetChanged()
                    } else {
                        ToastUtil.setToast(responseData.msg.toString())
                    }
                }

                override fun onError(e: Throwable) {
                    ToastUtil.setToast("网络遇到问题啦，请稍后重试")
                }

                override fun onComplete() {
                }
            }) //设置请求完成后的回调
    }


    /**
     * Mirrors deleteFollow, but on code "0" it sets the row to "3.0". The redraw then shows "互相关注"
     * with the unfollow dialog attached. Other codes and failures show the same toasts as
     * deleteFollow.
     */
    fun follow(id: String, rows: List<ChatFollowListRowsTest>, position: Int) {
        val url = "/userFollow/saveUserFollow?followedUserId="+id
        val param: MutableMap<String, String> = TreeMap()
        HttpClient.getInstance()
            .doPost(url, param)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ResponseData<*>> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(responseData: ResponseData<*>) {
                    if ("0" == responseData.code) {
                        rows[position].status = "3.0"
                        notifyDataSetChanged()
                    } else {
                        ToastUtil.setToast(responseData.msg.toString())
                    }
                }

                override fun onError(e: Throwable) {
                    ToastUtil.setToast("网络遇到问题啦，请稍后重试")
                }

                override fun onComplete() {
                }
            }) //设置请求完成后的回调
    }

    /**
     * Stores the listener in mOnItemClickListener, replacing any previous one. Passing null clears
     * it.
     */
    fun setOnItemViewClick(onItemClickListener: ChatItemClick?){
        mOnItemClickListener = onItemClickListener
    }

}
