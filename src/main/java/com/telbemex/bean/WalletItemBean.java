/*
 * Describes one wallet top-up option with two amounts and a checked flag.
 */
package com.telbemex.bean;

import com.google.gson.annotations.SerializedName;

public class WalletItemBean {
    @SerializedName("frogAmount")
    String wb;

    public String getWb() {
        return wb;
    }

    public void setWb(String wb) {
        this.wb = wb;
    }

    public String getYuan() {
        return yuan;
    }

    public void setYuan(String yuan) {
        this.yuan = yuan;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    @SerializedName("amount")
    String yuan;
    /**
     * Has no SerializedName, so Gson maps it by field name and leaves it false when absent.
     */
    boolean isChecked;
}
