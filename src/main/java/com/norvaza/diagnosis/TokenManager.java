package com.norvaza.diagnosis;

import com.norvaza.common.utils.SharePreferenceUtils;

/**
 * Reads the login token that MineRepository / MineLocalSource save under {@link Config#TOKEN}.
 * The token is read from the preferences on every call, so a login or logout is seen at once.
 */
public class TokenManager {

    private static final TokenManager INSTANCE = new TokenManager();

    private TokenManager() {
    }

    public static TokenManager getInstance() {
        return INSTANCE;
    }

    /**
     * Returns "" when no one is logged in.
     */
    public String getToken() {
        return SharePreferenceUtils.getString(NorvazaApplication.getAppContext(), Config.TOKEN);
    }
}
