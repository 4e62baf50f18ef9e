package com.norvaza.diagnosis.bean.response;

import com.norvaza.common.bean.IBaseResponse;

/**
 * The logged-in user as the server sends it; saved as JSON by MineLocalSource. TeacherInfo
 * extends it, so field names here must not repeat TeacherInfo's.
 */
public class UserInfo implements IBaseResponse {

    private String nickname;
    private String photo_path;

    public String getNickname() {
        return nickname;
    }

    public String getPhoto_path() {
        return photo_path;
    }
}
