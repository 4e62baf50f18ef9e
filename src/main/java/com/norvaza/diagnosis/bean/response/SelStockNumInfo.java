/*
 * Carries three String values, qianggu, redianjingu and ticaijingu, each with a plain getter and
 * setter that store and return the value unchanged.
 */
package com.norvaza.diagnosis.bean.response;

import com.norvaza.common.bean.IBaseResponse;

public class SelStockNumInfo implements IBaseResponse {

    /**
     * All three are kept as Strings, not numbers, and no getter replaces null, so an unset value
     * comes back as null.
     */
    private String qianggu;
    private String redianjingu;
    private String ticaijingu;

    public String getQianggu() {
        return qianggu;
    }

    public void setQianggu(String qianggu) {
        this.qianggu = qianggu;
    }

    public String getRedianjingu() {
        return redianjingu;
    }

    public void setRedianjingu(String redianjingu) {
        this.redianjingu = redianjingu;
    }

    public String getTicaijingu() {
        return ticaijingu;
    }

    public void setTicaijingu(String ticaijingu) {
        this.ticaijingu = ticaijingu;
    }
}
