/*
 * Declares one remote call that fetches a list of HomeInformationInfo for the given string
 * options, delivered as an RxJava Observable.
 */
package com.norvaza.diagnosis.data.information;

import com.norvaza.diagnosis.bean.response.HomeInformationInfo;

import java.util.List;
import java.util.Map;

import rx.Observable;

public interface IInformationRemoteSource extends IInformationSource {
    Observable<List<HomeInformationInfo>> getHomeInformations(Map<String, String> options);
}
