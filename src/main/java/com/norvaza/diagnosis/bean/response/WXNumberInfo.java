/*
 * Holds the single value of the customer-service WeChat reply, which is exposed only through a
 * getter.
 */
package com.norvaza.diagnosis.bean.response;

import com.norvaza.common.bean.IBaseResponse;

/**
 * The customer-service WeChat number.
 */
public class WXNumberInfo implements IBaseResponse {

    private String wechatNumber;

    public String getWechatNumber() {
        return wechatNumber;
    }
}
