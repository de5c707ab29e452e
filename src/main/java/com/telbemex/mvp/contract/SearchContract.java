/*
 * Search contract: a keyword search by type, then further results, each reporting success or
 * failure to the view.
 */
package com.telbemex.mvp.contract;

import com.telbemex.NetWork.ResponseData;

public class SearchContract {
    public interface SearchView{
        void searchSuccess(ResponseData responseData);
        void searchFail(String msg);
        void loadMoreSuccess(ResponseData responseData);
        void loadMoreFail(String msg);
    }
    public  interface SearchPresenter{
        void searchLoad(String keyword,String type);
        /**
         * Paging is keyed by topId rather than by a page number.
         */
        void loadMore(String keyword,String topId);

    }
}
