/*
 * Implements the remote information call by forwarding the options to
 * HttpMethods.getHomeInformations. Its Observable of an HttpResult-wrapped list passes through
 * ObservableParameters.init, so callers receive an Observable of the HomeInformationInfo list
 * itself. The only state is the instance built on the first getInstance call.
 */
package com.norvaza.diagnosis.data.remote;

import com.norvaza.diagnosis.bean.response.HomeInformationInfo;
import com.norvaza.diagnosis.data.information.IInformationRemoteSource;
import com.norvaza.diagnosis.http.HttpMethods;
import com.norvaza.diagnosis.http.HttpResult;
import com.norvaza.diagnosis.http.ObservableParameters;

import java.util.List;
import java.util.Map;

import rx.Observable;

public class InformationRemoteSource implements IInformationRemoteSource {

    private static InformationRemoteSource INSTANCE;

    public static InformationRemoteSource getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new InformationRemoteSource();
        }
        return INSTANCE;
    }

    @Override
    public Observable<List<HomeInformationInfo>> getHomeInformations(Map<String, String> options) {
        Observable<HttpResult<List<HomeInformationInfo>>> observable = HttpMethods.getInstance().getHomeInformations(options);
        return   ObservableParameters.init(observable);
    }
}
