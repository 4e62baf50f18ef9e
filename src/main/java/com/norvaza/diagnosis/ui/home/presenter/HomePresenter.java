/*
 * Loads the Home screen's data for a HomeContact.View. getHomeInfo and getDiagnosisCount each pass
 * the request through PacketParams.getHash to HomeRepository and subscribe with a BaseObserver. A
 * success goes to the matching view method, and a failure message goes to view.toast. Every
 * subscription is kept in mSub so unsubscribe can cancel all pending requests at once, and the
 * constructor registers the presenter with the view through setPresenter.
 */
package com.norvaza.diagnosis.ui.home.presenter;

import android.support.annotation.NonNull;

import com.norvaza.diagnosis.http.PacketParams;
import com.norvaza.diagnosis.bean.BaseRequest;
import com.norvaza.diagnosis.bean.response.DiagnosisInfo;
import com.norvaza.diagnosis.bean.response.HomeInfo;
import com.norvaza.diagnosis.data.repository.HomeRepository;
import com.norvaza.diagnosis.http.BaseObserver;
import com.norvaza.diagnosis.ui.home.contact.HomeContact;

import rx.Observable;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * 首页
 */

public class HomePresenter implements HomeContact.Presenter {

    @NonNull
    HomeContact.View view;
    /**
     * Taken from HomeRepository.getInstance() and used by both requests.
     */
    HomeRepository mHomeRepository;
    @NonNull
    CompositeSubscription mSub;

    public HomePresenter(@NonNull HomeContact.View view) {
        this.view = view;
        this.mSub = new CompositeSubscription();
        mHomeRepository = HomeRepository.getInstance();
        view.setPresenter(this);
    }

    @Override
    public void unsubscribe() {
        // clear() unsubscribes everything added so far but leaves mSub usable, so later requests
        // can still be made.
        mSub.clear();
    }

    @Override
    public void getHomeInfo(BaseRequest request) {
        Observable<HomeInfo> observable = mHomeRepository.getHomeInfo(PacketParams.getHash(request));
        Subscription subscription = observable
                .subscribe(new BaseObserver<HomeInfo>() {
                    @Override
                    public void onSuccess(HomeInfo homeInfo) {
                        view.getHomeInfo(homeInfo);
                    }

                    @Override
                    public void onFails(String msg, int code) {
                        view.toast(msg);
                    }
                });
        // Tracked so unsubscribe can stop callbacks from reaching a view that has gone away.
        mSub.add(subscription);
    }

    @Override
    public void getDiagnosisCount(BaseRequest request) {
        Observable<DiagnosisInfo> observable = mHomeRepository.getDiagnosisCount(PacketParams.getHash(request));
        Subscription subscription = observable
                .subscribe(new BaseObserver<DiagnosisInfo>() {
                    @Override
                    public void onSuccess(DiagnosisInfo diagnosisInfo) {
                        view.getDiagnosisCount(diagnosisInfo);
                    }

                    @Override
                    public void onFails(String msg, int code) {
                        view.toast(msg);
                    }
                });
        mSub.add(subscription);
    }
}
