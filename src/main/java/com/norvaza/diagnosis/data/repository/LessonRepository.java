/*
 * Fetches a list of video history entries for the lesson screens. A lazily created singleton holds
 * a local and a remote source and forwards the history query to the remote one. The first
 * getInstance call fixes both sources; later calls return the same object and ignore any sources
 * they pass.
 */
package com.norvaza.diagnosis.data.repository;

import android.support.annotation.NonNull;

import com.norvaza.diagnosis.bean.response.VideoHistoryInfo;
import com.norvaza.diagnosis.data.lesson.ILessonLocalSource;
import com.norvaza.diagnosis.data.lesson.ILessonRemoteSource;
import com.norvaza.diagnosis.data.local.LessonLocalSource;
import com.norvaza.diagnosis.data.remote.LessonRemoteSource;

import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * 课程数据类
 */

public class LessonRepository implements ILessonLocalSource, ILessonRemoteSource {
    private static LessonRepository INSTANCE = null;
    private ILessonLocalSource mLessonLocalSource;
    private ILessonRemoteSource mLessonRemoteSource;

    private LessonRepository(@NonNull ILessonLocalSource lessonLocalSource, @NonNull ILessonRemoteSource lessonRemoteSource) {
        this.mLessonLocalSource = lessonLocalSource;
        this.mLessonRemoteSource = lessonRemoteSource;
    }

    /**
     * If the no-argument overload ran first, the sources given here are dropped and the instance
     * built with the defaults is returned.
     */
    public static LessonRepository getInstance(@NonNull ILessonLocalSource lessonLocalSource, @NonNull ILessonRemoteSource lessonRemoteSource) {
        if (INSTANCE == null) {
            INSTANCE = new LessonRepository(lessonLocalSource, lessonRemoteSource);
        }
        return INSTANCE;
    }
    //默认使用local + remote数据源
    public static LessonRepository getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new LessonRepository(LessonLocalSource.getInstance(), LessonRemoteSource.getInstance());
        }
        return INSTANCE;
    }


    /**
     * Returns the remote Observable of the history list, or null when no remote source is held, so
     * callers must null-check before subscribing.
     */
    @Override
    public Observable<List<VideoHistoryInfo>> getHistoryDatas(Map<String, String> params) {
        if (mLessonRemoteSource != null) {
            return mLessonRemoteSource.getHistoryDatas(params);
        }
        return null;
    }
}
