/*
 * A page request for the list named by channelPath. It extends nothing, so no device, channel,
 * source or token fields are added.
 */
package com.norvaza.diagnosis.bean.request;

public class HomeInformationsRequest {

    public int limit; //	每页的数量

    public int page; //	当前页

    public String channelPath;  //哪个菜单列表

    public HomeInformationsRequest(int limit, int page, String channelPath) {
        this.limit = limit;
        this.page = page;
        this.channelPath = channelPath;
    }
}
