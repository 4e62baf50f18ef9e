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
    private String content_url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getChannel_name() {
        return channel_name;
    }

    public void setChannel_name(String channel_name) {
        this.channel_name = channel_name;
    }

    public String getRelease_date() {
        return release_date;
    }

    public void setRelease_date(String release_date) {
        this.release_date = release_date;
    }

    public String getType_img() {
        return type_img;
    }

    public void setType_img(String type_img) {
        this.type_img = type_img;
    }

    public String getContent_url() {
        return content_url;
    }

    public void setContent_url(String content_url) {
        this.content_url = content_url;
    }
}
