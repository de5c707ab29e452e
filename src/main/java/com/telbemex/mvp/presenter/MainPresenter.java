/*
 * Routes three main-screen requests through MainModel: the main content load, selecting a chatroom
 * and quitting a chatroom. All three share the six-method IMainInfo callback interface. Each
 * request's implementation forwards only the pair its MainModel method triggers and leaves the
 * other four empty. Quitting a room reports through the same chatroomSuccess and charoomFail view
 * methods as selecting one, so the fragment receives both outcomes through one pair of methods.
 */
package com.telbemex.mvp.presenter;

import com.telbemex.NetWork.ResponseData;
import com.telbemex.mvp.base.BasePresenter;
import com.telbemex.mvp.baseInter.IModel;
import com.telbemex.mvp.contract.MainContract;
import com.telbemex.mvp.model.MainModel;
import com.telbemex.mvp.ui.fragment.MainFragment;

import java.util.HashMap;

public class MainPresenter extends BasePresenter<MainFragment> implements MainContract.MainPresenter {
    @Override
    public HashMap<String, IModel> getIModelMap() {
        // A new MainModel and map are built on every call, so each request uses its own model
        // instance.
        return loadModelMap(new MainModel());
    }

    @Override
    public HashMap<String, IModel> loadModelMap(IModel... models) {
        HashMap<String, IModel> map = new HashMap<String, IModel>();
        // Stores only models[0]; an empty argument array throws ArrayIndexOutOfBoundsException.
        map.put("Main", models[0]);
        return map;
    }

    /**
     * Only successInfo and failInfo matter here; they go to MainSuccess and MainFail on the
     * fragment.
     */
    @Override
    public void MainLoad() {
        ((MainModel) getIModelMap().get("Main")).MainLoadInfo(new MainModel.IMainInfo() {
            @Override
            public void successInfo(ResponseData data) {

                getIView().MainSuccess(data);
            }

            @Override
            public void failInfo(String msg) {

                getIView().MainFail(msg);
            }

            @Override
            public void chatroomSuccess(ResponseData responseData) {

            }

            @Override
            public void chatroomFail(String msg) {

            }

            @Override
            public void quitChatSuccess(ResponseData data) {

            }

            @Override
            public void quitChatFail(String msg) {

            }
        });

    }

    /**
     * Forwards chatroomSuccess and chatroomFail from mainSelectChatroom to the fragment; the other
     * callbacks are left empty.
     */
    @Override
    public void selectChatroom() {
        ((MainModel) getIModelMap().get("Main")).mainSelectChatroom(new MainModel.IMainInfo() {
            @Override
            public void successInfo(ResponseData data) {

            }

            @Override
            public void failInfo(String msg) {

            }

            @Override
            public void chatroomSuccess(ResponseData responseData) {
                getIView().chatroomSuccess(responseData);
            }

            @Override
            public void chatroomFail(String msg) {
                getIView().charoomFail(msg);

            }

            @Override
            public void quitChatSuccess(ResponseData data) {

            }

            @Override
            public void quitChatFail(String msg) {

            }
        });
    }

    /**
     * Passes roomId on to MainModel.quitChatRoom and reacts only to quitChatSuccess and
     * quitChatFail.
     */
    @Override
    public void quitChatRoom(String roomId) {
        ((MainModel) getIModelMap().get("Main")).quitChatRoom(roomId, new MainModel.IMainInfo() {
            @Override
            public void successInfo(ResponseData data) {

            }

            @Override
            public void failInfo(String msg) {

            }

            @Override
            public void chatroomSuccess(ResponseData responseData) {

            }

            @Override
            public void chatroomFail(String msg) {

            }

            @Override
            public void quitChatSuccess(ResponseData data) {
                getIView().chatroomSuccess(data);
            }

            @Override
            public void quitChatFail(String msg) {

                getIView().charoomFail(msg);
            }
        });

    }
}
