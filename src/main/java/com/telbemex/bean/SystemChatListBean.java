package com.telbemex.bean;

import java.util.List;

/**
 * One page of system messages. rows is mutable: later pages are appended to it.
 */
public class SystemChatListBean {
    private List<SystemChatItem> rows;
    /**
     * Number of rows on the server, over all pages.
     */
    private int total;

    public List<SystemChatItem> getRows() {
        return rows;
    }

    public void setRows(List<SystemChatItem> rows) {
        this.rows = rows;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
