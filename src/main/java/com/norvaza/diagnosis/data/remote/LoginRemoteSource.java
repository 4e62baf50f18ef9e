/*
 * Implements the remote login, logout, registration, password-reset and verification-code calls.
 * Each method passes its Object-valued options map untouched to the same-named HttpMethods method.
 * It returns ObservableParameters.init applied to that result, which turns an Observable of
 * HttpResult into an Observable of the payload. Nothing is stored here, so keeping a login result
 * on the device needs separate calls such as MineLocalSource's saveUserInfo and updateLoginToken.
 */
package com.norvaza.diagnosis.data.remote;

import com.norvaza.diagnosis.bean.response.LoginResponse;
import com.norvaza.diagnosis.bean.response.NormalResponse;
import com.norvaza.diagnosis.data.login.ILoginRemoteSource;
import com.norvaza.diagnosis.http.HttpMethods;
import com.norvaza.diagnosis.http.HttpResult;
import com.norvaza.diagnosis.http.ObservableParameters;

import java.util.Map;

import rx.Observable;

public class LoginRemoteSource implements ILoginRemoteSource {
    private static LoginRemoteSource INSTANCE;

    public static LoginRemoteSource getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new LoginRemoteSource();
        }
        return INSTANCE;
    }

    @Override
    public Observable<LoginResponse> loginIn(Map<String ,Object> options) {
        // loginIn yields a LoginResponse, while loginOut, register and forgetPass all share
        // NormalResponse as their payload type.
        Observable<HttpResult<LoginResponse>> observable = HttpMethods.getInstance().loginIn(options);
        return   ObservableParameters.init(observable);
    }

    @Override
    public Observable<NormalResponse> loginOut(Map<String ,Object> options) {
        Observable<HttpResult<NormalResponse>> observable = HttpMethods.getInstance().loginOut(options);
        return   ObservableParameters.init(observable);
    }

    @Override
    public Observable<NormalResponse> register(Map<String ,Object> options) {
        Observable<HttpResult<NormalResponse>> observable = HttpMethods.getInstance().register(options);
        return   ObservableParameters.init(observable);
    }

    @Override
    public Observable<NormalResponse> forgetPass(Map<String ,Object> options) {
        Observable<HttpResult<NormalResponse>> observable = HttpMethods.getInstance().forgetPass(options);
        return   ObservableParameters.init(observable);
    }

    @Override
    public Observable<String> getImgAuthCode(Map<String ,Object> options) {
        // Both verification-code calls deliver the HttpResult's String payload directly to
        // subscribers, with no response object around it.
        Observable<HttpResult<String>> observable = HttpMethods.getInstance().getImgAuthCode(options);
        return   ObservableParameters.init(observable);
    }

    @Override
    public Observable<String> getPhoneRegex(Map<String ,Object> options) {
        Observable<HttpResult<String>> observable = HttpMethods.getInstance().getPhoneRegex(options);
        return   ObservableParameters.init(observable);
    }
}
