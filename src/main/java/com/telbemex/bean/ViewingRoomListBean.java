package com.telbemex.bean;

import java.util.List;

/**
 * One page of live rooms.
 */
public class ViewingRoomListBean {
    private List<ViewingRoomListRows> rows;
    /**
     * Number of rows on the server, over all pages.
     */
    private int total;

    public List<ViewingRoomListRows> getRows() {
        return rows;
    }

    public void setRows(List<ViewingRoomListRows> rows) {
        this.rows = rows;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
