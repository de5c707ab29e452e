/*
 * Play-list contract: an initial load and paged loads of a list, each reporting success or
 * failure.
 */
package com.telbemex.mvp.contract;

import com.telbemex.NetWork.ResponseData;

public class PlayListContract {
    public  interface PlayListView{
        void loadSuccess(ResponseData responseData);
        void loadFail(String msg);
        void loadMoreSuccess(ResponseData responseData);
        void loadMoreFail(String msg);
    }
    public  interface PlayListPersenter{
        /**
         * Unlike most contracts here, the id is a long and paging uses ints.
         */
        void loadInfo(long listId);
        void loadMore(long listId,int page,int pageSize);
    }
}
