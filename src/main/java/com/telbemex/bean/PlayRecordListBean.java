package com.telbemex.bean;

import java.util.List;

/**
 * One page of the watch record.
 */
public class PlayRecordListBean {
    private List<PlayRecordBean> rows;
    /**
     * Number of rows on the server, over all pages.
     */
    private int total;

    public List<PlayRecordBean> getRows() {
        return rows;
    }

    public void setRows(List<PlayRecordBean> rows) {
        this.rows = rows;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
