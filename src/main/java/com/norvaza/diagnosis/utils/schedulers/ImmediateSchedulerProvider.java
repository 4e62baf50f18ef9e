/*
 * Returns RxJava's immediate scheduler from every method of BaseSchedulerProvider. Work a caller
 * schedules for computation, io or ui therefore runs synchronously on the calling thread rather
 * than on another thread, and runs in call order.
 */
package com.norvaza.diagnosis.utils.schedulers;

import android.support.annotation.NonNull;

import rx.Scheduler;
import rx.schedulers.Schedulers;

/**
 * Implementation of the {@link BaseSchedulerProvider} making all {@link Scheduler}s immediate.
 * 当需要Scheduler时，立即执行，即当前线程
 */

public class ImmediateSchedulerProvider implements BaseSchedulerProvider {

    @NonNull
    @Override
    public Scheduler computation() {
        return Schedulers.immediate();
    }

    @NonNull
    @Override
    public Scheduler io() {
        return Schedulers.immediate();
    }

    @NonNull
    @Override
    public Scheduler ui() {
        return Schedulers.immediate();
    }

    @NonNull
    @Override
    public Scheduler immediate() {
        return Schedulers.immediate();
    }
}
