/*
 * Posts an event on the default EventBus, the one BaseFragment registers with.
 */
package com.norvaza.common.utils;

import com.norvaza.common.bean.BaseEventModel;

import org.greenrobot.eventbus.EventBus;

public class EventBusUtil {

    public static void sendEvent(BaseEventModel event) {
        EventBus.getDefault().post(event);
    }
}
