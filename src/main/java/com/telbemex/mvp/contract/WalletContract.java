/*
 * Wallet contract: queries the balance and a config list with no arguments.
 */
package com.telbemex.mvp.contract;

import com.telbemex.NetWork.ResponseData;

public class WalletContract {
    public interface WalletView{
        void getBalanceSuccess(ResponseData responseData);
        /**
         * The failure callbacks carry no message, unlike the other contracts here.
         */
        void getBalanceFail();
        void getConfigSuccess(ResponseData responseData);
        void getConfigFail();
    }
    public interface WalletPresenter{
        void queryBalance();
        void queryConfigList();
    }

}
