package com.telbemex.mvp.model;

import com.telbemex.NetWork.HttpClient;
import com.telbemex.NetWork.ResponseData;
import com.telbemex.mvp.base.BaseModel;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

/**
 * Model for the home resources and for chat room membership calls.
 */
public class MainModel extends BaseModel{


    /**
     * Loads the home resources. scheduleId is fixed to 1 in the URI, so no caller can request
     * another schedule.
     */
    public void MainLoadInfo(IMainInfo mainInfo){
        String uri = "/index/getHomeResource?scheduleId=1";
        HttpClient.getInstance().doGet(uri)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseData>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull ResponseData responseDate) {
                        responseDate.getCode();
                        responseDate.getMsg();
                        mainInfo.successInfo(responseDate);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        mainInfo.failInfo(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //检查是否在聊天室
    public void mainSelectChatroom(IMainInfo mainInfo){
        // Reports through chatroomSuccess and chatroomFail. quitChatRoom reports through
        // quitChatSuccess and quitChatFail.
        String uri = "/rongcloud/checkUserBeforeChatRoom";
        HttpClient.getInstance().doGet(uri)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseData>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull ResponseData responseDate) {
                        responseDate.getCode();
                        responseDate.getMsg();
                        mainInfo.chatroomSuccess(responseDate);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        mainInfo.chatroomFail(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

//退出聊天室
    public void quitChatRoom(String chatRoomId,IMainInfo mainInfo){
        // chatRoomId is concatenated as given, and quitType is always sent with an empty value.
        String uri = "/rongcloud/quitChatRoom?chatRoomId="+chatRoomId+"&quitType=";
        HttpClient.getInstance().doGet(uri)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseData>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull ResponseData responseDate) {
                        mainInfo.quitChatSuccess(responseDate);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Unlike the other handlers, this passes e.toString(), so the text
                        // includes the exception class name as well as the message.
                        mainInfo.quitChatFail(e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }
    /**
     * Callbacks from MainModel, called on the main thread. quitChatRoom reports through the
     * quitChat pair.
     */
    public interface IMainInfo{
        void successInfo(ResponseData object);
        void failInfo(String msg);
        void chatroomSuccess(ResponseData object);
        void chatroomFail(String meg);
        void quitChatSuccess(ResponseData responseData);
        void quitChatFail(String s);

    }
}
