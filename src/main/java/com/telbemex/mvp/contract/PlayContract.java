/*
 * Playback-screen contract. The presenter fetches details, info, video data and recommendations
 * for a video id, and logs how long it was played. The view has a success and failure callback
 * named after each of these requests, plus methods that refresh the list, the layout, the player,
 * the seek bar and full-screen mode. getTrackInfo hands back the player library's stream-track
 * data.
 */
package com.telbemex.mvp.contract;

import com.nordera.qingwaplayer.player.StreamTrackInfos;
import com.telbemex.NetWork.ResponseData;

import java.util.List;

public class PlayContract {
    public  interface PlayView{
        void refreshUiFromvid(String vid);
        void refreshVideo();
        void loadSuccess(ResponseData responseData);
        void loadFail(String msg);
        //更新RecyclerView数据
        void resetList(List list);
        //更新界面
        void MoreViewUpdate();
        void VideoSuccess(ResponseData responseData);
        void VideoFail(String msg);
        void DetailSuccess(ResponseData responseData);
        void DetailFail(String msg);
        void RecommendSuccess(ResponseData responseData);
        void RecommendFail(String msg);
        void addHorizontalView();
        void initPlayer();
        void selectedViewUpdateList();
        void seekBarChange();
        void setFullScreen();
        void setVideoId(String id);
        /**
         * Returns the StreamTrackInfos type from the player library, not a response wrapper.
         */
        StreamTrackInfos getTrackInfo();

    }
    /**
     * Each request here is matched by name to a Success/Fail pair on the view; rewritePlayLog has
     * no matching callback.
     */
    public  interface PlayPresenter{
        void DetailInfo(String id);
        void loadInfo(String id);
        void VideoInfo(String id);
        void recommendInfo();
        /**
         * Play time and device id travel as strings, the same as the video id.
         */
        void rewritePlayLog(String videoId, String playTime, String deviceId);
    }
}
