/*
 * Viewing-room contract: list the rooms, page through them and create a room, each with a success
 * and a failure callback.
 */
package com.telbemex.mvp.contract;

import com.telbemex.NetWork.ResponseData;

public class ViewingRoomListContract {
    public interface ViewingRoomListView{
        //页面列表
        void ViewingRoomListSuccess(ResponseData responseData);
        void ViewingRoomListFail(String msg);
        //加载更多
        void loadMoreSuccess(ResponseData responseData);
        void loadMoreFail(String msg);
        //创建房间
        void CreateRoomSuccess(ResponseData responseData);
        void CreateRoomFail(String msg);
    }
public interface ViewingRoomListPresenter{
    void  ViewingRoomListLoad();
    /**
     * The page is passed as a string.
     */
    void loadMore(String page);
    /**
     * Creating a room takes an avatar key, a broadcaster nickname and a room name.
     */
    void createRoom(String avatarKey,String broadcasterNickname,String name);
}
}
