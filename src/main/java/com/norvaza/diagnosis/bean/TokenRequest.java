/*
 * Base for requests that send a token. It adds the token read from TokenManager when the object is
 * built, so a later token change does not reach a request already created.
 */
package com.norvaza.diagnosis.bean;

import com.norvaza.diagnosis.TokenManager;

/**
 * TokenRequest需要Token的接口都需要继承
 */

public class TokenRequest extends BaseRequest {

    public String token = TokenManager.getInstance().getToken();

}
