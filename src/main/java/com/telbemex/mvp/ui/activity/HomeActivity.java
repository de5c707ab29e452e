/*
 * Main screen holding two pages, MainFragment2 and PersonalHomePageFragment, in a view pager
 * switched from a bottom tab bar. initView builds the fragment list before attaching the adapter
 * and styles the first tab. initData acts on launch extras: a push bundle opens a play or playlist
 * screen, and an upgrade bean with status 0 shows the upgrade dialog. Clicks on the personal tab
 * and on the create button require LoginManager.userIsLogin; otherwise they open LoginActivity.
 * The create layer opens and closes with a matching icon rotation, and tab clicks or a
 * HideCreateLayoutEvent close it. The activity registers for events in initListener, unregisters
 * in onDestroy, and posts a MainSoundEvent on every key press.
 */
package com.telbemex.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telbemex.R;
import com.telbemex.bean.UpgradeBean;
import com.telbemex.event.HideCreateLayoutEvent;
import com.telbemex.event.MainSoundEvent;
import com.telbemex.kotlin.ui.fragment.PersonalHomePageFragment;
import com.telbemex.mvp.base.BaseActivity;
import com.telbemex.mvp.base.BasePresenter;
import com.telbemex.mvp.ui.fragment.MainFragment2;
import com.telbemex.utils.LoginManager;
import com.telbemex.widget.CreateLayout;
import com.telbemex.widget.CreateLayoutBg;
import com.telbemex.widget.NoScrollViewPager;
import com.telbemex.widget.UpgradeDialog;

