/*
 * Runs keyword searches for MainSearchRoom through SearchModel.loadInfo. First and later pages use
 * the same model call. They differ only in which view methods receive the result: searchSuccess
 * and searchFail, or loadMoreSuccess and loadMoreFail.
 */
package com.telbemex.mvp.presenter;

import com.telbemex.NetWork.ResponseData;
import com.telbemex.mvp.base.BasePresenter;
import com.telbemex.mvp.baseInter.IModel;
import com.telbemex.mvp.contract.SearchContract;
import com.telbemex.mvp.model.SearchModel;
import com.telbemex.mvp.ui.fragment.MainSearchRoom;

import java.util.HashMap;

public class SearchPresenter extends BasePresenter<MainSearchRoom> implements SearchContract.SearchPresenter {
    @Override
    public HashMap<String, IModel> getIModelMap() {
        return loadModelMap(new SearchModel());
    }

    @Override
    public HashMap<String, IModel> loadModelMap(IModel... models) {
        HashMap<String, IModel> map = new HashMap<String, IModel>();
        // Only models[0] is kept, under "Search".
        map.put("Search", models[0]);
        return map;
    }

    /**
     * pageNume selects the page; this path reports through searchSuccess and searchFail.
     */
    @Override
    public void searchLoad(String searchKey, String pageNume) {
        ((SearchModel)getIModelMap().get("Search")).loadInfo(searchKey, pageNume, new SearchModel.InfoHint() {
            @Override
            public void successInfo(ResponseData data) {
                getIView().searchSuccess(data);
            }

            @Override
            public void failInfo(String msg) {
                getIView().searchFail(msg);
            }
        });
    }

    /**
     * Sends the same request as searchLoad; the caller chooses the page number, and results go to
     * the load-more view methods.
     */
    @Override
    public void loadMore(String searchKey, String pageNume) {
        ((SearchModel)getIModelMap().get("Search")).loadInfo(searchKey, pageNume, new SearchModel.InfoHint() {
            @Override
            public void successInfo(ResponseData data) {

                getIView().loadMoreSuccess(data);
            }

            @Override
            public void failInfo(String msg) {

                getIView().loadMoreFail(msg);
            }
        });

    }
}
