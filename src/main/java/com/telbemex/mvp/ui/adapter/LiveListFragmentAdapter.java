/*
 * Lists viewing rooms and runs the steps for entering one. A tap opens the login screen when no
 * user is logged in; otherwise mainSelectChatroom asks the server whether the user is already in a
 * room. If so, a dialog offers to continue into that room through loadinfo or to leave it through
 * quitChatRoom. If not, a room with openState 1 first asks for a code that checkRoomPassword
 * verifies; the other rooms, and those whose code is accepted, go on to loadinfo, which opens
 * VipLivingRoomActivity when the server allows entry. Every request shows one shared LoadingDialog
 * before it starts and hides it in doFinally.
 */
package com.telbemex.mvp.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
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
import com.telbemex.widget.CodeDialog;
import com.telbemex.widget.CommonDialog;
import com.telbemex.widget.LoadingDialog;
import com.telbemex.widget.ViewListDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.rong.imlib.RongIMClient;

import java.util.List;

import pl.droidsonroids.gif.GifImageView;

public class LiveListFragmentAdapter extends RecyclerView.Adapter<LiveListFragmentAdapter.MyHolder> {
    /**
     * Used for Glide loads, every dialog and the intents started from this adapter.
     */
    Context mContext;
    /**
     * Holds the caller's list by reference; inside mainSelectChatroom's callback a local variable
     * named rows shadows it.
     */
    List<ViewingRoomListRows> rows;
    /**
     * Created on the first showLoading call and reused by every later request.
     */
    LoadingDialog mLoadingDialog;

    public LiveListFragmentAdapter(List<ViewingRoomListRows> datas, Context context) {
        this.rows = datas;
        mContext = context;
    }

