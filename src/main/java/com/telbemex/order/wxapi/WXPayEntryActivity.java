package com.telbemex.order.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Receives WeChat's answer to a payment and hands it to the registered listener: errCode 0 paid,
 * -2 cancelled, anything else failed. Closes itself at once.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    /** WeChat app id of this app, as registered with WeChat. */
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";

    public interface WXPayListenter {
        void paymentSucceed();

        void paymentCanceled();

        void paymentFailed();
    }

    private static WXPayListenter mListener;

    private IWXAPI api;

    public static void setmListener(WXPayListenter listener) {
        mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, APP_ID);
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX && mListener != null) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                mListener.paymentSucceed();
            } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                mListener.paymentCanceled();
            } else {
                mListener.paymentFailed();
            }
        }
        finish();
    }
}
