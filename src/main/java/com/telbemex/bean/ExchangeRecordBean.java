/*
 * Maps one page of the coin exchange record: a list of bills and the server's total row count,
 * which lets a pager tell whether more pages remain. The nested class is named rows, so the field,
 * its getter and the element type share that name, and the type must be written
 * ExchangeRecordBean.rows.
 */
package com.telbemex.bean;

import java.util.List;

/**
 * One page of the coin exchange record.
 */
public class ExchangeRecordBean {
    private List<ExchangeRecordBean.rows> rows;
    /**
     * Number of rows on the server, over all pages.
     */
    private int total;

    public List<ExchangeRecordBean.rows> getRows() {
        return rows;
    }

    public void setRows(List<ExchangeRecordBean.rows> rows) {
        this.rows = rows;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * A bill. billType "1" is a credit; amount is numeric for DecimalFormat.
     */
    public static class rows {
        private String billName;
        /**
         * Compared as text, so a caller testing "1".equals(billType) treats every other value,
         * null included, as not a credit.
         */
        private String billType;
        private String billTime;
        private String description;
        /**
         * A primitive double, so a reply without amount reads 0.0 rather than null.
         */
        private double amount;

        public String getBillName() {
            return billName;
        }

        public void setBillName(String billName) {
            this.billName = billName;
        }

        public String getBillType() {
            return billType;
        }

        public void setBillType(String billType) {
            this.billType = billType;
        }

        public String getBillTime() {
            return billTime;
        }

        public void setBillTime(String billTime) {
            this.billTime = billTime;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }
    }
}
