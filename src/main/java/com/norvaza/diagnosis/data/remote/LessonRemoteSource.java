/*
 * Implements the lesson history call. The options map goes unchanged to
 * HttpMethods.getHistoryDatas, and ObservableParameters.init turns the Observable of an
 * HttpResult-wrapped VideoHistoryInfo list into an Observable of the list. getInstance creates one
 * instance on first use and reuses it.
 */
package com.norvaza.diagnosis.data.remote;

import com.norvaza.diagnosis.bean.response.VideoHistoryInfo;
import com.norvaza.diagnosis.data.lesson.ILessonRemoteSource;
import com.norvaza.diagnosis.http.HttpMethods;
import com.norvaza.diagnosis.http.HttpResult;
import com.norvaza.diagnosis.http.ObservableParameters;

import java.util.List;
import java.util.Map;

import rx.Observable;

public class LessonRemoteSource implements ILessonRemoteSource {

    private static LessonRemoteSource INSTANCE;

    public static LessonRemoteSource getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new LessonRemoteSource();
        }
        return INSTANCE;
    }

    @Override
    public Observable<List<VideoHistoryInfo>> getHistoryDatas(Map<String, String> options) {
        Observable<HttpResult<List<VideoHistoryInfo>>> observable = HttpMethods.getInstance().getHistoryDatas(options);
        return   ObservableParameters.init(observable);
    }
}
