package com.norvaza.diagnosis.bean.response;

import com.norvaza.common.bean.IBaseResponse;

/**
 * 通用请求结果
 */
public class NormalResponse implements IBaseResponse {
}
