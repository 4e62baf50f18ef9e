/*
 * Pairs a home-screen view with its presenter. The presenter takes a BaseRequest for either the
 * home data or the diagnosis count. The view gets each result through the matching method, or a
 * message through toast.
 */
package com.norvaza.diagnosis.ui.home.contact;

import com.norvaza.common.contact.BasePresenter;
import com.norvaza.common.contact.BaseView;
import com.norvaza.diagnosis.bean.BaseRequest;
import com.norvaza.diagnosis.bean.response.DiagnosisInfo;
import com.norvaza.diagnosis.bean.response.HomeInfo;

public interface HomeContact {
    interface View extends BaseView<HomeContact.Presenter> {
        void getHomeInfo(HomeInfo homeInfo);
        void getDiagnosisCount(DiagnosisInfo diagnosisCount);
        void toast(String msg);
    }

    interface Presenter extends BasePresenter {
        void getHomeInfo(BaseRequest baseRequest);
        void getDiagnosisCount(BaseRequest baseRequest);
    }
}
