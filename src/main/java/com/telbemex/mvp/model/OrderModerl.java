package com.telbemex.mvp.model;

import com.telbemex.NetWork.HttpClient;
import com.telbemex.NetWork.ResponseData;
import com.telbemex.mvp.base.BaseModel;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

/**
 * Model for the paged order list.
 */
public class OrderModerl extends BaseModel{

    public void OrderLoadInfo(String orederType, String pageNum, IOrderInfo orderInfo){
        // The page size is fixed at 10. For example, orederType "1" and pageNum "2" request
        // "...?orderType=1&pageNum=2&pageSize=10".
        String uri = "/payserver/order/queryOrderList?orderType=" + orederType+"&pageNum="+pageNum+"&pageSize=10";
        HttpClient.getInstance().doGet(uri)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseData>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull ResponseData responseDate) {
                        responseDate.getCode();
                        responseDate.getMsg();
                        orderInfo.successInfo(responseDate);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        orderInfo.failInfo(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Results of OrderLoadInfo, delivered on the main thread.
     */
    public interface IOrderInfo{
        void successInfo(ResponseData object);
        void failInfo(String msg);

    }
}
