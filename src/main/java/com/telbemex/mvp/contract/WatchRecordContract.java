/*
 * Watch-record contract: the view takes results for the first page and for later pages.
 */
package com.telbemex.mvp.contract;

import com.telbemex.NetWork.ResponseData;

public class WatchRecordContract {
    public interface WatchRecordView{
        //返回数据
        void loadInfoSuccess(ResponseData responseData);
        void loadInfoFail(String result);
        //更多数据
        void loadMoreSuccess(ResponseData responseData);
        void loadMoreFail(String result);
    }
    public interface WatchRecordPresenter{
        //返回数据
        void loadInfo(String token,String currentPage);
    }
}
