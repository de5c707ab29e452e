/*
 * A dialog with a transparent window background and cancel, down-mic and self-info buttons. Each
 * button forwards to an optional ClickCallBack that receives the dialog, so the caller decides
 * whether to dismiss it. ButterKnife.bind in the constructor attaches the @OnClick methods.
 */
package com.telbemex.widget;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telbemex.R;

public class SelfMicDialog extends AppCompatDialog {

    ClickCallBack clickCallBack;

    public SelfMicDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_self_mic);
        // Binding must follow setContentView, because the buttons only exist once the layout is
        // set.
        ButterKnife.bind(this);
        getWindow().setBackgroundDrawableResource(R.color.colorTrans);
    }

    @OnClick(R.id.tv_cancel)
    public void onCancel(View v) {
        // Without a callback taps are ignored and the dialog stays open; the same holds for the
        // other two buttons.
        if (clickCallBack != null) {
            clickCallBack.onCancel(this);
        }
    }

    @OnClick(R.id.tv_down_mic)
    public void onDownMic(View v) {
        if (clickCallBack != null) {
            clickCallBack.onDownMic(this);
        }
    }

    @OnClick(R.id.tv_self_info)
    public void onInfo(View v) {
        if (clickCallBack != null) {
            clickCallBack.onInfo(this);
        }
    }

    /**
     * Returns this for chaining, as in new SelfMicDialog(ctx).setCallBack(cb).show().
     */
    public SelfMicDialog setCallBack(ClickCallBack callBack) {
        clickCallBack = callBack;
        return this;
    }

    public interface ClickCallBack {
        void onCancel(SelfMicDialog dialog);

        void onDownMic(SelfMicDialog dialog);

        void onInfo(SelfMicDialog dialog);
    }

}
