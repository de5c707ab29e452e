/*
 * Watch-order bell contract, with the same shape as the wallet-bell one: a first load and a paged
 * load.
 */
package com.telbemex.mvp.contract;

import com.telbemex.NetWork.ResponseData;

public class WatchOrderbellContract {
    public interface WatchOrderbellView{
        //请求成功
        void getBellSuccess(ResponseData responseData);
        //请求失败
        void getBellFail(String result);
        //加载更多成功
        void loadMoreSuccess(ResponseData responseData);
        //加载更多失败
        void loadMoreFail(String result);
    }
    public interface WatchOrderbellPresenter{
        //调用model
        void getBell(String token,String sort,String currentPage);
        void getMore(String token,String currentPage,String perPage);
    }
}
