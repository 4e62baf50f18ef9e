/*
 * Fetches one page of information items for an InformationContact.View. getHomeInformations hashes
 * the request with PacketParams.getHash and queries InformationRepository. On success it hands the
 * list back with the caller's direct tag unchanged, so the view knows whether to replace or
 * append; a failure goes to view.toast. Subscriptions collect in mSub until unsubscribe clears
 * them.
 */
package com.norvaza.diagnosis.ui.home.presenter;

import android.support.annotation.NonNull;

import com.norvaza.diagnosis.http.PacketParams;
import com.norvaza.diagnosis.bean.request.HomeInformationsRequest;
import com.norvaza.diagnosis.bean.response.HomeInformationInfo;
import com.norvaza.diagnosis.data.repository.InformationRepository;
import com.norvaza.diagnosis.http.BaseObserver;
import com.norvaza.diagnosis.ui.home.contact.InformationContact;

import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class InformationPresenter implements InformationContact.Presenter {

    @NonNull
    InformationContact.View view;
    InformationRepository mInformationRepository;
    @NonNull
    CompositeSubscription mSub;

    public InformationPresenter(@NonNull InformationContact.View view) {
        this.view = view;
        this.mSub = new CompositeSubscription();
        mInformationRepository = InformationRepository.getInstance();
        view.setPresenter(this);
    }

    @Override
    public void unsubscribe() {
        mSub.clear();
    }

    @Override
    public void getHomeInformations(HomeInformationsRequest request, String direct) {
        // direct is not sent to the repository; it is only carried through to the callback.
        Observable<List<HomeInformationInfo>> observable = mInformationRepository.getHomeInformations(PacketParams.getHash(request));
        Subscription subscription = observable
                .subscribe(new BaseObserver<List<HomeInformationInfo>>() {
                    @Override
                    public void onSuccess(List<HomeInformationInfo> informationInfos) {
                        // Passes back the same direct string the caller gave, such as "down" or
                        // "up".
                        view.getHomeInformations(informationInfos, direct);
                    }

                    @Override
                    public void onFails(String msg, int code) {
                        view.toast(msg);
                    }
                });
        mSub.add(subscription);
    }
}
