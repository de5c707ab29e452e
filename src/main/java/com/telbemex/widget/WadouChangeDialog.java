/*
 * Shows a confirmation dialog with a message and OK and Cancel buttons, whose texts the caller
 * sets through chained setters that each return the dialog. The constructor inflates the layout
 * and binds the views, so every setter works right after construction. Taps on either button go to
 * the single stored ClickCallBack, which gets the dialog itself. Neither button dismisses the
 * dialog, so the callback has to.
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

public class WadouChangeDialog extends AppCompatDialog {

    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.tv_ok)
    TextView mTvOk;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    ClickCallBack clickCallBack;

    public WadouChangeDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_wadou);
        // Must come after setContentView, because binding looks the views up in the inflated
        // layout.
        ButterKnife.bind(this);
        getWindow().setBackgroundDrawableResource(R.color.colorTrans);
    }

    public WadouChangeDialog setContent(String content){
        mTvContent.setText(content);
        return this;
    }

    public WadouChangeDialog setOkString(String okString){
        mTvOk.setText(okString);
        return this;
    }

    public WadouChangeDialog setCancelString(String cncelString){
        mTvCancel.setText(cncelString);
        return this;
    }

    /**
     * TextView.setTextSize(float) reads the value as scaled pixels, so 16 gives 16sp.
     */
    public WadouChangeDialog setContentTextSize(int size){
        mTvContent.setTextSize(size);
        return this;
    }

    public interface ClickCallBack{
        void onOk(WadouChangeDialog dialog);
        void onCancel(WadouChangeDialog dialog);
    }

    /**
     * Replaces any earlier callback. Passing null makes both buttons do nothing.
     */
    public WadouChangeDialog setCallBack(ClickCallBack callBack){
        this.clickCallBack=callBack;
        return this;
    }

    @OnClick(R.id.tv_ok)
    public void onOk(View view) {
        if (clickCallBack!=null){
            clickCallBack.onOk(this);
        }
    }

    @OnClick(R.id.tv_cancel)
    public void onCancel(View view) {
        if (clickCallBack!=null){
            clickCallBack.onCancel(this);
        }
    }
}
