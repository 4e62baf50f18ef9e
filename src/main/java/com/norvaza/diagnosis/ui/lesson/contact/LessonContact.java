/*
 * Pairs the view and presenter interfaces of the lesson video list. The presenter loads a page for
 * a request and reports the result through one of the view's four callbacks.
 */
package com.norvaza.diagnosis.ui.lesson.contact;

import com.norvaza.common.contact.BasePresenter;
import com.norvaza.common.contact.BaseView;
import com.norvaza.diagnosis.bean.request.VideoHistroyRequest;
import com.norvaza.diagnosis.bean.response.VideoHistoryInfo;

import java.util.List;

public class LessonContact {
    public interface View extends BaseView<Presenter> {
        /**
         * direct echoes the request's direction; "down" marks a first load or refresh.
         */
        void onGetLessonDatasSuccess(List<VideoHistoryInfo> videoHistroyInfoList, final String direct);

        void onGetNoMoreData();

        void onGetNoData();

        void onGetLessonDatasFail(String message);
    }


    public interface Presenter extends BasePresenter {
        void getLessonDatas(VideoHistroyRequest videoHistroyRequest);
    }
}
