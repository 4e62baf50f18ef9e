/*
 * Hands out RxJava schedulers through one shared instance: io and computation for background work,
 * the Android main-thread scheduler for ui, and immediate for running work on the calling thread.
 */
package com.norvaza.diagnosis.utils.schedulers;

import android.support.annotation.NonNull;

import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Provides the real {@link Scheduler}s: work on Schedulers.io / computation, results on the
 * Android main thread.
 */
public class SchedulerProvider implements BaseSchedulerProvider {

    private static final SchedulerProvider INSTANCE = new SchedulerProvider();

    /**
     * Private so every caller shares INSTANCE through getInstance.
     */
    private SchedulerProvider() {
    }

    public static SchedulerProvider getInstance() {
        return INSTANCE;
    }

    @NonNull
    @Override
    public Scheduler computation() {
        return Schedulers.computation();
    }

    @NonNull
    @Override
    public Scheduler io() {
        return Schedulers.io();
    }

    @NonNull
    @Override
    public Scheduler ui() {
        return AndroidSchedulers.mainThread();
    }

    @NonNull
    @Override
    public Scheduler immediate() {
        // Work on this scheduler runs on the thread that schedules it, without being queued
        // elsewhere.
        return Schedulers.immediate();
    }
}
