/*
 * Wraps a service call: maps each HttpResult<T> to T through HttpResultFunc, subscribes on the
 * provider's io scheduler and delivers results on its ui scheduler.
 */
package com.norvaza.diagnosis.http;

import com.norvaza.diagnosis.utils.schedulers.SchedulerProvider;

import rx.Observable;

/**
 * ============================================
 * 描述：进行一些简化参数的设置
 * ============================================
 */

public class ObservableParameters {
    public static <T> Observable<T> init(Observable<HttpResult<T>> observable) {
        return observable.map(new HttpResultFunc<T>())
                .subscribeOn(SchedulerProvider.getInstance().io())
                .observeOn(SchedulerProvider.getInstance().ui());
    }
}
