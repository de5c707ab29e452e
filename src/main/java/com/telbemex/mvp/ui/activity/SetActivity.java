/*
 * A settings screen with rows for the user agreement, privacy policy and blacklist, plus a logout
 * button. In initData, LoginManager.userIsLogin decides whether the logout button and the
 * blacklist row are shown. Logout works in two steps: the button shows rl_dialog, a confirmation
 * panel inside the layout, and its enter button clears the stored user, calls RongIMUtils.logout
 * and returns to HomeActivity. The screen also closes when a LogoutEvent arrives on the main
 * thread.
 */
package com.telbemex.mvp.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telbemex.NetWork.ResponseData;
import com.telbemex.R;
import com.telbemex.event.LogoutEvent;
import com.telbemex.kotlin.ui.activity.BlackListActivity;
import com.telbemex.mvp.base.BaseActivity;
import com.telbemex.mvp.contract.SetContract;
import com.telbemex.mvp.presenter.SetPresenter;
import com.telbemex.utils.LoginManager;
import com.telbemex.utils.RongIMUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SetActivity extends BaseActivity<SetPresenter> implements SetContract.SetView {


    /**
     * rl_dialog is the in-layout logout confirmation panel whose tv_enter and tv_cancl buttons
     * confirm or dismiss it.
     */
    private RelativeLayout rl_privacy, rl_agreement,rl_dialog,rl_blacklist;
    private TextView bt_out;
    private TextView tv_enter,tv_cancl;

    @Override
    protected boolean isTitle() {
        return true;
    }

    @Override
    protected int getTitleId() {
        return R.id.myAppTitleBar;
    }

    @Override
    protected boolean isLeftButton() {
        return true;
    }

    @Override
    protected int getLevel() {
        return 3;
    }

    @Override
    protected void otherViewClick(View v) {
        switch (v.getId()){
            case R.id.bt_out://退出登录
                // Logging out is not immediate: the button only shows the confirmation panel.
                rl_dialog.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_agreement://用户协议
                Intent intentAgreement = new Intent(this, AgreementActivity.class);
                // The "title" extra names the page for the opened web screen. The privacy branch
                // does the same.
                intentAgreement.putExtra("title","用户协议");
                startActivity(intentAgreement);
                break;
            case R.id.rl_blacklist://黑名单
                startActivity(new Intent(this, BlackListActivity.class));
                break;
            case R.id.rl_privacy://隐私政策
                Intent intentPrivacy = new Intent(this, PrivacyActivity.class);
                intentPrivacy.putExtra("title","隐私政策");
                startActivity(intentPrivacy);
                break;
            case R.id.tv_cancl:
                // Cancel hides the panel with INVISIBLE, the same way a confirmed logout does.
                rl_dialog.setVisibility(View.INVISIBLE);
                break;
            case R.id.tv_enter:
                // Stored user info is deleted first, then RongIM logout runs. The blacklist row is
                // then re-shown or hidden from the login flag as it stands after those calls.
                LoginManager.deleteUserInfo(this);
                RongIMUtils.logout();
                rl_dialog.setVisibility(View.INVISIBLE);
                if (LoginManager.userIsLogin){
                    rl_blacklist.setVisibility(View.VISIBLE);
                }else {
                    rl_blacklist.setVisibility(View.GONE);
                }
                Intent intent = new Intent(this, HomeActivity.class);
                // CLEAR_TOP finishes every activity above an existing HomeActivity in the task,
                // including this one, and brings Home to the front.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;
        }
    }

    /**
     * Runs on the main thread and closes this screen whenever a LogoutEvent is posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginOutEvent(LogoutEvent logoutEvent) {
        finish();
    }

    @Override
    protected SetPresenter loadPresenter() {
        // No presenter is created, so the SetView callbacks below are never driven by one from
        // here.
        return null;
    }

    @Override
    protected void initData() {
        // The login flag is read once here. Only a confirmed logout re-evaluates the blacklist row
        // afterwards.
        if (LoginManager.userIsLogin){
            bt_out.setVisibility(View.VISIBLE);
            rl_blacklist.setVisibility(View.VISIBLE);
        }else {
            bt_out.setVisibility(View.GONE);
            rl_blacklist.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initListener() {
        // Every clickable row and button goes to the activity as listener, and the actions are
        // switched on view id in otherViewClick.
        rl_agreement.setOnClickListener(this);
        rl_privacy.setOnClickListener(this);
        rl_agreement.setOnClickListener(this);
        rl_blacklist.setOnClickListener(this);
        bt_out.setOnClickListener(this);
        tv_cancl.setOnClickListener(this);
        tv_enter.setOnClickListener(this);
    }

    @Override
    protected void initView() {
        rl_privacy = findViewById(R.id.rl_privacy);
        rl_agreement = findViewById(R.id.rl_agreement);
        rl_dialog = findViewById(R.id.rl_dialog);
        bt_out = findViewById(R.id.bt_out);
        tv_enter = findViewById(R.id.tv_enter);
        tv_cancl = findViewById(R.id.tv_cancl);
        rl_blacklist = findViewById(R.id.rl_blacklist);
    }

    /**
     * Labels for the privacy, agreement and blacklist rows, in that order.
     */
    public String[] groupNames = new String[]{
            "隐私政策","用户协议","黑名单"
    };

    @Override
    protected String getTitleStr() {
        return "设置";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_set;
    }
    @Override
    public void CallSuccess(ResponseData responseData) {

    }

    @Override
    public void CallFail(String faildata) {

    }
}
