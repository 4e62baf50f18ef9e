/*
 * Implements getSelNum by forwarding the options map to HttpMethods.getSelNum and passing the
 * Observable of HttpResult<SelStockNumInfo> through ObservableParameters.init, so subscribers get
 * an Observable of SelStockNumInfo. getInstance creates the single instance on the first call and
 * returns it afterwards.
 */
package com.norvaza.diagnosis.data.remote;

import com.norvaza.diagnosis.bean.response.SelStockNumInfo;
import com.norvaza.diagnosis.data.selStock.ISelStockRemoteSource;
import com.norvaza.diagnosis.http.HttpMethods;
import com.norvaza.diagnosis.http.HttpResult;
import com.norvaza.diagnosis.http.ObservableParameters;

import java.util.Map;

import rx.Observable;

public class SelStockRemoteSource  implements ISelStockRemoteSource{

    private static SelStockRemoteSource INSTANCE;
    public static SelStockRemoteSource getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new SelStockRemoteSource();
        }
        return INSTANCE;
    }

    @Override
    public Observable<SelStockNumInfo> getSelNum(Map<String, String> options) {
        Observable<HttpResult<SelStockNumInfo>> observable = HttpMethods.getInstance().getSelNum(options);
        return   ObservableParameters.init(observable);
    }
}
