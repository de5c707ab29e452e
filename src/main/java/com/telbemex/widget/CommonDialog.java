/*
 * Shows a message dialog with ok and cancel buttons, and forwards their taps to a caller-supplied
 * ClickCallBack. The setters for the message, button labels and text size return the dialog for
 * chaining. The constructor inflates and binds first, so those setters work straight after
 * construction.
 */
package com.telbemex.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telbemex.R;

public class CommonDialog extends AppCompatDialog {

    public CommonDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_common);
        // Must run after setContentView, since binding looks the three views up in the window and
        // fails if one is missing.
        ButterKnife.bind(this);
        getWindow().setBackgroundDrawableResource(R.color.colorTrans);
    }

    public CommonDialog setContent(String content) {
        mTvContent.setText(content);
        return this;
    }

    public CommonDialog setOkString(String ok) {
        mTvOk.setText(ok);
        return this;
    }

    public CommonDialog setCancelString(String cancel) {
        mTvCancel.setText(cancel);
        return this;
    }


    /**
     * The int is widened to float, and TextView.setTextSize reads it as scaled pixels, so 16 gives
     * 16sp.
     */
    public CommonDialog setContentTextSize(int dp) {
        mTvContent.setTextSize(dp);
        return this;
    }


    public interface ClickCallBack {
        void onOk(CommonDialog dialog);

        void onCancel(CommonDialog dialog);
    }

    /**
     * Null until setCallBack is called; until then the buttons do nothing and the dialog stays
     * open.
     */
    ClickCallBack clickCallBack;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.tv_ok)
    TextView mTvOk;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;

    /**
     * The dialog does not dismiss itself; the callback receives it so it can call dismiss.
     */
    @OnClick(R.id.tv_ok)
    public void onOk(View v) {
        if (clickCallBack != null) {
            clickCallBack.onOk(CommonDialog.this);
        }
    }

    @OnClick(R.id.tv_cancel)
    public void onCancel(View v) {
        if (clickCallBack != null) {
            clickCallBack.onCancel(CommonDialog.this);
        }
    }

    public CommonDialog setCallBack(ClickCallBack clickCallBack) {
        this.clickCallBack = clickCallBack;
        return this;
    }
}
