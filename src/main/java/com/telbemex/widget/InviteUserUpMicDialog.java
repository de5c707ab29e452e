/*
 * A two-choice dialog in which the message view itself is the action. Tapping the content text
 * reports onInvite, and tapping the cancel text reports onCancel, both through the one callback.
 * The constructor inflates and binds both views before the chainable setters can fill them.
 * Nothing in the class dismisses the dialog.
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

public class InviteUserUpMicDialog extends AppCompatDialog {
    ClickCallBack clickCallBack;

    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;

    public InviteUserUpMicDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_invite_user_up_mic);
        ButterKnife.bind(this);
        getWindow().setBackgroundDrawableResource(R.color.colorTrans);
    }

    @OnClick(R.id.tv_cancel)
    public void onCancel(View view) {
        if (clickCallBack != null)
            clickCallBack.onCancel(this);
    }

    /**
     * The content view is the invite trigger, so whatever setContent shows becomes the tappable
     * invite label.
     */
    @OnClick(R.id.tv_content)
    public void onContent(View view) {
        if (clickCallBack != null)
            clickCallBack.onInvite(this);
    }

    public InviteUserUpMicDialog setContent(String content) {
        mTvContent.setText(content);
        return this;
    }
    public InviteUserUpMicDialog setCancelString(String content) {
        mTvCancel.setText(content);
        return this;
    }

    public InviteUserUpMicDialog setCallBack(ClickCallBack callBack) {
        clickCallBack = callBack;
        return this;
    }

    /**
     * onInvite pairs with the content view and onCancel with the cancel view.
     */
    public interface ClickCallBack {
        void onInvite(InviteUserUpMicDialog dialog);
        void onCancel(InviteUserUpMicDialog dialog);
    }

}
