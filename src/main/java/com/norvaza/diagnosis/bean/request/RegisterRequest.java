/*
 * The registration body: phone, SMS code, password, repeated password and employeecode. The
 * constructor order differs from the field order: the first argument, invitationCode, goes into
 * employeecode and phone comes fourth, so callers must follow the constructor's order.
 */
package com.norvaza.diagnosis.bean.request;

import com.norvaza.diagnosis.bean.BaseRequest;

/**
 * 注册请求
 */
public class RegisterRequest extends BaseRequest {

    public String phone;  //	手机号码

    public String phoneCode;   //	手机验证码

    public String password;    //	密码

    public String passwordAgain; //	重复密码

    public String employeecode; //	邀请码

    public RegisterRequest(String invitationCode, String password, String passwordAgain, String phone, String phoneCode) {
        this.employeecode = invitationCode;
        this.password = password;
        this.passwordAgain = passwordAgain;
        this.phone = phone;
        this.phoneCode = phoneCode;
    }
}
