/*
 * Defines the contract between the profile screen and its presenter. Each of the three requests
 * the view triggers has a matching success and failure callback on the view. Failure callbacks
 * carry only a message string, not an error code.
 */
package com.norvaza.diagnosis.ui.mine.contact;

import com.norvaza.common.contact.BasePresenter;
import com.norvaza.common.contact.BaseView;
import com.norvaza.diagnosis.bean.BaseRequest;
import com.norvaza.diagnosis.bean.TokenRequest;
import com.norvaza.diagnosis.bean.response.DiagnosisInfo;

public class MineContact {
    public interface Presenter extends BasePresenter {
        void getDiagnosisCount(BaseRequest request);

        void loginOut(TokenRequest request);

        void getWXCode(BaseRequest request);
    }

    public interface View extends BaseView<Presenter> {
        void onGetDiagnosisCountSuccess(DiagnosisInfo data);

        void onGetDiagnosisCountFail(String message);

        void onLoginOutSuccess();

        void onLoginOutFail(String message);

        void onGetWXCodeSuccess(String wxCode);

        void onGetWXCodeFail(String message);
    }
}
