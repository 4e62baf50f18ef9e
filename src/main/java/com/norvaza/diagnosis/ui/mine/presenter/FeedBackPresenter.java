/*
 * Sends a feedback request through MineRepository and reports the outcome to the view. Each call
 * packs the request with PacketParams.getHash and subscribes a BaseObserver whose success and
 * failure callbacks forward to the view. The subscription is kept in one composite, so unsubscribe
 * can drop every pending request.
 */
package com.norvaza.diagnosis.ui.mine.presenter;

import android.support.annotation.NonNull;

import com.norvaza.diagnosis.http.PacketParams;
import com.norvaza.diagnosis.bean.request.FeedBackRequest;
import com.norvaza.diagnosis.bean.response.NormalResponse;
import com.norvaza.diagnosis.data.repository.MineRepository;
import com.norvaza.diagnosis.http.BaseObserver;
import com.norvaza.diagnosis.ui.mine.contact.FeedBackContact;

import rx.Observable;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class FeedBackPresenter implements FeedBackContact.Presenter {
    @NonNull
    FeedBackContact.View view;
    @NonNull
    private CompositeSubscription mSubscriptions;
    MineRepository mineRepository;

    public FeedBackPresenter(@NonNull FeedBackContact.View view) {
        this.view = view;
        this.mSubscriptions = new CompositeSubscription();
        mineRepository = MineRepository.getInstance();
        // Registers itself with the view last, once the view, subscriptions and repository are all
        // set.
        this.view.setPresenter(this);
    }

    @Override
    public void feedBack(FeedBackRequest request) {
        Observable<NormalResponse> feedBackObservable = mineRepository.feedBack(PacketParams.getHash(request));
        Subscription subscription = feedBackObservable.subscribe(new BaseObserver<NormalResponse>() {
            @Override
            public void onSuccess(NormalResponse normalResponse) {
                view.onFeedBackSuccess();
            }

            @Override
            public void onFails(String msg, int code) {
                view.onFeedBackFail(msg);
            }
        });
        mSubscriptions.add(subscription);
    }

    @Override
    public void unsubscribe() {
        // clear unsubscribes every pending request but leaves the composite open, so feedBack can
        // still be called afterwards.
        this.mSubscriptions.clear();
    }
}
