package com.telbemex.mvp.model;

import com.telbemex.NetWork.ResponseData;
import com.telbemex.mvp.base.BaseModel;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * Loads the items of one box in pages of ten.
 */
public class PlayListModel extends BaseModel {
    /**
     * Loads the first page or refreshes. Results go to successInfo or failInfo.
     */
    public void loadInfo(long boxid, String pageNum, InfoHint info) {
        String uri = "/index/getBoxItemsList?boxId=" + boxid + "&pageNum=" + pageNum + "&pageSize=10";
        httpClient.doGet(uri)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseData>() {
                    @Override
                    public void onSubscribe(Disposable d) {


                    }

                    @Override
                    public void onNext(ResponseData object) {
                        info.successInfo(object);

                    }

                    @Override
                    public void onError(Throwable e) {
                        info.failInfo(e.getMessage());

                    }

                    @Override
                    public void onComplete() {


                    }
                });

    }

    /**
     * There is one callback pair for a fresh load and another for loadMore, so a view can tell a
     * refresh from an appended page.
     */
    public interface InfoHint {
        void successInfo(ResponseData responseData);

        void failInfo(String message);

        void loadMoreSuccess(ResponseData object);

        void loadMoreFail(String message);
    }

    /**
     * Sends the same request as loadInfo but takes the page as an int and reports through the
     * loadMore callbacks. For example, boxid 7 with pageNum 3 requests
     * "...boxId=7&pageNum=3&pageSize=10".
     */
    public void loadMore(long boxid, int pageNum, InfoHint info) {
        String uri = "/index/getBoxItemsList?boxId=" + boxid + "&pageNum=" + pageNum + "&pageSize=10";
        httpClient.doGet(uri)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseData>() {
                    @Override
                    public void onSubscribe(Disposable d) {


                    }

                    @Override
                    public void onNext(ResponseData object) {
                        info.loadMoreSuccess(object);

                    }

                    @Override
                    public void onError(Throwable e) {
                        info.loadMoreFail(e.getMessage());

                    }

                    @Override
                    public void onComplete() {


                    }
                });

    }
}
