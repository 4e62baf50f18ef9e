/*
 * Methodless live local source; getInstance lazily creates one instance and keeps returning that
 * same one.
 */
package com.norvaza.diagnosis.data.local;

import com.norvaza.diagnosis.data.live.ILiveLocalSource;

public class LiveLocalSource implements ILiveLocalSource {


    private static LiveLocalSource INSTANCE;

    public static LiveLocalSource getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new LiveLocalSource();
        }
        return INSTANCE;
    }
}
