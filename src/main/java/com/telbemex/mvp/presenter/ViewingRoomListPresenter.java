/*
 * Loads the paged list of viewing rooms and creates new rooms through ViewingRoomListModel,
 * sending the results to LiveListFragment. The first load and later pages use the same model call.
 * They differ only in the page string and in which view callbacks receive the result. Room
 * creation passes the open state, count and name straight through to the model.
 */
package com.telbemex.mvp.presenter;

import com.telbemex.NetWork.ResponseData;
import com.telbemex.mvp.base.BasePresenter;
import com.telbemex.mvp.baseInter.IModel;
import com.telbemex.mvp.contract.ViewingRoomListContract;
import com.telbemex.mvp.model.ViewingRoomListModel;
import com.telbemex.mvp.ui.fragment.LiveListFragment;

import java.util.HashMap;

public class ViewingRoomListPresenter extends BasePresenter<LiveListFragment> implements ViewingRoomListContract.ViewingRoomListPresenter {
    @Override
    public HashMap<String, IModel> getIModelMap() {
        return loadModelMap(new ViewingRoomListModel());
    }

    @Override
    public HashMap<String, IModel> loadModelMap(IModel... models) {
        HashMap<String,IModel> map = new HashMap<>();
        // The "ViewingList" key must match the three lookups below, or the cast model would be
        // null.
        map.put("ViewingList",models[0]);
        return map;
    }

    @Override
    public void ViewingRoomListLoad() {
        ViewingRoomListModel model = (ViewingRoomListModel)getIModelMap().get("ViewingList");
        // The initial load always asks for page "1". loadMore takes its page number from the
        // caller.
        model.loadInfo("1", new ViewingRoomListModel.InfoHint() {
            @Override
            public void successInfo(ResponseData data) {
                getIView().ViewingRoomListSuccess(data);
            }

            @Override
            public void failInfo(String str) {
                getIView().ViewingRoomListFail(str);
            }
        });
    }

    @Override
    public void loadMore(String pageNume) {
        // A fresh model is built for each page, so the presenter keeps no page counter of its own.
        ViewingRoomListModel model = (ViewingRoomListModel)getIModelMap().get("ViewingList");
        model.loadInfo(pageNume, new ViewingRoomListModel.InfoHint() {
            @Override
            public void successInfo(ResponseData data) {
                getIView().loadMoreSuccess(data);
            }

            @Override
            public void failInfo(String str) {
                getIView().loadMoreFail(str);
            }
        });
    }

    @Override
    public void createRoom(String openState, String count, String chatRoomName) {
        ViewingRoomListModel model = (ViewingRoomListModel)getIModelMap().get("ViewingList");
        // Uses the model's separate createRoomInfo callback type. Its successInfo and failInfo map
        // to the create-room view methods.
        model.createRoom(openState, count, chatRoomName, new ViewingRoomListModel.createRoomInfo() {
            @Override
            public void successInfo(ResponseData data) {
                getIView().CreateRoomSuccess(data);
            }

            @Override
            public void failInfo(String str) {
                getIView().CreateRoomFail(str);
            }
        });
    }
}
