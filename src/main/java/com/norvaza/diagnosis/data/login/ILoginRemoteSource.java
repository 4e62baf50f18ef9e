/*
 * Declares the remote login-related calls. Unlike the other remote interfaces here, each takes an
 * options map with Object values. The two verification-code calls return a bare String Observable
 * instead of a response type.
 */
package com.norvaza.diagnosis.data.login;

import com.norvaza.diagnosis.bean.response.LoginResponse;
import com.norvaza.diagnosis.bean.response.NormalResponse;

import java.util.Map;

import rx.Observable;

public interface ILoginRemoteSource extends ILoginSource {
    // 验证用户名和密码
    Observable<LoginResponse> loginIn(Map<String ,Object> options);
    // 注销登录
    Observable<NormalResponse> loginOut(Map<String ,Object> options);
    // 注册
    Observable<NormalResponse> register(Map<String ,Object> options);
    // 忘记密码
    Observable<NormalResponse> forgetPass(Map<String ,Object> options);
    // 获取图片验证码
    Observable<String> getImgAuthCode(Map<String ,Object> options);
    // 获取短信验证码
    Observable<String> getPhoneRegex(Map<String ,Object> options);
}
