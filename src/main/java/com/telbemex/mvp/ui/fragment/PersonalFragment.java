/*
 * Profile tab whose header and menu entries follow the login state held in LoginManager's static
 * fields. The overrides give BaseFragment the layout, presenter and title settings; initView binds
 * the views, initListener sets this fragment as their click listener, and otherViewClick opens the
 * screen matching the tapped view's id. initData repaints the header and switches entries between
 * visible and gone, and onResume runs it again so changes made elsewhere, such as logging in, show
 * when the tab returns. The PersonalView callbacks here do nothing or return null.
 */
package com.telbemex.mvp.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.telbemex.R;
import com.telbemex.event.LogoutEvent;
import com.telbemex.kotlin.ui.activity.CallActivity;
import com.telbemex.kotlin.ui.activity.PartnerActivity;
import com.telbemex.kotlin.ui.activity.PersonalHomePageActivity;
import com.telbemex.kotlin.ui.activity.order.WatchOrderListActivity;
import com.telbemex.mvp.base.BaseFragment;
import com.telbemex.mvp.contract.PersonalContract;
import com.telbemex.mvp.presenter.PersonalPresenter;
import com.telbemex.mvp.ui.activity.LoginActivity;
import com.telbemex.mvp.ui.activity.OrderActivitiy;
import com.telbemex.mvp.ui.activity.SetActivity;
import com.telbemex.mvp.ui.activity.UserFeedbackActivity;
import com.telbemex.mvp.ui.activity.WalletActivity;
import com.telbemex.mvp.ui.activity.WatchRecordActivity;
import com.telbemex.utils.LoginManager;
import com.telbemex.utils.StringUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonalFragment extends BaseFragment<PersonalPresenter> implements PersonalContract.PersonalView {
    private LinearLayout ll_wallet;
    private LinearLayout ll_setup;
    private LinearLayout ll_record;
    private LinearLayout ll_help;
    private LinearLayout ll_call;

    private ImageView iv_head;
    private TextView tv_Signin;
    private LinearLayout ll_order;
    private ConstraintLayout cl_head;
    private ImageView iv_gender;
    private LinearLayout ll_order_watch;
    private LinearLayout ll_partner;

    @Override
    protected PersonalPresenter loadPresenter() {
        // A fresh presenter instance each time this is called.
        return new PersonalPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_personal;
    }

    @Override
    protected int getLevel() {
        return 2;
    }

    @Override
    protected int getTitleId() {
        // Together with isTitle returning false, the title id is 0 and the title text empty.
        return 0;
    }

    @Override
    protected String getTitleStr() {
        return "";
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
    protected void initData() {
        // Logged in means both the flag is set and userInfo is present; every value below is read
        // from that map by key.
        if (LoginManager.userIsLogin && LoginManager.userInfo != null) {
            // An empty nickname falls back to a fixed default name.
            if (StringUtils.isEmpty(LoginManager.userInfo.get("nickname"))) {
                tv_Signin.setText("青蛙用户");
            } else {
                tv_Signin.setText(LoginManager.userInfo.get("nickname"));
            }
            iv_gender.setVisibility(View.VISIBLE);
            // Sex is compared as the text "2.0"; only that exact value picks the female icon, and
            // any other value, including a missing one, picks the male icon.
            if ("2.0".equals(LoginManager.userInfo.get("sex"))) {
                iv_gender.setBackgroundResource(R.mipmap.ic_female);
            } else {
                iv_gender.setBackgroundResource(R.mipmap.ic_man);
            }
            // Glide ties the load to this fragment's lifecycle and shows the empty-head image if
            // the avatar URL fails.
            Glide.with(this).load(LoginManager.userInfo.get("avatarurl"))
                    .error(R.mipmap.ic_login_empty_head).into(iv_head);
            ll_order.setVisibility(View.VISIBLE);
            ll_wallet.setVisibility(View.VISIBLE);
            ll_help.setVisibility(View.VISIBLE);
            ll_call.setVisibility(View.VISIBLE);
            // Role "1.0" shows the watch-order entry and hides partner; any other role does the
            // reverse, so exactly one of the two is visible when logged in.
            if ("1.0".equals(LoginManager.userInfo.get("role"))) {
                ll_order_watch.setVisibility(View.VISIBLE);
                ll_partner.setVisibility(View.GONE);
            } else {
                ll_partner.setVisibility(View.VISIBLE);
                ll_order_watch.setVisibility(View.GONE);
            }
        } else {
            // Logged out: the header is reset and every login-only entry hidden; ll_record and
            // ll_setup are left as they were in both branches.
            tv_Signin.setText("点击登录");
            iv_gender.setVisibility(View.GONE);
            iv_head.setImageResource(R.mipmap.wode);
            ll_order.setVisibility(View.GONE);
            ll_wallet.setVisibility(View.GONE);
            ll_help.setVisibility(View.GONE);
            ll_call.setVisibility(View.GONE);
            ll_order_watch.setVisibility(View.GONE);
            ll_partner.setVisibility(View.GONE);
        }
    }


    @Override
    protected void initListener() {
        // Entries are wired even while gone; a view with visibility GONE cannot be tapped.
        cl_head.setOnClickListener(this);
        ll_setup.setOnClickListener(this);
        ll_help.setOnClickListener(this);
        ll_record.setOnClickListener(this);
        ll_order.setOnClickListener(this);
        ll_wallet.setOnClickListener(this);
        ll_call.setOnClickListener(this);
        ll_order_watch.setOnClickListener(this);
        ll_partner.setOnClickListener(this);
    }

    @Override
    protected void initView() {
        // initData and initListener dereference these fields, so this binding has to run before
        // them.
        cl_head = (ConstraintLayout) findViewById(R.id.cl_head);
        tv_Signin = (TextView) findViewById(R.id.tv_Signin);
        iv_head = (ImageView) findViewById(R.id.iv_head);
        ll_help = (LinearLayout) findViewById(R.id.ll_help);
        ll_record = (LinearLayout) findViewById(R.id.ll_record);
        ll_setup = (LinearLayout) findViewById(R.id.ll_setup);
        iv_gender = findViewById(R.id.iv_gender);
        ll_wallet = (LinearLayout) findViewById(R.id.ll_wallet);
        ll_order = findViewById(R.id.ll_order);
        ll_call = (LinearLayout) findViewById(R.id.ll_call);
        ll_order_watch = (LinearLayout) findViewById(R.id.ll_order_watch);
        ll_partner = findViewById(R.id.ll_partner);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Repaints on every resume so the header tracks the current login state.
        initData();
    }


    @Override
    protected void otherViewClick(View view) {
        switch (view.getId()) {
            case R.id.cl_head:
                // Same login test as initData: the head opens the home page when logged in, the
                // login screen otherwise.
                if (LoginManager.userIsLogin && LoginManager.userInfo != null) {
                    startActivity(new Intent(getContext(), PersonalHomePageActivity.class));
                } else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
                break;
            case R.id.ll_record:
                startActivity(new Intent(getContext(), WatchRecordActivity.class));
                break;
            case R.id.ll_help:
                startActivity(new Intent(getContext(), UserFeedbackActivity.class));
                break;
            case R.id.ll_setup:
                startActivity(new Intent(getContext(), SetActivity.class));
                break;
            case R.id.ll_call:
                Intent intent = new Intent(getContext(), CallActivity.class);
                // The call screen gets a fixed title through the "title" extra.
                intent.putExtra("title", "联系我们");
                startActivity(intent);
                break;
            case R.id.ll_wallet:
                startActivity(new Intent(getContext(), WalletActivity.class));
                break;
            case R.id.ll_order:
                startActivity(new Intent(getContext(), OrderActivitiy.class));
                break;
            case R.id.ll_order_watch:
                Intent intent1 = new Intent(getContext(), WatchOrderListActivity.class);
                // The watch-order list is opened with "type" set to "0".
                intent1.putExtra("type", "0");
                startActivity(intent1);
                break;
            case R.id.ll_partner:
                startActivity(new Intent(getContext(), PartnerActivity.class));
                break;

            default:
                break;
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogoutEvent(LogoutEvent event) {
    }

    @Override
    public void Success(String tag) {

    }

    @Override
    public void Fail(String tag) {

    }


    @Override
    public String getUserName() {
        // The PersonalView getters all return null here, so anything reading them gets no user
        // data from this view.
        return null;
    }

    @Override
    public String getAvatarUrl() {
        return null;
    }

    @Override
    public String getSex() {
        return null;
    }
}
