package com.norvaza.diagnosis.bean.response;

import com.norvaza.common.bean.IBaseResponse;

/**
 * One stock of the home stock pool. increase is the change in percent, tag a comma-separated
 * list of labels.
 */
public class StockInfo implements IBaseResponse {

    private String stockName;
    private String stockCode;
    private String increase;
    private String tag;
    private String selectTime;

    public String getStockName() {
        return stockName;
    }

    public String getStockCode() {
        return stockCode;
    }

    public String getIncrease() {
        return increase;
    }

    public String getTag() {
        return tag;
    }

    public String getSelectTime() {
        return selectTime;
    }
}
