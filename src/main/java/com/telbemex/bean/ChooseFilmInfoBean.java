package com.telbemex.bean;

import java.util.List;

/**
 * One page of titles to choose from.
 */
public class ChooseFilmInfoBean {
    private List<ChooseFilmBean> rows;
    /**
     * Number of rows on the server, over all pages.
     */
    private int total;

    public List<ChooseFilmBean> getRows() {
        return rows;
    }

    public void setRows(List<ChooseFilmBean> rows) {
        this.rows = rows;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
