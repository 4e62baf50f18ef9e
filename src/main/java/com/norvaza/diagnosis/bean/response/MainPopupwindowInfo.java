package com.norvaza.diagnosis.bean.response;

import com.norvaza.common.bean.IBaseResponse;

/**
 * The image shown in the main screen's popup.
 */
public class MainPopupwindowInfo implements IBaseResponse {

    private String img_path;

    public String getImg_path() {
        return img_path;
    }
}
