/*
 * Phone-number and SMS-code login screen. initView finds the views and lets Butter Knife bind
 * iv_code_close and the two agreement links; initListener then wires them, so it depends on
 * initView having run first. Text watchers on the two fields enable the code and login buttons by
 * input length. Clicks validate the input and hand it to LoginPresenter, whose results come back
 * through codeSuccess/codeFail and loginSuccess/loginFail, and each of those hides the loading
 * view shown before the request. A TimeCount, shared through the timeCount and isCodeCountDown
 * fields, locks the code button for 60 seconds after a code request.
 */
package com.telbemex.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.google.gson.Gson;
import com.jakewharton.rxbinding4.view.RxView;
import com.telbemex.NetWork.ResponseData;
import com.telbemex.R;
import com.telbemex.bean.UserConfigBean;
import com.telbemex.event.LoginEvent;
import com.telbemex.mvp.base.BaseActivity;
import com.telbemex.mvp.contract.LoginContract;
import com.telbemex.mvp.presenter.LoginPresenter;
import com.telbemex.utils.LoginManager;
import com.telbemex.utils.RegexUtils;
import com.telbemex.utils.RongIMUtils;
import com.telbemex.utils.StringUtils;
import com.telbemex.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;

public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginContract.LoginView {

    /**
     * Found in initView; null until then.
     */
    private AppCompatEditText ed_Code, ed_Mobeil;
    private RelativeLayout rl_Login;
    private TextView bt_code;
    private TextView bt_login;
    /**
     * isMobeil is true when the phone field holds exactly 11 characters, and isCode when the code
     * field holds exactly 6; each text watcher updates its own flag and reads the other to decide
     * whether bt_login is enabled.
     */
    private boolean isMobeil;
    private boolean isCode;
    private ImageView iv_close, iv_login, iv_title_close;
    private ImageView iv_agree;
    /**
     * Toggled only by tapping iv_agree; a login click is refused while it is false.
     */
    private boolean isAgree = false;
    public static final String NEED_GOTO_HOME = "need_goto_home";
    private boolean needGotoHome = false;//是否需要跳转到首页

    @Override
    protected int getLayoutId() {
        return R.layout.ac_logon;
    }

    @Override
    protected LoginPresenter loadPresenter() {
        return new LoginPresenter();
    }

    @Override
    protected void initData() {
        //获取是否需要跳转首页
        needGotoHome = getIntent().getBooleanExtra(NEED_GOTO_HOME, false);
    }

    @Override
    protected void initListener() {
        // throttleFirst lets the first click through and drops further clicks for one second, so a
        // quick double tap sends one login request.
        RxView.clicks(bt_login)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Observer<Unit>() {
                    @Override
                    public void onSubscribe(@io.reactivex.rxjava3.annotations.NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@io.reactivex.rxjava3.annotations.NonNull Unit unit) {
                        //没有勾选同意条款，无法发送网络请求
                        if (!isAgree) {
                            ToastUtil.setToast("请勾选同意用户协议和隐私条款");
                            return;
                        }
                        // isCheckLogin returns true when the input is rejected; only input that
                        // passed its checks is sent.
                        if (!isCheckLogin(getPhone(), getCode())) {
                            // showLoading here pairs with hideLoading in loginSuccess or
                            // loginFail.
                            showLoading();
                            mPresenter.login(getPhone(), getCode());
                        }
                    }

                    @Override
                    public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
        bt_code.setOnClickListener(this);
        // Setting empty text also fires the phone watcher, which already disables bt_login; the
        // lines below set the same disabled state directly.
        iv_close.setOnClickListener((view) -> {
            ed_Mobeil.setText("");
            bt_login.setEnabled(false);
            bt_login.setTextColor(Color.parseColor("#999999"));
        });
        iv_code_close.setOnClickListener((view) -> {
            ed_Code.setText("");
            bt_login.setEnabled(false);
            bt_login.setTextColor(Color.parseColor("#999999"));
        });
        // Goes through onBackPressed, so the close icon also hides the keyboard and opens
        // HomeActivity when needGotoHome is set.
        iv_title_close.setOnClickListener(v -> onBackPressed());
        // Flips isAgree and swaps the checkbox image to match; the image is the only visible sign
        // of the state.
        iv_agree.setOnClickListener(v -> {
            if (isAgree) {
                isAgree = false;
                iv_agree.setImageResource(R.mipmap.ic_login_uncheck);
            } else {
                isAgree = true;
                iv_agree.setImageResource(R.mipmap.ic_login_checked);
            }
        });
        // editChangedMobeil also installs the focus listeners for both fields, not only the phone
        // watcher.
        editChangedMobeil();
        editChangeCode();
    }

    @Override
    protected void initView() {
        // Must run before initListener uses iv_code_close, which only this bind assigns; it also
        // attaches the agreement link clicks.
        ButterKnife.bind(this);
        ed_Code = findViewById(R.id.ed_code);
        ed_Mobeil = findViewById(R.id.ed_phonenumber);
        rl_Login = findViewById(R.id.rl_longin);
        bt_code = findViewById(R.id.bt_code);
        bt_login = findViewById(R.id.bt_login);
        iv_close = findViewById(R.id.iv_close);
        iv_title_close=findViewById(R.id.iv_title_close);

        iv_agree = findViewById(R.id.iv_agree);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Start and end use the same page name so Umeng can pair them into one page visit.
        MobclickAgent.onPageStart("Android_loginpage_pv");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("Android_loginpage_pv");
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further onTick and onFinish calls that would write to bt_code after the
        // screen is gone.
        if (timeCount != null) {
            timeCount.cancel();
            timeCount = null;
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // super finishes the screen first. The keyboard is then hidden and, when the flag is set,
        // HomeActivity is started with FLAG_ACTIVITY_CLEAR_TOP, so an existing HomeActivity in the
        // task is brought forward and the activities above it are cleared.
        super.onBackPressed();
        KeyboardUtils.hideSoftInput(this);
        //如果需要跳转到首页则跳转到首页，否则默认会返回到上一个页面
        if (needGotoHome) {
            Intent intent = new Intent(this, HomeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

    @Override
    protected boolean isLeftButton() {
        return false;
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
        return "";
    }

    @Override
    protected void otherViewClick(View view) {

        // bt_code is the only id handled; initListener sets this activity as its click listener.
        switch (view.getId()) {
            case R.id.bt_code:
                // The countdown starts as soon as the request is sent, before codeSuccess or
                // codeFail arrives, so the button stays locked for 60 seconds whatever the result.
                if (!isCheckNubmer(getPhone())) {
                    showLoading();
                    mPresenter.code(getPhone());
                    startTimeCount(bt_code);
                }
                break;

        }
    }

    @Override
    public String getUserName() {
        return null;
    }

    @Override
    public String getCode() {
        // Trimmed, so a field of only spaces counts as empty in isCheckLogin.
        return ed_Code.getText().toString().trim();
    }

    @Override
    public String getPwd() {
        return null;
    }

    @Override
    public String getPhone() {
        return ed_Mobeil.getText().toString().trim();
    }

    @Override
    protected int getLevel() {
        return 3;
    }

    @Override
    public void loginSuccess(ResponseData data) {
        hideLoading();
        // Only a "0" code counts as success; with code "0" but null data, nothing happens beyond
        // hiding the loading view. Any other code shows the server's message.
        if (data.getCode().equals("0")) {
            if (data.getData() != null) {
                toast(data.getMsg());
                Gson gson = new Gson();
                // Round-trips the untyped data through JSON to turn it into a UserConfigBean.
                UserConfigBean beans = gson.fromJson(gson.toJson(data.getData()), UserConfigBean.class);
                LoginManager.saveUserInfo(this, beans);
                LoginManager.userIsLogin = true;
                // onBackPressed closes the screen, and opens HomeActivity when needGotoHome is
                // set, before LoginEvent is posted and RongIMUtils.connect gets the token from the
                // saved bean.
                onBackPressed();
                EventBus.getDefault().post(new LoginEvent());
                //连接到融云
                RongIMUtils.connect(beans.getRongCloudToken());
            }
        } else {
            toast(data.getMsg());
        }

    }

    @Override
    public void loginFail(String failMsg) {
        hideLoading();
        toast("网络遇到问题啦，请稍后重试");

    }

    @Override
    public void codeSuccess(ResponseData data) {
        hideLoading();

        // Shows the server's message whatever its code.
        toast(data.getMsg());
    }

    @Override
    public void codeFail(String faildata) {
        hideLoading();
        toast("网络遇到问题啦，请稍后重试");
    }

    /**
     * Returns true when the number is rejected, after a toast saying why: an empty number is
     * checked first, then RegexUtils.isPhoneLegal. For example, "" gives 手机号不能为空 and true, and a
     * legal number gives false.
     */
    public boolean isCheckNubmer(String phone) {
        boolean cancel = false;
        if (StringUtils.isEmpty(phone)) {
            cancel = true;
            toast("手机号不能为空");
        } else if (!RegexUtils.isPhoneLegal(phone)) {
            cancel = true;
            toast("手机号输入错误");
        }
        return cancel;
    }

    /**
     * Uses the same inverted result as isCheckNubmer. The checks run in order: phone empty, code
     * empty, phone format; only the format failure also marks ed_Mobeil with an error. The code's
     * length is not checked here; it is enforced only through bt_login's enabled state.
     */
    public boolean isCheckLogin(String strMobile, String code) {
        boolean cancel = false;
        if (StringUtils.isEmpty(strMobile)) {
            cancel = true;
            toast("手机号不能为空");
        } else if (StringUtils.isEmpty(code)) {
            cancel = true;
            toast("验证码不能为空");
        } else if (!RegexUtils.isPhoneLegal(strMobile)) {
            cancel = true;
            ed_Mobeil.setError("手机号输入错误");
            toast("手机号输入错误");
        } else {
            return cancel;
        }
        return cancel;
    }

    /**
     * isCodeCountDown is set first so the phone watcher keeps bt_code disabled while counting, and
     * any running timer is cancelled so two timers never write to the same button.
     */
    public void startTimeCount(TextView btn) {
        isCodeCountDown = true;
        if (timeCount != null) {
            timeCount.cancel();
        }
        timeCount = new TimeCount(60000, 1000, btn);
        timeCount.start();
    }

    private TimeCount timeCount;

    /**
     * Read by the phone watcher, so editing the number during a countdown cannot re-enable
     * bt_code; cleared in onFinish.
     */
    private boolean isCodeCountDown = false;

    public class TimeCount extends CountDownTimer {
        TextView timingBtn;

        public TimeCount(long millisInFuture, long countDownInterval, TextView btn) {
            super(millisInFuture, countDownInterval);//millisInFuture总共的时间，countDownInterval每隔countDownInterval毫秒执行一次onTick()方法
            timingBtn = btn;
        }

        /**
         * Restores the label but re-enables the button only if the phone field then holds 11
         * characters; otherwise it stays grey until the phone watcher sees 11 characters.
         */
        @Override
        public void onFinish() {//计时完毕时触发
            isCodeCountDown = false;
            timingBtn.setText("获取验证码");
            if (ed_Mobeil.getText().length() == 11) {
                timingBtn.setTextColor(Color.parseColor("#ffffff"));
                timingBtn.setClickable(true);
            }

        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            timingBtn.setTextColor(Color.parseColor("#999999"));
            timingBtn.setClickable(false);

            // Integer division rounds down to whole seconds: 42300 ms left shows 重新发送(42s).
            timingBtn.setText("重新发送(" + millisUntilFinished / 1000 + "s)");
        }
    }


    private void editChangedMobeil() {
        // The clear icon appears on focus only when the field has text and hides when focus is
        // lost; the watchers below also toggle it by text length.
        ed_Mobeil.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (ed_Mobeil.length() != 0) {
                        iv_close.setVisibility(View.VISIBLE);
                    }
                } else {
                    iv_close.setVisibility(View.INVISIBLE);
                }
            }
        });

        ed_Code.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (ed_Code.length() != 0) {
                        iv_code_close.setVisibility(View.VISIBLE);
                    }
                } else {
                    iv_code_close.setVisibility(View.INVISIBLE);
                }
            }
        });

        ed_Mobeil.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the length is checked here; the number's format is checked at click time.
                if (s.length() == 11) {
                    isMobeil = true;
                } else {
                    isMobeil = false;
                }
                // With 11 characters but a countdown running, bt_code stays grey and unclickable.
                if (s.length() == 11 && !isCodeCountDown) {//输入有效且没有倒计时中
                    bt_code.setTextColor(Color.parseColor("#ffffff"));
                    bt_code.setClickable(true);
                } else {
                    bt_code.setTextColor(Color.parseColor("#999999"));
                    bt_code.setClickable(false);
                }
                if (isCode && isMobeil) {
                    bt_login.setEnabled(true);
                    bt_login.setTextColor(Color.parseColor("#ffffff"));

                } else {
                    bt_login.setEnabled(false);
                    bt_login.setTextColor(Color.parseColor("#999999"));
                }
                if (s.length() != 0) {
                    iv_close.setVisibility(View.VISIBLE);

                } else {
                    iv_close.setVisibility(View.INVISIBLE);
                }

            }
        });

    }

    private void editChangeCode() {
        ed_Code.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Exactly six characters marks the code complete; five or seven leaves bt_login
                // disabled.
                if (s.length() == 6) {
                    isCode = true;
                } else {
                    isCode = false;
                }
                if (isMobeil && isCode) {
                    bt_login.setEnabled(true);
                    bt_login.setTextColor(Color.parseColor("#ffffff"));
                } else {
                    bt_login.setEnabled(false);
                    bt_login.setTextColor(Color.parseColor("#999999"));
                }
                if (s.length() != 0) {
                    iv_code_close.setVisibility(View.VISIBLE);

                } else {
                    iv_code_close.setVisibility(View.INVISIBLE);
                }

            }
        });
    }

    /**
     * Bound by Butter Knife in initView, unlike the other views, which are found with
     * findViewById.
     */
    @BindView(R.id.iv_code_close)
    ImageView iv_code_close;


    /**
     * Reached through the debounced listener that LoginActivity_ViewBinding attaches; passes the
     * page title as the "title" extra.
     */
    @OnClick(R.id.tv_user_protocol)
    public void onUserClick(View view) {
        Intent intent = new Intent(this, AgreementActivity.class);
        intent.putExtra("title", "用户协议");
        startActivity(intent);
    }

    @OnClick(R.id.tv_privacy_protocol)
    public void onPrivacyClick(View view) {
        Intent intent = new Intent(this, PrivacyActivity.class);
        intent.putExtra("title", "隐私政策");
        startActivity(intent);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Runs for touches that no child view consumed, so tapping empty space hides the keyboard;
        // returning false leaves the event unconsumed.
        KeyboardUtils.hideSoftInput(this);
        return false;
    }
}
