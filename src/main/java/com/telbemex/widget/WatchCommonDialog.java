/*
 * Shows a confirmation dialog with two message lines and OK and Cancel buttons. The caller fills
 * them through chained setters that each return the dialog. Binding happens in the constructor, so
 * the setters can be used at once. Both buttons report to one optional ClickCallBack, which gets
 * the dialog. Neither button dismisses the dialog on its own.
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

public class WatchCommonDialog extends AppCompatDialog {

    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.tv_content2)
    TextView mTvContent2;

    @BindView(R.id.tv_ok)
    TextView mTvOk;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;

    ClickCallBack clickCallBack;

    public WatchCommonDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_common_watch);
        // Must follow setContentView, since the views are looked up in that layout.
        ButterKnife.bind(this);
        getWindow().setBackgroundDrawableResource(R.color.colorTrans);
    }

    public WatchCommonDialog setContent(String content) {
        mTvContent.setText(content);
        return this;
    }

    public WatchCommonDialog setContent2(String content) {
        mTvContent2.setText(content);
        return this;
    }

    public WatchCommonDialog setOkString(String okString) {
        mTvOk.setText(okString);
        return this;
    }

    public WatchCommonDialog setCancelString(String cncelString) {
        mTvCancel.setText(cncelString);
        return this;
    }

    public interface ClickCallBack {
        void onOk(WatchCommonDialog dialog);

        void onCancel(WatchCommonDialog dialog);
    }

    /**
     * Only one callback is held, and a later call replaces it.
     */
    public WatchCommonDialog setCallBack(ClickCallBack callBack) {
        this.clickCallBack = callBack;
        return this;
    }

    /**
     * Does nothing when no callback is set. The same holds for onCancel.
     */
    @OnClick(R.id.tv_ok)
    public void onOk(View view) {
        if (clickCallBack != null) {
            clickCallBack.onOk(this);
        }
    }

    @OnClick(R.id.tv_cancel)
    public void onCancel(View view) {
        if (clickCallBack != null) {
            clickCallBack.onCancel(this);
        }
    }
}
