/*
 * Fetches the main screen's popup image data for a MainContact.View. getMainGoldImg passes the
 * hashed request to HomeRepository and reports the result to onGetMainGoldImgSuccess, or on
 * failure passes the message to onGetMainGoldImgFail. Subscriptions accumulate in mSubscriptions
 * until unsubscribe clears them all, and the constructor hands the presenter to the view through
 * setPresenter.
 */
package com.norvaza.diagnosis.ui.home.presenter;

import android.support.annotation.NonNull;

import com.norvaza.diagnosis.http.PacketParams;
import com.norvaza.diagnosis.bean.BaseRequest;
import com.norvaza.diagnosis.bean.response.MainPopupwindowInfo;
import com.norvaza.diagnosis.data.repository.HomeRepository;
import com.norvaza.diagnosis.http.BaseObserver;
import com.norvaza.diagnosis.ui.home.contact.MainContact;

import rx.Observable;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class MainPresenter implements MainContact.Presenter {

    @NonNull
    MainContact.View view;
    HomeRepository mHomeRepository;
    @NonNull
    private CompositeSubscription mSubscriptions;

    public MainPresenter(@NonNull MainContact.View view) {
        this.view = view;
        this.mSubscriptions = new CompositeSubscription();
        this.mHomeRepository = HomeRepository.getInstance();
        view.setPresenter(this);
    }

    @Override
    public void getMainGoldImg(BaseRequest request) {
        Observable<MainPopupwindowInfo> observable = mHomeRepository.getMainGoldImg(PacketParams.getHash(request));
        Subscription subscription = observable
                .subscribe(new BaseObserver<MainPopupwindowInfo>() {
                    @Override
                    public void onSuccess(MainPopupwindowInfo info) {
                        view.onGetMainGoldImgSuccess(info);
                    }

                    @Override
                    public void onFails(String msg, int code) {
                        // Unlike the other presenters, a failure goes to its own callback rather
                        // than a generic toast, so the view decides how to react.
                        view.onGetMainGoldImgFail(msg);
                    }
                });
        mSubscriptions.add(subscription);
    }

    @Override
    public void unsubscribe() {
        // Cancels pending requests; the composite stays usable for later calls.
        mSubscriptions.clear();
    }
}
