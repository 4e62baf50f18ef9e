/*
 * Routes account actions to the remote login source through a lazily created singleton that also
 * holds a local source. These actions are login, logout, registration, password reset, the image
 * auth code and the phone-number pattern. The first getInstance call fixes both sources, and every
 * later call returns that same object. Parameters here are Map<String, Object>, so values of any
 * type reach the remote source unchanged.
 */
package com.norvaza.diagnosis.data.repository;

import android.support.annotation.NonNull;

import com.norvaza.diagnosis.bean.response.LoginResponse;
import com.norvaza.diagnosis.bean.response.NormalResponse;
import com.norvaza.diagnosis.data.local.LoginLocalSource;
import com.norvaza.diagnosis.data.login.ILoginLocalSource;
import com.norvaza.diagnosis.data.login.ILoginRemoteSource;
import com.norvaza.diagnosis.data.remote.LoginRemoteSource;

import java.util.Map;

import rx.Observable;

public class LoginRepository implements ILoginLocalSource,ILoginRemoteSource{
    /**
     * Lazily assigned by either getInstance overload; whichever runs first decides the sources.
     */
    private static LoginRepository INSTANCE = null;
    private ILoginLocalSource mLoginLocalSource;
    private ILoginRemoteSource mLoginRemoteSource;

    private LoginRepository(@NonNull ILoginLocalSource loginLocalSource, @NonNull ILoginRemoteSource loginRemoteSource) {
        this.mLoginLocalSource = loginLocalSource;
        this.mLoginRemoteSource = loginRemoteSource;
    }

    /**
     * Sources passed here are ignored once an instance exists.
     */
    public static LoginRepository getInstance(@NonNull ILoginLocalSource loginLocalSource, @NonNull ILoginRemoteSource loginRemoteSource) {
        if (INSTANCE == null) {
            INSTANCE = new LoginRepository(loginLocalSource, loginRemoteSource);
        }
        return INSTANCE;
    }
    //默认使用local + remote数据源
    public static LoginRepository getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new LoginRepository(LoginLocalSource.getInstance(), LoginRemoteSource.getInstance());
        }
        return INSTANCE;
    }


    /**
     * Every method below follows one pattern: forward to the remote source when it is held,
     * otherwise return null, which a caller must check before subscribing.
     */
    @Override
    public Observable<LoginResponse> loginIn(Map<String, Object> params) {
        if (mLoginRemoteSource != null) {
            return mLoginRemoteSource.loginIn(params);
        }
        return null;
    }

    @Override
    public Observable<NormalResponse> loginOut(Map<String, Object> params) {
        if (mLoginRemoteSource != null) {
            return mLoginRemoteSource.loginOut(params);
        }
        return null;
    }

    @Override
    public Observable<NormalResponse> register(Map<String, Object> params) {
        if (mLoginRemoteSource != null) {
            return mLoginRemoteSource.register(params);
        }
        return null;
    }

    @Override
    public Observable<NormalResponse> forgetPass(Map<String, Object> params) {
        if (mLoginRemoteSource != null) {
            return mLoginRemoteSource.forgetPass(params);
        }
        return null;
    }

    /**
     * Both this and getPhoneRegex yield a raw String rather than a response bean, so any parsing
     * is left to the subscriber.
     */
    @Override
    public Observable<String> getImgAuthCode(Map<String, Object> params) {
        if (mLoginRemoteSource != null) {
            return mLoginRemoteSource.getImgAuthCode(params);
        }
        return null;
    }

    @Override
    public Observable<String> getPhoneRegex(Map<String, Object> params) {
        if (mLoginRemoteSource != null) {
            return mLoginRemoteSource.getPhoneRegex(params);
        }
        return null;
    }
}
