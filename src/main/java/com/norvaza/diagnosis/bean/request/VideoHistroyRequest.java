/*
 * A paging request body with page, limit and a direct string, plus BaseRequest's source, device
 * and channel fields; it adds no token.
 */
package com.norvaza.diagnosis.bean.request;

import com.norvaza.diagnosis.bean.BaseRequest;

public class VideoHistroyRequest extends BaseRequest {
    public int page;

    public int limit;

    public String direct;

    public VideoHistroyRequest(int page, int limit,String direct) {
        this.page = page;
        this.limit = limit;
        this.direct = direct;
    }
}
