/*
 * Shows a list of chat rooms in a RecyclerView and, when a row is tapped, asks the server whether
 * the user may enter that room. onBindViewHolder fills each row from the shared list and sets a
 * click handler on it. Logged-out users are sent to the login screen, and logged-in users go
 * through loadinfo. loadinfo reads the server's response code and shows a toast, shows a dialog
 * that forwards to the optional ViewingItemClick listener, or opens the room screen with the
 * room's details.
 */
package com.telbemex.mvp.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.github.siyamed.shapeimageview.RoundedImageView;
import com.google.gson.Gson;
import com.telbemex.NetWork.HttpClient;
import com.telbemex.NetWork.ResponseData;
import com.telbemex.R;
import com.telbemex.bean.ViewingRoomInfoBean;
import com.telbemex.bean.ViewingRoomListRows;
import com.telbemex.kotlin.ui.activity.VipLivingRoomActivity;
import com.telbemex.mvp.ui.activity.LoginActivity;
import com.telbemex.utils.LoginManager;
import com.telbemex.utils.ToastUtil;
import com.telbemex.widget.ViewListDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;

import pl.droidsonroids.gif.GifImageView;

public class ViewingRoomListAdapter extends RecyclerView.Adapter<ViewingRoomListAdapter.MyHolder> {
    /**
     * Shared by the Glide loads, the ViewListDialog instances and the intents built in the click
     * handler and in loadinfo.
     */
    Context mContext;
    /**
     * Backing list, read by position on every bind; it may be null, which getItemCount treats as
     * an empty list.
     */
    List<ViewingRoomListRows> rows;

    public ViewingRoomListAdapter(List<ViewingRoomListRows> rows, Context mContext) {
        this.rows = rows;
        this.mContext = mContext;
    }

    /**
     * Replaces only the list reference; this method does not call any notify method itself.
     */
    public void setDatas(List<ViewingRoomListRows> rows){
        this.rows = rows;
    }

