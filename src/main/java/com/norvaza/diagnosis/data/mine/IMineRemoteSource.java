/*
 * Declares the remote calls for submitting feedback, which yields a NormalResponse, and for
 * fetching WXNumberInfo, both using string option maps.
 */
package com.norvaza.diagnosis.data.mine;

import com.norvaza.diagnosis.bean.response.NormalResponse;
import com.norvaza.diagnosis.bean.response.WXNumberInfo;

import java.util.Map;

import rx.Observable;

public interface IMineRemoteSource extends IMineSource {
    // 意见反馈
    Observable<NormalResponse> feedBack(Map<String ,String> options);

    // 获取公众号
    Observable<WXNumberInfo> getWXCode(Map<String, String> options);
}
