package com.telbemex.bean;

import java.util.List;

/**
 * One page of the blacklist.
 */
public class BlackListBean {
    private List<BlackListRowsBean> rows;
    /**
     * Number of rows on the server, over all pages.
     */
    private int total;

    public List<BlackListRowsBean> getRows() {
        return rows;
    }

    public void setRows(List<BlackListRowsBean> rows) {
        this.rows = rows;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
