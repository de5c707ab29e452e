/*
 * Home screen that shows a privacy agreement until it is accepted, builds the home feed from the
 * presenter's MainBean, and offers to rejoin a chatroom the logged-in user is already in. initView
 * reads the stored first-launch flag and shows the agreement dialog when it is not set. Accepting
 * saves the flag, shows a guide dialog and initializes analytics and IM. initData, pull-to-refresh
 * and retry all call MainLoad, whose result MainSuccess turns into views through layoutView. For
 * logged-in users, the answer to selectChatroom reaches chatroomSuccess, which stores
 * mViewingRoomInfoBean and asks whether to continue. Continuing goes through loadinfo, which
 * checks with the server before opening VipLivingRoomActivity. Quitting goes through quitChatRoom,
 * which notifies the server and then the IM client.
 */
package com.telbemex.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;

import com.google.gson.Gson;
import com.telbemex.NetWork.HttpClient;
import com.telbemex.NetWork.ResponseData;
import com.telbemex.R;
import com.telbemex.bean.CosBoxList;
import com.telbemex.bean.MainBean;
import com.telbemex.bean.ViewingRoomInfoBean;
import com.telbemex.bean.ViewingRoomListRows;
import com.telbemex.kotlin.ui.activity.VipLivingRoomActivity;
import com.telbemex.mvp.base.BaseFragment;
import com.telbemex.mvp.contract.MainContract;
import com.telbemex.mvp.presenter.MainPresenter;
import com.telbemex.utils.FileUtils;
import com.telbemex.utils.LoginManager;
import com.telbemex.utils.RongIMUtils;
import com.telbemex.utils.ToastUtil;
import com.telbemex.utils.UMUtils;
import com.telbemex.widget.AgreementDialog;
import com.telbemex.widget.CommonDialog;
import com.telbemex.widget.MainGrideDialog;
import com.telbemex.widget.MainPlayerView;
import com.telbemex.widget.ThreeScrollImg;
import com.telbemex.widget.ViewListDialog;
import com.telbemex.widget.loading.EasyLoadingLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.listener.OnBannerListener;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.rong.imlib.RongIMClient;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainFragment extends BaseFragment<MainPresenter> implements MainContract.MainView, OnRefreshListener, OnBannerListener<Object>, EasyLoadingLayout.OnRetryCallBack {
    /**
     * Static, so it is shared by every instance for the life of the process; holds the
     * first-launch flag, where "isFirst" equal to "1" means the agreement was accepted.
     */
    public static Map<String, String> FirstInfo;
    private ImageView iv_cinema, iv_search;
    private RelativeLayout rl_title;
    private NestedScrollView scrollView;
    private LinearLayout ll_view;
    /** The featured show's preview at the top of the feed, kept across refreshes. */
    private MainPlayerView mainPlayerView;
    private SmartRefreshLayout smartRefreshLayout;
    private EasyLoadingLayout easy_loading_layout;
    private List<String> listImage, listTitle;
    private boolean isBannerRefresh = false;

    /**
     * True until the first successful home load; while true, failures show full-screen error
     * states instead of toasts.
     */
    private boolean isFirstLoad = true;
    Bundle bundlePush;
    /**
     * 首页数据
     */
    private MainBean mMainBean;
    /**
     * 当前的聊天室
     */
    private ViewingRoomInfoBean mViewingRoomInfoBean;

    @Override
    public String setBanner() {
        return null;
    }

    @Override
    protected MainPresenter loadPresenter() {
        return new MainPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    protected int getLevel() {
        return 0;
    }

    @Override
    protected void initData() {
        // The loading indicator shown here is hidden again in MainSuccess or MainFail.
        showLoading();
        mPresenter.MainLoad();
        // Only logged-in users are asked about a chatroom they already belong to.
        if (LoginManager.userIsLogin) {
            mPresenter.selectChatroom();
        }

    }

    @Override
    protected int getTitleId() {
        return -1;
    }

    @Override
    protected boolean isTitle() {
        return false;
    }

    @Override
    protected boolean isLeftButton() {
        return false;
    }

    @Override
    protected String getTitleStr() {
        return null;
    }

    @Override
    protected void initView() {
        //隐私协议
        loadFirst();
        // Shows the agreement when no flag was stored or it is not "1", so the dialog appears on
        // every launch until it is accepted.
        if (FirstInfo == null || !"1".equals(FirstInfo.get("isFirst"))) {
            setAgreementDialog();
        }
        rl_title = (RelativeLayout) findViewById(R.id.rl_title);
        scrollView = (NestedScrollView) findViewById(R.id.scrollView);//NestedScrollView
        ll_view = (LinearLayout) findViewById(R.id.ll_view);
        smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.srl_home);
        easy_loading_layout = (EasyLoadingLayout) findViewById(R.id.easy_loading_layout);
    }

    @Override
    protected void initListener() {
        // The fragment itself handles pull-to-refresh and retry through its onRefresh and onRetry.
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setOnRefreshListener(this);
        easy_loading_layout.setOnRetryCallBack(this);
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
            }
        });
    }


    @Override
    protected void otherViewClick(View v) {
    }

    /**
     * Rebuilds the feed from scratch. All children are removed, and the top preview is re-added
     * when present, reusing the same MainPlayerView. Then one ThreeScrollImg is added for each box
     * of type TRANSVERSE_ROLL; boxes of other types produce no view. With boxes typed
     * TRANSVERSE_ROLL, other, TRANSVERSE_ROLL, two scroll views follow the preview.
     */
    @Override
    public void layoutView(MainBean bean) {
        List<CosBoxList> cmsBoxList = bean.getCmsBoxList();
        ll_view.removeAllViews();
        if (bean.getCmsScheduleTop() != null) {
            if (mainPlayerView == null) {
                mainPlayerView = new MainPlayerView(getContext());
            }
            // removeAllViews above detached the reused preview, so it can be added again before it
            // gets fresh data.
            ll_view.addView(mainPlayerView);
            mainPlayerView.setData(bean.getCmsScheduleTop());
        }
        for (int i = 0; i < cmsBoxList.size(); i++) {
            if ("TRANSVERSE_ROLL".equals(cmsBoxList.get(i).getType())) {
                ThreeScrollImg threeScrollImg = new ThreeScrollImg(getContext(), cmsBoxList.get(i));
                ll_view.addView(threeScrollImg);
            }
        }
    }

    @Override
    public void MainSuccess(ResponseData responseData) {
        hideLoading();
        // Code "0" is success; any other code is shown as a server error on first load or as a
        // toast with the server message afterwards.
        if ("0".equals(responseData.getCode())) {
            Gson gson = new Gson();
            String json = gson.toJson(responseData.getData());
            // The parsed home data is kept in mMainBean as well as being laid out.
            mMainBean = gson.fromJson(json, MainBean.class);
            layoutView(mMainBean);
            if (isFirstLoad) {
                isFirstLoad = false;
                easy_loading_layout.hide();
            }
            smartRefreshLayout.finishRefresh(true);
        } else {
            if (isFirstLoad) {
                easy_loading_layout.showServerError();
            } else {
                toast(responseData.getMsg());
            }
            smartRefreshLayout.finishRefresh(false);
        }
    }

    @Override
    public void MainFail(String msg) {
        hideLoading();
        if (isFirstLoad) {
            easy_loading_layout.showNetError();
        } else {
            ToastUtil.setToast("网络遇到问题啦，请稍后重试");
        }
        // The refresh header is ended as failed whichever error display was chosen.
        smartRefreshLayout.finishRefresh(false);
    }

    @Override
    public void chatroomSuccess(ResponseData responseData) {
        // Null data means the user is in no chatroom, so no dialog is shown.
        if (responseData.getData() != null) {
            Gson gson = new Gson();
            String json = gson.toJson(responseData.getData());
            ViewingRoomListRows bean = gson.fromJson(json, ViewingRoomListRows.class);
            // Copies the fields of the returned room into a ViewingRoomInfoBean; the numeric room
            // id and user count become strings.
            mViewingRoomInfoBean = new ViewingRoomInfoBean();
            mViewingRoomInfoBean.setChatroomId(bean.getChatRoomId() + "");
            mViewingRoomInfoBean.setChatRoomName(bean.getChatRoomName());
            mViewingRoomInfoBean.setUserCount(bean.getUserCount() + "");
            mViewingRoomInfoBean.setUserUid(bean.getUserUid());
            mViewingRoomInfoBean.setUserNickName(bean.getUserNickName());
            mViewingRoomInfoBean.setOpenState(bean.getOpenState());
            mViewingRoomInfoBean.setRobotRoom(bean.getRobotRoom());
            // Compares the room owner's uid with the logged-in uid. The two branches differ only
            // in the dialog text, for an owned room or a joined room. Both read the room id from
            // mViewingRoomInfoBean, so continuing calls loadinfo and cancelling calls
            // quitChatRoom.
            if (bean.getUserUid().equals(LoginManager.userInfo.get("uid"))) {
                new CommonDialog(getContext())
                        .setContent("监测到您已有创建的影厅，是否继续加入")
                        .setCancelString("取消并退出")
                        .setOkString("继续加入")
                        .setCallBack(new CommonDialog.ClickCallBack() {
                            @Override
                            public void onOk(CommonDialog commonDialog) {
                                loadinfo(mViewingRoomInfoBean.getChatroomId());
                                commonDialog.dismiss();
                            }

                            @Override
                            public void onCancel(CommonDialog commonDialog) {
                                quitChatRoom(mViewingRoomInfoBean.getChatroomId());
                                commonDialog.dismiss();
                            }
                        })
                        .show();
            } else {
                new CommonDialog(getContext())
                        .setContent("检测到您已有加入的影厅,是否继续加入")
                        .setCancelString("取消并退出")
                        .setOkString("继续加入")
                        .setCallBack(new CommonDialog.ClickCallBack() {
                            @Override
                            public void onOk(CommonDialog commonDialog) {
                                loadinfo(mViewingRoomInfoBean.getChatroomId());
                                commonDialog.dismiss();
                            }

                            @Override
                            public void onCancel(CommonDialog commonDialog) {
                                quitChatRoom(mViewingRoomInfoBean.getChatroomId());
                                commonDialog.dismiss();
                            }
                        })
                        .show();
            }

        }

    }

    @Override
    public void charoomFail(String msg) {
    }

    @Override
    public void quitChatSuccess(ResponseData responseData) {

    }

    @Override
    public void quitChatFail(String msg) {

    }

    /**
     * Leaves a chatroom by telling the server first and then the IM client.
     */
    public void quitChatRoom(String roomId) {
        showLoading();
        // quitType is sent with an empty value.
        String public_url = "/rongcloud/quitChatRoom?chatRoomId=" + roomId + "&quitType=";

        // Results are delivered on the main thread, and doFinally hides the loading indicator
        // whether the request completes or errors.
        HttpClient.getInstance().doGet(public_url).observeOn(AndroidSchedulers.mainThread()).doFinally(() -> hideLoading()).subscribe(new Observer<ResponseData>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseData responseDate) {
                // After any server response, whatever its code, the IM client also leaves the
                // room; the outcome of that call is not used.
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
     * Asks the server whether the user may enter the room and acts on the returned code. 160000002
     * shows the server message as a toast, and 160000003 and 160000004 each show a ViewListDialog
     * that only dismisses. "0" parses the data into a ViewingRoomInfoBean and opens
     * VipLivingRoomActivity with it; any other code does nothing.
     */
    public void loadinfo(String roomId) {
        showLoading();
        String public_url = "/rongcloud/isCanInsertChatRoom?chatRoomId=" + roomId;

        HttpClient.getInstance().doGet(public_url).observeOn(AndroidSchedulers.mainThread()).doFinally(() -> hideLoading()).subscribe(new Observer<ResponseData>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(ResponseData responseDate) {
                responseDate.getMsg();
                responseDate.getData();
                //进入判断
                String code = responseDate.getCode();
                if ("160000002".equals(code)) {
                    ToastUtil.setToast(responseDate.getMsg());
                } else if ("160000003".equals(code)) {
                    new ViewListDialog(getContext()).setCallBack(new ViewListDialog.ClickCallBack() {
                        @Override
                        public void onOk(ViewListDialog viewListDialog) {
                            viewListDialog.dismiss();
                        }
                    }).show();
                } else if ("160000004".equals(code)) {
                    new ViewListDialog(getContext()).setCallBack(new ViewListDialog.ClickCallBack() {
                        @Override
                        public void onOk(ViewListDialog viewListDialog) {
                            viewListDialog.dismiss();
                        }
                    }).show();
                } else if ("0".equals(code)) {
                    ViewingRoomInfoBean viewingRoomInfoBean = new ViewingRoomInfoBean();
                    Gson gson = new Gson();
                    String json = gson.toJson(responseDate.getData());
                    ViewingRoomListRows bean = gson.fromJson(json, ViewingRoomListRows.class);
                    viewingRoomInfoBean.setChatroomId(bean.getChatRoomId() + "");
                    viewingRoomInfoBean.setChatRoomName(bean.getChatRoomName() + "");
                    viewingRoomInfoBean.setUserCount(bean.getUserCount() + "");
                    viewingRoomInfoBean.setUserUid(bean.getUserUid());
                    viewingRoomInfoBean.setUserNickName(bean.getUserNickName());
                    viewingRoomInfoBean.setOpenState(bean.getOpenState());
                    viewingRoomInfoBean.setRobotRoom(bean.getRobotRoom());
                    Intent intent = new Intent(getContext(), VipLivingRoomActivity.class);
                    Bundle bundle = new Bundle();
                    // The room is passed as a Serializable extra under the key "ViewingRoomInfo".
                    bundle.putSerializable("ViewingRoomInfo", viewingRoomInfoBean);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failed request only shows a generic network toast.
                ToastUtil.setToast("网络遇到问题啦，请稍后重试");

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /*
    Banner点击事件
     */
    @Override
    public void OnBannerClick(Object data, int position) {
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh reloads without showLoading, since the refresh header shows progress and
        // MainSuccess or MainFail ends it.
        mPresenter.MainLoad();
    }

    @Override
    public void onRetry() {
        // Retry from the error view shows the loading indicator again before reloading.
        showLoading();
        mPresenter.MainLoad();
    }

    /**
     * 设置用户协议
     */
    public void setAgreementDialog() {
        // Accepting and declining are the only two ways out of the agreement dialog.
        new AgreementDialog(getContext()).setCallBack(new AgreementDialog.ClickCallBack() {
            @Override
            public void onOk(AgreementDialog agreementDialog) {
                // The flag is saved first so the next launch skips the dialog. Then the guide
                // dialog is shown, and only after that are analytics and IM initialized through
                // the application context.
                saveFirst();
                agreementDialog.dismiss();
                setGuideDialog();
                //初始化
                UMUtils.getInstance().initUM(getContext().getApplicationContext());
                RongIMUtils.init(getContext().getApplicationContext());
            }

            @Override
            public void onCancel(AgreementDialog agreementDialog) {
                // Declining ends the whole process with status 0.
                System.exit(0);
            }
        }).show();
    }

    /**
     * 显示引导弹窗
     */
    public void setGuideDialog() {
        new MainGrideDialog(getContext())
                .show();
    }

    public void saveFirst() {
        // Replaces the static map and stores it under the key "user_fitst", which is the same key
        // loadFirst reads.
        FirstInfo = new HashMap<String, String>();
        FirstInfo.put("isFirst", "1");
        FileUtils.saveShared(getContext(), "user_fitst", FirstInfo);
    }

    public void loadFirst() {
        // Storage is read only while the static map is still null, so after a load or a save in
        // this process later calls reuse the map in memory.
        if (FirstInfo == null) {
            FirstInfo = (Map<String, String>) FileUtils.loadShared(getContext(), "user_fitst", "");
        }
    }

    @Override
    public void onResume() {
        // The analytics page start here and the page end in onPause are paired on the same page
        // name, so the recorded time covers the visible period.
        super.onResume();
        //友盟统计
        MobclickAgent.onPageStart("Android_homepage_pv");
    }

    @Override
    public void onPause() {
        super.onPause();
        //友盟统计
        MobclickAgent.onPageEnd("Android_homepage_pv");
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

}
