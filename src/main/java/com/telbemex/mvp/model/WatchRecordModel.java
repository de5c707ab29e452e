/*
 * Loads one page of the play log with a GET through the httpClient inherited from BaseModel. The
 * result goes to a RecordData callback on the Android main thread.
 */
package com.telbemex.mvp.model;

import com.telbemex.NetWork.ResponseData;
import com.telbemex.mvp.base.BaseModel;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class WatchRecordModel extends BaseModel {
    /**
     * success receives the raw response; fail receives the error's message, which may be null.
     */
    public interface RecordData{
        void success(ResponseData responseData);
        void fail(String msg);
    }

    public void loadRecord(String pageNum, String pageSize,final RecordData recordData){
        // With no callback nothing could consume the result, so no request is made.
        if(recordData==null){
            return;
        }
        // The values are concatenated without encoding, so pageNum "2" and pageSize "20" give
        // /media/playLog/getPlayLog?pageNum=2&pageSize=20.
        String url="/media/playLog/getPlayLog?pageNum="+pageNum+"&pageSize="+pageSize;
        httpClient.doGet(url).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ResponseData>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(ResponseData responseData) {
                recordData.success(responseData);
            }

            @Override
            public void onError(Throwable e) {
                recordData.fail(e.getMessage());
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
