/*
 * Shows a bottom-anchored dialog in which the user picks one of four reason rows and confirms it
 * or cancels. Tapping a row highlights it, dims the other three and copies its text into the
 * shared reason field. The enter button passes that reason to an optional callback, and the cancel
 * button only dismisses. The constructor must inflate the layout before looking up the views, and
 * look them up before attaching the listeners.
 */
package com.telbemex.widget;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.telbemex.R;

public class WatchOrderPeipeiRefundDialog extends Dialog {


    TextView tv_cancel;
    TextView tv_enter;
    TextView tv_reason1;
    TextView tv_reason2;
    TextView tv_reason3;
    TextView tv_reason4;
    TextView tv_reason5;
    TextView tv_reason6;
    TextView tv_reason7;
    /**
     * This text is what the callback receives if no row is tapped. Tapping a row overwrites it
     * with that row's text.
     */
    String reason = "已在约定时间提供服务";
    ClickCallBack clickCallBack;

    public WatchOrderPeipeiRefundDialog(Context context, int themeResId) {
        super(context, themeResId);
        // Places the dialog at the bottom of the screen.
        getWindow().setGravity(Gravity.BOTTOM);
        // Comes before initView, because findViewById searches this inflated layout.
        setContentView(R.layout.dialog_order_peipei_refund);
        initView();
        // Runs after initView, because it attaches listeners to the views found there.
        initListener();
    }

    private void initView() {
        tv_cancel = findViewById(R.id.tv_cancel);
        tv_enter = findViewById(R.id.tv_enter);
        tv_reason1 = findViewById(R.id.tv_reason1);
        tv_reason2 = findViewById(R.id.tv_reason2);
        tv_reason3 = findViewById(R.id.tv_reason3);
        tv_reason4 = findViewById(R.id.tv_reason4);

    }

    private void initListener() {
        // Cancel dismisses without telling the callback.
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                disDialog();
            }
        });

        // Enter does not dismiss. The callback gets the enter button's click listener and the
        // current reason, and must close the dialog itself if needed.
        tv_enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != clickCallBack) {
                    clickCallBack.onOk(this, reason);
                }
            }
        });

        // Each row handler marks its own row with 0xFF333333 at 18sp, resets the other three to
        // 0xFF666666 at 14sp, then stores its text. For example, tapping row 2 and then row 4
        // leaves only row 4 large, with reason equal to row 4's text.
        tv_reason1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tv_reason1.setTextColor(0xFF333333);
                tv_reason1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);

                tv_reason2.setTextColor(0xFF666666);
                tv_reason2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

                tv_reason3.setTextColor(0xFF666666);
                tv_reason3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

                tv_reason4.setTextColor(0xFF666666);
                tv_reason4.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

                // The text is read at tap time, so reason follows whatever the row currently
                // shows.
                reason = tv_reason1.getText().toString();

            }
        });
        tv_reason2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tv_reason2.setTextColor(0xFF333333);
                tv_reason2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);

                tv_reason1.setTextColor(0xFF666666);
                tv_reason1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

                tv_reason3.setTextColor(0xFF666666);
                tv_reason3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

                tv_reason4.setTextColor(0xFF666666);
                tv_reason4.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

                reason = tv_reason2.getText().toString();

            }
        });

        // Same pattern. Every handler lists all the other rows to reset, so adding a row means
        // editing each handler.
        tv_reason3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tv_reason3.setTextColor(0xFF333333);
                tv_reason3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);

                tv_reason1.setTextColor(0xFF666666);
                tv_reason1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

                tv_reason2.setTextColor(0xFF666666);
                tv_reason2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

                tv_reason4.setTextColor(0xFF666666);
                tv_reason4.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

                reason = tv_reason3.getText().toString();

            }
        });

        // Last row handler. It resets rows one to three and takes row four's text.
        tv_reason4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tv_reason4.setTextColor(0xFF333333);
                tv_reason4.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);

                tv_reason1.setTextColor(0xFF666666);
                tv_reason1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

                tv_reason2.setTextColor(0xFF666666);
                tv_reason2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

                tv_reason3.setTextColor(0xFF666666);
                tv_reason3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

                reason = tv_reason4.getText().toString();

            }
        });

    }

    /**
     * Plain wrapper over show, paired with disDialog over dismiss.
     */
    public void showDialog() {
        show();
    }

    public void disDialog() {
        dismiss();
    }

    public interface ClickCallBack {
        void onOk(View.OnClickListener listener, String reason);

    }

    /**
     * Replaces any earlier callback. With null, enter does nothing.
     */
    public WatchOrderPeipeiRefundDialog setCallBack(ClickCallBack callBack) {
        this.clickCallBack = callBack;
        return this;
    }

}
