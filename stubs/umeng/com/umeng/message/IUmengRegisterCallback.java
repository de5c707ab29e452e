package com.umeng.message;

/**
 * Stand-in for Umeng push's registration callback: PushAgent.register answers onSuccess with the
 * device token.
 */
public interface IUmengRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String errCode, String errDesc);
}
