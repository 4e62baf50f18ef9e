/*
 * The SMS code request body: phone, source, image code and the isVoice flag. Its own source field
 * hides BaseRequest.source, so the constructor sets this field while the hidden base field keeps
 * its value of 2.
 */
package com.norvaza.diagnosis.bean.request;

import com.norvaza.diagnosis.bean.BaseRequest;

/**
 * 获取短信验证码
 */

public class PhoneRegexRequest extends BaseRequest {

    public String phone;//手机号码

    public Integer source;//来源

    public String imageCode;//图片验证码

    public String isVoice;//是否语音接收验证码

    public PhoneRegexRequest(String phone, Integer source, String imageCode, String isVoice) {
        this.phone = phone;
        this.source = source;
        this.imageCode = imageCode;
        this.isVoice = isVoice;
    }
}
