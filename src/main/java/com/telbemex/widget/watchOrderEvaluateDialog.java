/*
 * Builds a bottom-anchored dialog for choosing between two rating options, 好评 and 差评, and passing
 * the choice to a callback on confirm. Tapping an option stores its string in evaluation and
 * enlarges it while shrinking the other. Cancel only dismisses the dialog, while confirm calls
 * onOk and leaves the dialog open.
 */
package com.telbemex.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.telbemex.R;

public class watchOrderEvaluateDialog extends Dialog {

    ClickCallBack clickCallBack;

    /**
     * The layout must define all four ids, including the spelling tv_cancle, or listener setup
     * throws a NullPointerException.
     */
    TextView tv_cancel, tv_enter, tv_good, tv_bad;

    /**
     * Passed to onOk as 好评 if neither option is tapped; the tap handlers store 好评 or 差评.
     */
    String evaluation = "好评";

    /**
     * Passing 0 as the theme makes Dialog fall back to the context's default dialog theme.
     */
    public watchOrderEvaluateDialog(Context context) {
        this(context, 0);
    }

    public watchOrderEvaluateDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.getWindow().setGravity(Gravity.BOTTOM);
        setContentView(R.layout.dialog_order_evaluate);

        tv_cancel = findViewById(R.id.tv_cancle);
        tv_enter = findViewById(R.id.tv_enter);
        tv_good = findViewById(R.id.tv_good);
        tv_bad = findViewById(R.id.tv_bad);

        initListener();
    }

    public void showDialog() {
        show();
    }

    public void disDialog() {
        dismiss();
    }

    private void initListener() {

        // Selected styling is #333333 at 18sp, and unselected styling is #666666 at 14sp.
        tv_bad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                evaluation = "差评";

                tv_bad.setTextColor(Color.parseColor("#333333"));
                tv_good.setTextColor(Color.parseColor("#666666"));
                tv_good.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                tv_bad.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            }
        });

        tv_good.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                evaluation = "好评";

                tv_good.setTextColor(Color.parseColor("#333333"));
                tv_bad.setTextColor(Color.parseColor("#666666"));
                tv_good.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                tv_bad.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disDialog();
            }
        });

        // The dialog is not dismissed here, so the callback must call disDialog if it should
        // close.
        tv_enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickCallBack != null) {
                    // This is the anonymous listener, not the dialog.
                    clickCallBack.onOk(this, evaluation);
                }
            }
        });
    }

    /**
     * Replaces any earlier callback and returns this, so calls can be chained.
     */
    public watchOrderEvaluateDialog setCallBack(ClickCallBack callBack) {
        this.clickCallBack = callBack;
        return this;
    }

    public interface ClickCallBack {
        void onOk(View.OnClickListener listener, String evaluation);
    }
}
