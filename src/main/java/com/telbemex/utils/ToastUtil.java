/*
 * Shows short toasts through one shared Toast built from the application context, reused with new
 * text on later calls.
 */
package com.telbemex.utils;

import android.widget.Toast;

import com.telbemex.QianwaApplication;

public class ToastUtil {


    public static void setToast(String str) {
        if (toast == null) {
            toast = Toast.makeText(QianwaApplication.getmContext(), str, Toast.LENGTH_SHORT);
        } else {
            toast.setText(str);
        }
        toast.show();
    }

    public static Toast toast;

}
