/*
 * Loads lesson video history for the fragment through LessonRepository and turns each outcome into
 * one view callback. The request's direction decides how an empty result is reported: "down" means
 * there is nothing at all, and any other direction means there is no further page. Each request's
 * subscription goes into one CompositeSubscription, so unsubscribe cancels all pending loads at
 * once.
 */
package com.norvaza.diagnosis.ui.lesson.presenter;

import android.support.annotation.NonNull;

import com.norvaza.diagnosis.bean.request.VideoHistroyRequest;
import com.norvaza.diagnosis.bean.response.VideoHistoryInfo;
import com.norvaza.diagnosis.data.repository.LessonRepository;
import com.norvaza.diagnosis.http.BaseObserver;
import com.norvaza.diagnosis.http.PacketParams;
import com.norvaza.diagnosis.ui.lesson.contact.LessonContact;

import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class LessonPresenter implements LessonContact.Presenter {

    @NonNull
    private CompositeSubscription mSubscriptions;
    @NonNull
    LessonContact.View view;

    LessonRepository mLessonRepository;


    public LessonPresenter(@NonNull LessonContact.View view) {
        this.view = view;
        mSubscriptions = new CompositeSubscription();
        mLessonRepository = LessonRepository.getInstance();
        // Hands itself to the view only after every field is set, so a presenter the view receives
        // is ready to load.
        view.setPresenter(this);
    }

    @Override
    public void unsubscribe() {
        // clear unsubscribes every pending load but leaves the composite usable, so later
        // getLessonDatas calls still register.
        mSubscriptions.clear();
    }

    @Override
    public void getLessonDatas(final VideoHistroyRequest videoHistroyRequest) {
        // The repository receives only the result of PacketParams.getHash; the request object
        // itself is still read in onSuccess for its direction.
        Observable<List<VideoHistoryInfo>> observable = mLessonRepository.getHistoryDatas(PacketParams.getHash(videoHistroyRequest));
        Subscription subscribe = observable.subscribe(new BaseObserver<List<VideoHistoryInfo>>() {
            @Override
            public void onSuccess(List<VideoHistoryInfo> videoHistroyInfoList) {
                if (videoHistroyRequest.direct.equals("down")) {
                    if (videoHistroyInfoList != null && videoHistroyInfoList.size() > 0) {
                        view.onGetLessonDatasSuccess(videoHistroyInfoList, videoHistroyRequest.direct);
                    } else {
                        view.onGetNoData();
                    }
                } else {
                    if (videoHistroyInfoList != null && videoHistroyInfoList.size() > 0) {
                        view.onGetLessonDatasSuccess(videoHistroyInfoList, videoHistroyRequest.direct);
                    } else {
                        view.onGetNoMoreData();
                    }
                }
            }

            @Override
            public void onFails(String message, int code) {
                // The error code is dropped, and only the message reaches the view.
                view.onGetLessonDatasFail(message);
            }
        });

        mSubscriptions.add(subscribe);
    }
}
