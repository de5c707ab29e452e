package com.telbemex.bean;

import java.util.List;

/**
 * One page of follows or fans. rows is mutable: callers append the next pages to it.
 */
public class ChatFollowListTest {
    private List<ChatFollowListRowsTest> rows;
    /**
     * Number of rows on the server, over all pages.
     */
    private int total;

    public List<ChatFollowListRowsTest> getRows() {
        return rows;
    }

    public void setRows(List<ChatFollowListRowsTest> rows) {
        this.rows = rows;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
