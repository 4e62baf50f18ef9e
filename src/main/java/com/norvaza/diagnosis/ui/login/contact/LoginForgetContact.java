/*
 * Declares the forget-password contract: the presenter runs three requests (image code, phone
 * check, password change), and each one reports back through its own success and failure callbacks
 * on the view.
 */
package com.norvaza.diagnosis.ui.login.contact;

import com.norvaza.common.contact.BasePresenter;
import com.norvaza.common.contact.BaseView;
import com.norvaza.diagnosis.bean.request.ForgetPassRequest;
import com.norvaza.diagnosis.bean.request.ImageCodeRequest;
import com.norvaza.diagnosis.bean.request.PhoneRegexRequest;

public class LoginForgetContact {
    public interface View extends BaseView<Presenter>{

        /**
         * Receives the image code as a base64 string.
         */
        void onGetImageCodeSuccess(String base64);
        void onGetImageCodeFail(String message);

        void onGetPhoneRegexSuccess();
        void onGetPhoneRegexFail(String message);

        /**
         * The presenter calls this instead of onGetPhoneRegexFail when the phone check fails with
         * one particular code.
         */
        void notRegister();

        void onForgetPassSuccess();
        void onForgetPassFail(String message);
    }

    public interface Presenter extends BasePresenter{
        void getImgAuthCode(ImageCodeRequest request);

        void getPhoneRegex(PhoneRegexRequest request);

        void forgetPass(ForgetPassRequest request);
    }
}
