/*
 * Abstract MVP base for activities. onCreate registers with the greenrobot EventBus, sets up the
 * window, inflates the subclass layout and stores the level. It then sets up the title bar, loads
 * the presenter and runs the subclass hooks, each step in a fixed order. Subclasses that call
 * initTopOrder also register on the Rong IM bus and get an overlay that shows incoming order
 * messages. onDestroy releases both buses. Activity starts and finishes play slide animations,
 * with the exit slide chosen by level.
 */
package com.telbemex.mvp.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.BarUtils;
import com.google.gson.Gson;
import com.telbemex.R;
import com.telbemex.bean.ImOrderBean;
import com.telbemex.event.KickedOfflineByOtherEvent;
import com.telbemex.event.LogoutEvent;
import com.telbemex.im.message.PrivatePeiOrderTypeMsg;
import com.telbemex.mvp.baseInter.IView;
import com.telbemex.mvp.ui.activity.HomeActivity;
import com.telbemex.utils.LoginManager;
import com.telbemex.widget.AppTitleBar;
import com.telbemex.widget.CommonOkDialog;
import com.telbemex.widget.LoadingDialog;
import com.telbemex.widget.OrderAllDialog;

import io.rong.imkit.model.Event;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * baseActivity
 */
public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity implements IView, View.OnClickListener {
    /**
     * Filled from getLevel in onCreate and read in finish: only a value above 1 plays the reverse
     * slide when the activity closes.
     */
    public int Level = 0;
    protected P mPresenter;
    protected LoadingDialog mLoadingDialog;
    protected View view;
    private AppTitleBar mAppTitleBar;
    /**
     * Created only in initTopOrder. That method is also what registers this activity for the Rong
     * messages that update this dialog.
     */
    private OrderAllDialog orderDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The guard stops a second registration, which the greenrobot bus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The window feature has to be requested before setContentView; Android rejects it after
        // content is set.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        BarUtils.setStatusBarLightMode(this, false);
        // getView also stores the inflated root in the view field for subclasses.
        setContentView(getView());
        initLevel(getLevel());

        // Runs after setContentView because the title bar is found by id inside the new content.
        initTitle(getTitleStr(), isLeftButton(), isTitle());


        // The presenter exists before initView runs, but it is attached to this view only
        // afterwards, in initCommonData. initView must not depend on an attached view.
        mPresenter = loadPresenter();
        initView();
        initCommonData();
        initListener();
        initData();
    }

    /**
     * 初始化顶部订单通知
     */
    protected void initTopOrder() {
        // Once registered on the Rong bus, incoming messages arrive at onEventMainThread below,
        // which is matched by its name.
        if (!io.rong.eventbus.EventBus.getDefault().isRegistered(this)) {
            io.rong.eventbus.EventBus.getDefault().register(this);
        }
        // Full width and content height. addContentView layers the dialog over the existing
        // layout, and it stays hidden until it is shown.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        orderDialog = new OrderAllDialog(this);
        this.addContentView(orderDialog, layoutParams);
        orderDialog.hide();
    }

    protected abstract int getLayoutId();

    protected abstract int getTitleId();

    protected abstract String getTitleStr();

    protected abstract boolean isLeftButton();

    protected abstract boolean isTitle();

    protected abstract int getLevel();

    protected abstract P loadPresenter();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initListener();

    protected abstract void otherViewClick(View view);

    /**
     * A subclass may return null from loadPresenter; then nothing is attached.
     */
    private void initCommonData() {
        if (mPresenter != null)
            mPresenter.attachView(this);
    }

    /**
     * 加载布局
     *
     * @return
     */
    private View getView() {
        // Inflated with no parent, so the root's layout params come from setContentView rather
        // than from the XML.
        return view = View.inflate(this, getLayoutId(), null);
    }


    /**
     * An id of 0 or less means the subclass has no title bar, and null is returned. Otherwise the
     * bar is looked up again and cached in mAppTitleBar.
     */
    private AppTitleBar getTitleView(int viewId) {
        if (viewId > 0) {
            mAppTitleBar = findViewById(viewId);
            return mAppTitleBar;
        } else {
            return null;
        }
    }

    @Override
    public void onClick(View v) {
        v.getId();

        // Each click for which this activity is the listener goes to the subclass through
        // otherViewClick.
        otherViewClick(v);
    }

    public void toast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * The dialog is created on first use and reused for later calls.
     */
    public void showLoading() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this);
        }
        mLoadingDialog.showLoading();
    }

    public void hideLoading() {
        if (mLoadingDialog != null) {
            mLoadingDialog.hideLoading();
        }
    }

    public void initTitle(String title, boolean isLeftButton, boolean isTitle) {
        // Returns early when getTitleId is 0 or negative. Otherwise the bar gets the title, is
        // shown with fixed true flags, and its left button acts as back.
        if (getTitleView(getTitleId()) == null) {
            return;
        }

        getTitleView(getTitleId()).setAppTitle(title);
        getTitleView(getTitleId()).initViewsVisible(true, true);
        getTitleView(getTitleId()).setOnLeftButtonClickListener(new AppTitleBar.OnLeftButtonClickListener() {
            @Override
            public void onLeftButtonClick(View v) {
                onBackPressed();
            }
        });
    }

    public void initLevel(int level) {
        this.Level = level;
    }

    protected View.OnClickListener getBackBtnAction() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        };
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        // Every launch from a subclass slides in from the right.
        overridePendingTransition(R.anim.in_from_right,
                R.anim.out_to_left);
    }

    @Override
    public void finish() {
        super.finish();
        // For example, Level 2 slides out to the right, while levels 0 and 1 keep the default
        // exit.
        if (this.Level > 1) {
            overridePendingTransition(R.anim.in_from_left,
                    R.anim.out_to_right);
        }
    }

    @Override
    protected void onDestroy() {

        // Both the greenrobot bus and the Rong IM bus are released here.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (io.rong.eventbus.EventBus.getDefault().isRegistered(this)) {
            io.rong.eventbus.EventBus.getDefault().unregister(this);
        }
        // Hides the dialog and drops the reference so it is not kept past the activity.
        if (mLoadingDialog != null) {
            mLoadingDialog.hideLoading();
            mLoadingDialog = null;
        }
        super.onDestroy();

    }


    /**
     * 收到退出登录的事件
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogoutEvent(LogoutEvent event) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onKickedOfflineByOtherEvent(KickedOfflineByOtherEvent event) {
        // A dialog tells the user the account signed in on another device. It cannot be cancelled,
        // so the only way out is OK.
        CommonOkDialog dialog = new CommonOkDialog(this).setContent("你的青蛙账号已在其他设备登录").setCallBack(new CommonOkDialog.ClickCallBack() {
            @Override
            public void onOk(CommonOkDialog dialog) {
                dialog.dismiss();
                // CLEAR_TOP brings an existing HomeActivity to the front and removes activities
                // above it. This activity then finishes, and the overridden startActivity plays
                // the slide.
                Intent intent = new Intent(BaseActivity.this, HomeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        });
        dialog.setCancelable(false);
        dialog.show();
    }

    //顶部订单通知中的订单
    List<ImOrderBean> orderList = new LinkedList<>();

    //收到的所有消息传送到这里来的
    public void onEventMainThread(Event.OnReceiveMessageEvent event) {
        Message message = event.getMessage();
        MessageContent messageContent = message.getContent();
        // Only order-type messages are handled; any other content is ignored.
        if (messageContent instanceof PrivatePeiOrderTypeMsg) {
            Gson gson = new Gson();
            PrivatePeiOrderTypeMsg orderMsg = (PrivatePeiOrderTypeMsg) messageContent;
            String content = orderMsg.getContent();
            // The message body is JSON that maps to an ImOrderBean.
            ImOrderBean imOrderBean = gson.fromJson(content, ImOrderBean.class);
            if (LoginManager.userIsLogin && LoginManager.userInfo != null) {
                // The list changes only when the order's wateruserUid equals the logged-in uid and
                // the stored role is the string "2.0".
                if (imOrderBean.getWateruserUid().equals(LoginManager.userInfo.get("uid")) && LoginManager.userInfo.get("role").equals("2.0")) {
                    if (imOrderBean.getStatus().equals("wating")) {//等待中就放在list第一个
                        // Newest waiting order goes to index 0. With orders A then B both
                        // "wating", the list reads B, A. Statuses other than "wating" and "cancel"
                        // leave it unchanged.
                        orderList.add(0, imOrderBean);
                    } else if (imOrderBean.getStatus().equals("cancel")) {//取消了就删除掉这个订单
                        // A cancel removes the first order with the same order number, then the
                        // search stops.
                        for (int i = 0; i < orderList.size(); i++) {
                            if (imOrderBean.getOrderNum().equals(orderList.get(i).getOrderNum())) {
                                orderList.remove(i);
                                break;
                            }
                        }
                    }
                }
            }
            //更新列表
            orderDialog.setdata(orderList);
            String extra = message.getExtra();
            // A null extra is mapped to "" because switching on a null String throws
            // NullPointerException.
            switch (extra == null ? "" : extra) {
                case "PeiOrderStateType":
                    break;
                case "PeiCreatRoomType":
                    break;
                case "PeiOrderStateActionType":
                    break;
            }
        }
    }

}