import io.rong.eventbus.EventBus;
import io.rong.imkit.model.Event;
import io.rong.imlib.RongIMClient;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeActivity extends BaseActivity {


    @BindView(R.id.vp_home)
    NoScrollViewPager mVpHome;

    @BindView(R.id.ll_tab)
    LinearLayout mLlTab;

    @BindView(R.id.ll_tab_home)
    LinearLayout mLlTabHome;

    @BindView(R.id.ll_tab_personal)
    LinearLayout mLlTabPersonal;

    @BindView(R.id.iv_home)
    ImageView mIvHome;

    @BindView(R.id.iv_personal)
    ImageView mIvPersonal;

    @BindView(R.id.tv_home)
    TextView tv_home;

    @BindView(R.id.tv_personal)
    TextView tv_personal;

    @BindView(R.id.cl_create)
    CreateLayout cl_create;

    @BindView(R.id.cl_create_bg)
    CreateLayoutBg cl_create_bg;

    @BindView(R.id.ll_create)
    RelativeLayout ll_create;

    @BindView(R.id.rl_vp)
    RelativeLayout rl_vp;

    @BindView(R.id.iv_create)
    ImageView iv_create;

    List<Fragment> mFragments = new ArrayList<>();

    Bundle bundlePush;


    @Override
    protected int getLayoutId() {
        return R.layout.ac_home;
    }

    @Override
    protected boolean isTitle() {
        return false;
    }

    @Override
    protected int getTitleId() {
        return 0;
    }

    @Override
    protected String getTitleStr() {
        return null;
    }

    @Override
    protected boolean isLeftButton() {
        return false;
    }

    @Override
    protected int getLevel() {
        return 0;
    }

    /**
     * Reads mFragments on each call, so fragments must be added before the adapter is attached, as
     * initView does; with this behavior flag only the page on screen is resumed.
     */
    private FragmentPagerAdapter pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    };


    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }


    @Override
    protected void initData() {

        // 启动时，检测到有推送点击，判断推送类型，跳转到相应页面
        bundlePush = getIntent().getBundleExtra("push");
        // Only pushType "1" and "2" are handled; any other type, or a missing bundle, opens
        // nothing.
        if (bundlePush != null) {
            if ("1".equals(bundlePush.getString("pushType"))) {
                Intent intent = new Intent(this, PlayActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("linkvalue", bundlePush.getString("pushValue"));
                startActivity(intent);
            } else if ("2".equals(bundlePush.getString("pushType"))) {
                Intent intent = new Intent(this, PlayListActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // pushValue must be a decimal number here, since Long.valueOf throws
                // NumberFormatException otherwise.
                intent.putExtra("boxId", Long.valueOf(bundlePush.getString("pushValue")));
                intent.putExtra("title", bundlePush.getString("pushTitle"));
                intent.putExtra("description", bundlePush.getString("pushSubTitle"));
                startActivity(intent);
            }
        }

        UpgradeBean upgradeBean = (UpgradeBean) getIntent().getSerializableExtra("upgrade");
        if (upgradeBean != null) {
            // Only status 0 shows the dialog; any other status, or a missing extra, shows nothing.
            if (upgradeBean.getStatus() == 0) {
                // 有新版本弹框
                UpgradeDialog dialog = new UpgradeDialog(this);
                dialog.show(upgradeBean);
            }
        }
    }


    @Override
    protected void initListener() {
        mLlTabHome.setOnClickListener(this);
        mLlTabPersonal.setOnClickListener(this);
        ll_create.setOnClickListener(this);
        // The check avoids registering twice if initListener runs again for the same instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        mFragments.add(new MainFragment2());
        mFragments.add(new PersonalHomePageFragment());
        mVpHome.setNoScroll(true);
        mVpHome.setAdapter(pagerAdapter);
        mVpHome.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (!LoginManager.userIsLogin && position == 2) {
                    startActivity(new Intent(HomeActivity.this, LoginActivity.class));
                }
                // Restyles the tabs on every page change so the highlight follows the page shown.
                setTabSelect(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // A limit of 3 is more than the one neighbour each page has, so with two pages both stay
        // attached.
        mVpHome.setOffscreenPageLimit(3);
        mVpHome.setCurrentItem(0);
        // Styled directly because selecting the page already current does not call onPageSelected.
        setTabSelect(0);
        initTopOrder();
    }


    @Override
    protected void otherViewClick(View v) {
        switch (v.getId()) {

            case R.id.ll_tab_home:
                hideCreateLayout();
                mVpHome.setCurrentItem(0);
                break;
            // A logged-out user is sent to LoginActivity and the visible page stays unchanged.
            case R.id.ll_tab_personal:
                hideCreateLayout();
                if (!LoginManager.userIsLogin) {
                    startActivity(new Intent(this, LoginActivity.class));
                    break;
                }
                mVpHome.setCurrentItem(1);
                break;
            case R.id.ll_create:
                if (LoginManager.userIsLogin) {
                    // Only an INVISIBLE layer is opened; any other state goes to hideCreateLayout,
                    // which acts only when the layer is VISIBLE.
                    if (cl_create.getVisibility() == View.INVISIBLE) {
                        cl_create_bg.setVisibility(View.VISIBLE);
                        cl_create.setAnimInFromBottom();
                        cl_create.setViewVisible();
                        setRotateAnimIn(iv_create);
                    } else {
                        hideCreateLayout();
                    }

                } else {
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                }
                break;
        }

    }

    // 隐藏创建图层，并执行动画
    private void hideCreateLayout() {
        // Does nothing unless the layer is visible, so tab clicks and events can call it whatever
        // the current state is.
        if (cl_create != null && cl_create.getVisibility() == View.VISIBLE) {
            cl_create_bg.setVisibility(View.INVISIBLE);
            cl_create.setAnimOutFromTop();
            cl_create.setViewGone();
            setRotateAnimOut(iv_create);
        }
    }

    /**
     * TAB选中样式
     *
     * @param position
     */
    private void setTabSelect(int position) {
        // Clearing both tabs first leaves exactly one highlighted; a position other than 0 or 1
        // leaves both unselected.
        resetTab();
        switch (position) {
            case 0:
                mIvHome.setImageResource(R.mipmap.ic_tab_home_select1);
                tv_home.setTextColor(Color.parseColor("#00c2af"));
                break;
            case 1:
                mIvPersonal.setImageResource(R.mipmap.ic_tab_personal_select1);
                tv_personal.setTextColor(Color.parseColor("#00c2af"));
                break;
        }
    }

    /**
     * TAB未选中样式
     */
    private void resetTab() {
        mIvHome.setImageResource(R.mipmap.ic_tab_home1);
        mIvPersonal.setImageResource(R.mipmap.ic_tab_personal1);
        tv_home.setTextColor(Color.parseColor("#ffffff"));
        tv_personal.setTextColor(Color.parseColor("#ffffff"));
    }


    @Override
    public void onEventMainThread(Event.OnReceiveMessageEvent event) {
        super.onEventMainThread(event);
    }




    public void onEventMainThread(Event.ConversationUnreadEvent event) {
    }



    @Override
    protected void onDestroy() {
        // Unregisters before the base teardown so no event reaches an activity being destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRongConnectChange(RongIMClient.ConnectionStatusListener.ConnectionStatus event) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHideCreateLayoutEvent(HideCreateLayoutEvent event) {
        // 隐藏创建图层
        hideCreateLayout();
    }



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every key-down posts the event first; the base handling still runs and decides the
        // return value.
        org.greenrobot.eventbus.EventBus.getDefault().post(new MainSoundEvent());
        return super.onKeyDown(keyCode, event);
    }


    public void setRotateAnimIn(ImageView iv) {
        Animation animHide = AnimationUtils.loadAnimation(this, R.anim.main_create_rotate45);
        // Fill-after keeps the icon at its rotated end state while the layer stays open, until the
        // reverse animation runs.
        animHide.setFillAfter(true);
        iv.startAnimation(animHide);
    }

    public void setRotateAnimOut(View iv) {
        Animation animHide = AnimationUtils.loadAnimation(this, R.anim.main_finish_rotate45);
        animHide.setFillAfter(true);
        iv.startAnimation(animHide);
    }


}
