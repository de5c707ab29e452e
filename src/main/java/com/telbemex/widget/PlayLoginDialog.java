package com.telbemex.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;

import com.telbemex.mvp.ui.activity.LoginActivity;

/**
 * Shows a non-cancelable login prompt. The OK button opens LoginActivity from the given context.
 */
public class PlayLoginDialog {

    /**
     * Not assigned to the shown dialog, which is only returned, so no context is held here.
     */
    private static Dialog loginDialog;

    public static Dialog init(final Context context) {

        final Dialog prompt = new CommonDialog(context).setContent("请先登录再进行操作").setContentTextSize(18).setCancelString("再用用看").setOkString("登录").setCallBack(
                new CommonDialog.ClickCallBack() {
                    @Override
                    public void onOk(CommonDialog dialog) {
                        Intent intent = new Intent(context, LoginActivity.class);
                        context.startActivity(intent);
                        dialog.dismiss();
                        loginDialog = null;
                    }

                    @Override
                    public void onCancel(CommonDialog dialog) {
                        dialog.dismiss();
                        loginDialog = null;
                    }
                });
        // With back and outside touches disabled, the dialog closes only through a button.
        prompt.setCancelable(false);
        prompt.show();
        return prompt;
    }
}
