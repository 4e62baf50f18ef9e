/*
 * Connects the select-stock screen to SelStockRepository. getSelNum hashes the request through
 * PacketParams, subscribes to the repository's observable and passes the outcome to the view:
 * success with the SelStockNumInfo, or failure with the message. Every subscription goes into one
 * CompositeSubscription, so unsubscribe can drop all pending requests at once.
 */
package com.norvaza.diagnosis.ui.selectstock.presenter;

import android.support.annotation.NonNull;

import com.norvaza.diagnosis.http.PacketParams;
import com.norvaza.diagnosis.bean.BaseRequest;
import com.norvaza.diagnosis.bean.response.SelStockNumInfo;
import com.norvaza.diagnosis.data.repository.SelStockRepository;
import com.norvaza.diagnosis.http.BaseObserver;
import com.norvaza.diagnosis.ui.selectstock.contact.SelectStockContact;

import rx.Observable;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class SelectStockPresenter implements SelectStockContact.Presenter {
    @NonNull
    SelectStockContact.View view;
    @NonNull
    private CompositeSubscription mSubscriptions;

    SelStockRepository mSelStockRepository;

    /**
     * The presenter registers itself with the view through setPresenter, so the view holds this
     * presenter as soon as it is constructed.
     */
    public SelectStockPresenter(@NonNull SelectStockContact.View view) {
        this.view = view;
        this.mSubscriptions = new CompositeSubscription();
        mSelStockRepository = SelStockRepository.getInstance();
        view.setPresenter(this);
    }

    @Override
    public void getSelNum(BaseRequest request) {
        Observable<SelStockNumInfo> observable = mSelStockRepository.getSelNum(PacketParams.getHash(request));
        Subscription subscription = observable.subscribe(new BaseObserver<SelStockNumInfo>() {
            @Override
            public void onSuccess(SelStockNumInfo selStockNumInfo) {
                view.onGetSelNumSuccess(selStockNumInfo);
            }

            @Override
            public void onFails(String message, int ret) {
                view.onGetSelNumFail(message);
            }
        });
        // The subscription is kept so unsubscribe can cancel it. clear empties the composite but
        // leaves it usable for later getSelNum calls.
        mSubscriptions.add(subscription);
    }

    @Override
    public void unsubscribe() {
        mSubscriptions.clear();
    }
}
