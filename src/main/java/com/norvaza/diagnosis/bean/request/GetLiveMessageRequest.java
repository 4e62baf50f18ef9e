/*
 * A paging request for one teacher's messages. It extends nothing, so it has no source, device,
 * channel or token fields, and limit, being an Integer, may be null.
 */
package com.norvaza.diagnosis.bean.request;

public class GetLiveMessageRequest {

    public Integer limit; //	每页的数量

    public long teacherId;  //老师ID

    public int page; //	当前页

    public GetLiveMessageRequest(Integer limit, long teacherId, int page) {
        this.limit = limit;
        this.teacherId = teacherId;
        this.page = page;
    }
}
