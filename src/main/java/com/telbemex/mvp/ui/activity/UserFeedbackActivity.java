/*
 * Collects feedback text, an optional contact number and up to three images, uploads the images
 * through the presenter and then submits the feedback with the uploaded image URLs. tempUrls backs
 * the image grid: a leading empty string stands for the add cell, present while fewer than three
 * images are held. Tapping the add cell opens a chooser dialog, which, once the storage permission
 * is granted, launches the image picker. The picked paths return in onActivityResult, which starts
 * the upload and rebuilds the grid. Upload callbacks fill upLoadUrl, and the submit button only
 * responds while the proposal text is not empty.
 */
package com.telbemex.mvp.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hitomi.tilibrary.transfer.TransferConfig;
import com.hitomi.tilibrary.transfer.Transferee;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.ViewHolder;
import com.telbemex.NetWork.ResponseData;
import com.telbemex.R;
import com.telbemex.bean.ImageBean;
import com.telbemex.mvp.base.BaseActivity;
import com.telbemex.mvp.contract.UserFeedbackContract;
import com.telbemex.mvp.presenter.UserFeedbackPresenter;
import com.telbemex.mvp.ui.adapter.FeedBackImageAdapter;
import com.telbemex.utils.StringUtils;
import com.vansz.glideimageloader.GlideImageLoader;

import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

public class UserFeedbackActivity extends BaseActivity<UserFeedbackPresenter> implements UserFeedbackContract.UserFeedbackView {

    /**
     * Request code for the storage permission, matched again in onRequestPermissionsResult; the
     * picker itself uses 888.
     */
    public static final int RC_CHOOSE_PHOTO = 2;
    /**
     * Caps the picker selection and also sets the grid's column count.
     */
    public static final int maxImageCount = 3;

    private AppCompatEditText ed_proposal, ed_mobile;
    private TextView bt_submit;
    private RecyclerView recyclerView;
    FeedBackImageAdapter feedBackImageAdapter;
    DialogPlus dialog;
    /**
     * Local paths returned by the picker; null until a selection returns, and the count
     * UpLoadSuccess waits for.
     */
    ArrayList<String> imgUrls;
    /**
     * Grid data where element 0 is the empty add cell whenever fewer than maxImageCount images are
     * held. Every update path leaves at least one element after initView, which getNoEmptyString
     * relies on.
     */
    ArrayList<String> tempUrls = new ArrayList<>();
    /**
     * Remote URLs from finished uploads, sent with the feedback; cleared when a new selection or a
     * failed upload starts over.
     */
    private List<ImageBean> upLoadUrl = new ArrayList<>();

    @Override
    protected UserFeedbackPresenter loadPresenter() {
        return new UserFeedbackPresenter();
    }

    @Override
    protected int getTitleId() {
        return R.id.myAppTitleBar;
    }

