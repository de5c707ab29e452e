/*
 * Serves the play screen with five PlayModel requests: show info, recommendations, show detail,
 * video info, and a play-log report with the playback position. Each request supplies its own
 * callback interface, and the first four forward success or failure to the matching PlayActivity
 * methods. Every call goes through getIModelMap, which builds a new PlayModel each time, so
 * requests share no model state.
 */
package com.telbemex.mvp.presenter;

import com.telbemex.NetWork.ResponseData;
import com.telbemex.mvp.base.BasePresenter;
import com.telbemex.mvp.baseInter.IModel;
import com.telbemex.mvp.contract.PlayContract;
import com.telbemex.mvp.model.PlayModel;
import com.telbemex.mvp.ui.activity.PlayActivity;

import java.util.HashMap;

public class PlayPresenter extends BasePresenter<PlayActivity> implements PlayContract.PlayPresenter {
    @Override
    public HashMap<String, IModel> getIModelMap() {
        return loadModelMap(new PlayModel());
    }

    @Override
    public HashMap<String, IModel> loadModelMap(IModel... models) {
        HashMap<String, IModel> map = new HashMap<String, IModel>();
        // Stored under "play", the key every request below looks up.
        map.put("play", models[0]);
        return map;
    }

    /**
     * Results go to loadSuccess or loadFail.
     */
    @Override
    public void loadInfo(String showOpenId) {
        ((PlayModel)getIModelMap().get("play")).loadInfo(showOpenId, new PlayModel.InfoHint() {
            @Override
            public void successInfo(ResponseData data) {
                getIView().loadSuccess(data);

            }

            @Override
            public void failInfo(String msg) {

                getIView().loadFail(msg);
            }
        });
    }

    /**
     * Takes no arguments; recommendations go to RecommendSuccess or RecommendFail.
     */
    @Override
    public void recommendInfo() {
        ((PlayModel)getIModelMap().get("play")).loadRecommend(new PlayModel.RecommendHint() {
            @Override
            public void successRecommend(ResponseData data) {

                getIView().RecommendSuccess(data);
            }

            @Override
            public void failRecommend(String msg) {

                getIView().RecommendFail(msg);
            }
        });

    }

    /**
     * The show id is passed to loadDetail unchanged; results go to DetailSuccess or DetailFail.
     */
    @Override
    public void DetailInfo(String showid) {
        ((PlayModel)getIModelMap().get("play")).loadDetail(showid, new PlayModel.DetailHint() {
            @Override
            public void successDetail(ResponseData data) {

                getIView().DetailSuccess(data);
            }

            @Override
            public void failDetail(String msg) {

                getIView().DetailFail(msg);
            }
        });
    }

    @Override
    public void VideoInfo(String videoOpenId) {
        ((PlayModel)getIModelMap().get("play")).loadVideo(videoOpenId, new PlayModel.VideoHint() {
            @Override
            public void successVideo(ResponseData data) {
                // A successful call with a null response is turned into VideoFail with a fixed
                // message, so VideoSuccess only receives non-null data.
                if(data==null){
                    getIView().VideoFail("返回数据为空");
                }else{
                    getIView().VideoSuccess(data);

                }

            }

            @Override
            public void failVideo(String msg) {

                getIView().VideoFail(msg);
            }
        });

    }

    /**
     * Reports the media id, the played seconds and the show id to PlayModel.rewritePlayLog;
     * neither callback passes anything on to the view.
     */
    @Override
    public void rewritePlayLog(String mediaopenid, String seconds, String showopenid) {
        ((PlayModel)getIModelMap().get("play")).rewritePlayLog(mediaopenid, seconds, showopenid, new PlayModel.heartbeat() {
            @Override
            public void successheartbeat(ResponseData data) {

                data.getData();
                data.getMsg();
                data.getCode();
            }

            @Override
            public void failheartbeat(String msg) {

                msg.toString();
                msg.toString();
            }
        });


    }

}
