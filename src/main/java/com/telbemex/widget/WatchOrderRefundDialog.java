/*
 * Builds a bottom-anchored dialog in which the user picks one of seven refund reasons and confirms
 * it. The constructor inflates the layout, looks up every view and only then attaches listeners,
 * so the views exist before handlers refer to them. Each reason tap restyles all seven reason
 * views, leaving the tapped one highlighted, and copies its text into the shared reason field.
 * Confirm hands that field to the registered callback, and cancel closes the dialog.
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

public class WatchOrderRefundDialog extends Dialog{

    /**
     * Each tv_reason view works as one option of a single-choice group, and the click handlers
     * keep exactly one of them styled as selected after any tap.
     */
    TextView tv_cancel, tv_enter, tv_reason1, tv_reason2, tv_reason3, tv_reason4, tv_reason5, tv_reason6, tv_reason7;

    /**
     * Holds at most one callback, set through setCallBack; while it is null, confirming does
     * nothing.
     */
    ClickCallBack clickCallBack;

    /**
     * Sent to onOk if no reason view is tapped before confirming; any tap replaces it with the
     * tapped view's current text.
     */
    String reason = "不想看了";

    /**
     * The order of steps matters: the layout must be set before initView can find views, and
     * initView must run before initListener, because the listeners are attached to those found
     * views.
     */
    public WatchOrderRefundDialog(Context context, int themeResId){
        super(context, themeResId);
        // Gravity.BOTTOM makes the window sit along the bottom edge of the screen instead of in
        // the centre.
        this.getWindow().setGravity(Gravity.BOTTOM);
        setContentView(R.layout.dialog_order_refund);

        initView();

        initListener();
    }

    private void initView() {
        // The id is spelled tv_cancle in the layout resource and must keep that spelling; if any
        // id here is absent from dialog_order_refund, findViewById returns null and initListener
        // fails with a NullPointerException.
        tv_cancel = findViewById(R.id.tv_cancle);
        tv_enter = findViewById(R.id.tv_enter);

        // The seven reason views are fetched one by one, so adding an option means adding a field,
        // a lookup here and a handler below, and restyling it in every other handler.
        tv_reason1 = findViewById(R.id.tv_reason1);
        tv_reason2 = findViewById(R.id.tv_reason2);
        tv_reason3 = findViewById(R.id.tv_reason3);
        tv_reason4 = findViewById(R.id.tv_reason4);
        tv_reason5 = findViewById(R.id.tv_reason5);
        tv_reason6 = findViewById(R.id.tv_reason6);
        tv_reason7 = findViewById(R.id.tv_reason7);
    }

    /**
     * Thin wrapper over Dialog.show().
     */
    public void showDialog(){
        show();
    }

    /**
     * Thin wrapper over Dialog.dismiss(), also used by the cancel handler.
     */
    public void disDialog(){
        dismiss();
    }

    /**
     * Attaches all nine click handlers. The seven reason handlers share one pattern, and only the
     * first has a fuller comment.
     */
    private void initListener(){

        // Cancel only dismisses the dialog: it never calls the callback, and reason keeps whatever
        // value it last had.
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disDialog();
            }
        });

        // Confirm does not dismiss the dialog, so it stays open after onOk unless the callback
        // calls disDialog itself.
        tv_enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickCallBack != null){
                    // Here this is the anonymous OnClickListener, not the dialog, so the
                    // callback's first argument is that listener object.
                    clickCallBack.onOk(this, reason);
                }
            }
        });

        // Selecting reason 1 sets it to #333333 at 18sp and the other six to #666666 at 14sp. For
        // example, tapping reason 3 and then reason 1 restores reason 3 to 14sp and enlarges
        // reason 1, so only one option looks selected at a time.
        tv_reason1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_reason1.setTextColor(Color.parseColor("#333333"));
                tv_reason1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                tv_reason2.setTextColor(Color.parseColor("#666666"));
                tv_reason2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                tv_reason3.setTextColor(Color.parseColor("#666666"));
                tv_reason3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                tv_reason4.setTextColor(Color.parseColor("#666666"));
                tv_reason4.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                tv_reason5.setTextColor(Color.parseColor("#666666"));
                tv_reason5.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                tv_reason6.setTextColor(Color.parseColor("#666666"));
                tv_reason6.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                tv_reason7.setTextColor(Color.parseColor("#666666"));
                tv_reason7.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

                // The text is read at tap time, so whatever label the layout or later code gives
                // the view is what gets sent to onOk.
                reason = tv_reason1.getText().toString();
            }
        });

        // Same pattern as reason 1, with reason 2 selected.
        tv_reason2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_reason2.setTextColor(Color.parseColor("#333333"));
                tv_reason2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                tv_reason1.setTextColor(Color.parseColor("#666666"));
                tv_reason1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                tv_reason3.setTextColor(Color.parseColor("#666666"));
                tv_reason3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                tv_reason4.setTextColor(Color.parseColor("#666666"));
                tv_reason4.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                tv_reason5.setTextColor(Color.parseColor("#666666"));
                tv_reason5.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                tv_reason6.setTextColor(Color.parseColor("#666666"));
                tv_reason6.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                tv_reason7.setTextColor(Color.parseColor("#666666"));
                tv_reason7.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

                reason = tv_reason2.getText().toString();
            }
        });

        // Same pattern, with reason 3 selected.
        tv_reason3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_reason3.setTextColor(Color.parseColor("#333333"));
                tv_reason3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                tv_reason1.setTextColor(Color.parseColor("#666666"));
                tv_reason1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                tv_reason2.setTextColor(Color.parseColor("#666666"));
                tv_reason2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                tv_reason4.setTextColor(Color.parseColor("#666666"));
                tv_reason4.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                tv_reason5.setTextColor(Color.parseColor("#666666"));
                tv_reason5.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                tv_reason6.setTextColor(Color.parseColor("#666666"));
                tv_reason6.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                tv_reason7.setTextColor(Color.parseColor("#666666"));
                tv_reason7.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

                reason = tv_reason3.getText().toString();
            }
        });

        // Same pattern, with reason 4 selected.
        tv_reason4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_reason4.setTextColor(Color.parseColor("#333333"));
                tv_reason4.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                tv_reason1.setTextColor(Color.parseColor("#666666"));
                tv_reason1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                tv_reason2.setTextColor(Color.parseColor("#666666"));
                tv_reason2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                tv_reason3.setTextColor(Color.parseColor("#666666"));
                tv_reason3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                tv_reason5.setTextColor(Color.parseColor("#666666"));
                tv_reason5.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                tv_reason6.setTextColor(Color.parseColor("#666666"));
                tv_reason6.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                tv_reason7.setTextColor(Color.parseColor("#666666"));
                tv_reason7.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

                reason = tv_reason4.getText().toString();
            }
        });

        // Same pattern, with reason 5 selected. The other views are reset in a different order,
        // which has no effect because each one is set independently.
        tv_reason5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_reason5.setTextColor(Color.parseColor("#333333"));
                tv_reason5.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                tv_reason1.setTextColor(Color.parseColor("#666666"));
                tv_reason1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                tv_reason3.setTextColor(Color.parseColor("#666666"));
                tv_reason3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                tv_reason4.setTextColor(Color.parseColor("#666666"));
                tv_reason4.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                tv_reason2.setTextColor(Color.parseColor("#666666"));
                tv_reason2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                tv_reason6.setTextColor(Color.parseColor("#666666"));
                tv_reason6.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                tv_reason7.setTextColor(Color.parseColor("#666666"));
                tv_reason7.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

                reason = tv_reason5.getText().toString();
            }
        });

        // Same pattern, with reason 6 selected.
        tv_reason6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_reason6.setTextColor(Color.parseColor("#333333"));
                tv_reason6.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                tv_reason1.setTextColor(Color.parseColor("#666666"));
                tv_reason1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                tv_reason3.setTextColor(Color.parseColor("#666666"));
                tv_reason3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                tv_reason4.setTextColor(Color.parseColor("#666666"));
                tv_reason4.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                tv_reason5.setTextColor(Color.parseColor("#666666"));
                tv_reason5.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                tv_reason2.setTextColor(Color.parseColor("#666666"));
                tv_reason2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                tv_reason7.setTextColor(Color.parseColor("#666666"));
                tv_reason7.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

                reason = tv_reason6.getText().toString();
            }
        });

        // Same pattern, with reason 7 selected, and the six others reset to the unselected style.
        tv_reason7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_reason7.setTextColor(Color.parseColor("#333333"));
                tv_reason7.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                tv_reason1.setTextColor(Color.parseColor("#666666"));
                tv_reason1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                tv_reason3.setTextColor(Color.parseColor("#666666"));
                tv_reason3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                tv_reason4.setTextColor(Color.parseColor("#666666"));
                tv_reason4.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                tv_reason5.setTextColor(Color.parseColor("#666666"));
                tv_reason5.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                tv_reason6.setTextColor(Color.parseColor("#666666"));
                tv_reason6.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                tv_reason2.setTextColor(Color.parseColor("#666666"));
                tv_reason2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

                reason = tv_reason7.getText().toString();
            }
        });
    }

    /**
     * Replaces any earlier callback and returns this, so calls chain, as in new
     * WatchOrderRefundDialog(ctx, theme).setCallBack(cb).showDialog().
     */
    public WatchOrderRefundDialog setCallBack(ClickCallBack watchOrderRefundDialog){
        clickCallBack = watchOrderRefundDialog;
        return this;
    }

    /**
     * Called from the confirm handler with the current reason text.
     */
    public interface ClickCallBack{
        void onOk(View.OnClickListener listener, String reason);
    }
}
