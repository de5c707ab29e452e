/*
 * Downloads a URL to a file in a given directory through one shared OkHttp client and reports
 * progress, success or failure to a listener. get lazily creates the single instance that every
 * download and cancel call goes through. download enqueues an asynchronous request, and its
 * callback streams the body to disk on OkHttp's worker thread. The listener is therefore called on
 * that thread, not the UI thread. The downLoadCall field is shared state, so cancel only reaches
 * the most recently started download.
 */
package com.telbemex.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadUtil {
    private static DownloadUtil downloadUtil;
    private final OkHttpClient okHttpClient;
    private Call downLoadCall;
    /**
     * Creates the instance on the first call and returns that same instance after it.
     */
    public static DownloadUtil get() {
        if (downloadUtil == null) {
            downloadUtil = new DownloadUtil();
        }
        return downloadUtil;
    }

    private DownloadUtil() {
        okHttpClient = new OkHttpClient();
    }

    /**
     * @param url             下载连接
     * @param destFileDir     下载的文件储存目录
     * @param destFileName    下载文件名称
     * @param onDownloadListener 下载监听
     */
    public void download(final String url, final String destFileDir, final String destFileName, final OnDownloadListener onDownloadListener) {
        Request request = new Request.Builder().url(url).build();
        // Keeping the call lets cancel stop it, and each new download overwrites this reference.
        downLoadCall = okHttpClient.newCall(request);
        downLoadCall.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                onDownloadListener.onDownloadFailed(e);
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                InputStream is = null;
                byte[] buf = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;
                // 储存下载文件的目录
                File dir = new File(destFileDir);
                // Missing parent directories are created first so opening the output stream does
                // not fail on a missing path.
                if (!dir.exists()) dir.mkdirs();
                File file = new File(dir, destFileName);
                try {
                    // A non-success status becomes an IOException that the catch below turns into
                    // onDownloadFailed, so no file is written.
                    if (!response.isSuccessful()) {
                        response.close();
                        throw new IOException("Unexpected HTTP status " + response.code());
                    }
                    is = response.body().byteStream();
                    // When the length is unknown, contentLength is -1, and progress is skipped but
                    // the copy still runs.
                    long total = response.body().contentLength();
                    fos = new FileOutputStream(file);
                    long sum = 0;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        if (total > 0) {
                            // Progress is reported after each chunk of up to 2048 bytes, for
                            // example sum 512 of total 2048 gives 25.
                            int progress = (int) (sum * 1.0f / total * 100);
                            onDownloadListener.onDownloading(progress);
                        }
                    }
                    fos.flush();
                    onDownloadListener.onDownloadSuccess(file);
                } catch (Exception e) {
                    onDownloadListener.onDownloadFailed(e);
                } finally {
                    // Errors while closing either stream are ignored, so they never override the
                    // success or failure already reported.
                    try {
                        if (is != null) is.close();
                    } catch (IOException e) {
                    }
                    try {
                        if (fos != null) fos.close();
                    } catch (IOException e) {
                    }
                }
            }
        });
    }


    public void cancel() {
        if (downLoadCall != null) {
            downLoadCall.cancel();
        }
    }

    public interface OnDownloadListener {
        void onDownloadSuccess(File file);

        void onDownloading(int progress);

        void onDownloadFailed(Exception e);
    }
}