    @Override
    public ViewingRoomListAdapter.MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false, so that RecyclerView can attach the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewingroom_list_adapter, parent, false);
        MyHolder holder = new MyHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewingRoomListAdapter.MyHolder holder, int position) {
        holder.tv_room_id.setText("房间ID: "+rows.get(position).getChatRoomId());
        holder.tv_title.setText(rows.get(position).getChatRoomName());

        // Both branches set visibility because recycled holders keep the previous row's state.
        // Play status 0 hides the animated indicator, and any other value shows it.
        if (rows.get(position).getPlayStatus() == 0) {
            holder.gf.setVisibility(View.GONE);
        }else{
            holder.gf.setVisibility(View.VISIBLE);
        }

        holder.tv_username.setText(rows.get(position).getUserNickName());
        // Sex is compared as the exact string "1.0", so only that value gets the male icon and
        // every other string gets the female one.
        if (rows.get(position).getSex().equals( "1.0")){
            holder.iv_sex.setBackgroundResource(R.mipmap.ic_main_man);
        }else {
            holder.iv_sex.setBackgroundResource(R.mipmap.ic_main_woman);
        }


        //设置房间是否上锁
        if (rows.get(position).getOpenState() == 1){
            // Open state 1 shows current and maximum counts, so 3 and 8 give "3/8", and shows the
            // lock icon. Any other state hides the lock and shows only the current count with a
            // suffix.
            holder.tv_Number_people.setText(rows.get(position).getNowUserCount() + "/" + rows.get(position).getUserCount());
            holder.iv_lock.setVisibility(View.VISIBLE);
        }else {
            holder.iv_lock.setVisibility(View.GONE);
            holder.tv_Number_people.setText(rows.get(position).getNowUserCount() + "人派对");
        }


        // The cover image and the avatar load asynchronously through Glide, using the adapter's
        // context.
        Glide.with(mContext).load(rows.get(position).getImgPath2()).into(holder.iv);
        Glide.with(mContext).load(rows.get(position).getAvatarurl()).into(holder.iv_head);
        holder.cl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logged-in users go through the server check in loadinfo; everyone else is sent
                // to the login screen instead.
                if (LoginManager.userIsLogin){
                    loadinfo(rows.get(position).getChatRoomId()+"",position);
                }else {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    ActivityUtils.startActivity(intent);
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give zero rows.
        if (rows != null && rows.size() > 0) {
            return rows.size();
        } else {
            return 0;
        }
    }

    //检查能否进入房间
    public void loadinfo(String chatRoomId, int index) {
        String url = "/rongcloud/isCanInsertChatRoom?chatRoomId="+chatRoomId;
        // Results are observed on the main thread, so the toasts, dialogs and activity start below
        // run on the UI thread.
        HttpClient.getInstance().doGet(url)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseData>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseData responseDate) {
                        responseDate.getMsg();
                        responseDate.getData();
                        responseDate.getCode();
                        // Codes are matched as exact strings. A code that matches none of the
                        // branches leads to no visible action.
                        if ("160000002".equals(responseDate.getCode())){
                            ToastUtil.setToast(responseDate.getMsg());
                        }else if("160000003".equals(responseDate.getCode())) {
                            // Shows a confirmation dialog whose OK button calls the listener, if
                            // one is set, and then closes the dialog.
                            ViewListDialog viewListDialog = new ViewListDialog(mContext);
                            viewListDialog.setCallBack(new ViewListDialog.ClickCallBack() {
                                @Override
                                public void onOk(ViewListDialog dialog) {
                                    if (mOnItemClickListener != null){
                                        mOnItemClickListener.OnClickItemView();
                                    }

                                    dialog.dismiss();
                                }
                            }).show();
                        }else if ("160000004".equals(responseDate.getCode())){
                            // Same dialog and listener handling as the previous code.
                            ViewListDialog viewListDialog = new ViewListDialog(mContext);
                            viewListDialog.setCallBack(new ViewListDialog.ClickCallBack() {
                                @Override
                                public void onOk(ViewListDialog dialog) {
                                    if (mOnItemClickListener != null){
                                        mOnItemClickListener.OnClickItemView();
                                    }
                                    dialog.dismiss();
                                }
                            }).show();
                        }else if ("0".equals(responseDate.getCode())){
                            ViewingRoomInfoBean viewingRoomInfoBean = new ViewingRoomInfoBean();
                            Gson gson =new Gson();
                            // Round-trips the data through JSON, so whatever object getData
                            // returns is read as a typed ViewingRoomListRows.
                            ViewingRoomListRows rowsBean = gson.fromJson(gson.toJson(responseDate.getData()), ViewingRoomListRows.class);
                            // Appending an empty string converts each value to text; a null value
                            // becomes the text "null".
                            viewingRoomInfoBean.setChatroomId(rowsBean.getChatRoomId()+"");
                            viewingRoomInfoBean.setChatRoomName(rowsBean.getChatRoomName()+"");
                            viewingRoomInfoBean.setUserCount(rowsBean.getUserCount()+"");
                            viewingRoomInfoBean.setUserUid(rowsBean.getUserUid());
                            viewingRoomInfoBean.setUserNickName(rowsBean.getUserNickName());
                            //进去房间
                            Intent i = new Intent(mContext, VipLivingRoomActivity.class);
                            Bundle b = new Bundle();
                            // The bean travels to the room screen as a Serializable extra under
                            // the key "ViewingRoomInfo".
                            b.putSerializable("ViewingRoomInfo", viewingRoomInfoBean);
                            i.putExtras(b);
                            ActivityUtils.startActivity(i);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request ends here with a generic retry toast.
                        ToastUtil.setToast("网络遇到问题啦，请稍后重试");
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }

    /**
     * Looks up each row view once, when the holder is created, so that later binds reuse the same
     * references.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        ImageView iv_lock;
        RoundedImageView iv;
        TextView tv_Number_people,tv_title,tv_play_status,tv_username;
        TextView tv_room_id;
        RelativeLayout cl;
        GifImageView gf;
        ImageView iv_sex;
        CircleImageView iv_head;

        public MyHolder(View itemView) {
            super(itemView);
            iv = (RoundedImageView) itemView.findViewById(R.id.iv);
            tv_Number_people = (TextView) itemView.findViewById(R.id.tv_number_people);
            tv_title = (TextView) itemView.findViewById(R.id.tv_room_name);
            tv_room_id = (TextView) itemView.findViewById(R.id.tv_room_id);
            cl = (RelativeLayout) itemView.findViewById(R.id.rl);
            iv_lock = (ImageView) itemView.findViewById(R.id.iv_lock);
            gf = (GifImageView)itemView.findViewById(R.id.gf_status);
            iv_head = (CircleImageView)itemView.findViewById(R.id.iv_head);
            iv_sex = (ImageView)itemView.findViewById(R.id.iv_sex);
            tv_username = (TextView)itemView.findViewById(R.id.tv_username);
        }
    }


    /**
     * Stays null until setOnItemViewClick is called, and both dialog handlers check it for null
     * before using it.
     */
    public ViewingItemClick mOnItemClickListener;
    /**
     * Called from the OK button of the dialog shown for codes "160000003" and "160000004".
     */
    public interface ViewingItemClick {
        void OnClickItemView();
    }

    /**
     * 设置监听
     */
    public void setOnItemViewClick(ViewingItemClick onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }
}
