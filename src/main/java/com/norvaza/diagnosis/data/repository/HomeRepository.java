/*
 * Gives the home screen one shared entry point for its data. A lazily created singleton holds a
 * local and a remote source and forwards the home info, diagnosis count and popup image queries to
 * the remote one. Whichever getInstance overload runs first fixes both sources for the life of the
 * process. Later calls return that same object and ignore their arguments. Each query hands the
 * parameter map through unchanged and returns the remote Observable, or null when no remote source
 * is held.
 */
package com.norvaza.diagnosis.data.repository;

import android.support.annotation.NonNull;

import com.norvaza.diagnosis.bean.response.DiagnosisInfo;
import com.norvaza.diagnosis.bean.response.HomeInfo;
import com.norvaza.diagnosis.bean.response.MainPopupwindowInfo;
import com.norvaza.diagnosis.data.home.IHomeLocalSource;
import com.norvaza.diagnosis.data.home.IHomeRemoteSource;
import com.norvaza.diagnosis.data.local.HomeLocalSource;
import com.norvaza.diagnosis.data.remote.HomeRemoteSource;

import java.util.Map;

import rx.Observable;

/**
 * 首页数据类
 */

public class HomeRepository implements IHomeRemoteSource, IHomeLocalSource{
    /**
     * Stays null until the first getInstance call, so the sources passed or defaulted on that call
     * are the ones every later caller gets.
     */
    private static HomeRepository INSTANCE = null;
    private IHomeLocalSource mLocalSource;
    private IHomeRemoteSource mRemoteSource;

    private HomeRepository(@NonNull IHomeLocalSource localSource, @NonNull IHomeRemoteSource remoteSource) {
        this.mLocalSource = localSource;
        this.mRemoteSource = remoteSource;
    }

    public static HomeRepository getInstance(@NonNull IHomeLocalSource localSource, @NonNull IHomeRemoteSource remoteSource) {
        if (INSTANCE == null) {
            INSTANCE = new HomeRepository(localSource, remoteSource);
        }
        return INSTANCE;
    }
    //默认使用local + remote数据源
    public static HomeRepository getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new HomeRepository(HomeLocalSource.getInstance(), HomeRemoteSource.getInstance());
        }
        return INSTANCE;
    }


    /**
     * Returns null rather than an empty Observable when there is no remote source, so a caller
     * must check before subscribing; the two queries below behave the same way.
     */
    @Override
    public Observable<HomeInfo> getHomeInfo(Map<String, String> params) {
        if (mRemoteSource != null) {
            return mRemoteSource.getHomeInfo(params);
        }
        return null;
    }

    @Override
    public Observable<DiagnosisInfo> getDiagnosisCount(Map<String, String> params) {
        if (mRemoteSource != null) {
            return mRemoteSource.getDiagnosisCount(params);
        }
        return null;
    }

    @Override
    public Observable<MainPopupwindowInfo> getMainGoldImg(Map<String, String> params) {
        if (mRemoteSource != null) {
            return mRemoteSource.getMainGoldImg(params);
        }
        return null;
    }
}
