/*
 * Declares the remote home calls, each taking a string map of request options and returning an
 * RxJava Observable of its parsed response type.
 */
package com.norvaza.diagnosis.data.home;

import com.norvaza.diagnosis.bean.response.DiagnosisInfo;
import com.norvaza.diagnosis.bean.response.HomeInfo;
import com.norvaza.diagnosis.bean.response.MainPopupwindowInfo;

import java.util.Map;

import rx.Observable;

public interface IHomeRemoteSource extends IHomeSource {
    //获取首页的banner
    Observable<HomeInfo> getHomeInfo(Map<String, String> options);

    // 获取诊股总数
    Observable<DiagnosisInfo> getDiagnosisCount(Map<String, String> optins);

    // 获取主页的金图
    Observable<MainPopupwindowInfo> getMainGoldImg(Map<String, String> optins);

}
