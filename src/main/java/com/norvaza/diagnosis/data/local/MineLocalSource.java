/*
 * Keeps the logged-in user's profile and token in shared preferences, the profile as Gson JSON
 * under the key userInfo and the token under the key token. saveUserInfo and getUserInfo write and
 * read the same key, and clearLoginMsg removes both keys. Every access goes through the
 * application context from NorvazaApplication.
 */
package com.norvaza.diagnosis.data.local;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.norvaza.common.utils.SharePreferenceUtils;
import com.norvaza.diagnosis.NorvazaApplication;
import com.norvaza.diagnosis.bean.response.UserInfo;
import com.norvaza.diagnosis.data.mine.IMineLocalSource;

public class MineLocalSource implements IMineLocalSource {

    private static MineLocalSource INSTANCE;

    public static MineLocalSource getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new MineLocalSource();
        }
        return INSTANCE;
    }

    @Override
    public void saveUserInfo(UserInfo info) {
        Gson gson = new Gson();
        SharePreferenceUtils.putString(getContext(), "userInfo", gson.toJson(info));
    }

    @Override
    public UserInfo getUserInfo() {
        Gson gson = new Gson();
        String json = SharePreferenceUtils.getString(getContext(), "userInfo");
        // A null or empty stored string yields null instead of being handed to Gson for parsing.
        return !TextUtils.isEmpty(json) ? gson.fromJson(json , UserInfo.class) : null;
    }

    @Override
    public void clearLoginMsg() {
        // 删除本地保存的登录token和个人信息
        SharePreferenceUtils.removeKey(getContext(), "token");
        SharePreferenceUtils.removeKey(getContext(), "userInfo");
    }

    @Override
    public void updateLoginToken(String token) {
        Context context = getContext();
        // When the application context is null, the token is not written and the call does
        // nothing.
        if (context!=null){
            SharePreferenceUtils.putString(NorvazaApplication.getAppContext(), "token" , token);
        }
    }

    private Context getContext(){
        return NorvazaApplication.getAppContext();
    }
}
