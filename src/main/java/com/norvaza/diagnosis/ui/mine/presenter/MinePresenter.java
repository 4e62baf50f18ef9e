/*
 * Serves the profile screen's three requests: diagnosis counts from HomeRepository, logout from
 * LoginRepository and a code from MineRepository. Each method packs its request with
 * PacketParams.getHash, subscribes a BaseObserver and stores the subscription in one
 * CompositeSubscription. Each observer forwards the result or failure message to the matching view
 * callback, and the error code is dropped. The constructor hands itself to the view through
 * setPresenter, so creating the presenter is all the wiring a view needs.
 */
package com.norvaza.diagnosis.ui.mine.presenter;

import android.support.annotation.NonNull;

import com.norvaza.diagnosis.http.PacketParams;
import com.norvaza.diagnosis.bean.BaseRequest;
import com.norvaza.diagnosis.bean.TokenRequest;
import com.norvaza.diagnosis.bean.response.DiagnosisInfo;
import com.norvaza.diagnosis.bean.response.NormalResponse;
import com.norvaza.diagnosis.bean.response.WXNumberInfo;
import com.norvaza.diagnosis.data.repository.HomeRepository;
import com.norvaza.diagnosis.data.repository.LoginRepository;
import com.norvaza.diagnosis.data.repository.MineRepository;
import com.norvaza.diagnosis.http.BaseObserver;
import com.norvaza.diagnosis.ui.mine.contact.MineContact;

import rx.Observable;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class MinePresenter implements MineContact.Presenter {
    @NonNull
    MineContact.View view;
    @NonNull
    private CompositeSubscription mSubscriptions;
    MineRepository mineRepository;
    LoginRepository mLoginRepository;
    HomeRepository mHomeRepository;

    public MinePresenter(@NonNull MineContact.View view) {
        this.view = view;
        this.mSubscriptions = new CompositeSubscription();
        mineRepository = MineRepository.getInstance();
        mLoginRepository = LoginRepository.getInstance();
        mHomeRepository = HomeRepository.getInstance();
        // Called last so the view receives a presenter whose repositories are already set.
        this.view.setPresenter(this);
    }

    @Override
    public void getDiagnosisCount(BaseRequest request) {
        Observable<DiagnosisInfo> observable = mHomeRepository.getDiagnosisCount(PacketParams.getHash(request));
        Subscription subscription = observable.subscribe(new BaseObserver<DiagnosisInfo>() {
            @Override
            public void onSuccess(DiagnosisInfo diagnosisInfo) {
                view.onGetDiagnosisCountSuccess(diagnosisInfo);

            }

            @Override
            public void onFails(String msg, int code) {
                view.onGetDiagnosisCountFail(msg);
            }
        });
        mSubscriptions.add(subscription);
    }


    @Override
    public void loginOut(TokenRequest request) {
        Observable<NormalResponse> loginOutObservable = mLoginRepository.loginOut(PacketParams.getHash(request));
        Subscription subscription = loginOutObservable.subscribe(new BaseObserver<NormalResponse>() {
            @Override
            public void onSuccess(NormalResponse normalResponse) {
                // Local login data is cleared before the view is told, so the view's logout
                // handling runs with the stored login already gone. On failure the stored login is
                // left untouched.
                mineRepository.clearLoginMsg();
                view.onLoginOutSuccess();
            }

            @Override
            public void onFails(String msg, int code) {
                view.onLoginOutFail(msg);
            }
        });
        mSubscriptions.add(subscription);
    }

    @Override
    public void getWXCode(BaseRequest request) {
        Observable<WXNumberInfo> observable = mineRepository.getWXCode(PacketParams.getHash(request));
        Subscription subscription = observable.subscribe(new BaseObserver<WXNumberInfo>() {
            @Override
            public void onSuccess(WXNumberInfo wxNumberInfo) {
                // Only the string from getWechatNumber reaches the view; the rest of WXNumberInfo
                // is not passed on.
                view.onGetWXCodeSuccess(wxNumberInfo.getWechatNumber());

            }

            @Override
            public void onFails(String msg, int code) {
                view.onGetWXCodeFail(msg);
            }
        });
        mSubscriptions.add(subscription);
    }

    @Override
    public void unsubscribe() {
        // clear cancels all pending requests yet keeps the composite usable for later calls.
        this.mSubscriptions.clear();
    }
}
