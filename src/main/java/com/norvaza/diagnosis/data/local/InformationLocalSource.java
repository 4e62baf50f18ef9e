/*
 * Methodless information local source; getInstance builds it on the first call and returns that
 * same instance on every later call.
 */
package com.norvaza.diagnosis.data.local;

import com.norvaza.diagnosis.data.information.IInformationLocalSource;

public class InformationLocalSource implements IInformationLocalSource {

    private static InformationLocalSource INSTANCE;

    public static InformationLocalSource getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new InformationLocalSource();
        }
        return INSTANCE;
    }
}
