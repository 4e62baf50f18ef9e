/*
 * Declares the login contract: the presenter takes a LoginRequest, and the view receives either
 * the LoginResponse on success or a message on failure.
 */
package com.norvaza.diagnosis.ui.login.contact;

import com.norvaza.common.contact.BasePresenter;
import com.norvaza.common.contact.BaseView;
import com.norvaza.diagnosis.bean.request.LoginRequest;
import com.norvaza.diagnosis.bean.response.LoginResponse;

public class LoginContact {

    public interface View extends BaseView<Presenter>{
        void onLoginSuccess(LoginResponse loginResponse);

        void onLoginFail(String message);
    }

    public interface Presenter extends BasePresenter{

        void login(LoginRequest loginRequest);

    }

}
