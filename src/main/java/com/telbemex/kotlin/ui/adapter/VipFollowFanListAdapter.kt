/*
 * Binds a list of follow or fan rows to cards showing avatar, name, age and a sex badge, plus an
 * invite label that sends a chat room invitation over HTTP. Rows come in through the constructor
 * and are replaced by setData or setDatas, neither of which refreshes the list, so callers must
 * notify the adapter afterwards. A tap on the label calls invite. A successful response sets that
 * row's invite flag and redraws the whole list, which greys the label and stops further taps from
 * sending.
 */
package com.telbemex.kotlin.ui.adapter

import android.content.Context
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
import com.telbemex.QianwaApplication
import com.telbemex.R
import com.telbemex.bean.ChatFollowListRowsTest
import com.telbemex.interf.ChatItemClick
import com.telbemex.utils.LoginManager
import com.telbemex.utils.ToastUtil

import de.hdodenhof.circleimageview.CircleImageView

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

/**
 * The context is kept only for Glide loads; when it is null, avatars are not loaded at all.
 */
class VipFollowFanListAdapter(context: Context?, private var rows: List<ChatFollowListRowsTest>) :
    RecyclerView.Adapter<VipFollowFanListAdapter.MyHolder>() {

    private var mContext: Context? = null
    var mOnItemClickListener: ChatItemClick? = null
    private var chatRoomId: String = ""


    /**
     * Swaps the backing list without notifying the RecyclerView, exactly like setDatas.
     */
    fun setData(row: List<ChatFollowListRowsTest>) {
        this.rows = row
    }

    fun setChatRoomId(chatRoomId: String) {
        this.chatRoomId = chatRoomId
    }

    init {
        mContext = context
    }

    /**
     * Looks up the views of fg_vip_fans_list_item once per holder so binding does not repeat
     * findViewById.
     */
    class MyHolder(view: View) : RecyclerView.ViewHolder(view) {
        val iv_head: CircleImageView = view.findViewById(R.id.iv_head)
        val tv_name: TextView = view.findViewById(R.id.tv_name)
        val iv_sex: ImageView = view.findViewById(R.id.iv_sex)
        val tv_age: TextView = view.findViewById(R.id.tv_age)
        val tv_redio: TextView = view.findViewById(R.id.tv_redio)
        val rl_sex: RelativeLayout = view.findViewById(R.id.rl_sex)
        val rl: RelativeLayout = view.findViewById(R.id.rl)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.fg_vip_fans_list_item, parent, false)

        return MyHolder(view)
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        try {
            // Ages arrive as decimal text, and splitting on the dot keeps the whole part, so
            // "23.0" shows "23". Text without a dot is shown unchanged as the single split piece.
            val age = rows[position].getAge().split(".")
            holder.tv_age.text = age[0];
        } catch (e: Exception) {
            holder.tv_age.text = rows[position].getAge();
        }

        mContext?.let { Glide.with(it).load(rows[position].getAvatarurl()).into(holder.iv_head) }
        holder.tv_name.text = rows[position].getNickname()

        // Sex is compared as the strings "1.0" and "2.0". Any other value clears both backgrounds.
        if ("1.0" == rows[position].getSex()) {
            holder.rl_sex.setBackgroundResource(R.drawable.bg_round10_blue529cfa)
            holder.iv_sex.setBackgroundResource(R.mipmap.chat_man)
        } else if ("2.0" == rows[position].getSex()) {

            holder.rl_sex.setBackgroundResource(R.drawable.bg_round10_redff6c84)
            holder.iv_sex.setBackgroundResource(R.mipmap.chat_woman)
        } else {
            holder.rl_sex.setBackgroundResource(0)
            holder.iv_sex.setBackgroundResource(0)
        }

        // Both states share one background; only the text ("Invited" versus "Invite") and the
        // colour, grey versus white, tell them apart.
        if (rows[position].isInvite()) {
            holder.tv_redio.text = "已邀请"
            holder.tv_redio.setTextColor(Color.parseColor("#999999"))
            holder.tv_redio.setBackgroundResource(R.drawable.bg_round12_gray1a1a1a)

        } else {
            holder.tv_redio.text = "邀请"
            holder.tv_redio.setTextColor(Color.parseColor("#FFFFFF"))
            holder.tv_redio.setBackgroundResource(R.drawable.bg_round12_gray1a1a1a)
        }

        // The lambda keeps the bind-time position and reads rows when tapped. If the row's userId
        // equals the logged-in uid, followedUserId is invited instead; otherwise the row's userId
        // is the target.
        holder.tv_redio.setOnClickListener {
            if (!rows[position].isInvite()) {
                if(rows[position].getUserId()==LoginManager.userInfo.get("uid")){
                    invite(rows[position].getFollowedUserId(), position)
                }else{
                    invite(rows[position].getUserId(), position)
                }
                
            }
        }

    }

    override fun getItemCount(): Int {
        return rows.size
    }

    fun setDatas(row: List<ChatFollowListRowsTest>) {
        this.rows = row
    }

    fun setOnItemViewClick(onItemClickListener: ChatItemClick?) {
        this.mOnItemClickListener = onItemClickListener
    }


    /**
     * Sends a GET with the room id from QianwaApplication and the target id, handling results on
     * the main thread. Code "0" marks the row at position as invited, redraws the list and shows
     * "Invitation sent". Any other code shows the server message, and a failed request shows a
     * generic network error toast.
     */
    fun invite(id: String, position: Int) {
        val url = "/rongcloud/chatroom_invitation?chatRoomId=${QianwaApplication.chatRoomId}&targetUserId=${id}"
            HttpClient.getInstance().doGet(url)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally {
                }
                .subscribe(object : Observer<ResponseData<*>> {
                    override fun onSubscribe(d: Disposable) {}
                    override fun onNext(responseDate: ResponseData<*>) {
                        if ("0" == responseDate.getCode()) {
                            rows[position].setInvite(true)
                            notifyDataSetChanged()
                            ToastUtil.setToast("邀请已发送")
                        } else {
                            ToastUtil.setToast(responseDate.getMsg().toString())
                        }
                    }

                    override fun onError(e: Throwable) {
                        ToastUtil.setToast("网络遇到问题啦，请稍后重试")
                    }

                    override fun onComplete() {}
                })
    }

}
