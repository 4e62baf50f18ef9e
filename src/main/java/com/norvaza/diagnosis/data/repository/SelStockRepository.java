/*
 * Fetches the stock-selection count through a lazily created singleton that holds a local and a
 * remote source and passes the query to the remote one. The first getInstance call decides the
 * sources for the whole process, using either the sources it is given or the default singletons.
 * Later calls get the same instance.
 */
package com.norvaza.diagnosis.data.repository;

import android.support.annotation.NonNull;

import com.norvaza.diagnosis.bean.response.SelStockNumInfo;
import com.norvaza.diagnosis.data.local.SelStockLocalSource;
import com.norvaza.diagnosis.data.remote.SelStockRemoteSource;
import com.norvaza.diagnosis.data.selStock.ISelStockLocalSource;
import com.norvaza.diagnosis.data.selStock.ISelStockRemoteSource;

import java.util.Map;

import rx.Observable;

/**
 * 选股数据类
 */

public class SelStockRepository implements ISelStockLocalSource, ISelStockRemoteSource {
    private static SelStockRepository INSTANCE = null;
    private ISelStockLocalSource mSelStockLocalSource;
    private ISelStockRemoteSource mSelStockRemoteSource;

    private SelStockRepository(@NonNull ISelStockLocalSource selStockLocalSource, @NonNull ISelStockRemoteSource selStockRemoteSource) {
        this.mSelStockLocalSource = selStockLocalSource;
        this.mSelStockRemoteSource = selStockRemoteSource;
    }

    /**
     * Only the first call builds the instance, so these sources are dropped if the no-argument
     * overload ran earlier.
     */
    public static SelStockRepository getInstance(@NonNull ISelStockLocalSource selStockLocalSource, @NonNull ISelStockRemoteSource selStockRemoteSource) {
        if (INSTANCE == null) {
            INSTANCE = new SelStockRepository(selStockLocalSource, selStockRemoteSource);
        }
        return INSTANCE;
    }
    //默认使用local + remote数据源
    public static SelStockRepository getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new SelStockRepository(SelStockLocalSource.getInstance(), SelStockRemoteSource.getInstance());
        }
        return INSTANCE;
    }

    /**
     * Returns the remote Observable, or null when no remote source is held, so a subscriber must
     * check first.
     */
    @Override
    public Observable<SelStockNumInfo> getSelNum(Map<String, String> params) {
        if (mSelStockRemoteSource != null) {
            return mSelStockRemoteSource.getSelNum(params);
        }
        return null;
    }

}
