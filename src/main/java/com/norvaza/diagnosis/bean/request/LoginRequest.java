/*
 * Carries the user name and password for a login call, with both public fields set by the
 * constructor.
 */
package com.norvaza.diagnosis.bean.request;

import com.norvaza.diagnosis.bean.BaseRequest;

/**
 * 登录请求
 */
public class LoginRequest extends BaseRequest {

    public String userName;    //	用户名(手机号码)

    public String password;    //	密码

    public LoginRequest(String userName, String password) {
        this.userName = userName;
        this.password = password;
    }
}
