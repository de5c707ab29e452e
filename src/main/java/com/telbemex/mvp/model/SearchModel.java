package com.telbemex.mvp.model;

import com.telbemex.NetWork.ResponseData;
import com.telbemex.mvp.base.BaseModel;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * Model for the chat room search.
 */
public class SearchModel extends BaseModel {
    /**
     * Searches chat rooms by key, 20 per page. This is the same endpoint
     * ViewingRoomListModel.loadInfo uses with an empty searchKey.
     */
    public void loadInfo(String searchKey, String pageNum, InfoHint infoHint) {
        String uri = "/rongcloud/getChatRoomList?searchKey=" + searchKey + "&pageNum=" + pageNum + "&pageSize=20";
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
     * Results of loadInfo, delivered on the main thread.
     */
    public interface InfoHint {
        void successInfo(ResponseData responseData);

        void failInfo(String message);

    }


    /**
     * Has the same shape as InfoHint.
     */
    public interface LoadMoreInfo {
        void successInfo(ResponseData responseData);

        void failInfo(String message);
    }


}
