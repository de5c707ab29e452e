/*
 * Lets a user fill in nickname, sex, birthday and avatar, then submits them through the presenter.
 * initData pre-fills the form from LoginManager.userInfo. Once a stored sex exists, it locks the
 * sex choice. Every edit path (nickname typing, date pick, sex tap) reruns the same readiness
 * check, which sets isEnable and swaps the submit button background. The avatar path runs
 * showChooseDialog, checkPermission, a camera or gallery intent, onActivityResult, then the
 * presenter upload; the upload callback keeps the returned URL in avaUrl for the next submit. A
 * successful submit posts LoginEvent, which this activity also receives and finishes on.
 */
package com.telbemex.mvp.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.KeyboardUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.ViewHolder;
import com.telbemex.NetWork.ResponseData;
import com.telbemex.R;
import com.telbemex.bean.UserConfigBean;
import com.telbemex.event.LoginEvent;
import com.telbemex.event.LogoutEvent;
import com.telbemex.mvp.base.BaseActivity;
import com.telbemex.mvp.contract.UserSetInfoContract;
import com.telbemex.mvp.presenter.UserSetInfoPresenter;
import com.telbemex.utils.DateUtils;
import com.telbemex.utils.EmojiFilter;
import com.telbemex.utils.FileUtils;
import com.telbemex.utils.LoginManager;
import com.telbemex.utils.RongIMUtils;
import com.telbemex.utils.StringUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserSetInfoActivity extends BaseActivity<UserSetInfoPresenter> implements UserSetInfoContract.UserSetInfoView {

    private TextView tv_birthday;
    private ImageView iv_head;
    private AppCompatEditText ed_nickname;
    private TextView bt_update;
    /**
     * Birthday as "yyyy-MM-dd", written only through setBirthday; null means none chosen, which
     * keeps submit disabled.
     */
    String britach;
    /**
     * Read from the "mobile" intent extra in initData and passed unchanged to UserSet; null if the
     * extra is absent.
     */
    String mobile;
    private TextView tv_man,tv_woman;
    /**
     * 1 = man, 2 = woman, 3 = nothing chosen; 3 fails the readiness check, and the value is sent
     * as a string, e.g. "2".
     */
    private int isSex=3;
    /**
     * Request codes shared by startActivityForResult and onActivityResult; checkPermission also
     * passes its actionType 1 or 2 as the permission request code.
     */
    public static final int RC_TAKE_PHOTO = 1;
    public static final int RC_CHOOSE_PHOTO = 2;
    private Uri imageUri;
    /**
     * Absolute path the camera writes to, set by takePhoto before launching the camera; the camera
     * branch of onActivityResult uploads only when it is non-empty.
     */
    private String mTempPhotoPath;
    public static String path="";

  private    TextView tv_nickname_num_tip,tv_sex_tip;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_usersetinfo;
    }

    @Override
    protected int getLevel() {
        return 4;
    }

    @Override
    protected boolean isLeftButton() {
        return true;
    }

    @Override
    protected boolean isTitle() {
        return true;
    }

    @Override
    protected int getTitleId() {
        return R.id.myAppTitleBar;
    }

    @Override
    protected String getTitleStr() {
        return "个人中心";
    }

    @Override
    protected UserSetInfoPresenter loadPresenter() {
        return new UserSetInfoPresenter();
    }

    protected void initView() {
        tv_birthday = findViewById(R.id.tv_birthday);
        iv_head = (ImageView) findViewById(R.id.iv_head);
        ed_nickname = (AppCompatEditText) findViewById(R.id.ed_nickname);
        bt_update = (TextView) findViewById(R.id.bt_update);
        tv_man = (TextView) findViewById(R.id.tv_man);
        tv_woman = (TextView) findViewById(R.id.tv_woman);
        tv_sex_tip= (TextView) findViewById(R.id.tv_sex_tip);
        tv_nickname_num_tip= (TextView) findViewById(R.id.tv_nickname_num_tip);
    }

    @Override
    protected void initData() {
        mobile=getIntent().getStringExtra("mobile");
        // Without a logged-in user map, the form stays blank and both sex options remain
        // selectable.
        if (LoginManager.userIsLogin&&LoginManager.userInfo!=null){
            if (!StringUtils.isEmpty(LoginManager.userInfo.get("nickname"))) {
                ed_nickname.setText(LoginManager.userInfo.get("nickname"));
                // Moves the cursor to the end of the pre-filled nickname.
                ed_nickname.setSelection(ed_nickname.getText().length());
            }
            if  (!StringUtils.isEmpty(LoginManager.userInfo.get("avatarurl"))) {
                 avaUrl=LoginManager.userInfo.get("avatarurl");
                Glide.with(this).load(avaUrl).into(iv_head);
            }
            if (!StringUtils.isEmpty(LoginManager.userInfo.get("sex"))) {
               String sex= LoginManager.userInfo.get("sex");
               // Stored sex is compared as the text "2.0" for woman; any other non-empty value,
               // "1.0" included, selects man.
               if ("2.0".equals(sex)){
                   setWomenSelect();
                   // Only the stored option stays visible and both become unclickable, so a saved
                   // sex can't be changed here.
                   tv_woman.setVisibility(View.VISIBLE);
                   tv_man.setVisibility(View.GONE);
               }else {
                   setManSelect();
                   tv_woman.setVisibility(View.GONE);
                   tv_man.setVisibility(View.VISIBLE);
               }
               tv_sex_tip.setVisibility(View.GONE);
               setSexSelectEnable(false);
            }else {
                setNoSelect();
                setSexSelectEnable(true);
            }
            if (!StringUtils.isEmpty(LoginManager.userInfo.get("birthday"))) {
               String  birthday=LoginManager.userInfo.get("birthday");
                tv_birthday.setText(birthday);
                // Copies the date into britach as well, because the readiness checks read britach,
                // not the label.
                setBirthday(birthday);
            }
        }else {
            setNoSelect();
            setSexSelectEnable(true);
        }

    }
   /**
    * Written only by the readiness checks in the listeners; while false, tapping submit does
    * nothing.
    */
   boolean isEnable=false;


    @Override
    protected void initListener() {
        tv_birthday.setOnClickListener(this);
        iv_head.setOnClickListener(this);
        bt_update.setOnClickListener(this);
        tv_woman.setOnClickListener(this);
        tv_man.setOnClickListener(this);
        ed_nickname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Readiness needs: non-empty text, a birthday, a sex, and a nickname that passes
                // isNickNameVail with all whitespace removed and contains no emoji. Example: " Tom
                // " is checked as "Tom".
                if (!StringUtils.isEmpty(s + "")&& britach != null&&isSex!=3&&StringUtils.isNickNameVail(getUserName().replaceAll("\\s*", ""))&&(!EmojiFilter.containsEmoji(getUserName()))) {
                    isEnable = true;
                    bt_update.setBackgroundResource(R.drawable.bg_button_enable);
                } else {
                    isEnable = false;
                    bt_update.setBackgroundResource(R.drawable.bg_button_unable);
                }
            }
            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length, e.g. "(4/10)" after four characters; the 10 is only
                // displayed here.
                tv_nickname_num_tip.setText("("+ed_nickname.length()+"/10)");
            }

        });

    }

    /**
     * Taken from userInfo in initData or from the upload callback; an empty string is sent when
     * neither set it.
     */
    private String avaUrl;

    @Override
    protected void otherViewClick(View view) {
        switch (view.getId()) {
            case R.id.bt_update:
                //提交更新
                if (isEnable){
                    // Whitespace is stripped from the nickname before sending, so "Li Lei" is
                    // submitted as "LiLei"; showLoading is undone by hideLoading in UserSetSuccess
                    // or UserSetFail.
                    String url = StringUtils.isEmpty(avaUrl) ? "" : avaUrl;
                    showLoading();
                    mPresenter.UserSet(mobile,url,britach,setUserName().replaceAll("\\s*", ""),""+isSex);
                }
                break;
            case R.id.iv_head:
                showChooseDialog();
                break;
            case R.id.tv_birthday:
                Calendar instance = Calendar.getInstance();
                //生日结束时间为此时此日此月的18年前
                instance.add(Calendar.YEAR, -18);
                Calendar starDate = Calendar.getInstance();
                //生日起使时间为此时此日此月的100年前
                starDate.add(Calendar.YEAR, -100);
                TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        String format = sdf.format(date);
                        tv_birthday.setText(format);
                        setBirthday(format);
                        // Repeats the readiness check with the new date standing in for britach.
                        if (!StringUtils.isEmpty(setUserName())&&format!=null&&isSex!=3&&StringUtils.isNickNameVail(getUserName().replaceAll("\\s*", ""))&&(!EmojiFilter.containsEmoji(getUserName()))) {
                            isEnable = true;
                            bt_update.setBackgroundResource(R.drawable.bg_button_enable);
                        } else {
                            isEnable = false;
                            bt_update.setBackgroundResource(R.drawable.bg_button_unable);
                        }
                    }
                }).setRangDate(starDate, instance).build();
                // Preselects the stored birthday; with none, the picker opens at its own default.
                if (!StringUtils.isEmpty(britach)){
                    Calendar calendar=Calendar.getInstance();
                    Date dateStr=DateUtils.parseDate(britach,"yyyy-MM-dd");
                    calendar.setTime(dateStr);
                    pvTime.setDate(calendar);
                }



                pvTime.show();
                break;
            case R.id.tv_woman:
                // isSex becomes 2 before the check runs, so the isSex!=3 condition already passes.
                setWomenSelect();
                if ( !StringUtils.isEmpty(setUserName())&&britach != null&&isSex!=3&&StringUtils.isNickNameVail(getUserName().replaceAll("\\s*", ""))&&(!EmojiFilter.containsEmoji(getUserName()))) {
                    isEnable = true;
                    bt_update.setBackgroundResource(R.drawable.bg_button_enable);
                } else {
                    isEnable = false;
                    bt_update.setBackgroundResource(R.drawable.bg_button_unable);
                }
                break;
            case R.id.tv_man:
                // isSex becomes 1 before the check, as in the woman branch.
                setManSelect();
                if (!StringUtils.isEmpty(setUserName())&&britach != null&&isSex!=3&&StringUtils.isNickNameVail(getUserName().replaceAll("\\s*", ""))&&(!EmojiFilter.containsEmoji(getUserName()))) {
                    isEnable = true;
                    bt_update.setBackgroundResource(R.drawable.bg_button_enable);
                } else {
                    isEnable = false;
                    bt_update.setBackgroundResource(R.drawable.bg_button_unable);
                }

                break;
        }
    }

    /**
     * The selected option gets green text and a green stroke; the other goes gray. isSex is the
     * value the checks and submit read.
     */
    private void setWomenSelect(){
        isSex=2;
        tv_man.setTextColor(Color.parseColor("#666666"));
        tv_woman.setTextColor(Color.parseColor("#00c2af"));
        tv_man.setBackground(getResources().getDrawable(R.drawable.bg_round_stroke_gray));
        tv_woman.setBackground(getResources().getDrawable(R.drawable.bg_round_stroke_green));
    }
    private void setManSelect(){
        isSex=1;
        tv_man.setTextColor(Color.TRANSPARENT);
        tv_man.setTextColor(Color.parseColor("#00c2af"));
        tv_woman.setTextColor(Color.parseColor("#666666"));
        tv_man.setBackground(getResources().getDrawable(R.drawable.bg_round_stroke_green));
        tv_woman.setBackground(getResources().getDrawable(R.drawable.bg_round_stroke_gray));
    }
    /**
     * Restores the nothing-chosen state (3), which keeps submit disabled until a sex is tapped.
     */
    private void setNoSelect(){
        isSex=3;
        tv_man.setTextColor(Color.parseColor("#666666"));
        tv_woman.setTextColor(Color.parseColor("#666666"));
        tv_man.setBackground(getResources().getDrawable(R.drawable.bg_round_stroke_gray));
        tv_woman.setBackground(getResources().getDrawable(R.drawable.bg_round_stroke_gray));
    }
    /**
     * With clickable off, the shared click listener no longer fires for either option.
     */
    private void setSexSelectEnable(boolean state){
        if (state){
            tv_man.setClickable(true);
            tv_woman.setClickable(true);
        }else {
            tv_man.setClickable(false);
            tv_woman.setClickable(false);
        }
    }

    /**
     * Same text as setUserName; the listeners use this one for the nickname checks.
     */
    public   String getUserName(){
        return ed_nickname.getText().toString();
    }


    @Override
    public String setUserName() {
        return ed_nickname.getText().toString();
    }

    @Override
    public String setSex() {
        return "女";
    }

    @Override
    public String setBirthday(String birthday) {
        britach=birthday;
               return birthday;
    }

    @Override
    public void UserSetSuccess(ResponseData data) {
        hideLoading();
        // The server message is shown whatever the result code is.
        toast(data.getMsg());

        // Only code "0" marks the user as logged in, saves the profile, connects with the
        // returned token and posts LoginEvent.
        // This activity subscribes to LoginEvent, so it then finishes.
        if ("0".equals(data.getCode())) {
            LoginManager.userIsLogin = true;
            Gson gson=new Gson();
            // Turns whatever getData returns into UserConfigBean by serialising it to JSON and
            // parsing it back.
            UserConfigBean userConfigBean=gson.fromJson(gson.toJson(data.getData()),UserConfigBean.class);
            LoginManager.saveUserInfo(this, userConfigBean);
            //登录成功之后建立长链接
            RongIMUtils.connect(userConfigBean.getRongCloudToken());
            EventBus.getDefault().post(new LoginEvent());
        }

    }

    @Override
    public void UserSetFail(String failMsg) {
        // failMsg is not shown; a fixed message replaces it.
        hideLoading();
        toast("网络遇到问题啦，请稍后重试");
    }

    @Override
    public void UpLoadSuccess(PutObjectResult data , String str) {
        // View work is posted to the main thread, whichever thread the presenter calls back on.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideLoading();
                toast("上传成功");
                // A null URL keeps the previous avaUrl, so a later submit sends the old avatar.
                if (str!=null){
                    avaUrl=str;
                }
            }
        });
    }

    @Override
    public void UpLoadFail(String data) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideLoading();
                toast("上传失败");
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            //拍照
            case RC_TAKE_PHOTO:
                // The camera returns no data Intent here; the image is read from the path
                // takePhoto prepared.
                if (resultCode == RESULT_OK && !TextUtils.isEmpty(mTempPhotoPath)) {
                    // Memory and disk caches are skipped so the preview is decoded fresh from the
                    // file.
                    RequestOptions requestOptions = new RequestOptions()
                            .skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.NONE);
                    Glide
                            .with(this)
                            .load(mTempPhotoPath)
                            .apply(requestOptions)
                            .into(iv_head);
                    showLoading();
                    mPresenter.UpLoad(mTempPhotoPath,this);
                }

                break;
            //相册
            case RC_CHOOSE_PHOTO:
                // The gallery returns no data when the user backs out, so nothing is shown or
                // uploaded.
                if (data == null) {
                    return;
                }
                // Converts the picked content Uri to a file path; null means no usable path, and
                // nothing is uploaded.
                String filePath = FileUtils.getFilePathByUri(this, data.getData());
                if (filePath != null) {
                    RequestOptions requestOptions = new RequestOptions()
                            .skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.NONE);
                    Glide
                            .with(this)
                            .load(filePath)
                            .apply(requestOptions)
                            .into(iv_head);
                    showLoading();
                    mPresenter.UpLoad(filePath,this);
                }
                break;
        }
    }



    /**
     * 上传头像弹窗
     */
    DialogPlus dialogPlus;

    private void showChooseDialog() {

        // The album and camera buttons dismiss the sheet only when permission is already held;
        // otherwise a request starts and the sheet stays open.
        dialogPlus = DialogPlus.newDialog(this)
                .setGravity(Gravity.BOTTOM)
                .setContentHolder(new ViewHolder(R.layout.dialog_bar_choose_img))
                .setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(DialogPlus dialog, View view) {
                        switch (view.getId()) {
                            case R.id.bt_album:
                                if (checkPermission(2)) {
                                    openImgChoose();
                                    dialog.dismiss();
                                }
                                break;
                            case R.id.bt_take_picture:
                                if (checkPermission(1)) {

                                    // The sheet closes before the camera intent starts.
                                    dialog.dismiss();
                                    takePhoto();
                                }

                                break;
                            case R.id.cancel:
                                dialog.dismiss();
                                break;
                        }
                    }
                })
                .setCancelable(true)
                .create();
        dialogPlus.show();
    }


    public void openImgChoose() {
        // Picks a single image from external media; the Uri comes back in onActivityResult under
        // RC_CHOOSE_PHOTO.
        Intent intent1 = new Intent(Intent.ACTION_PICK, null);
        intent1.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent1, RC_CHOOSE_PHOTO);
    }


    public void takePhoto() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File cameraFile = null;
        // Photos go into a "photoTest" folder under external storage, created when missing; each
        // file is named by the current millisecond time.
        cameraFile = new File(Environment.getExternalStorageDirectory() + File.separator + "photoTest" + File.separator);
        if (!cameraFile.exists()) {
            cameraFile.mkdirs();
        }
        File file = new File(cameraFile, System.currentTimeMillis() + ".jpeg");
        mTempPhotoPath = file.getAbsolutePath();
        // The authority string has to match a FileProvider declared for the app, or getUriForFile
        // throws.
        imageUri = FileProvider.getUriForFile(this, "com.telbemex.fileProvider", file);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);

        startActivityForResult(intent, RC_TAKE_PHOTO);
    }

    /**
     * @param actionType 1：拍照  2：相册
     * @return true：有权限   false：无权限 (请求权限)
     */
    public boolean checkPermission(int actionType) {
        // Camera needs CAMERA and WRITE_EXTERNAL_STORAGE; album needs READ_EXTERNAL_STORAGE. After
        // a request is made it returns false, so the caller does not proceed on this tap.
        if (actionType == 1) {
            //这个说明系统版本在6.0之下，不需要动态获取权限。
            if (Build.VERSION.SDK_INT < 23) {
                return true;
            }

            RxPermissions rxPermissions = new RxPermissions(this);
            if (rxPermissions.isGranted(Manifest.permission.CAMERA) && rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                return true;
            } else {
                UserSetInfoActivity.this.requestPermissions(
                        new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        actionType
                );
            }
        } else if (actionType == 2) {

            if (ContextCompat.checkSelfPermission(UserSetInfoActivity.this,
                    Manifest.permission.READ_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                return true;

            } else {
                ActivityCompat.requestPermissions(UserSetInfoActivity.this,
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                        actionType
                );
            }
        }
        // Also reached for any actionType other than 1 or 2, without any request.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any touch that reaches the activity hides the soft keyboard before normal handling.
        KeyboardUtils.hideSoftInput(this);
        return super.onTouchEvent(event);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogoutEvent(LogoutEvent logoutEvent) {
        // Closes the form when a logout is broadcast.
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent loginEvent) {
        // Also receives the LoginEvent this activity posts in UserSetSuccess, so a successful
        // submit closes it.
        finish();
    }

}
