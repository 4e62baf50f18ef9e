/*
 * Defines the contract between a text-live message screen and its presenter. The presenter fetches
 * message pages and teacher details, and the view receives each result or a failure message. The
 * direct string given to getLiveDatas comes back unchanged in onGetLiveDatasSuccess, so the view
 * can tell which kind of request produced the data.
 */
package com.norvaza.diagnosis.ui.live.contact;

import com.norvaza.common.contact.BasePresenter;
import com.norvaza.common.contact.BaseView;
import com.norvaza.diagnosis.bean.request.GetLiveMessageRequest;
import com.norvaza.diagnosis.bean.request.GetTeacherMessageRequest;
import com.norvaza.diagnosis.bean.response.TeacherInfo;
import com.norvaza.diagnosis.bean.response.TextLiveInfo;

import java.util.List;

public class TextLiveContact {

    public interface Presenter extends BasePresenter {

        void getLiveDatas(GetLiveMessageRequest getLiveMessageRequest, String direct);

        void getTeacherInfo(GetTeacherMessageRequest getTeacherMessageRequest);
    }

    public interface View extends BaseView<Presenter> {

        void onGetLiveDatasSuccess(List<TextLiveInfo> textLiveInfoList, String direct);

        void onGetLiveDatasFail(String msg);

        void setLiveRoomData(TeacherInfo teacherInfo);

        void onGetLiveRoomDataFail(String msg);

    }
}
