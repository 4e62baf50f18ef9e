/*
 * Handles the user's account data by mixing local and remote work inside a lazily created
 * singleton. User info is saved, read and cleared through the local source. The login token is
 * written straight to shared preferences under the key "token". Feedback and the WX code query go
 * to the remote source. The first getInstance call fixes both sources for every later caller.
 */
package com.norvaza.diagnosis.data.repository;

import android.support.annotation.NonNull;

import com.norvaza.common.utils.SharePreferenceUtils;
import com.norvaza.diagnosis.NorvazaApplication;
import com.norvaza.diagnosis.bean.response.NormalResponse;
import com.norvaza.diagnosis.bean.response.UserInfo;
import com.norvaza.diagnosis.bean.response.WXNumberInfo;
import com.norvaza.diagnosis.data.local.MineLocalSource;
import com.norvaza.diagnosis.data.mine.IMineLocalSource;
import com.norvaza.diagnosis.data.mine.IMineRemoteSource;
import com.norvaza.diagnosis.data.remote.MineRemoteSource;

import java.util.Map;

import rx.Observable;

public class MineRepository implements IMineLocalSource, IMineRemoteSource {
    /**
     * Built by whichever getInstance overload runs first; later calls return it unchanged whatever
     * sources they pass.
     */
    private static MineRepository INSTANCE = null;
    private IMineLocalSource mineLocalSource;
    private IMineRemoteSource mineRemoteSource;

    private MineRepository(@NonNull IMineLocalSource localSource, @NonNull IMineRemoteSource remoteSource) {
        this.mineLocalSource = localSource;
        this.mineRemoteSource = remoteSource;
    }

    public static MineRepository getInstance(@NonNull IMineLocalSource localSource, @NonNull IMineRemoteSource remoteSource) {
        if (INSTANCE == null) {
            INSTANCE = new MineRepository(localSource, remoteSource);
        }
        return INSTANCE;
    }

    //默认使用local + remote数据源
    public static MineRepository getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new MineRepository(MineLocalSource.getInstance(), MineRemoteSource.getInstance());
        }
        return INSTANCE;
    }

    @Override
    public void saveUserInfo(UserInfo userInfo){
        mineLocalSource.saveUserInfo(userInfo);
    }

    @Override
    public UserInfo getUserInfo(){
        if(mineLocalSource!=null){
            return mineLocalSource.getUserInfo();
        }
        return null;
    }

    @Override
    public void clearLoginMsg(){
        mineLocalSource.clearLoginMsg();
    }

    /**
     * Skips the local source and writes the token to shared preferences under "token". If the
     * application context is not yet available, the write is silently skipped.
     */
    @Override
    public void updateLoginToken(String token){
        if(NorvazaApplication.getAppContext()!=null){
            SharePreferenceUtils.putString(NorvazaApplication.getAppContext(),"token",token);
        }
    }

    /**
     * Feedback and the WX code query forward their maps to the remote source and return null when
     * none is held, so subscribers must check first.
     */
    @Override
    public Observable<NormalResponse> feedBack(Map<String, String> params) {
        if (mineRemoteSource != null) {
            return mineRemoteSource.feedBack(params);
        }
        return null;
    }

    @Override
    public Observable<WXNumberInfo> getWXCode(Map<String, String> params) {
        if (mineRemoteSource != null) {
            return mineRemoteSource.getWXCode(params);
        }
        return null;
    }
}
