package com.telbemex.bean;

import java.util.List;

/**
 * The recharge options of the wallet.
 */
public class WalletConfigList {
    private List<WalletItemBean> rows;

    public List<WalletItemBean> getRows() {
        return rows;
    }

    public void setRows(List<WalletItemBean> rows) {
        this.rows = rows;
    }
}
