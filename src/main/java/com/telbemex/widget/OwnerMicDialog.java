/*
 * Dialog offering four actions for one mic slot: cancel, info, ban toggle and removal from the
 * mic. Each action is forwarded, with the dialog itself, to a ClickCallBack set by setCallBack,
 * and taps are ignored while no callback is set. setIsBan keeps the ban flag and the button label
 * in step, and both setters return the dialog for chaining.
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

public class OwnerMicDialog extends AppCompatDialog {
    @BindView(R.id.tv_ban_mic)
    TextView tvBan;
    boolean isBan;

    public interface ClickCallBack{
        void onCancel(OwnerMicDialog dialog);
        void onInfo(OwnerMicDialog dialog);
        void onBan(OwnerMicDialog dialog,boolean isBan);
        void onDownMic(OwnerMicDialog dialog);
    }
    ClickCallBack clickCallBack ;

    public OwnerMicDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_owner_mic);
        // This bind call fills tvBan, which setIsBan depends on.
        ButterKnife.bind(this);
        getWindow().setBackgroundDrawableResource(R.color.colorTrans);
    }

    @OnClick(R.id.tv_cancel)
    public void onCancel(View view){
        if (clickCallBack != null){
            clickCallBack.onCancel(this);
        }
    }
    @OnClick(R.id.tv_down_mic)
    public void onDownMic(View view){
        if (clickCallBack != null){
            clickCallBack.onDownMic(this);
        }
    }

    @OnClick(R.id.tv_info)
    public void onInfo(View view){
        if (clickCallBack != null){
            clickCallBack.onInfo(this);
        }
    }

    @OnClick(R.id.tv_ban_mic)
    public void onBan(View view){
        if (clickCallBack != null){
            // The callback receives the requested new state, the opposite of the current flag;
            // isBan itself changes only through setIsBan.
            clickCallBack.onBan(this,!isBan);
        }
    }

    public OwnerMicDialog setCallBack(ClickCallBack callBack){
        clickCallBack = callBack;
        return this;
    }

    public OwnerMicDialog setIsBan(boolean isBan){
        this.isBan = isBan;
        if (isBan){
            tvBan.setText("解除禁麦");
        }else {
            tvBan.setText("禁麦");
        }
        return this;
    }
}
