/*
 * Implements the three remote live calls. Each forwards its options map to the same-named
 * HttpMethods method and unwraps the resulting Observable of HttpResult through
 * ObservableParameters.init. getLiveMess and getTeacherData deliver lists, while getTeacherDetail
 * delivers a single TeacherInfo. The class holds no state beyond the one instance created lazily
 * by getInstance.
 */
package com.norvaza.diagnosis.data.remote;

import com.norvaza.diagnosis.bean.response.PeriodicalInfo;
import com.norvaza.diagnosis.bean.response.TeacherInfo;
import com.norvaza.diagnosis.bean.response.TextLiveInfo;
import com.norvaza.diagnosis.data.live.ILiveRemoteSource;
import com.norvaza.diagnosis.http.HttpMethods;
import com.norvaza.diagnosis.http.HttpResult;
import com.norvaza.diagnosis.http.ObservableParameters;

import java.util.List;
import java.util.Map;

import rx.Observable;

public class LiveRemoteSource implements ILiveRemoteSource {

    private static LiveRemoteSource INSTANCE;

    public static LiveRemoteSource getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new LiveRemoteSource();
        }
        return INSTANCE;
    }

    @Override
    public Observable<List<TextLiveInfo>> getLiveMess(Map<String, String> options) {
        Observable<HttpResult<List<TextLiveInfo>>> observable = HttpMethods.getInstance().getLiveMess(options);
        return   ObservableParameters.init(observable);
    }

    @Override
    public Observable<List<PeriodicalInfo>> getTeacherData(Map<String, String> options) {
        // Teacher data arrives as a list of PeriodicalInfo entries; only getTeacherDetail produces
        // a TeacherInfo.
        Observable<HttpResult<List<PeriodicalInfo>>> observable = HttpMethods.getInstance().getTeacherData(options);
        return   ObservableParameters.init(observable);
    }

    @Override
    public Observable<TeacherInfo> getTeacherDetail(Map<String, String> options) {
        Observable<HttpResult<TeacherInfo>> observable = HttpMethods.getInstance().getTeacherDetail(options);
        return   ObservableParameters.init(observable);
    }
}
