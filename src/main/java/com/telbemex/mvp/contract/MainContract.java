/*
 * Main-screen contract for loading the page data and for entering and leaving a chat room. The
 * view gets a success or failure callback for each of these three calls, plus layoutView for a
 * MainBean.
 */
package com.telbemex.mvp.contract;

import com.telbemex.NetWork.ResponseData;
import com.telbemex.bean.MainBean;

public class MainContract {
    public interface MainView{
        /**
         * Despite the name, this returns a String and takes no argument.
         */
        String setBanner();
        void MainSuccess(ResponseData responseData);
        void MainFail(String msg);
        void layoutView(MainBean mainBean);
        void chatroomSuccess(ResponseData responseData);
        void charoomFail(String msg);
        void quitChatSuccess(ResponseData responseData);
        void quitChatFail(String msg);
    }
    public  interface MainPresenter{
        void MainLoad();
        void selectChatroom();
        /**
         * The room id is passed as a string; the result goes to quitChatSuccess or quitChatFail.
         */
        void quitChatRoom(String id);
    }
}
