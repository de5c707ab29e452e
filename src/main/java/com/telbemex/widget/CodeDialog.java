/*
 * Shows a dialog with a title, a text input and two buttons, and passes the input's current text
 * to a caller-supplied ClickCallBack when ok is tapped. The constructor inflates and binds the
 * views, so the chainable setters can be called right after it and before show.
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

public class CodeDialog extends AppCompatDialog {

    /**
     * Binding has to follow setContentView, since it looks the views up in the window and throws
     * if one is missing.
     */
    public CodeDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_code);
        ButterKnife.bind(this);
        getWindow().setBackgroundDrawableResource(R.color.colorTrans);
    }

    public CodeDialog setOkString(String ok) {
        mTvOk.setText(ok);
        return this;
    }

    public CodeDialog setCancelString(String cancel) {
        mTvCancel.setText(cancel);
        return this;
    }

    public interface ClickCallBack {
        void onOk(CodeDialog dialog, String string);

        void onCancel(CodeDialog dialog);
    }

    /**
     * Null until setCallBack is called; until then both buttons do nothing, and the dialog never
     * dismisses itself.
     */
    ClickCallBack clickCallBack;
    @BindView(io.rong.imkit.R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.et_content)
    TextView mEtContent;
    @BindView(R.id.tv_ok)
    TextView mTvOk;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;

    @OnClick(R.id.tv_ok)
    public void onOk(View v) {
        if (clickCallBack != null) {
            // Reads the text at tap time, so an empty field gives an empty string.
            clickCallBack.onOk(CodeDialog.this, mEtContent.getText().toString());
        }
    }

    @OnClick(R.id.tv_cancel)
    public void onCancel(View v) {
        if (clickCallBack != null) {
            clickCallBack.onCancel(CodeDialog.this);
        }
    }

    public CodeDialog setCallBack(ClickCallBack clickCallBack) {
        this.clickCallBack = clickCallBack;
        return this;
    }

    /**
     * A String argument selects this overload over Dialog.setTitle(CharSequence), so the text goes
     * into the bound title view and the call can be chained.
     */
    public CodeDialog setTitle(String title) {
        mTvTitle.setText(title);
        return this;
    }
}
