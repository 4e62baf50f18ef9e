/*
 * Nests a main-screen view and presenter. getMainGoldImg takes a BaseRequest, and the view learns
 * the outcome through a success method carrying a MainPopupwindowInfo or a fail method carrying a
 * message.
 */
package com.norvaza.diagnosis.ui.home.contact;

import com.norvaza.common.contact.BasePresenter;
import com.norvaza.common.contact.BaseView;
import com.norvaza.diagnosis.bean.BaseRequest;
import com.norvaza.diagnosis.bean.response.MainPopupwindowInfo;

public class MainContact {
    public interface View extends BaseView<MainContact.Presenter> {
        void onGetMainGoldImgSuccess(MainPopupwindowInfo img);

        void onGetMainGoldImgFail(String msg);
    }

    public interface Presenter extends BasePresenter{

        void getMainGoldImg(BaseRequest baseRequest);
    }

}
