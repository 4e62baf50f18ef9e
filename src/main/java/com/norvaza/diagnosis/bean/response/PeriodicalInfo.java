/*
 * Carries one int, periodicalid, through a plain getter and setter; it reads 0 until set.
 */
package com.norvaza.diagnosis.bean.response;

import com.norvaza.common.bean.IBaseResponse;

public class PeriodicalInfo implements IBaseResponse {

    private int periodicalid;

    public int getPeriodicalid() {
        return periodicalid;
    }

    public void setPeriodicalid(int periodicalid) {
        this.periodicalid = periodicalid;
    }
}
