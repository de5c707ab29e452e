package com.telbemex.bean;

import java.util.List;

/**
 * One page of orders.
 */
public class OrderListBean {
    private List<OrderFragmentInfoBean> rows;
    /**
     * Number of rows on the server, over all pages.
     */
    private int total;

    public List<OrderFragmentInfoBean> getRows() {
        return rows;
    }

    public void setRows(List<OrderFragmentInfoBean> rows) {
        this.rows = rows;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
