package com.norvaza.diagnosis.utils.schedulers;

import android.support.annotation.NonNull;

import rx.Scheduler;

/**
 * Allow providing different types of {@link Scheduler}s.
 */
public interface BaseSchedulerProvider {

    /**
     * Callers take threads from here so one implementation can run all work on the calling thread.
     */
    @NonNull
    Scheduler computation();

    @NonNull
    Scheduler io();

    @NonNull
    Scheduler ui();

    //这个表示是当前线程
    @NonNull
    Scheduler immediate();
}
