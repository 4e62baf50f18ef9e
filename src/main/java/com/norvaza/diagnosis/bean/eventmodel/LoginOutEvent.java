/*
 * An event with no payload; only its class tells it apart from other BaseEventModel types.
 */
package com.norvaza.diagnosis.bean.eventmodel;

import com.norvaza.common.bean.BaseEventModel;

public class LoginOutEvent extends BaseEventModel {

    public LoginOutEvent() {

    }
}
