/*
 * Loads a show's play list through PlayListModel, the first page via loadInfo and later pages via
 * loadMore. Each forwards to its own view methods on PlayListActivity. Both requests share
 * PlayListModel.InfoHint, and each implementation handles only its own pair of callbacks, leaving
 * the other two empty.
 */
package com.telbemex.mvp.presenter;

import com.telbemex.NetWork.ResponseData;
import com.telbemex.mvp.base.BasePresenter;
import com.telbemex.mvp.baseInter.IModel;
import com.telbemex.mvp.contract.PlayListContract;
import com.telbemex.mvp.model.PlayListModel;
import com.telbemex.mvp.ui.activity.PlayListActivity;

import java.util.HashMap;

public class PlayListPresenter extends BasePresenter<PlayListActivity> implements PlayListContract.PlayListPersenter {
    @Override
    public HashMap<String, IModel> getIModelMap() {
        return loadModelMap(new PlayListModel());
    }

    @Override
    public HashMap<String, IModel> loadModelMap(IModel... models) {
        HashMap<String, IModel> map = new HashMap<String, IModel>();
        // Registered under "PlayList", the key both requests look up.
        map.put("PlayList", models[0]);
        return map;
    }

    /**
     * Passes an empty string as the model's second argument; results go to loadSuccess or
     * loadFail.
     */
    @Override
    public void loadInfo(long showOpenId) {
        ((PlayListModel)getIModelMap().get("PlayList")).loadInfo(showOpenId, "", new PlayListModel.InfoHint() {
            @Override
            public void successInfo(ResponseData data) {
                getIView().loadSuccess(data);
            }

            @Override
            public void failInfo(String msg) {

                getIView().loadFail(msg);
            }

            @Override
            public void loadMoreSuccess(ResponseData data) {

            }

            @Override
            public void loadMoreFail(String msg) {

            }
        });
    }

    /**
     * Sends showOpenId and pageNum to PlayListModel.loadMore; results go to loadMoreSuccess or
     * loadMoreFail on the view.
     */
    @Override
    public void loadMore(long showOpenId, int pageNum, int pageSize) {
        ((PlayListModel)getIModelMap().get("PlayList")).loadMore(showOpenId, pageNum, new PlayListModel.InfoHint() {
            @Override
            public void successInfo(ResponseData data) {

            }

            @Override
            public void failInfo(String msg) {

            }

            @Override
            public void loadMoreSuccess(ResponseData data) {

                getIView().loadMoreSuccess(data);
            }

            @Override
            public void loadMoreFail(String msg) {

                getIView().loadMoreFail(msg);
            }
        });
    }
}
