/*
 * Shows the members currently in a live chat room and lets the user open a member's dialog or
 * invite someone onto the mic. initData(bundle) reads the room info and decides whether the
 * logged-in user owns the room, and initUser supplies the member list that the adapter and both
 * click handlers index by position. Member actions leave this fragment either as a VipUserDialog
 * or as an InviteUserUpMicEvent posted on the default EventBus.
 */
package com.telbemex.kotlin.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telbemex.R
import com.telbemex.bean.LiveRoomUserBean
import com.telbemex.bean.ViewingRoomInfoBean
import com.telbemex.event.InviteUserUpMicEvent
import com.telbemex.kotlin.ui.adapter.VipOnlineUserListAdapter
import com.telbemex.kotlin.ui.widget.VipUserDialog
import com.telbemex.mvp.base.BaseFragment
import com.telbemex.mvp.presenter.NullPresenter
import com.telbemex.utils.LoginManager
import org.greenrobot.eventbus.EventBus
import java.util.ArrayList

/**
 * 在线成员列表
 */
class VipOnlineUserFragment : BaseFragment<NullPresenter?>() {
    /**
     * Holds "0" until initData(bundle) reads the room info.
     */
    private var mChatRoomId = "0"
    private var mOwnerUid = "0"

    private lateinit var viewingRoomInfo: ViewingRoomInfoBean
    private var userAdapter: VipOnlineUserListAdapter = VipOnlineUserListAdapter()
    private var userBeans = arrayListOf<LiveRoomUserBean>()

    override fun initData() {
    }

    /**
     * Throws if bundle is null or holds no ViewingRoomInfoBean under "ViewingRoomInfo"; the
     * adapter shows the owner view only when the logged-in uid equals the room's userUid.
     */
    fun initData(bundle: Bundle?) {
        viewingRoomInfo = bundle!!.getSerializable("ViewingRoomInfo") as ViewingRoomInfoBean
        mChatRoomId = viewingRoomInfo.chatroomId;
        mOwnerUid = viewingRoomInfo.userUid;
        userAdapter.isOwner = (LoginManager.userInfo.get("uid") as String?) == mOwnerUid
    }

    override fun otherViewClick(v: View?) {
    }

    override fun getLayoutId(): Int {
        return R.layout.fg_vip_online_user_list
    }

    override fun getLevel(): Int {
        return 2
    }

    override fun getTitleId(): Int {
        return 0
    }

    override fun getTitleStr(): String? {
        return "";
    }

    override fun isLeftButton(): Boolean {
        return false;
    }

    //判断是否需要显示相应的自定义titlebar
    override fun isTitle(): Boolean {
        return false;
    }

    override fun loadPresenter(): NullPresenter? {
        return null;
    }


    override fun initListener() {
        // Owner status is checked again against the logged-in uid on each click.
        userAdapter.setOnItemClickListener { adapter, view, position ->
            VipUserDialog(requireContext()).show((LoginManager.userInfo.get("uid") as String?) == mOwnerUid, userBeans[position], mChatRoomId)
        }
        userAdapter.addChildClickViewIds(R.id.tv_redio)
        userAdapter.setOnItemChildClickListener { adapter, view, i ->
            if (view.id == R.id.tv_redio) {
                // Invites only members who are not already on the mic and are not the current
                // user.
                if (!userBeans[i].isUpMic && userBeans[i].userId != LoginManager.userInfo.get("uid") as String?) {
                    EventBus.getDefault().post(InviteUserUpMicEvent(userBeans[i].userId))
                }
            }
        }
    }

    override fun initView() {
        requireView().findViewById<RecyclerView>(R.id.rv_online_user).layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.rv_online_user).adapter = userAdapter
    }

    /**
     * Replaces the list that click positions index into, and hands that same list to the adapter
     * so positions stay aligned.
     */
    fun initUser(beans: ArrayList<LiveRoomUserBean>) {
        userBeans = beans
        userAdapter.setList(userBeans)
    }
}
