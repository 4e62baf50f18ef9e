/*
 * Serves the home screen's news list through a lazily created singleton that pairs a local and a
 * remote source and forwards the list query to the remote one. The first getInstance call decides
 * the sources, using either the sources it is given or the default local and remote singletons.
 * Any later call gets the same object, whatever it passes.
 */
package com.norvaza.diagnosis.data.repository;

import android.support.annotation.NonNull;

import com.norvaza.diagnosis.bean.response.HomeInformationInfo;
import com.norvaza.diagnosis.data.information.IInformationLocalSource;
import com.norvaza.diagnosis.data.information.IInformationRemoteSource;
import com.norvaza.diagnosis.data.local.InformationLocalSource;
import com.norvaza.diagnosis.data.remote.InformationRemoteSource;

import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * 首页资讯数据类
 */

public class InformationRepository implements IInformationLocalSource, IInformationRemoteSource{
    private static InformationRepository INSTANCE = null;
    private IInformationLocalSource mLocalSource;
    private IInformationRemoteSource mRemoteSource;

    private InformationRepository(@NonNull IInformationLocalSource localSource, @NonNull IInformationRemoteSource remoteSource) {
        this.mLocalSource = localSource;
        this.mRemoteSource = remoteSource;
    }

    /**
     * Sources given here only take effect if no instance exists yet; once an instance is built, it
     * is returned unchanged and the arguments are dropped.
     */
    public static InformationRepository getInstance(@NonNull IInformationLocalSource localSource, @NonNull IInformationRemoteSource remoteSource) {
        if (INSTANCE == null) {
            INSTANCE = new InformationRepository(localSource, remoteSource);
        }
        return INSTANCE;
    }
    //默认使用local + remote数据源
    public static InformationRepository getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new InformationRepository(InformationLocalSource.getInstance(), InformationRemoteSource.getInstance());
        }
        return INSTANCE;
    }

    /**
     * The parameter map goes to the remote source as is, and null comes back when no remote source
     * is held, so callers must null-check before subscribing.
     */
    @Override
    public Observable<List<HomeInformationInfo>> getHomeInformations(Map<String, String> params) {
        if (mRemoteSource != null) {
            return mRemoteSource.getHomeInformations(params);
        }
        return null;
    }
}
