/*
 * Methodless login local source; getInstance creates one instance lazily and returns it on every
 * call.
 */
package com.norvaza.diagnosis.data.local;

import com.norvaza.diagnosis.data.login.ILoginLocalSource;

public class LoginLocalSource implements ILoginLocalSource {

    private static LoginLocalSource INSTANCE;

    public static LoginLocalSource getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new LoginLocalSource();
        }
        return INSTANCE;
    }
}