    /**
     * Only swaps the reference; nothing here notifies the RecyclerView, so the caller has to
     * trigger a refresh for the new rows to appear.
     */
    public void setDatas(List<ViewingRoomListRows> datas) {
        this.rows = datas;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup viewGroup, int arg1) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.live_list_fragment_item, viewGroup, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {
        // binding data to View.
        holder.tv_room_id.setText("房间ID: " + rows.get(position).getChatRoomId());
        holder.tv_title.setText(rows.get(position).getChatRoomName());
//第0-停播，1-开播
        if (rows.get(position).getPlayStatus() == 0) {
            holder.gf.setVisibility(View.GONE);
        } else {
            holder.gf.setVisibility(View.VISIBLE);
        }

        holder.tv_username.setText(rows.get(position).getUserNickName());
        // Sex arrives as text and is matched exactly against "1.0", so a value such as "1" gets
        // the other icon.
        if (rows.get(position).getSex().equals("1.0")) {
            holder.iv_sex.setBackgroundResource(R.mipmap.ic_main_man);
        } else {
            holder.iv_sex.setBackgroundResource(R.mipmap.ic_main_woman);
        }

        // openState 1 marks a room that needs a code: it shows the lock and current/total users,
        // e.g. "3/10". Other rooms show only the current count followed by a suffix.
        if (rows.get(position).getOpenState() == 1) {
            holder.tv_Number_people.setText(rows.get(position).getNowUserCount() + "/" + rows.get(position).getUserCount());
            holder.iv_lock.setVisibility(View.VISIBLE);
        } else {
            holder.iv_lock.setVisibility(View.GONE);
            holder.tv_Number_people.setText(rows.get(position).getNowUserCount() + "人派对");
        }


        Glide.with(mContext).load(rows.get(position).getImgPath()).into(holder.iv);
        Glide.with(mContext).load(rows.get(position).getAvatarurl()).into(holder.iv_head);


        // The handler reads rows at the position captured in this bind, and checks the login flag
        // at tap time, not bind time.
        holder.cl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (LoginManager.userIsLogin) {
                    mainSelectChatroom(rows.get(position));
                } else {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    ActivityUtils.startActivity(intent);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null or empty list yields zero rows, so the adapter can be built before data arrives.
        if (rows != null && rows.size() > 0) {
            return rows.size();
        }
        return 0;
    }

    /**
     * Entry check for the tapped room vrl. The server returns data only when the user is already
     * in some room, and that room, not vrl, is then offered for continuing or leaving.
     */
    public void mainSelectChatroom(ViewingRoomListRows vrl) {
        showLoading();

        HttpClient.getInstance()
                .doGet("/rongcloud/checkUserBeforeChatRoom")
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    hideLoading();
                })
                .subscribe(new io.reactivex.Observer<ResponseData>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseData baseResData) {
                        if (baseResData.getData() != null) {
                            //有直播间。1、提示，继续直播间。2、退出并退出直播间。

                            ViewingRoomListRows rows = new Gson().fromJson(
                                    new Gson().toJson(baseResData.getData()), ViewingRoomListRows.class);

                            // getData is turned into ViewingRoomListRows just above by serializing
                            // it to JSON and parsing it back. The bean mixes that room's id, name,
                            // count and owner with the openState, robotRoom and numberText of the
                            // tapped row vrl.
                            ViewingRoomInfoBean mViewingRoomInfoBean = new ViewingRoomInfoBean();
                            mViewingRoomInfoBean.setChatroomId(rows.getChatRoomId() + "");
                            mViewingRoomInfoBean.setChatRoomName(rows.getChatRoomName());
                            mViewingRoomInfoBean.setUserCount(rows.getUserCount() + "");
                            mViewingRoomInfoBean.setUserUid(rows.getUserUid());
                            mViewingRoomInfoBean.setUserNickName(rows.getUserNickName());
                            mViewingRoomInfoBean.setOpenState(vrl.getOpenState());
                            mViewingRoomInfoBean.setRobotRoom(vrl.getRobotRoom());
                            mViewingRoomInfoBean.setNumberText(vrl.getNumberText());

                            // Both dialogs act the same; only the prompt differs, chosen by
                            // whether the existing room's owner uid equals the logged-in user's
                            // uid.
                            if (rows.getUserUid().equals(LoginManager.userInfo.get("uid"))) {
                                new CommonDialog(mContext)
                                        .setContent("监测到您已有创建的影厅，是否继续加入")
                                        .setCancelString("取消并退出")
                                        .setOkString("继续加入")
                                        .setCallBack(new CommonDialog.ClickCallBack() {
                                            @Override
                                            public void onOk(CommonDialog d) {
                                                // Continuing enters the room the user is already in,
                                                // not the one just tapped.
                                                loadinfo(mViewingRoomInfoBean.getChatroomId());
                                                d.dismiss();
                                            }

                                            @Override
                                            public void onCancel(CommonDialog d) {
                                                // Leaving quits only the existing room; the tapped
                                                // room is not entered afterwards, so the user has to
                                                // tap it again.
                                                quitChatRoom(mViewingRoomInfoBean.getChatroomId());
                                                d.dismiss();
                                            }
                                        })
                                        .show();
                            } else {
                                new CommonDialog(mContext)
                                        .setContent("检测到您已有加入的影厅,是否继续加入")
                                        .setCancelString("取消并退出")
                                        .setOkString("继续加入")
                                        .setCallBack(new CommonDialog.ClickCallBack() {
                                            @Override
                                            public void onOk(CommonDialog d) {
                                                loadinfo(mViewingRoomInfoBean.getChatroomId());
                                                d.dismiss();
                                            }

                                            @Override
                                            public void onCancel(CommonDialog d) {
                                                quitChatRoom(mViewingRoomInfoBean.getChatroomId());
                                                d.dismiss();
                                            }
                                        })
                                        .show();

                            }

                        } else {
                            //没有直播间。1、判断加密情况。2、看提示进入直播间
                            if (vrl.getOpenState() == 1) {
                                //加密直播间，需要先输入密码
                                new CodeDialog(mContext)
                                        .setTitle("输入暗号")
                                        .setCallBack(new CodeDialog.ClickCallBack() {
                                            @Override
                                            public void onOk(CodeDialog d, String s) {
                                                // The code dialog closes at once; checkRoomPassword
                                                // shows its own loading and reports a rejected code
                                                // by toast.
                                                checkRoomPassword(vrl,s);
                                                d.dismiss();
                                            }

                                            @Override
                                            public void onCancel(CodeDialog d) {
                                                d.dismiss();
                                            }
                                        }).show();
                            } else {
                                // Rooms that need no code go straight to the entry check.
                                loadinfo(vrl.getChatRoomId() + "");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Uses a fixed network message when the exception carries none.
                        ToastUtil.setToast(e.getMessage() != null ? e.getMessage() : "网络遇到问题啦，请稍后重试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Asks the server to remove the user from roomId, then, on any response, leaves the same room
     * in the RongIM client. The reply is not inspected and both error paths are empty, so a
     * failure here shows nothing to the user.
     */
    public void quitChatRoom(String roomId) {
        showLoading();

        // quitType is sent with an empty value.
        String url = "/rongcloud/quitChatRoom?chatRoomId=" + roomId +
                "&quitType=";

        HttpClient.getInstance()
                .doGet(url)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    hideLoading();
                })
                .subscribe(new io.reactivex.Observer<ResponseData>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseData baseResData) {
                        RongIMClient.getInstance().quitChatRoom(roomId, new RongIMClient.OperationCallback() {
                            @Override
                            public void onSuccess() {

                            }

                            @Override
                            public void onError(RongIMClient.ErrorCode errorCode) {

                            }
                        });

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Verifies the code typed for a protected room. On server code "0" the room is entered through
     * loadinfo; any other code shows the server message as a toast.
     */
    public void checkRoomPassword( ViewingRoomListRows vrl,String password) {

        showLoading();
        // Uri.encode keeps the typed code from breaking the query string: "a b&c" is sent as
        // "a%20b%26c".
        String url = "/user/chatroom/client/checkRoomPassword?chatRoomId=" + vrl.getChatRoomId() +
                "&password=" + Uri.encode(password);

        HttpClient.getInstance()
                .doGet(url)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    hideLoading();
                })
                .subscribe(new io.reactivex.Observer<ResponseData>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseData baseResData) {
                        String code = baseResData.getCode();
                        Object data = baseResData.getData();
                        if (baseResData.getCode().equals("0")) {
                            //进入直播间
                            loadinfo(vrl.getChatRoomId() + "");
                        } else {
                            ToastUtil.setToast(baseResData.getMsg().toString());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.setToast(e.getMessage() != null ? e.getMessage() : "网络遇到问题啦，请稍后重试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Last check before entering: asks the server whether chatroomId can take the user and acts on
     * the response code. Code "0" carries the room data, which becomes a ViewingRoomInfoBean
     * passed to VipLivingRoomActivity. Codes not handled below do nothing.
     */
    public void loadinfo(String chatroomId) {

        showLoading();
        String url = "/rongcloud/isCanInsertChatRoom?chatRoomId=" + chatroomId;

        HttpClient.getInstance()
                .doGet(url)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    hideLoading();
                })
                .subscribe(new Observer<ResponseData>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseData baseResData) {
                String msg = baseResData.getMsg();
                Object data = baseResData.getData();
                String code = baseResData.getCode();
//查询是否能进入直播间   直播间的人数限制提示    ||      是否能进入/步准入直播间
                if ("160000002".equals(code)) {
                    ToastUtil.setToast(baseResData.getMsg());
                } else if ("160000003".equals(code)) {

                    // This code and the next one show the same ViewListDialog, and its only action
                    // closes it.
                    new ViewListDialog(mContext)
                            .setCallBack(new ViewListDialog.ClickCallBack() {
                                @Override
                                public void onOk(ViewListDialog d) {
                                    d.dismiss();
                                }
                            }).show();

                } else if ("160000004".equals(code)) {

                    new ViewListDialog(mContext)
                            .setCallBack(new ViewListDialog.ClickCallBack() {
                                @Override
                                public void onOk(ViewListDialog d) {
                                    d.dismiss();
                                }
                            }).show();

                } else if ("0".equals(code)) {
                    ViewingRoomInfoBean mViewingRoomInfoBean = new ViewingRoomInfoBean();
                    // Same JSON round trip as in mainSelectChatroom. Here openState and robotRoom
                    // come from the server's room data rather than the tapped row, and numberText
                    // is left unset.
                    ViewingRoomListRows rows1 = new Gson().fromJson(new Gson().toJson(baseResData.getData()), ViewingRoomListRows.class);

                    mViewingRoomInfoBean.setChatroomId(rows1.getChatRoomId() + "");
                    mViewingRoomInfoBean.setChatRoomName(rows1.getChatRoomName() + "");
                    mViewingRoomInfoBean.setUserCount(rows1.getUserCount() + "");
                    mViewingRoomInfoBean.setUserUid(rows1.getUserUid());
                    mViewingRoomInfoBean.setUserNickName(rows1.getUserNickName());
                    mViewingRoomInfoBean.setOpenState(rows1.getOpenState());
                    mViewingRoomInfoBean.setRobotRoom(rows1.getRobotRoom());
                    Intent intent = new Intent(mContext, VipLivingRoomActivity.class);
                    Bundle bundle = new Bundle();
                    // putSerializable takes a Serializable, so the bean type has to implement it;
                    // it is stored under the key "ViewingRoomInfo".
                    bundle.putSerializable("ViewingRoomInfo", mViewingRoomInfoBean);
                    intent.putExtras(bundle);
                    ActivityUtils.startActivity(intent);
                }
            }

            @Override
            public void onError(Throwable e) {

                // Unlike the other requests, this one shows the fixed network message instead of
                // the exception text.
                ToastUtil.setToast("网络遇到问题啦，请稍后重试");
            }

            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * Creates the dialog once and reuses it. Each request method calls this before subscribing, so
     * the hideLoading in doFinally finds a dialog.
     */
    void showLoading() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(mContext);
        }
        mLoadingDialog.showLoading();
    }

    /**
     * Depends on showLoading having run first, since mLoadingDialog is created only there.
     */
    void hideLoading() {
        mLoadingDialog.hideLoading();
    }


    /**
     * Looks up each item's views once when it is inflated, so onBindViewHolder can reuse them.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        TextView tv_play_status, tv_room_id, tv_title, tv_Number_people, tv_username;
        ImageView iv_sex;
        CircleImageView iv_head;
        RoundedImageView iv;
        RelativeLayout cl;
        GifImageView gf;
        ImageView iv_lock;

        public MyHolder(View view) {
            super(view);
            iv = (RoundedImageView) view.findViewById(R.id.iv);
            tv_Number_people = (TextView) view.findViewById(R.id.tv_number_people);
            tv_title = (TextView) view.findViewById(R.id.tv_room_name);
            tv_room_id = (TextView) view.findViewById(R.id.tv_room_id);
            // The row's click target is the RelativeLayout with id rl, kept in the field cl.
            cl = (RelativeLayout) view.findViewById(R.id.rl);
            iv_sex = (ImageView) view.findViewById(R.id.iv_sex);
            tv_username = (TextView) view.findViewById(R.id.tv_username);
            iv_head = (CircleImageView) view.findViewById(R.id.iv_head);
            // Animated status image, shown only for rooms whose playStatus is not 0.
            gf = (GifImageView) view.findViewById(R.id.gf_status);
            iv_lock = (ImageView) view.findViewById(R.id.iv_lock);
        }
    }
}
