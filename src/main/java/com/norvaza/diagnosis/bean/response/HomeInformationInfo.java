/*
 * Holds one news row as the server sends it, with read-only getters and no logic of its own.
 */
package com.norvaza.diagnosis.bean.response;

import com.norvaza.common.bean.IBaseResponse;

/**
 * One news row. release_date is in DateUtils.FORMAT_YMDHMS.
 */
public class HomeInformationInfo implements IBaseResponse {

    private String title;
    private String channel_name;
    private String release_date;
    private String type_img;
    /**
     * The page this row opens.
     */
    private String content_url;

    public String getTitle() {
        return title;
    }

    public String getChannel_name() {
        return channel_name;
    }

    public String getRelease_date() {
        return release_date;
    }

    public String getType_img() {
        return type_img;
    }

    public String getContent_url() {
        return content_url;
    }
}
