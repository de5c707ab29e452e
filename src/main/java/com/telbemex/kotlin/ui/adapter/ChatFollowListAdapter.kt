/*
 * Displays a list of followed users in a RecyclerView, each row showing avatar, nickname, sex
 * badge, age and a follow-state button, while tapping the row opens that user's home page. The
 * adapter reads from a mutable list it shares by reference with its caller. On a followed or
 * mutual row, the button opens a confirm dialog whose OK handler calls deleteFollow. That method
 * posts the unfollow request and, on success, removes the row from the same shared list and
 * redraws the whole adapter, so the caller's list shrinks too.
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

class ChatFollowListAdapter(private var mContext: Context?, private var rows:MutableList<ChatFollowListRowsTest>) :
    RecyclerView.Adapter<ChatFollowListAdapter.MyHolder>(){

    var mOnItemClickListener: ChatItemClick? = null
    /**
     * Only swaps the list reference and does not notify the adapter, so the caller must trigger a
     * refresh afterwards; setDatas below behaves the same way.
     */
    fun setData(row:MutableList<ChatFollowListRowsTest>){
        this.rows=row
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        // Inflating with the parent but attachToRoot false lets the row take RecyclerView layout
        // params without being added to the parent twice.
        val v = LayoutInflater.from(parent.context).inflate(R.layout.fg_chat_fans_list_item, parent,false)
        return MyHolder(v)
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        try {
            // Age arrives as text that may carry a decimal part, so only the part before the first
            // dot is shown, for example "23.0" becomes "23"; if splitting throws, the raw value is
            // shown instead.
            val strings = rows[position].age.split(".")
            holder.tv_age.text=strings[0]
        }catch ( e:Exception){
            holder.tv_age.text=rows[position].age
        }
        mContext?.let { Glide.with(it).load(rows[position].avatarurl).into(holder.iv_head) }
        holder.tv_name.text=rows[position].nickname
        // Sex codes are compared as strings in decimal form; any other value clears both
        // backgrounds so a recycled holder does not keep the previous row's badge.
        if ("1.0"==rows[position].sex){
            holder.rl_sex.setBackgroundResource(R.drawable.bg_round10_blue529cfa)
            holder.iv_sex.setBackgroundResource(R.mipmap.chat_man)
        }else if ("2.0"==rows[position].sex){
            holder.rl_sex.setBackgroundResource(R.drawable.bg_round10_redff6c84)
            holder.iv_sex.setBackgroundResource(R.mipmap.chat_woman)
        }else{
            holder.rl_sex.setBackgroundResource(0)
            holder.iv_sex.setBackgroundResource(0)
        }
        // Status is accepted in both "1" and "1.0" forms. Value 1 shows the followed label and
        // value 3 the mutual label, both with the unfollow dialog, while value 2 hides the button
        // and drops its listener; any other value leaves whatever the recycled holder showed
        // before.
        if ("1.0" == rows[position].status || "1" == rows[position].status) {
            holder.tv_redio.setText("已关注")
            holder.tv_redio.setTextColor(Color.parseColor("#999999"))
            holder.tv_redio.setBackgroundResource(R.drawable.bg_round12_gray1a1a1a)
            holder.tv_redio.setOnClickListener(object : View.OnClickListener{
                override fun onClick(p0: View?) {
                    mContext?.let { CommonTitileDialog(it).setTitle("").setContent("确定不再关注？").setCallBack(object :CommonTitileDialog.ClickCallBack{
                        override fun onOk(commonTitileDialog: CommonTitileDialog?) {
                            // The position is captured when the row is bound; after a successful
                            // removal notifyDataSetChanged rebinds every row, so the listeners are
                            // rebuilt with current positions.
                            val targetId: String = rows[position].followedUserId
                            deleteFollow(targetId,rows,position)
                            commonTitileDialog?.dismiss()
                        }

                        override fun onCancel(commonTitileDialog: CommonTitileDialog?) {
                            commonTitileDialog?.dismiss()
                        }
                    }).show()
                    }
                }
            })
        } else if ("2.0" == rows[position].status || "2" == rows[position].status) {
            holder.tv_redio.setText("")
            holder.tv_redio.setBackgroundResource(0)
            holder.tv_redio.setOnClickListener(null)
        } else if ("3.0" == rows[position].status || "3" == rows[position].status) {
            holder.tv_redio.setText("互相关注")
            holder.tv_redio.setTextColor(Color.parseColor("#999999"))
            holder.tv_redio.setBackgroundResource(R.drawable.bg_round12_gray1a1a1a)
            holder.tv_redio.setOnClickListener(object : View.OnClickListener{
                override fun onClick(p0: View?) {
                    mContext?.let { CommonTitileDialog(it).setTitle("").setContent("确定不再关注？").setCallBack(object :CommonTitileDialog.ClickCallBack{
                        override fun onOk(commonTitileDialog: CommonTitileDialog?) {
                            val targetId: String = rows[position].followedUserId
                            deleteFollow(targetId,rows,position)
                            commonTitileDialog?.dismiss()
                        }

                        override fun onCancel(commonTitileDialog: CommonTitileDialog?) {
                            commonTitileDialog?.dismiss()
                        }
                    }).show()
                    }
                }
            })
        }

        // Passes the row's status and followed user ID as extras to the home page; nothing starts
        // if mContext is null.
        holder.rl.setOnClickListener {
            val intent = Intent(mContext, PersonalHomePageActivity::class.java)
            rows[position].followedUserId
            intent.putExtra("status", rows[position].status)
            intent.putExtra("followedUserId", rows[position].followedUserId)
            mContext?.startActivity(intent)
        }
    }

    override fun getItemCount(): Int {
        return rows.size
    }

    fun setDatas(row:MutableList<ChatFollowListRowsTest>){
        this.rows=row
    }


    /**
     * Looks each child view up once per inflated row, so binding reuses the cached references
     * instead of searching the view tree again.
     */
    class MyHolder(v :View): RecyclerView.ViewHolder(v){
        val iv_head: CircleImageView = v.findViewById(R.id.iv_head)
        val tv_name: TextView = v.findViewById(R.id.tv_name)
        val iv_sex: ImageView = v.findViewById(R.id.iv_sex)
        val tv_age: TextView = v.findViewById(R.id.tv_age)
        val tv_redio: TextView = v.findViewById(R.id.tv_redio)
        val rl_sex: RelativeLayout = v.findViewById(R.id.rl_sex)
        val rl: RelativeLayout = v.findViewById(R.id.rl)


    }


    /**
     * The target user ID travels in the query string and the body is an empty map. The row object
     * is captured before the request is sent, so removal matches that object rather than an index
     * that may have shifted while waiting. Results are delivered on the main thread, where code
     * "0" means success.
     */
    fun deleteFollow(mTargetId:String,rows : MutableList<ChatFollowListRowsTest>,position: Int){
        val postHashMap = TreeMap<String, Any>()
        val target = rows[position]
        HttpClient.getInstance()
            .doPost("/userFollow/deleteUserFollow?followedUserId="+mTargetId, postHashMap)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ResponseData<*>> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: ResponseData<*>) {
                    if (t.code == "0") {
                        rows.remove(target)
                        notifyDataSetChanged()
                    } else {
                        // Any non-zero code shows the server's message and leaves the list
                        // unchanged.
                        ToastUtil.setToast(
                            t.msg.toString()
                        )
                    }
                }

                override fun onError(e: Throwable) {
                    // Network or parsing failures show a generic try-again message and also leave
                    // the row in place.
                    ToastUtil.setToast("网络遇到问题啦，请稍后重试")
                }

                override fun onComplete() {
                }

            })
    }

    // 提供设置回调侦听器的方法
    fun setOnItemViewClick(onItemClickListener: ChatItemClick?) {
        mOnItemClickListener = onItemClickListener
    }
}
