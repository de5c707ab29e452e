package com.telbemex.mvp.model;

import com.telbemex.NetWork.ResponseData;
import com.telbemex.mvp.base.BaseModel;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.TreeMap;

/**
 * Model for show details, media lists, single videos, recommendations and play-log reporting.
 */
public class PlayModel extends BaseModel {
    /**
     * Reports the playback duration of one media item. The body key is "showOpenId" with a capital
     * I, whatever the argument is called.
     */
    public void rewritePlayLog(String mediaOpenId, String duration, String showOpenid, heartbeat heartbeat) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("mediaOpenId", mediaOpenId);
        map.put("duration", duration);
        map.put("showOpenId", showOpenid);
        httpClient.doPost("/media/playLog/rewritePlayLog",map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseData>() {
                    @Override
                    public void onSubscribe(Disposable d) {


                    }

                    @Override
                    public void onNext(@NonNull ResponseData s) {
                        heartbeat.successheartbeat(s);

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        heartbeat.failheartbeat(e.getMessage());

                    }

                    @Override
                    public void onComplete() {


                    }
                });
    }
    /**
     * Results of rewritePlayLog, delivered on the main thread.
     */
    public interface heartbeat{
        void successheartbeat(ResponseData responseData);

        void failheartbeat(String message);

    }

    /**
     * Loads the media of one show. Only page 1 with a page size of 100 is ever requested, and this
     * method does no paging.
     */
    public void loadInfo(String showOpenId, InfoHint infoHint) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("showOpenId", showOpenId);
        // coverType is "1" here and in loadDetail, while loadRecommend sends "0".
        map.put("coverType", "1");
        httpClient.doPost("/media/getMediaList2?pageNum=1&pageSize=100",map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseData>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull ResponseData s) {
                        infoHint.successInfo(s);

                    }

                    @Override
                    public void onError(Throwable e) {
                        infoHint.failInfo(e.getMessage());

                    }

                    @Override
                    public void onComplete() {


                    }
                });
    }

    /**
     * Results of loadInfo, delivered on the main thread.
     */
    public interface InfoHint {
        void successInfo(ResponseData responseData);

        void failInfo(String message);
    }

    /**
     * Loads one show. The id is appended to the query as given.
     */
    public void loadDetail(String showopenid, DetailHint detailHint) {
        String uri = "/media/show/getOneShow?showOpenId=" + showopenid + "&coverType=1";
        httpClient.doGet(uri)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseData>() {
                    @Override
                    public void onSubscribe(Disposable d) {


                    }

                    @Override
                    public void onNext(ResponseData object) {
                        detailHint.successDetail(object);

                    }

                    @Override
                    public void onError(Throwable e) {
                        detailHint.failDetail(e.getMessage());

                    }

                    @Override
                    public void onComplete() {


                    }
                });
    }

    /**
     * Results of loadDetail.
     */
    public interface DetailHint {
        void successDetail(ResponseData responseData);

        void failDetail(String message);
    }

    /**
     * Loads one media item. The uid argument is sent as mediaOpenId.
     */
    public void loadVideo(String uid, VideoHint videoHint) {
        String uri = "/media/getNewOneMediaWithLog?mediaOpenId=" + uid;
        httpClient.doGet(uri)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseData>() {
                    @Override
                    public void onSubscribe(Disposable d) {


                    }

                    @Override
                    public void onNext(ResponseData object) {
                        videoHint.successVideo(object);

                    }

                    @Override
                    public void onError(Throwable e) {
                        videoHint.failVideo(e.getMessage());

                    }

                    @Override
                    public void onComplete() {


                    }
                });
    }

    /**
     * Results of loadVideo.
     */
    public interface VideoHint {
        void successVideo(ResponseData responseData);

        void failVideo(String message);
    }

    /**
     * Takes no parameters, and coverType is fixed at 0.
     */
    public void loadRecommend(RecommendHint recommendHint) {
        String uri = "/media/show/recommend?coverType=0";
        httpClient.doGet(uri)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseData>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseData object) {
                        recommendHint.successRecommend(object);

                    }

                    @Override
                    public void onError(Throwable e) {
                        recommendHint.failRecommend(e.getMessage());

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Results of loadRecommend.
     */
    public interface RecommendHint {
        void successRecommend(ResponseData responseData);

        void failRecommend(String message);
    }
}
