/*
 * Stand-in for the Aliyun OSS Android SDK (not served by any registry): only the members that
 * com.telbemex.NetWork.OSSManager calls. A put-object sends the file to the endpoint, the backend
 * stand-in (stubs/server), which stores it and serves it back by URL.
 */
package com.alibaba.sdk.android.oss;

public class ClientException extends Exception {
    public ClientException(String message) {
        super(message);
    }
}
