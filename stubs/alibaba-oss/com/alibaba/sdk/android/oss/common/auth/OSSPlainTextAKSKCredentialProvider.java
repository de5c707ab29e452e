/*
 * Stand-in for the Aliyun OSS Android SDK (not served by any registry): only the members that
 * com.telbemex.NetWork.OSSManager calls. A put-object sends the file to the endpoint, the backend
 * stand-in (stubs/server), which stores it and serves it back by URL.
 */
package com.alibaba.sdk.android.oss.common.auth;

public class OSSPlainTextAKSKCredentialProvider implements OSSCredentialProvider {
    private final String accessKeyId;

    public OSSPlainTextAKSKCredentialProvider(String accessKeyId, String accessKeySecret) {
        this.accessKeyId = accessKeyId;
    }

    @Override
    public String getAccessKeyId() {
        return accessKeyId;
    }
}
