/*
 * Stand-in for the Aliyun OSS Android SDK (not served by any registry): only the members that
 * com.telbemex.NetWork.OSSManager calls. A put-object sends the file to the endpoint, the backend
 * stand-in (stubs/server), which stores it and serves it back by URL.
 */
package com.alibaba.sdk.android.oss;

import android.content.Context;

import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;

public class OSSClient {

    private final String endpoint;
    private final OSSCredentialProvider credentialProvider;

    public OSSClient(Context context, String endpoint, OSSCredentialProvider credentialProvider) {
        this.endpoint = endpoint;
        this.credentialProvider = credentialProvider;
    }

    /** PUT {endpoint}/{bucket}/{objectKey} on a background thread, then one of the callbacks. */
    public void asyncPutObject(final PutObjectRequest request,
                               final OSSCompletedCallback<PutObjectRequest, PutObjectResult> callback) {
        // Unlike the SDK's asyncPutObject, which returns an OSSAsyncTask that can be cancelled or
        // waited on, this starts a bare thread and returns nothing.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    byte[] bytes = Files.readAllBytes(new File(request.getUploadFilePath()).toPath());
                    HttpURLConnection conn = (HttpURLConnection) new URL(endpoint + "/" + request.getBucketName()
                            + "/" + request.getObjectKey()).openConnection();
                    conn.setRequestMethod("PUT");
                    conn.setDoOutput(true);
                    // The SDK signs each request with the access key pair in an Authorization
                    // header; this stub sends only the key id, unsigned.
                    conn.setRequestProperty("x-oss-access-key-id", credentialProvider.getAccessKeyId());
                    conn.setFixedLengthStreamingMode(bytes.length);
                    try (OutputStream out = conn.getOutputStream()) {
                        int step = Math.max(1, bytes.length / 10);
                        for (int i = 0; i < bytes.length; i += step) {
                            int n = Math.min(step, bytes.length - i);
                            out.write(bytes, i, n);
                            if (request.getProgressCallback() != null) {
                                request.getProgressCallback().onProgress(request, i + n, bytes.length);
                            }
                        }
                    }
                    int status = conn.getResponseCode();
                    try (InputStream ignored = status < 400 ? conn.getInputStream() : conn.getErrorStream()) {
                        if (status >= 300) {
                            callback.onFailure(request, null, new ServiceException(status, "upload refused"));
                            return;
                        }
                    }
                    callback.onSuccess(request, new PutObjectResult());
                } catch (IOException e) {
                    callback.onFailure(request, new ClientException(e.getMessage()), null);
                }
            }
        }).start();
    }
}
