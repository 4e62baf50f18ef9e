/*
 * The feedback request body: phone and content, plus the token and base fields inherited from
 * TokenRequest.
 */
package com.norvaza.diagnosis.bean.request;

import com.norvaza.diagnosis.bean.TokenRequest;

public class FeedBackRequest extends TokenRequest {

    public String phone;

    public String content;

    public FeedBackRequest(String phone, String content) {
        this.phone = phone;
        this.content = content;
    }
}
