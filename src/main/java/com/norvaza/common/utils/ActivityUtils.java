/*
 * Adds a fragment to a container view through one fragment transaction.
 */
package com.norvaza.common.utils;

import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

public class ActivityUtils {

    /**
     * 把fragment加入到activity中id为frameId的布局里
     */
    public static void addFragmentToActivity(@NonNull FragmentManager fragmentManager,
                                             @NonNull Fragment fragment, @IdRes int frameId) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(frameId, fragment);
        // commit only schedules the transaction; the fragment appears after the main thread runs
        // it, and committing after the activity has saved its state throws IllegalStateException.
        transaction.commit();
    }
}
