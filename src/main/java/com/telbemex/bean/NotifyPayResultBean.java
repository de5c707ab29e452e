package com.telbemex.bean;

/**
 * The state of an order after payment: orderStatus "0" is paid, "2" is cancelled.
 */
public class NotifyPayResultBean {
    private String orderStatus;

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }
}
