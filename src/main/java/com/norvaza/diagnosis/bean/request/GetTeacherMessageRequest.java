/*
 * A token-carrying request that names one teacher by id, on top of the inherited base fields.
 */
package com.norvaza.diagnosis.bean.request;

import com.norvaza.diagnosis.bean.TokenRequest;

public class GetTeacherMessageRequest extends TokenRequest {
    public long teacherId;

    public GetTeacherMessageRequest(long teacherId) {
        this.teacherId = teacherId;
    }
}
