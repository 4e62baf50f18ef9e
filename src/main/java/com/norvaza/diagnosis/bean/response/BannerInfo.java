package com.norvaza.diagnosis.bean.response;

import com.norvaza.common.bean.IBaseResponse;

/**
 * One home banner: its image and the page it opens.
 */
public class BannerInfo implements IBaseResponse {

    private String img_path;
    private String url;

    public String getImg_path() {
        return img_path;
    }

    public String getUrl() {
        return url;
    }
}
