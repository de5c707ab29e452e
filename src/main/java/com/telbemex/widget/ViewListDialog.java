/*
 * A dialog with one OK button on a transparent window background. Tapping OK hands the dialog
 * itself to the callback set with setCallBack, if one was set.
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

public class ViewListDialog extends AppCompatDialog {

    @BindView(R.id.tv_ok)
    TextView mTvOk;
    ClickCallBack clickCallBack;

    public ViewListDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_viewlist);
        // Binding must follow setContentView so that tv_ok already exists in the window.
        ButterKnife.bind(this);
        getWindow().setBackgroundDrawableResource(R.color.colorTrans);
    }

    public void showLoading() {
        show();
    }

    public void hideLoading() {
        dismiss();
    }

    @OnClick(R.id.tv_ok)
    public void onOk(View view) {
        if (null != clickCallBack) {
            clickCallBack.onOk(this);
        }
    }

    /**
     * Returns this so the call can be chained with show or showLoading.
     */
    public ViewListDialog setCallBack(ClickCallBack callBack) {
        this.clickCallBack = callBack;
        return this;
    }

    public interface ClickCallBack {
        void onOk(ViewListDialog dialog);
    }
}
