/*
 * Implements the remote home calls by handing each options map unchanged to the matching
 * HttpMethods method. The resulting Observable of HttpResult then goes through
 * ObservableParameters.init, which by its types yields an Observable of the bare payload. No state
 * is kept besides the lazily created instance returned by getInstance.
 */
package com.norvaza.diagnosis.data.remote;

import com.norvaza.diagnosis.bean.response.DiagnosisInfo;
import com.norvaza.diagnosis.bean.response.HomeInfo;
import com.norvaza.diagnosis.bean.response.MainPopupwindowInfo;
import com.norvaza.diagnosis.data.home.IHomeRemoteSource;
import com.norvaza.diagnosis.http.HttpMethods;
import com.norvaza.diagnosis.http.HttpResult;
import com.norvaza.diagnosis.http.ObservableParameters;

import java.util.Map;

import rx.Observable;

public class HomeRemoteSource implements IHomeRemoteSource {

    private static HomeRemoteSource INSTANCE;

    public static HomeRemoteSource getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new HomeRemoteSource();
        }
        return INSTANCE;
    }

    @Override
    public Observable<HomeInfo> getHomeInfo(Map<String, String> options) {
        // For example, getHomeInfo receives Observable<HttpResult<HomeInfo>> here and returns
        // Observable<HomeInfo>.
        Observable<HttpResult<HomeInfo>> observable = HttpMethods.getInstance().getHomeInfo(options);
        return   ObservableParameters.init(observable);
    }

    @Override
    public Observable<DiagnosisInfo> getDiagnosisCount(Map<String, String> optins) {
        Observable<HttpResult<DiagnosisInfo>> observable = HttpMethods.getInstance().getDiagnosisCount(optins);
        return   ObservableParameters.init(observable);
    }

    @Override
    public Observable<MainPopupwindowInfo> getMainGoldImg(Map<String, String> optins) {
        Observable<HttpResult<MainPopupwindowInfo>> observable = HttpMethods.getInstance().getMainGoldImg(optins);
        return   ObservableParameters.init(observable);
    }
}
