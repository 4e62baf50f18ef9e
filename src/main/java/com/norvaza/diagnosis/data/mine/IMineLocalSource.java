/*
 * Local user-session storage contract: save and read the user profile, clear login data, and
 * replace the stored token.
 */
package com.norvaza.diagnosis.data.mine;

import com.norvaza.diagnosis.bean.response.UserInfo;

public interface IMineLocalSource extends IMineSource  {

    void saveUserInfo(UserInfo info);

    // 获取个人信息
    UserInfo getUserInfo();

    // 清除登录的
    void clearLoginMsg();

    // 更新登录的token
    void updateLoginToken(String token);
}
