/*
 * Declares the remote lesson call that returns video history entries as an Observable list; it
 * extends no base interface.
 */
package com.norvaza.diagnosis.data.lesson;

import com.norvaza.diagnosis.bean.response.VideoHistoryInfo;

import java.util.List;
import java.util.Map;

import rx.Observable;

public interface ILessonRemoteSource {
    Observable<List<VideoHistoryInfo>> getHistoryDatas(Map<String, String> options);
}
