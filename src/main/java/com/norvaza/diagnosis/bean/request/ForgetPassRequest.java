/*
 * The password-reset request body, built from phone, SMS code, new password and its repeat. It
 * extends BaseRequest and not TokenRequest, so no token is added. The two password fields are
 * stored as given and are not compared here.
 */
package com.norvaza.diagnosis.bean.request;

import com.norvaza.diagnosis.bean.BaseRequest;

public class ForgetPassRequest extends BaseRequest {

    public String phone; //	手机号码

    public String phoneCode;   //	手机验证码

    public String newPassword;    //	密码

    public String passwordAgain; //	重复密码

    public ForgetPassRequest(String phone, String phoneCode, String newPassword, String passwordAgain) {
        this.phone = phone;
        this.phoneCode = phoneCode;
        this.newPassword = newPassword;
        this.passwordAgain = passwordAgain;
    }
}
