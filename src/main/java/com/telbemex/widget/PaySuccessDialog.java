/*
 * Shows a payment-success dialog on a transparent background, 230 dp wide with its height fitted
 * to the content; showDialog closes it by itself after three seconds.
 */
package com.telbemex.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.telbemex.R;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class PaySuccessDialog extends Dialog {

    View inflate;
    public PaySuccessDialog(Context context) {
        super(context);
        inflate = LayoutInflater.from(context).inflate(R.layout.dialog_pay_success,null);
        setContentView(inflate);
        getWindow().setBackgroundDrawableResource(R.color.colorTrans);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.width = AutoSizeUtils.dp2px(getContext(),230);
        // -2 is WindowManager.LayoutParams.WRAP_CONTENT, so the height follows the layout.
        attributes.height = -2;
        getWindow().setAttributes(attributes);
    }

    public void showDialog() {
        show();
        inflate.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The check skips dismiss when the dialog was already closed during the 3000 ms
                // delay.
                if (PaySuccessDialog.this.isShowing()){
                    dismiss();
                }
            }
        },3000);
    }
}
