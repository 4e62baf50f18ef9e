/*
 * Pairs an information-list view with its presenter. The presenter takes a HomeInformationsRequest
 * plus an isRefresh string. The view gets the list together with an isRefresh string, and gets
 * messages through toast.
 */
package com.norvaza.diagnosis.ui.home.contact;

import com.norvaza.common.contact.BasePresenter;
import com.norvaza.common.contact.BaseView;
import com.norvaza.diagnosis.bean.request.HomeInformationsRequest;
import com.norvaza.diagnosis.bean.response.HomeInformationInfo;

import java.util.List;

public interface InformationContact {
    interface View extends BaseView<InformationContact.Presenter> {
        void getHomeInformations(List<HomeInformationInfo> homeInformations, String isRefresh);
        void toast(String msg);
    }

    interface Presenter extends BasePresenter {
        void getHomeInformations(HomeInformationsRequest homeInformationsRequest, String isRefresh);
    }
}
