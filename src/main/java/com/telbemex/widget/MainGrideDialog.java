/*
 * A dialog that applies the dialog_gif style and shows the dialog_gride layout, but only through
 * its one-argument constructor. The other two constructors pass straight to the superclass.
 */
package com.telbemex.widget;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AppCompatDialog;

import com.telbemex.R;

public class MainGrideDialog extends AppCompatDialog {
    public MainGrideDialog(Context context) {
        super(context, R.style.dialog_gif);
        setContentView(R.layout.dialog_gride);
    }

    /**
     * No layout is set here, so the caller has to call setContentView.
     */
    public MainGrideDialog(Context context, int theme) {
        super(context, theme);
    }

    public MainGrideDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }
}
