/*
 * Pairs the feedback presenter with its view: the view calls feedBack with a request, and the
 * presenter answers through the success callback or the failure callback with a message.
 */
package com.norvaza.diagnosis.ui.mine.contact;

import com.norvaza.common.contact.BasePresenter;
import com.norvaza.common.contact.BaseView;
import com.norvaza.diagnosis.bean.request.FeedBackRequest;

public class FeedBackContact {
    public interface Presenter extends BasePresenter {
        void feedBack(FeedBackRequest request);
    }

    public interface View extends BaseView<FeedBackContact.Presenter> {
        void onFeedBackSuccess();

        void onFeedBackFail(String errorMsg);
    }
}
