package com.telbemex.bean;

/**
 * The wallet balance in coins, as text.
 */
public class WalletBalanceBean {
    private String balance;

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }
}
