/*
 * Uploads local files to the object store, one asynchronous put per file, under a random key that
 * keeps the file's extension, and reports progress, the stored object's URL or a failure message
 * to the caller's IOssCallBack. One instance holds the context, and each upload builds its own
 * client against the endpoint read at that moment.
 */
package com.telbemex.NetWork;

import android.content.Context;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.util.List;
import java.util.UUID;

/**
 * Uploads local files to object storage and hands each caller the public URL of the stored object.
 * The storage endpoint is the API's "/oss" path (HttpConfig); callbacks arrive off the main thread.
 */
public class OSSManager {

    private static final String BUCKET = "telbemex";
    private static OSSManager instance;

    private final Context context;

    private OSSManager(Context context) {
        // Keeps the application context when there is one, so the singleton does not hold on to an
        // activity.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized OSSManager getInstance(Context context) {
        if (instance == null) {
            instance = new OSSManager(context);
        }
        return instance;
    }

    /** One file. */
    public void uploadByPath(String localPath, Context act, IOssCallBack callBack) {
        upload(localPath, callBack);
    }

    /** Several files; success is called once for each file that is stored. */
    public void uploadByPath(Context act, List<String> localPaths, IOssCallBack callBack) {
        // Each upload is started without waiting for the one before, and all of them share one
        // callback, so progress values from different files interleave and successes can arrive in
        // any order.
        for (String path : localPaths) {
            upload(path, callBack);
        }
    }

    private static String endpoint() {
        return HttpConfig.getBaseUrl() + "/oss";
    }

    private void upload(String localPath, final IOssCallBack callBack) {
        final String endpoint = endpoint();
        int dot = localPath.lastIndexOf('.');
        // The extension is taken only when the last dot comes after the last slash: photo.jpg
        // gives .jpg, while a/b.c/file gives none.
        String ext = dot >= 0 && dot > localPath.lastIndexOf('/') ? localPath.substring(dot) : "";
        // A UUID with its dashes removed gives 32 hex characters, which keeps each key unique.
        final String key = "upload/" + UUID.randomUUID().toString().replace("-", "") + ext;
        OSSClient client = new OSSClient(context, endpoint,
                new OSSPlainTextAKSKCredentialProvider("YOUR_OSS_ACCESS_KEY_ID", "YOUR_OSS_ACCESS_KEY_SECRET"));
        PutObjectRequest request = new PutObjectRequest(BUCKET, key, localPath);
        request.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                // Percent of bytes sent; an empty file reports 100 at once instead of dividing by
                // zero. Example: 512 of 2048 bytes gives 25.
                callBack.progress(totalSize == 0 ? 100 : (int) (currentSize * 100 / totalSize));
            }
        });
        client.asyncPutObject(request, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                callBack.success(result, endpoint + "/" + BUCKET + "/" + key);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // The client error's message wins over the service error's; with neither, the
                // message is empty.
                callBack.failure(clientException != null ? clientException.getMessage()
                        : serviceException != null ? serviceException.getMessage() : "");
            }
        });
    }
}
