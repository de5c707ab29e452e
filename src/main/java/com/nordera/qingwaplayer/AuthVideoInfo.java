/*
 * Fetches playback info from an auth URL asynchronously with OkHttp and parses the JSON envelope
 * with Gson. On code "0" it turns the data into a VideoInfo and rebuilds the shared
 * StreamTrackInfos, one entry per stream. Results reach OnVideoInfoListener on OkHttp's callback
 * thread, not the caller's. getStream reads the VideoInfo that a successful getVideo stored, so
 * wait for onSuccess before calling it.
 */
package com.nordera.qingwaplayer;

import com.google.gson.Gson;
import com.nordera.qingwaplayer.bean.BaseResp;
import com.nordera.qingwaplayer.bean.VideoInfo;
import com.nordera.qingwaplayer.player.StreamTrackInfos;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class AuthVideoInfo {

    private final OkHttpClient client = new OkHttpClient();
    private VideoInfo videoInfo;
    private final Gson gson = new Gson();
    private OnVideoInfoListener onVideoInfoListener;

    /**
     * Kept as one instance and refilled in place, so holders of getStreamTrackInfos see each new
     * load.
     */
    private StreamTrackInfos streamTrackInfos = new StreamTrackInfos();

    public void getVideo(String authUrl) {
        Request request = new Request.Builder()
                .url(authUrl)
                .build();

        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (onVideoInfoListener != null) {
                    onVideoInfoListener.onError(OnVideoInfoListener.NetErrorCode, OnVideoInfoListener.NetErrorMsg);
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                // Non-2xx replies are reported with the network error code, not the server one,
                // after the body is closed.
                if (!response.isSuccessful()) {
                    response.close();

                    if (onVideoInfoListener != null){
                        onVideoInfoListener.onError(OnVideoInfoListener.NetErrorCode, OnVideoInfoListener.NetErrorMsg);
                    }
                    return;
                }

                try {

                    String responseString = response.body().string();

                    BaseResp videoInfoResp = gson.fromJson(responseString,BaseResp.class);

                    if (videoInfoResp != null && "0".equals(videoInfoResp.getCode()) ) {

                        // The envelope's data is serialized back to JSON and parsed again to turn
                        // the untyped data into a VideoInfo.
                        videoInfo = gson.fromJson(gson.toJson(videoInfoResp.getData()),VideoInfo.class);

                        // Reset before refilling so a repeated getVideo replaces the old tracks
                        // instead of appending to them.
                        streamTrackInfos.setCurrentIndex(0);
                        streamTrackInfos.getStreamTrackInfoList().clear();

                        for (VideoInfo.Stream stream:videoInfo.getStreams()) {
                            StreamTrackInfos.StreamTrackInfo streamTrackInfo = new StreamTrackInfos.StreamTrackInfo();
                            streamTrackInfo.setDefinition(stream.getDefinition());
                            // The index is the stream's position in the list, which is what
                            // getStream expects.
                            streamTrackInfo.setIndex(videoInfo.getStreams().indexOf(stream));

                            streamTrackInfos.getStreamTrackInfoList().add(streamTrackInfo);
                        }

                        onVideoInfoListener.onSuccess();

                    } else {
                        if (onVideoInfoListener != null){
                            onVideoInfoListener.onError(OnVideoInfoListener.ServerErrorCode, videoInfoResp.getMessage());
                        }
                    }

                } catch (Exception e) {

                    // Any parse or mapping failure ends here and is reported with the server error
                    // code.
                    e.printStackTrace();

                    if (onVideoInfoListener != null){
                        onVideoInfoListener.onError(OnVideoInfoListener.ServerErrorCode, OnVideoInfoListener.ServerErrorMsg);
                    }
                }
            }
        });
    }

    public final void setOnVideoInfoListener(OnVideoInfoListener onVideoInfoListener) {
        this.onVideoInfoListener = onVideoInfoListener;
    }

    public StreamTrackInfos getStreamTrackInfos() {
        return streamTrackInfos;
    }

    /**
     * The index is a StreamTrackInfo index; an index outside the stream list throws.
     */
    public VideoInfo.Stream getStream(int index) {
        return videoInfo.getStreams().get(index);
    }

    /**
     * Code 0 marks transport or HTTP failures, and code 1 marks bad or rejected server replies.
     */
    public interface OnVideoInfoListener {
        int NetErrorCode = 0;
        String NetErrorMsg = "请求播放遇到网络错误";

        int ServerErrorCode = 1;
        String ServerErrorMsg = "请求播放服务器错误";

        void onSuccess();

        void onError(int errorCode, String errorMsg);
    }
}
