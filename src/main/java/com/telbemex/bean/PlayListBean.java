package com.telbemex.bean;

import java.util.List;

/**
 * One page of a title list. rows is mutable: the next pages are appended to it.
 */
public class PlayListBean {
    private List<PlayListRowsBean> rows;
    /**
     * Number of rows on the server, over all pages.
     */
    private int total;

    public List<PlayListRowsBean> getRows() {
        return rows;
    }

    public void setRows(List<PlayListRowsBean> rows) {
        this.rows = rows;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
