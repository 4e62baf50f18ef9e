/*
 * Drives the registration screen. Each of the three request methods hashes its request with
 * PacketParams.getHash, calls the shared LoginRepository, subscribes with a BaseObserver and maps
 * the result to a view callback. All subscriptions share one CompositeSubscription, so several
 * requests may be in flight, and unsubscribe cancels them together. The constructor hands the
 * presenter to the view through setPresenter.
 */
package com.norvaza.diagnosis.ui.login.presenter;

import android.support.annotation.NonNull;

import com.norvaza.diagnosis.http.PacketParams;
import com.norvaza.diagnosis.bean.request.ImageCodeRequest;
import com.norvaza.diagnosis.bean.request.PhoneRegexRequest;
import com.norvaza.diagnosis.bean.request.RegisterRequest;
import com.norvaza.diagnosis.bean.response.NormalResponse;
import com.norvaza.diagnosis.data.repository.LoginRepository;
import com.norvaza.diagnosis.http.BaseObserver;
import com.norvaza.diagnosis.ui.login.contact.RegisterContact;

import rx.Observable;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class RegisterPresenter implements RegisterContact.Presenter {
    @NonNull
    RegisterContact.View view;
    /**
     * Created once in the constructor; every request adds its subscription here until unsubscribe
     * clears them.
     */
    @NonNull
    private CompositeSubscription mSubscriptions;

    LoginRepository mLoginRepository;

    public RegisterPresenter(@NonNull RegisterContact.View view) {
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
        // emitting NormalResponse; onSuccess ignores the value.
        Observable<NormalResponse> observable = (Observable<NormalResponse>) (Observable) mLoginRepository.getPhoneRegex(PacketParams.getHash(request));

        Subscription subscription = observable.subscribe(new BaseObserver<NormalResponse>() {
            @Override
            public void onSuccess(NormalResponse normalResponse) {
                view.onGetPhoneRegexSuccess();
            }

            @Override
            public void onFails(String message, int code) {
                // Code 30004 goes to hasRegister, while the forget-password presenter sends the
                // same code to notRegister; any other code shows the server message through
                // onGetPhoneRegexFail.
                if (code == 30004){
                    view.hasRegister();
                }else {
                    view.onGetPhoneRegexFail(message);
                }

            }
        });

        mSubscriptions.add(subscription);
    }

    @Override
    public void unsubscribe() {
        // clear cancels and removes the held subscriptions without closing the composite, so later
        // requests on this presenter still work.
        mSubscriptions.clear();
    }

    @Override
    public void register(RegisterRequest registerRequest) {
        Observable<NormalResponse> observable = mLoginRepository.register(PacketParams.getHash(registerRequest));

        Subscription subscription = observable.subscribe(new BaseObserver<NormalResponse>() {
            @Override
            public void onSuccess(NormalResponse normalResponse) {
                view.onRegisterSuccess();
            }

            @Override
            public void onFails(String message, int code) {
                // Only the message is passed on; the failure code is dropped.
                view.onRegisterFail(message);
            }
        });
        mSubscriptions.add(subscription);
    }
}
