/*
 * Loads one page of orders of a given type through OrderModerl and passes the response or error
 * message to OrderSuccess or OrderFail on OrderActivitiy.
 */
package com.telbemex.mvp.presenter;

import com.telbemex.NetWork.ResponseData;
import com.telbemex.mvp.base.BasePresenter;
import com.telbemex.mvp.baseInter.IModel;
import com.telbemex.mvp.contract.OrderContract;
import com.telbemex.mvp.model.OrderModerl;
import com.telbemex.mvp.ui.activity.OrderActivitiy;

import java.util.HashMap;

public class OrderPresenter extends BasePresenter<OrderActivitiy> implements OrderContract.OrderPresenter{
    /**
     * orederType and pageNum go to OrderLoadInfo unchanged, on a model that getIModelMap creates
     * for this call.
     */
    @Override
    public void OrderLoad(String orederType, String pageNum) {
        ((OrderModerl)getIModelMap().get("order")).OrderLoadInfo(orederType, pageNum, new OrderModerl.IOrderInfo() {
            @Override
            public void successInfo(ResponseData data) {
                getIView().OrderSuccess(data);
            }

            @Override
            public void failInfo(String msg) {
                getIView().OrderFail(msg);
            }
        });
    }

    @Override
    public HashMap<String, IModel> getIModelMap() {
        return loadModelMap(new OrderModerl());
    }

    @Override
    public HashMap<String, IModel> loadModelMap(IModel... models) {
        HashMap<String, IModel> map = new HashMap<String, IModel>();
        // Only models[0] is kept, under "order", the key OrderLoad looks up. If the keys differ,
        // the lookup returns null and the call on the cast result fails.
        map.put("order", models[0]);
        return map;
    }
}
