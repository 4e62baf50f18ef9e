/*
 * Drives the forget-password screen. Each of the three request methods passes its request through
 * PacketParams.getHash, calls the shared LoginRepository, subscribes with a BaseObserver and
 * forwards the outcome to the view. All subscriptions go into one CompositeSubscription, so
 * requests can overlap, and unsubscribe drops every pending one at once. The constructor registers
 * the presenter with the view, which is how the view gets the presenter it calls.
 */
package com.norvaza.diagnosis.ui.login.presenter;

import android.support.annotation.NonNull;

import com.norvaza.diagnosis.http.PacketParams;
import com.norvaza.diagnosis.bean.request.ForgetPassRequest;
import com.norvaza.diagnosis.bean.request.ImageCodeRequest;
import com.norvaza.diagnosis.bean.request.PhoneRegexRequest;
import com.norvaza.diagnosis.bean.response.NormalResponse;
import com.norvaza.diagnosis.data.repository.LoginRepository;
import com.norvaza.diagnosis.http.BaseObserver;
import com.norvaza.diagnosis.ui.login.contact.LoginForgetContact;

import rx.Observable;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class LoginForgetPresenter implements LoginForgetContact.Presenter {
    @NonNull
    LoginForgetContact.View view;
    /**
     * Holds each request subscription until unsubscribe clears it; it is created once in the
     * constructor and never replaced.
     */
    @NonNull
    private CompositeSubscription mSubscriptions;

    LoginRepository mLoginRepository;

    public LoginForgetPresenter(@NonNull LoginForgetContact.View view) {
        this.view = view;
        mSubscriptions = new CompositeSubscription();
        mLoginRepository = LoginRepository.getInstance();
        // Registration comes last, so the view receives a presenter whose fields are already set.
        view.setPresenter(this);
    }

    @Override
    public void getImgAuthCode(ImageCodeRequest request) {
        Observable<String> observable = mLoginRepository.getImgAuthCode(PacketParams.getHash(request));

        Subscription subscription = observable.subscribe(new BaseObserver<String>() {
            @Override
            public void onSuccess(String base64) {
                view.onGetImageCodeSuccess(base64);
            }

            @Override
            public void onFails(String message, int code) {
                view.onGetImageCodeFail(message);
            }
        });

        mSubscriptions.add(subscription);
    }

    @Override
    public void getPhoneRegex(PhoneRegexRequest request) {
        // The cast through the raw Observable type lets the repository's observable be typed as
        // emitting NormalResponse; the success callback never reads the value.
        Observable<NormalResponse> observable = (Observable<NormalResponse>) (Observable) mLoginRepository.getPhoneRegex(PacketParams.getHash(request));

        Subscription subscription = observable.subscribe(new BaseObserver<NormalResponse>() {
            @Override
            public void onSuccess(NormalResponse normalResponse) {
                view.onGetPhoneRegexSuccess();
            }

            @Override
            public void onFails(String message, int code) {
                // Code 30004 goes to notRegister; every other failure code passes the server
                // message to onGetPhoneRegexFail.
                if (code == 30004){
                    view.notRegister();
                }else {
                    view.onGetPhoneRegexFail(message);
                }

            }
        });

        mSubscriptions.add(subscription);
    }

    @Override
    public void forgetPass(ForgetPassRequest request) {
        Observable<NormalResponse> observable = mLoginRepository.forgetPass(PacketParams.getHash(request));

        Subscription subscription = observable.subscribe(new BaseObserver<NormalResponse>() {
            @Override
            public void onSuccess(NormalResponse normalResponse) {
                view.onForgetPassSuccess();
            }

            @Override
            public void onFails(String message, int code) {
                view.onForgetPassFail(message);
            }
        });

        mSubscriptions.add(subscription);
    }

    @Override
    public void unsubscribe() {
        // clear unsubscribes and removes every held subscription but leaves the composite usable,
        // unlike unsubscribe on the composite, so new requests can still be added afterwards.
        mSubscriptions.clear();
    }
}
