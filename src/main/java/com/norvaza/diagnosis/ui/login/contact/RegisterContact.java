/*
 * Declares the registration contract: the presenter runs three requests (image code, phone check,
 * register), and each one reports back through its own success and failure callbacks on the view.
 */
package com.norvaza.diagnosis.ui.login.contact;

import com.norvaza.common.contact.BasePresenter;
import com.norvaza.common.contact.BaseView;
import com.norvaza.diagnosis.bean.request.ImageCodeRequest;
import com.norvaza.diagnosis.bean.request.PhoneRegexRequest;
import com.norvaza.diagnosis.bean.request.RegisterRequest;

public class RegisterContact {
    public interface View extends BaseView<Presenter>{
        /**
         * Receives the image code as a base64 string.
         */
        void onGetImageCodeSuccess(String base64);
        void onGetImageCodeFail(String message);

        /**
         * The presenter calls this instead of onGetPhoneRegexFail when the phone check fails with
         * one particular code.
         */
        void hasRegister();
        void onGetPhoneRegexSuccess();
        void onGetPhoneRegexFail(String message);

        void onRegisterSuccess();
        void onRegisterFail(String message);
    }

    public interface Presenter extends BasePresenter{
        void getImgAuthCode(ImageCodeRequest request);

        void getPhoneRegex(PhoneRegexRequest request);

        void register(RegisterRequest registerRequest);
    }
}
