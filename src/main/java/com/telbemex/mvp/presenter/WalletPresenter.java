/*
 * Queries the wallet's configuration list and current balance through WalletModel and passes the
 * results to WalletActivity. The two queries are independent, and each builds its own model
 * through getIModelMap. The failure callbacks carry no message, so the view learns only that a
 * query failed, not why.
 */
package com.telbemex.mvp.presenter;

import com.telbemex.NetWork.ResponseData;
import com.telbemex.mvp.base.BasePresenter;
import com.telbemex.mvp.baseInter.IModel;
import com.telbemex.mvp.contract.WalletContract;
import com.telbemex.mvp.model.WalletModel;
import com.telbemex.mvp.ui.activity.WalletActivity;

import java.util.HashMap;

public class WalletPresenter extends BasePresenter<WalletActivity> implements WalletContract.WalletPresenter {

    @Override
    public HashMap<String, IModel> getIModelMap() {
        return loadModelMap(new WalletModel());
    }

    @Override
    public HashMap<String, IModel> loadModelMap(IModel... models) {
        HashMap<String, IModel> hashMap = new HashMap<>();
        // "wallet" must match the key used by both queries below.
        hashMap.put("wallet", models[0]);
        return hashMap;
    }

    @Override
    public void queryConfigList() {
        WalletModel walletModel = (WalletModel) getIModelMap().get("wallet");
        // ConfigCallBack's fail takes no arguments, so getConfigFail is called with no detail to
        // show.
        walletModel.getConfig(new WalletModel.ConfigCallBack() {
            @Override
            public void success(ResponseData res) {
                getIView().getConfigSuccess(res);
            }

            @Override
            public void fail() {
                getIView().getConfigFail();
            }
        });
    }

    @Override
    public void queryBalance() {
        WalletModel walletModel = (WalletModel) getIModelMap().get("wallet");
        // The balance query uses its own BalanceCallBack type, with the same shape: success with
        // data, failure with no reason.
        walletModel.getBalance(new WalletModel.BalanceCallBack() {
            @Override
            public void success(ResponseData res) {
                getIView().getBalanceSuccess(res);
            }

            @Override
            public void fail() {
                getIView().getBalanceFail();
            }
        });
    }
}
