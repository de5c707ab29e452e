/*
 * Binds one row per live-room user: an avatar loaded with Glide, with a fallback image if loading
 * fails, a mic status dot, a speaking indicator, mute markers, and an owner label shown for role
 * 0.
 */
package com.telbemex.widget.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telbemex.R;
import com.telbemex.bean.LiveRoomUserBean;

import java.util.List;

public class LiveUserAdapter extends BaseQuickAdapter<LiveRoomUserBean, BaseViewHolder> {


    public LiveUserAdapter(List<LiveRoomUserBean> data) {
        super(R.layout.item_live_user, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveRoomUserBean data) {

        ImageView iv_avatar = helper.getView(R.id.iv_avatar);
        ImageView iv_status = helper.getView(R.id.iv_status);

        Glide.with(getContext()).load(data.getAvatarurl()).error(R.mipmap.ic_login_empty_head).into(iv_avatar);

        // Starts the indicator from isSpeak. The mic and mute checks below may hide it again, so
        // their order matters: a speaking user with a closed mic or a mute shows no indicator.
        if (data.isSpeak()) {
            helper.setVisible(R.id.giv_voice,true);
        } else {
            helper.setVisible(R.id.giv_voice,false);

        }



        if(data.isCloseMic()){
            iv_status.setImageResource(R.drawable.bg_round100_gray999999);
            helper.setVisible(R.id.giv_voice,false) ;
        }else {
            iv_status.setImageResource(R.drawable.bg_round100_green00c2af);
        }


        if (data.isMuted()) {
            helper.setVisible(R.id.iv_forbid,true);
            helper.setVisible(R.id.forbid_one,true);
            helper.setVisible(R.id.giv_voice,false);
        } else {
            helper.setVisible(R.id.forbid_one,false);
            helper.setVisible(R.id.iv_forbid,false);
        }


        // Only role 0 shows the owner label. Hiding it for other roles also clears it from a
        // reused row.
        if (data.getRole() == 0) {

            helper.setVisible(R.id.tv_owner,true);
        } else {
            helper.setVisible(R.id.tv_owner,false);
        }


    }
}
