/*
 * Contract for a video player wrapper. It mixes control calls the caller makes, such as init,
 * prepare, start, pause and switching the play URL, with callbacks fired as the player becomes
 * prepared, starts rendering, seeks, completes, fails or loads. It also formats a millisecond time
 * into a TextView.
 */
package com.telbemex.interf;

import android.widget.TextView;

public interface PlayerInterf {

    //窗口初始化回调
    void OnSufaceCallBack();

    //开始渲染状态回调
    void OnRenderingStart();

    //暂停状态回调
    void pause();

    void stop();

    //出现错误情况回调
    void OnErrorListener();

    //准备资源状体回调
    void OnPreparedListener();

    void prepare();

    //播放完成回调
    void OnCompletionListener();

    void OnInfoListener();

    //准备阶段初始化资源
    void playerInit();

    void start();

    void OnSeekComplete();

    void OnTrackChange();

    void updateTextViewWithTimeFormat(TextView mPosition,int timeMs);

    //视频切换接口
    void setPlayUrl(String url, String path);

    //其他操作状体回调
    void OnStateChanged();

    //加载中状态回调
    void OnLoadIngStatus();
}
