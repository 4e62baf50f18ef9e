package com.norvaza.diagnosis.bean.response;

import com.norvaza.common.bean.IBaseResponse;

/**
 * A successful login: the user and the new session token.
 */
public class LoginResponse implements IBaseResponse {

    private UserInfo user;
    private String token;

    public UserInfo getUser() {
        return user;
    }

    public String getToken() {
        return token;
    }
}
