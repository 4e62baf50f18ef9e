/*
 * Supplies the live room's data through a lazily created singleton holding a local and a remote
 * source. There are three queries: text live messages, a list of periodical entries, and a
 * teacher's detail. Each passes its parameter map unchanged to the remote source and returns its
 * Observable. The first getInstance call decides which sources back the instance for the rest of
 * the process.
 */
package com.norvaza.diagnosis.data.repository;

import android.support.annotation.NonNull;

import com.norvaza.diagnosis.bean.response.PeriodicalInfo;
import com.norvaza.diagnosis.bean.response.TeacherInfo;
import com.norvaza.diagnosis.bean.response.TextLiveInfo;
import com.norvaza.diagnosis.data.live.ILiveLocalSource;
import com.norvaza.diagnosis.data.live.ILiveRemoteSource;
import com.norvaza.diagnosis.data.local.LiveLocalSource;
import com.norvaza.diagnosis.data.remote.LiveRemoteSource;

import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * 直播间数据类
 */

public class LiveRepository implements ILiveLocalSource,ILiveRemoteSource{
    /**
     * Created once on first access, and nothing in this class resets it, so the sources chosen
     * then stay in place.
     */
    private static LiveRepository INSTANCE = null;
    private ILiveLocalSource mLocalSource;
    private ILiveRemoteSource mRemoteSource;

    private LiveRepository(@NonNull ILiveLocalSource localSource, @NonNull ILiveRemoteSource remoteSource) {
        this.mLocalSource = localSource;
        this.mRemoteSource = remoteSource;
    }

    public static LiveRepository getInstance(@NonNull ILiveLocalSource localSource, @NonNull ILiveRemoteSource remoteSource) {
        if (INSTANCE == null) {
            INSTANCE = new LiveRepository(localSource, remoteSource);
        }
        return INSTANCE;
    }
    //默认使用local + remote数据源
    public static LiveRepository getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new LiveRepository(LiveLocalSource.getInstance(), LiveRemoteSource.getInstance());
        }
        return INSTANCE;
    }


    /**
     * Null, not an empty Observable, is returned when no remote source is held; the same holds for
     * the two queries below.
     */
    @Override
    public Observable<List<TextLiveInfo>> getLiveMess(Map<String, String> params) {
        if (mRemoteSource != null) {
            return mRemoteSource.getLiveMess(params);
        }
        return null;
    }

    /**
     * The result type is a list of PeriodicalInfo rather than TeacherInfo; the single TeacherInfo
     * record comes from getTeacherDetail.
     */
    @Override
    public Observable<List<PeriodicalInfo>> getTeacherData(Map<String, String> params) {
        if (mRemoteSource != null) {
            return mRemoteSource.getTeacherData(params);
        }
        return null;
    }

    @Override
    public Observable<TeacherInfo> getTeacherDetail(Map<String, String> params) {
        if (mRemoteSource != null) {
            return mRemoteSource.getTeacherDetail(params);
        }
        return null;
    }
}
