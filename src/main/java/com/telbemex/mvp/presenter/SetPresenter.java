/*
 * Presenter for SetActivity with no behaviour: Set has an empty body and both model map methods
 * return null, so it creates no model.
 */
package com.telbemex.mvp.presenter;

import com.telbemex.mvp.base.BasePresenter;
import com.telbemex.mvp.baseInter.IModel;
import com.telbemex.mvp.contract.SetContract;
import com.telbemex.mvp.ui.activity.SetActivity;

import java.util.HashMap;

public class SetPresenter extends BasePresenter<SetActivity> implements SetContract.SetPresenter {
    @Override
    public void Set() {

    }

    @Override
    public HashMap<String, IModel> getIModelMap() {
        return null;
    }

    @Override
    public HashMap<String, IModel> loadModelMap(IModel... models) {
        return null;
    }
}
