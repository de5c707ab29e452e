/*
 * A loading indicator dialog. The constructor inflates a layout with a GIF view, makes the dialog
 * non-cancelable and removes the dimming behind it. showLoading and hideLoading are plain show and
 * dismiss.
 */
package com.telbemex.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.telbemex.R;

import pl.droidsonroids.gif.GifImageView;

public class LoadingDialog extends Dialog {

    GifImageView ivLoading;

    public LoadingDialog(Context context) {
        super(context);
        // With a null parent, the layout_* attributes on the layout's root are ignored.
        View inflate = LayoutInflater.from(context).inflate(R.layout.view_loding, null, false);
        ivLoading = inflate.findViewById(R.id.iv_loading);
        // A back press cannot close it, so only hideLoading removes it.
        setCancelable(false);
        setContentView(inflate);
        getWindow().setBackgroundDrawableResource(R.color.colorTrans);
        getWindow().setDimAmount(0f);
    }

    public void showLoading() {
        show();
    }

    public void hideLoading() {
        dismiss();
    }

}
