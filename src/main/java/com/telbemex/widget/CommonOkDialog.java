/*
 * A single-button message dialog. The constructor inflates the layout and binds the content and OK
 * text views, so the chainable setters can be called as soon as the object exists. A tap on OK
 * goes to the callback set last, and the dialog itself is passed along so the caller decides
 * whether to dismiss it.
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

public class CommonOkDialog extends AppCompatDialog {
    ClickCallBack clickCallBack;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.tv_ok)
    TextView mTvOk;

    public CommonOkDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_common_ok);
        ButterKnife.bind(this);
        getWindow().setBackgroundDrawableResource(R.color.colorTrans);
    }

    public CommonOkDialog setContent(String content) {
        mTvContent.setText(content);
        return this;
    }

    public CommonOkDialog setOkString(String content) {
        mTvOk.setText(content);
        return this;
    }
    public CommonOkDialog setContentTextSize(int size) {
        // TextView.setTextSize with one argument uses scaled pixels (sp), so 14 means 14sp.
        mTvContent.setTextSize(size);
        return this;
    }

    /**
     * With no callback set, a tap on OK does nothing and the dialog stays open, because nothing
     * here calls dismiss.
     */
    @OnClick(R.id.tv_ok)
    public void onOk(View view) {
        if (clickCallBack != null)
            clickCallBack.onOk(this);
    }
    
    public CommonOkDialog setCallBack(ClickCallBack callBack) {
        clickCallBack = callBack;
        return this;
    }

    public interface ClickCallBack {
        void onOk(CommonOkDialog dialog);
    }

}
