/*
 * Loads the watch record list page by page from WatchRecordModel for WatchRecordActivity. One
 * method covers both the first page and later pages, and the page number decides which view
 * callback is used. Results that arrive after the view is detached are discarded.
 */
package com.telbemex.mvp.presenter;

import com.telbemex.NetWork.ResponseData;
import com.telbemex.mvp.base.BasePresenter;
import com.telbemex.mvp.baseInter.IModel;
import com.telbemex.mvp.contract.WatchRecordContract;
import com.telbemex.mvp.model.WatchRecordModel;
import com.telbemex.mvp.ui.activity.WatchRecordActivity;

import java.util.HashMap;

/**
 * @Describe 看点列表
 */
public class WatchRecordPresenter extends BasePresenter<WatchRecordActivity> implements WatchRecordContract.WatchRecordPresenter {
    @Override
    public HashMap<String, IModel> getIModelMap() {
        return loadModelMap(new WatchRecordModel());
    }

    @Override
    public HashMap<String, IModel> loadModelMap(IModel... models) {
        HashMap<String,IModel> map = new HashMap<>();
        map.put("watchRecord",models[0]);
        return map;
    }


    @Override
    public void loadInfo(final String pageNum, String pageSize) {
        WatchRecordModel model = (WatchRecordModel)getIModelMap().get("watchRecord");
        model.loadRecord(pageNum, pageSize, new WatchRecordModel.RecordData() {
            @Override
            public void success(ResponseData data) {
                if (getIView() == null) return;
                // Page "0" counts as the first page and goes to loadInfoSuccess. Any other value,
                // such as "1", goes to loadMoreSuccess. Because the check is written as
                // "0".equals, a null pageNum also falls into the load-more branch.
                if("0".equals(pageNum)){
                    getIView().loadInfoSuccess(data);
                }else{
                    getIView().loadMoreSuccess(data);
                }
            }

            @Override
            public void fail(String msg) {
                if (getIView() == null) return;
                if("0".equals(pageNum)){
                    getIView().loadInfoFail(msg);
                }else{
                    getIView().loadMoreFail(msg);
                }
            }
        });
    }
}
