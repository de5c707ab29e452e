/*
 * Shows a splash screen that asks the server about an app upgrade, then refreshes the login token
 * if a user is logged in, and finally opens HomeActivity. initData saves any "push" bundle from
 * the launching intent and starts the upgrade request. When that request ends or fails,
 * refreshToken either hands off to the presenter or goes straight on. Every path ends in goToMain,
 * which passes the upgrade info and push bundle to HomeActivity after a short delay.
 */
package com.telbemex.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.BarUtils;
import com.google.gson.Gson;
import com.telbemex.NetWork.HttpClient;
import com.telbemex.NetWork.ResponseData;
import com.telbemex.R;
import com.telbemex.bean.UpgradeBean;
import com.telbemex.mvp.base.BaseActivity;
import com.telbemex.mvp.contract.SplashContract;
import com.telbemex.mvp.presenter.SplashPresenter;
import com.telbemex.utils.LoginManager;
import com.telbemex.utils.MapUrlParamsUtils;
import com.telbemex.utils.RongIMUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.Timer;
import java.util.TimerTask;
import java.util.TreeMap;

public class SplashActivity extends BaseActivity<SplashPresenter> implements SplashContract.SplashView {

    /**
     * Delay in milliseconds before goToMain starts HomeActivity.
     */
    private static final int openMainDelayTime = 500;

    /**
     * Stays null unless the upgrade check returns code "0"; it is forwarded to HomeActivity either
     * way.
     */
    UpgradeBean upgradeBean;
    Bundle bundlePush;

    @Override
    protected SplashPresenter loadPresenter() {
        return new SplashPresenter();
    }

    @Override
    protected int getTitleId() {
        return 0;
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
    protected int getLevel() {
        return 0;
    }

    @Override
    protected String getTitleStr() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_splash;
    }

    @Override
    protected void initData() {
        bundlePush = this.getIntent().getBundleExtra("push");
        checkUpgrade();
    }

    private void goToMain() {
        // The task cancels its own Timer after running, so the timer's thread does not outlive the
        // single launch.
        final Timer timer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                Intent intent = new Intent(SplashActivity.this, HomeActivity.class);
                intent.putExtra("upgrade", upgradeBean);
                intent.putExtra("push", bundlePush);

                startActivity(intent);
                // Finishing removes the splash so back navigation from HomeActivity does not
                // return here.
                finish();
                timer.cancel();
            }
        };
        timer.schedule(task,openMainDelayTime);
    }

    @Override
    protected void initView() {
        BarUtils.transparentStatusBar(this);
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void otherViewClick(View view) {
    }

    @Override
    public void refreshTokenFail(String msg) {
        goToMain();
    }

    @Override
    public void refreshTokenSuccess(ResponseData data) {
        if ("0".equals(data.getCode())) {
            LoginManager.refreshToken(this,data.getData().toString());
        }
        goToMain();
    }

    private void refreshToken() {
        // A logged-in user waits for the presenter's refreshTokenSuccess or refreshTokenFail
        // callback, and both call goToMain; otherwise navigation starts at once.
        if (LoginManager.userIsLogin) {
            mPresenter.refreshToken(LoginManager.userInfo.get("uid"));
            RongIMUtils.connect(LoginManager.userInfo.get("rongCloudToken"));
        } else {
            goToMain();
        }
    }

    private void checkUpgrade() {
        // TreeMap keeps its keys sorted, so the parameters iterate as currentVersion then
        // platform.
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("platform", "1");
        params.put("currentVersion", "1.5.0");
        String urlSuffix = "/upgrade/checkUpgrade?" + MapUrlParamsUtils.urlEncodeUTF8(params);
        HttpClient.getInstance().doGet(urlSuffix).subscribeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ResponseData>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseData responseData) {

                if ("0".equals(responseData.getCode())) {
                    Gson gson = new Gson();
                    // Writes whatever getData() holds back to JSON and reads it as an UpgradeBean,
                    // turning the untyped payload into the bean.
                    String jsonStr = gson.toJson(responseData.getData());
                    upgradeBean = gson.fromJson(jsonStr, UpgradeBean.class);
                }
            }

            @Override
            public void onError(Throwable e) {
                // onError and onComplete both continue to refreshToken; an RxJava stream ends with
                // only one of them, so the token step runs once per check.
                refreshToken();
            }

            @Override
            public void onComplete() {
                refreshToken();
            }
        });
    }
}
