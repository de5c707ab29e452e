/*
 * Raw-typed presenter with no models; both getIModelMap and loadModelMap return null instead of a
 * map.
 */
package com.telbemex.mvp.presenter;

import com.telbemex.mvp.base.BasePresenter;
import com.telbemex.mvp.baseInter.IModel;

import java.util.HashMap;

public class NullPresenter extends BasePresenter {
    @Override
    public HashMap<String, IModel> getIModelMap() {
        return null;
    }

    @Override
    public HashMap<String, IModel> loadModelMap(IModel ... args) {
        return null;
    }
}
