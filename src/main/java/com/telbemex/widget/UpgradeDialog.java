/*
 * Runs an app-upgrade prompt as a dialog with two visual states: a tip state showing the
 * description and an upgrade button, and a progress state showing a progress bar and a cancel
 * button. `show(UpgradeBean)` must be called first, because it stores the bean that the upgrade
 * click reads for the download URL and edition. Pressing upgrade switches to the progress state
 * and starts a download on a new thread into the external cache directory. The listener callbacks
 * are posted back to the views through the progress bar. Success stores the file, swaps cancel for
 * install and starts installation; failure shows a toast and returns to the tip state. Cancelling
 * or dismissing the dialog calls `DownloadUtil.cancel()`.
 */
package com.telbemex.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.telbemex.R;
import com.telbemex.bean.UpgradeBean;
import com.telbemex.utils.DownloadUtil;
import com.telbemex.utils.ToastUtil;
import com.telbemex.utils.UpgradeUtils;

import java.io.File;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class UpgradeDialog extends Dialog implements View.OnClickListener {

    ImageView mIvTop;
    TextView mTvTip;
    ImageView mIvTopProcess;
    ImageView mIvBottom;
    ImageView mIvBottomProcess;
    TextView mTvDetail;
    TextView mTvDetailProcess;
    TextView mTvUpgrade;
    TextView mTvCancel;
    TextView mTvInstall;

    IndicateProgressView mPb;

    private UpgradeBean upgradeBean;
    private File installFile;

    public UpgradeDialog(Context context) {
        super(context);
        // Inflating with a null parent drops the layout root's own size parameters; the dialog's
        // width is set through the window attributes further down instead.
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_upgrade, null);
        mIvTop = inflate.findViewById(R.id.iv_top);
        mTvTip  = inflate.findViewById(R.id.tv_tip);
        mIvTopProcess = inflate.findViewById(R.id.iv_top_process);
        mIvBottom = inflate.findViewById(R.id.iv_bottom);
        mIvBottomProcess = inflate.findViewById(R.id.iv_bottom_process);
        mTvDetail = inflate.findViewById(R.id.tv_detail);
        mTvDetailProcess = inflate.findViewById(R.id.tv_detail_process);
        mTvUpgrade = inflate.findViewById(R.id.tv_upgrade);
        mTvCancel = inflate.findViewById(R.id.tv_cancel);
        mTvInstall = inflate.findViewById(R.id.tv_install);
        mPb = inflate.findViewById(R.id.pb_download);
        mTvUpgrade.setOnClickListener(this);
        mTvCancel.setOnClickListener(this);
        mTvInstall.setOnClickListener(this);
        // The maximum of 100 means the values from `onDownloading` are applied directly as
        // progress, so they are expected to lie between 0 and 100.
        mPb.setMax(100);
        setContentView(inflate);
        getWindow().setBackgroundDrawableResource(R.color.colorTrans);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // The width is a fixed 266 dp converted to pixels by AutoSize, e.g. 798 px on a density-3
        // screen; the height wraps the content.
        attributes.width= (int) AutoSizeUtils.dp2px(getContext(),266);
        attributes.height= WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(attributes);
        // The dialog starts non-cancelable, and `show(UpgradeBean)` decides the final value from
        // the bean's type.
        setCancelable(false);
    }

    public void show(UpgradeBean upgradeBean){
        this.upgradeBean = upgradeBean;
        mTvDetail.setText(upgradeBean.getDecription());
        // Type 0 keeps back-press and outside-touch dismissal disabled; any other type allows
        // them.
        if(upgradeBean.getType() == 0){
            //即时更新
            setCancelable(false);
        }else{
            setCancelable(true);
        }
        // The plain `show()` is called only after the description and cancelability are set, so
        // the dialog appears already filled in.
        show();
    }

    /**
     * Restores the tip state: the tip, description, top and bottom images and the upgrade button
     * are shown, while every progress-state view and the cancel button are hidden. The install
     * button is left as it is.
     */
    private void switchToTip(){
        mTvTip.setVisibility(View.VISIBLE);
        mIvBottomProcess.setVisibility(View.GONE);
        mIvTopProcess.setVisibility(View.GONE);
        mTvDetailProcess.setVisibility(View.GONE);
        mTvCancel.setVisibility(View.GONE);
        mPb.setVisibility(View.GONE);

        mTvUpgrade.setVisibility(View.VISIBLE);
        mIvBottom.setVisibility(View.VISIBLE);
        mIvTop.setVisibility(View.VISIBLE);
        mTvDetail.setVisibility(View.VISIBLE);
    }

    /**
     * Swaps to the progress state and resets the bar to 0, so a retry after a failure or cancel
     * starts from an empty bar instead of the previous value.
     */
    private void switchToProcess(){
        mTvTip.setVisibility(View.GONE);
        mIvBottomProcess.setVisibility(View.VISIBLE);
        mIvTopProcess.setVisibility(View.VISIBLE);
        mTvDetailProcess.setVisibility(View.VISIBLE);
        mTvCancel.setVisibility(View.VISIBLE);
        mPb.setVisibility(View.VISIBLE);
        mPb.setProgress(0);

        mTvUpgrade.setVisibility(View.GONE);
        mIvBottom.setVisibility(View.GONE);
        mIvTop.setVisibility(View.GONE);
        mTvDetail.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_upgrade:
                // The view switch happens on the main thread before the download thread starts, so
                // the bar is visible when the first progress update arrives.
                switchToProcess();
                //下载
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // The file name joins a fixed prefix, the bean's edition and ".apk", e.g.
                        // edition 12 gives `nordera12.apk` in the app's external cache directory.
                        DownloadUtil.get().download(
                                upgradeBean.getDownload(),
                                getContext().getExternalCacheDir().getAbsolutePath(),
                                "nordera"+upgradeBean.getEdition()+".apk",
                                new DownloadUtil.OnDownloadListener() {
                                    @Override
                                    public void onDownloadSuccess(final File file) {
                                        // `installFile` is written here and read later by the
                                        // install click, which is why the install button only
                                        // appears after this assignment.
                                        installFile = file;
                                        // Posting through `mPb` runs the view changes on the UI
                                        // thread, whatever thread the listener is called on.
                                        mPb.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                mTvInstall.setVisibility(View.VISIBLE);
                                                mTvCancel.setVisibility(View.GONE);
                                                // Installation starts right away; the install button
                                                // stays visible so the user can start it again after
                                                // leaving the installer.
                                                new UpgradeUtils(getContext()).installAPK(file);
                                            }
                                        });
                                    }

                                    @Override
                                    public void onDownloading(final int progress) {
                                        mPb.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                mPb.setProgress(progress);
                                            }
                                        });
                                    }

                                    @Override
                                    public void onDownloadFailed(Exception e) {
                                        mPb.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                ToastUtil.setToast("下载失败，请稍后重试");
                                                // A failure returns the dialog to the tip state, so
                                                // the user can press upgrade again to retry.
                                                switchToTip();
                                            }
                                        });
                                    }
                                }
                        );
                    }
                }).start();
                break;
            case R.id.tv_cancel:
                switchToTip();
                // The views are reset first and then the shared DownloadUtil instance is told to
                // cancel, which stops the transfer started by the upgrade click.
                DownloadUtil.get().cancel();
                break;
            case R.id.tv_install:
                //安装
                new UpgradeUtils(getContext()).installAPK(installFile);
                break;
        }
    }

    @Override
    public void dismiss() {
        // Every dismissal, whether by the user or by code, cancels the running download first, so
        // no transfer keeps going once the dialog is closed.
        DownloadUtil.get().cancel();
        super.dismiss();
    }
}
