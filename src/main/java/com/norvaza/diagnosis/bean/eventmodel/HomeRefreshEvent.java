/*
 * An event carrying one direct string, set in the constructor and read through the public field.
 */
package com.norvaza.diagnosis.bean.eventmodel;

import com.norvaza.common.bean.BaseEventModel;

public class HomeRefreshEvent extends BaseEventModel {
    public String direct;

    public HomeRefreshEvent(String direct) {
        this.direct = direct;
    }
}
