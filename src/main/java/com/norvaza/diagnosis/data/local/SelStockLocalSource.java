/*
 * Methodless SelStock local source; getInstance creates it on the first call and returns the same
 * instance afterwards.
 */
package com.norvaza.diagnosis.data.local;

import com.norvaza.diagnosis.data.selStock.ISelStockLocalSource;

public class SelStockLocalSource implements ISelStockLocalSource {

    private static SelStockLocalSource INSTANCE;
    public static SelStockLocalSource getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new SelStockLocalSource();
        }
        return INSTANCE;
    }
}
