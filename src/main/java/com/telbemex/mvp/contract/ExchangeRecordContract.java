/*
 * Pairs an exchange-record view with its presenter. The view receives a success or failure for the
 * first page and for each later page, and the presenter issues both requests with string
 * arguments.
 */
package com.telbemex.mvp.contract;

import com.telbemex.NetWork.ResponseData;

public class ExchangeRecordContract {
    public interface ExchangeRecordView{
        //请求成功
        void getExchangeRecordSuccess(ResponseData responseData);
        //请求失败
        void getExchangeRecordFail(String result);
        //加载更多成功
        void loadMoreSuccess(ResponseData responseData);
        //加载更多失败
        void loadMoreFail(String result);
    }
    public interface ExchangeRecordPresenter{
        //调用model
        void getExchangeRecord(String token,String sort,String currentPage,String perPage);
        /**
         * Unlike the first request, loading more takes no sort value.
         */
        void getMore(String token,String currentPage,String perPage);
    }
}