    @Override
    protected boolean isTitle() {
        return true;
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
    protected String getTitleStr() {
        return "意见反馈";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_userfeedback;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        feedBackImageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

                // The add cell exists only while tempUrls[0] is empty; with three images, position
                // 0 is an image and falls to the preview branch.
                if (position == 0 && StringUtils.isEmpty(tempUrls.get(0))) {
                    // The dialog is built on first use and reused afterwards.
                    if (dialog == null) {
                        dialog = DialogPlus.newDialog(UserFeedbackActivity.this)
                                .setContentHolder(new ViewHolder(R.layout.dialog_choose_img))
                                .setOnClickListener(new OnClickListener() {
                                    @Override
                                    public void onClick(DialogPlus dialog, View view) {
                                        switch (view.getId()){
                                            case R.id.bt_cancel:
                                                dialog.dismiss();
                                                break;
                                            case R.id.bt_album:
                                                // 申请读取存储权限
                                                if (checkPermission(RC_CHOOSE_PHOTO)) {
                                                    // 打开相册
                                                    openImgChoose();
                                                }
                                                // The dialog closes even when the permission is
                                                // still pending; the picker then opens from
                                                // onRequestPermissionsResult.
                                                dialog.dismiss();
                                                break;
                                        }
                                    }
                                })
                                .setGravity(Gravity.BOTTOM)
                                .create();
                    }
                    dialog.show();
                } else {
                    // Any other cell previews its image full screen, bound to the tapped cell's
                    // image view and the path at the same index in tempUrls.
                    Transferee.getDefault(UserFeedbackActivity.this)
                            .apply(TransferConfig.build()
                                    .setMissPlaceHolder(R.mipmap.bitmap_three_seizeaseat)
                                    .setErrorPlaceHolder(R.mipmap.bitmap_three_seizeaseat)
                                    .setImageLoader(GlideImageLoader.with(UserFeedbackActivity.this))
                                    .bindImageView((ImageView) view.findViewById(R.id.iv_addto), tempUrls.get(position))
                            )
                            .show();
                }
            }
        });
        // Starts with no click handler so submit stays inert until text is entered.
        bt_submit.setOnClickListener(null);
        ed_proposal.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (StringUtils.isEmpty(s.toString())) {
                    bt_submit.setOnClickListener(null);
                    bt_submit.setTextColor(Color.parseColor("#999999"));
                } else {
                    // Enabled is shown by having a click handler plus white text, disabled by no
                    // handler plus grey text.
                    bt_submit.setOnClickListener(UserFeedbackActivity.this);
                    bt_submit.setTextColor(Color.parseColor("#ffffff"));
                }
            }
        });
        feedBackImageAdapter.setDeleteListener(new FeedBackImageAdapter.OnImageDelete() {
            @Override
            public void onImageDelete(int position) {
                // The adapter reports the image's index without the add cell.
                if (position >= 0 && upLoadUrl.size() > position) {
                    upLoadUrl.remove(position);
                }
            }
        });
    }

    @Override
    protected void initView() {
        ed_proposal = (AppCompatEditText) findViewById(R.id.ed_proposal);
        ed_mobile = (AppCompatEditText) findViewById(R.id.ed_mobile);
        bt_submit = (TextView) findViewById(R.id.bt_submit);
        recyclerView = findViewById(R.id.my_recycler_view);
        // Three columns, so the selected images plus the add cell always fit one row, since at
        // most three cells exist.
        recyclerView.setLayoutManager(new GridLayoutManager(this, maxImageCount));
        // Seeds the add cell so the grid starts with one tappable item.
        tempUrls.add("");
        feedBackImageAdapter = new FeedBackImageAdapter(tempUrls);
        recyclerView.setAdapter(feedBackImageAdapter);
    }

    @Override
    protected void otherViewClick(View v) {
        switch (v.getId()) {
            case R.id.bt_submit:
                // Sends uploaded URLs, not local paths; images still uploading are not yet in the
                // list.
                mPresenter.UserFeedback(getUrls(), getProposal(), getMobile());
                break;
        }
    }

    @Override
    public String getProposal() {
        return ed_proposal.getText().toString();
    }

    @Override
    public String getMobile() {
        return ed_mobile.getText().toString();
    }

    @Override
    public List<ImageBean> getUrls() {
        // Returns the live list, so later uploads or deletions change what a caller holds.
        return upLoadUrl;
    }

    @Override
    public void UpLoadSuccess(PutObjectResult data, String imgUrl) {
        ImageBean bean = new ImageBean();
        bean.imgUrl = imgUrl;
        upLoadUrl.add(bean);
        // Counts finished uploads against the selection: with three images picked, the third
        // success shows the toast and hides the loading indicator. The UI work goes through
        // runOnUiThread because this callback's thread is not assumed to be the main one.
        if (upLoadUrl.size() >= imgUrls.size()) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    toast("上传成功");
                    hideLoading();
                }
            });
        }
    }

    @Override
    public void UpLoadFail(String msg) {
        // Any single failure discards the whole selection and every finished upload, returning the
        // grid to just the add cell.
        imgUrls.clear();
        tempUrls.clear();
        tempUrls.add("");
        upLoadUrl.clear();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideLoading();
                feedBackImageAdapter.notifyDataSetChanged();
                toast("上传图片失败");
            }
        });
    }

    @Override
    public void FeedbackSuccess(ResponseData data) {
        toast(data.getMsg());
        // The server message is always shown; the screen closes only on code "0".
        if ("0".equals(data.getCode())) {
            finish();
        }
    }

    @Override
    public void FeedbackFail(String msg) {
        toast("服务器开小差啦，请稍后重试");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 888) {
                // A new selection replaces the previous one entirely, since the picker was
                // preloaded with the current images.
                imgUrls = data.getStringArrayListExtra(MultiImageSelectorActivity.EXTRA_RESULT);
                if (imgUrls != null) {
                    showLoading();
                    upLoadUrl.clear();
                    mPresenter.UpLoad(imgUrls, UserFeedbackActivity.this);
                    tempUrls.clear();
                    // For example, two picks give ["", a, b] with the add cell first; three picks
                    // give [a, b, c] and no add cell.
                    if (imgUrls.size() < maxImageCount) {
                        tempUrls.add("");
                    }
                    tempUrls.addAll(imgUrls);
                    feedBackImageAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Returns true only when the permission is already granted; otherwise it starts the request
     * and returns false. Any other request code returns false without asking.
     */
    public boolean checkPermission(int requestCode) {
        switch (requestCode) {
            case RC_CHOOSE_PHOTO: // 读取存储权限
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    return true;
                }
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                        RC_CHOOSE_PHOTO);
                break;
        }
        return false;
    }

    /**
     * 权限申请结果回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case RC_CHOOSE_PHOTO: // 读取存储权限返回
                // Only a grant opens the picker; a denial leaves the screen unchanged.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // 权限通过，打开相册
                    openImgChoose();
                }
                break;
        }
    }

    //打开图库选图
    public void openImgChoose() {
        Intent intent = new Intent(this, MultiImageSelectorActivity.class);
        // 是否显示调用相机拍照
        intent.putExtra(MultiImageSelectorActivity.EXTRA_SHOW_CAMERA, false);
        // 最大图片选择数量
        intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_COUNT, maxImageCount);
        // 设置模式 (支持 单选/MultiImageSelectorActivity.MODE_SINGLE 或者 多选/MultiImageSelectorActivity.MODE_MULTI)
        intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_MODE, MultiImageSelectorActivity.MODE_MULTI);
        // 默认选择图片,回填选项(支持String ArrayList)
        intent.putStringArrayListExtra(MultiImageSelectorActivity.EXTRA_DEFAULT_SELECTED_LIST, getNoEmptyString());
        // 888 is the request code onActivityResult checks.
        startActivityForResult(intent, 888);
    }

    /**
     * Copies tempUrls without the leading add cell, so ["", a, b] gives [a, b]. tempUrls must hold
     * at least one element because get(0) is read.
     */
    public ArrayList<String> getNoEmptyString() {
        ArrayList<String> temps = new ArrayList<>();
        temps.addAll(tempUrls);
        if (StringUtils.isEmpty(temps.get(0))) {
            temps.remove(0);
        }
        return temps;
    }
}
