/*
 * Holds one lazily created home local source with no methods; getInstance builds it on the first
 * call and returns it afterwards.
 */
package com.norvaza.diagnosis.data.local;

import com.norvaza.diagnosis.data.home.IHomeLocalSource;

public class HomeLocalSource implements IHomeLocalSource {

    private static HomeLocalSource INSTANCE;

    public static HomeLocalSource getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new HomeLocalSource();
        }
        return INSTANCE;
    }
}
