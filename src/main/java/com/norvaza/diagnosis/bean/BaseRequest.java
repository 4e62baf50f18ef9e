/*
 * Base request body whose fields are set on every new instance: source is fixed at 2, and deviceId
 * and channel are read through the application context from the device IMEI and the TD_CHANNEL_ID
 * meta-data. Each subclass carries all three.
 */
package com.norvaza.diagnosis.bean;

import com.norvaza.diagnosis.NorvazaApplication;
import com.norvaza.diagnosis.utils.AppUtils;

public class BaseRequest implements IBaseRequest {

    public Integer source = 2;
    public String deviceId = AppUtils.getDeviceIMEI(NorvazaApplication.getAppContext());   //	终端设备号
    public String channel = AppUtils.getAppMetaData(NorvazaApplication.getAppContext(), "TD_CHANNEL_ID");//渠道号

}
