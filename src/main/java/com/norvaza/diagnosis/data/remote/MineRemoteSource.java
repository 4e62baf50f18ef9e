/*
 * Implements the remote feedback and WXNumberInfo calls. Each forwards its options map to the
 * matching HttpMethods method and unwraps the Observable of HttpResult with
 * ObservableParameters.init. feedBack yields a NormalResponse and getWXCode a WXNumberInfo. The
 * single instance is created lazily by getInstance and holds no other state.
 */
package com.norvaza.diagnosis.data.remote;

import com.norvaza.diagnosis.bean.response.NormalResponse;
import com.norvaza.diagnosis.bean.response.WXNumberInfo;
import com.norvaza.diagnosis.data.mine.IMineRemoteSource;
import com.norvaza.diagnosis.http.HttpMethods;
import com.norvaza.diagnosis.http.HttpResult;
import com.norvaza.diagnosis.http.ObservableParameters;

import java.util.Map;

import rx.Observable;

public class MineRemoteSource implements IMineRemoteSource {


    private static MineRemoteSource INSTANCE;

    public static MineRemoteSource getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new MineRemoteSource();
        }
        return INSTANCE;
    }


    @Override
    public Observable<NormalResponse> feedBack(Map<String, String> options) {
        Observable<HttpResult<NormalResponse>> observable = HttpMethods.getInstance().feedBack(options);
        return   ObservableParameters.init(observable);
    }

    @Override
    public Observable<WXNumberInfo> getWXCode(Map<String, String> options) {
        Observable<HttpResult<WXNumberInfo>> observable = HttpMethods.getInstance().getWXCode(options);
        return   ObservableParameters.init(observable);
    }
}
