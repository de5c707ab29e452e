package com.telbemex.mvp.presenter;

import com.telbemex.mvp.base.BasePresenter;
import com.telbemex.mvp.baseInter.IModel;
import com.telbemex.mvp.contract.PersonalContract;
import com.telbemex.mvp.model.PersonalModel;
import com.telbemex.mvp.ui.fragment.PersonalFragment;
import com.telbemex.utils.LoginManager;

import java.util.HashMap;

/**
 * Personal page presenter. It restores the stored login for the page and tells the view whether a
 * user is logged in.
 */
public class PersonalPresenter extends BasePresenter<PersonalFragment> implements PersonalContract.PersonalPresenter {
    @Override
    public HashMap<String, IModel> getIModelMap() {
        return loadModelMap(new PersonalModel());
    }

    @Override
    public HashMap<String, IModel> loadModelMap(IModel... models) {
        HashMap<String, IModel> map = new HashMap<>();
        map.put("personal", models[0]);
        return map;
    }

    /**
     * Answers Success with the user's nick name when a login is stored, else Fail.
     */
    @Override
    public void loginByAuto() {
        if (getIView() == null || getIView().getContext() == null) return;
        LoginManager.loginByAuto(getIView().getContext());
        if (LoginManager.userIsLogin) {
            getIView().Success(LoginManager.userInfo.get("nickname"));
        } else {
            getIView().Fail("未登录");
        }
    }
}
