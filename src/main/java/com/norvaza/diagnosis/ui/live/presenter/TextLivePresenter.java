/*
 * Fetches text-live message pages and teacher details from the LiveRepository singleton and routes
 * each outcome to the view. Each request object is turned into parameters by PacketParams.getHash,
 * and the returned Observable is subscribed with a BaseObserver whose onSuccess and onFails call
 * the matching view method. Every Subscription goes into one shared CompositeSubscription, and
 * unsubscribe cancels them all. The constructor registers this presenter with its view, so the
 * view receives the presenter during construction.
 */
package com.norvaza.diagnosis.ui.live.presenter;

import android.support.annotation.NonNull;

import com.norvaza.diagnosis.http.PacketParams;
import com.norvaza.diagnosis.bean.request.GetLiveMessageRequest;
import com.norvaza.diagnosis.bean.request.GetTeacherMessageRequest;
import com.norvaza.diagnosis.bean.response.TeacherInfo;
import com.norvaza.diagnosis.bean.response.TextLiveInfo;
import com.norvaza.diagnosis.data.repository.LiveRepository;
import com.norvaza.diagnosis.http.BaseObserver;
import com.norvaza.diagnosis.ui.live.contact.TextLiveContact;

import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class TextLivePresenter implements TextLiveContact.Presenter {

    @NonNull
    TextLiveContact.View view;

    /**
     * Holds the subscription of each request started since the last clear.
     */
    @NonNull
    CompositeSubscription mSub;

    LiveRepository mRepository;

    public TextLivePresenter(@NonNull TextLiveContact.View view) {
        this.view = view;
        this.mSub = new CompositeSubscription();
        mRepository = LiveRepository.getInstance();
        // Done last, after mSub and mRepository are set, so the view can start requests as soon as
        // it receives the presenter.
        view.setPresenter(this);
    }

    @Override
    public void unsubscribe() {
        // clear, unlike unsubscribe on the composite, leaves mSub usable, so requests made
        // afterwards are still added and run.
        mSub.clear();
    }

    @Override
    public void getLiveDatas(GetLiveMessageRequest getLiveMessageRequest, String direct) {
        Observable<List<TextLiveInfo>> observable = mRepository.getLiveMess(PacketParams.getHash(getLiveMessageRequest));
        // Callbacks run on whatever thread the repository's Observable delivers on, because no
        // scheduler is set here.
        Subscription subscription = observable.subscribe(new BaseObserver<List<TextLiveInfo>>() {
            // The captured direct is returned untouched, so the view knows whether a refresh or a
            // load-more produced the data.
            @Override
            public void onSuccess(List<TextLiveInfo> textLiveInfoList) {
                /**
                 * 获取历史数据成功
                 */
                view.onGetLiveDatasSuccess(textLiveInfoList, direct);
            }

            // The error code is dropped and only the message reaches the view.
            @Override
            public void onFails(String msg, int code) {
                view.onGetLiveDatasFail(msg);
            }
        });

        mSub.add(subscription);

    }

    @Override
    public void getTeacherInfo(GetTeacherMessageRequest getTeacherMessageRequest) {
        Observable<TeacherInfo> observable = mRepository.getTeacherDetail(PacketParams.getHash(getTeacherMessageRequest));

        // Follows the same pattern as getLiveDatas, with results going to setLiveRoomData or
        // onGetLiveRoomDataFail.
        Subscription subscription = observable.subscribe(new BaseObserver<TeacherInfo>() {
            @Override
            public void onSuccess(TeacherInfo teacherInfo) {
                /**
                 * 获取老师信息 成功
                 */
                view.setLiveRoomData(teacherInfo);
            }

            @Override
            public void onFails(String msg, int code) {
                view.onGetLiveRoomDataFail(msg);
            }
        });

        mSub.add(subscription);
    }
}
