package com.telbemex.bean;

/**
 * An order placed before payment; alipaySignOrder is the signed order string for Alipay.
 */
public class PreOrderBean {
    private String orderId;
    private String alipaySignOrder;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getAlipaySignOrder() {
        return alipaySignOrder;
    }

    public void setAlipaySignOrder(String alipaySignOrder) {
        this.alipaySignOrder = alipaySignOrder;
    }
}
