/*
 * Shows a centered agreement prompt whose link text opens one of two activities and whose two
 * buttons forward to a caller-supplied ClickCallBack. The single-Context constructor inflates the
 * layout, binds the views through ButterKnife and then wires the link callback on tv_auto. The
 * caller attaches a ClickCallBack with setCallBack. The dialog neither dismisses itself nor
 * records a choice, so the callback has to do both.
 */
package com.telbemex.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telbemex.R;
import com.telbemex.mvp.ui.activity.AgreementActivity;
import com.telbemex.mvp.ui.activity.PrivacyActivity;

public class AgreementDialog extends AppCompatDialog {

    public AgreementDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_agreement);
        // Has to follow setContentView, because binding looks tv_auto, tv_ender and tv_cancel up
        // in the window and throws if any is missing, and tv_auto is used on the next lines.
        ButterKnife.bind(this);
        // An outside tap leaves the dialog open, so the user answers through one of the buttons;
        // the back key is not blocked here.
        setCanceledOnTouchOutside(false);
        getWindow().setBackgroundDrawableResource(R.color.colorTrans);
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tv_auto.setOnClickCallBack(new AutoLinkStyleTextView.ClickCallBack() {
            @Override
            public void onClick(int position) {
                // Position 0 opens AgreementActivity and position 1 opens PrivacyActivity, each
                // with a "title" extra, started from the dialog's Context; any other reported
                // position does nothing.
                if (position == 0) {
                    Intent intent = new Intent(context, AgreementActivity.class);
                    intent.putExtra("title", "用户协议");
                    context.startActivity(intent);
                } else if (position == 1) {
                    Intent intent = new Intent(context, PrivacyActivity.class);
                    intent.putExtra("title", "隐私政策");
                    context.startActivity(intent);


                }
            }
        });
    }

    public AgreementDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected AgreementDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public interface ClickCallBack {
        void onOk(AgreementDialog dialog);

        void onCancel(AgreementDialog dialog);
    }

    /**
     * Null until setCallBack is called; until then both button handlers do nothing.
     */
    ClickCallBack clickCallBack;
    @BindView(R.id.tv_auto)
    AutoLinkStyleTextView tv_auto;
    @BindView(R.id.tv_ender)
    TextView tv_ender;
    @BindView(R.id.tv_cancel)
    TextView tv_cancel;

    @OnClick(R.id.tv_ender)
    public void onOk(View v) {
        if (clickCallBack != null) {
            clickCallBack.onOk(AgreementDialog.this);
        }
    }

    @OnClick(R.id.tv_cancel)
    public void onCancel(View v) {
        if (clickCallBack != null) {
            clickCallBack.onCancel(AgreementDialog.this);
        }
    }

    /**
     * Returns this so it can be chained, for example new
     * AgreementDialog(ctx).setCallBack(cb).show().
     */
    public AgreementDialog setCallBack(ClickCallBack clickCallBack) {
        this.clickCallBack = clickCallBack;
        return this;
    }
}
