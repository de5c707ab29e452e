package com.telbemex.mvp.model;

import com.telbemex.NetWork.ResponseData;
import com.telbemex.mvp.base.BaseModel;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.TreeMap;

/**
 * Model for listing and creating chat rooms.
 */
public class ViewingRoomListModel extends BaseModel {
    /**
     * Lists chat rooms 20 per page with an empty searchKey. SearchModel sends a key to the same
     * endpoint.
     */
    public void loadInfo(String pageNume, InfoHint infoHint) {
        String uri = "/rongcloud/getChatRoomList?searchKey=&pageNum=" + pageNume + "&pageSize=20";
        httpClient.doGet(uri)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseData>() {
                    @Override
                    public void onSubscribe(Disposable d) {


                    }

                    @Override
                    public void onNext(ResponseData object) {
                        infoHint.successInfo(object);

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
     * Creates a chat room. Only openState and chatRoomName come from the caller.
     */
    public void createRoom(String openState, String count, String chatRoomName, createRoomInfo createRoomInfo) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("openState", openState);
        // The blank fields go out as empty strings, so the body always carries all ten keys.
        map.put("userUid", "");
        // userCount is always "5", and playStatus always starts at "0".
        map.put("userCount", "5");
        map.put("showOpenId", "");
        map.put("showName", "");
        map.put("playStatus", "0");
        map.put("nowUserCount", "");
        map.put("imgPath", "");
        map.put("chatroomId", "");
        map.put("chatRoomName", chatRoomName);

        httpClient.doPost("/rongcloud/create_chatroom", map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseData>() {
                    @Override
                    public void onSubscribe(Disposable d) {


                    }

                    @Override
                    public void onNext(ResponseData object) {
                        createRoomInfo.successInfo(object);

                    }

                    @Override
                    public void onError(Throwable e) {
                        createRoomInfo.failInfo(e.getMessage());

                    }

                    @Override
                    public void onComplete() {


                    }
                });
    }

    /**
     * Results of createRoom, delivered on the main thread.
     */
    public interface createRoomInfo {
        void successInfo(ResponseData responseData);

        void failInfo(String message);
    }

    /**
     * Results of loadInfo, delivered on the main thread.
     */
    public interface InfoHint {
        void successInfo(ResponseData responseData);

        void failInfo(String message);

    }
}
