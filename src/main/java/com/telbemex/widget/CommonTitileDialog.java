/*
 * A dialog with a title, a message and two buttons. The constructor inflates the layout and binds
 * four text views, and chainable setters fill the title, the message and both button labels. Taps
 * on OK or Cancel are forwarded to the single callback together with the dialog. Neither button
 * dismisses the dialog by itself, so the callback has to do that.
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

public class CommonTitileDialog extends AppCompatDialog {
    ClickCallBack clickCallBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.tv_ok)
    TextView mTvOk;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;

    public CommonTitileDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_common_title);
        ButterKnife.bind(this);
        getWindow().setBackgroundDrawableResource(R.color.colorTrans);
    }

    /**
     * A String argument resolves to this overload rather than the inherited
     * setTitle(CharSequence), so only the layout's title view changes, not the window title.
     */
    public CommonTitileDialog setTitle(String content) {
        mTvTitle.setText(content);
        return this;
    }

    public CommonTitileDialog setContent(String content) {
        mTvContent.setText(content);
        return this;
    }

    public CommonTitileDialog setOkString(String content) {
        mTvOk.setText(content);
        return this;
    }

    public CommonTitileDialog setCancelString(String content) {
        mTvCancel.setText(content);
        return this;
    }

    @OnClick(R.id.tv_ok)
    public void onOk(View view) {
        if (clickCallBack != null)
            clickCallBack.onOk(this);
    }

    /**
     * This runs only for taps on the cancel view; a back press or outside-touch cancel never
     * reaches it. Without a callback it does nothing.
     */
    @OnClick(R.id.tv_cancel)
    public void onCancel(View view) {
        if (clickCallBack != null)
            clickCallBack.onCancel(this);
    }

    public CommonTitileDialog setCallBack(ClickCallBack callBack) {
        clickCallBack = callBack;
        return this;
    }

    /**
     * Implementers must supply both methods, even if they only care about one button.
     */
    public interface ClickCallBack {
        void onOk(CommonTitileDialog dialog);

        void onCancel(CommonTitileDialog dialog);
    }

}
