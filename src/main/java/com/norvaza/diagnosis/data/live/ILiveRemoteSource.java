/*
 * Declares the remote live calls for text live messages, teacher introduction entries and one
 * teacher's detail. Each is fetched with a string options map and delivered as an RxJava
 * Observable.
 */
package com.norvaza.diagnosis.data.live;

import com.norvaza.diagnosis.bean.response.PeriodicalInfo;
import com.norvaza.diagnosis.bean.response.TeacherInfo;
import com.norvaza.diagnosis.bean.response.TextLiveInfo;

import java.util.List;
import java.util.Map;

import rx.Observable;

public interface ILiveRemoteSource extends ILiveSource {
    // 获取直播消息
    Observable<List<TextLiveInfo>> getLiveMess(Map<String, String> options);
    //获取老师简介
    Observable<List<PeriodicalInfo>> getTeacherData(Map<String, String> options);
    // 获取老师详情
    Observable<TeacherInfo> getTeacherDetail(Map<String, String> options);
}
