/*
 * Holds a server status code, initially -9999, and reports whether it differs from
 * CodeAPI.SUCCESS.
 */
package com.norvaza.diagnosis.utils.json;

import com.norvaza.diagnosis.http.CodeAPI;

public class HttpStatus {

    public int status = -9999;

    /**
     * {@link #status} 服务端返回的有不同定义code.
     * 是否是非正常状态.
     */
    public boolean isCodeInvalid() {
        return status != CodeAPI.SUCCESS;
    }
}
