/*
 * Drives the login screen. It sends the hashed request through LoginRepository, and on success it
 * stores the returned user and token in MineRepository before notifying the view. Subscriptions
 * collect in a CompositeSubscription, which unsubscribe clears.
 */
package com.norvaza.diagnosis.ui.login.presenter;

import android.support.annotation.NonNull;

import com.norvaza.diagnosis.http.PacketParams;
import com.norvaza.diagnosis.bean.request.LoginRequest;
import com.norvaza.diagnosis.bean.response.LoginResponse;
import com.norvaza.diagnosis.data.repository.LoginRepository;
import com.norvaza.diagnosis.data.repository.MineRepository;
import com.norvaza.diagnosis.http.BaseObserver;
import com.norvaza.diagnosis.ui.login.contact.LoginContact;

import rx.Observable;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class LoginPresenter implements LoginContact.Presenter {
    @NonNull
    LoginContact.View view;
    @NonNull
    private CompositeSubscription mSubscriptions;

    LoginRepository mLoginRepository;
    MineRepository mineRepository;

    public LoginPresenter(@NonNull LoginContact.View view) {
        this.view = view;
        mSubscriptions = new CompositeSubscription();
        mLoginRepository = LoginRepository.getInstance();
        mineRepository = MineRepository.getInstance();
        view.setPresenter(this);
    }

    @Override
    public void login(LoginRequest loginRequest) {
        Observable<LoginResponse> observable = mLoginRepository.loginIn(PacketParams.getHash(loginRequest));

        Subscription subscription = observable.subscribe(new BaseObserver<LoginResponse>() {
            @Override
            public void onSuccess(LoginResponse loginResponse) {
                // The user info and token saves are called before onLoginSuccess, so the view
                // callback runs after both.
                mineRepository.saveUserInfo(loginResponse.getUser());
                mineRepository.updateLoginToken(loginResponse.getToken());
                view.onLoginSuccess(loginResponse);
            }

            @Override
            public void onFails(String message, int code) {
                // The failure code is ignored here; only the message reaches the view.
                view.onLoginFail(message);
            }
        });
        mSubscriptions.add(subscription);
    }

    @Override
    public void unsubscribe() {
        // Drops pending login requests and keeps the composite reusable for later logins.
        mSubscriptions.clear();
    }
}
