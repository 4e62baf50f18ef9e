/*
 * Remote SelStock source: getSelNum takes a map of string parameters and returns an Observable of
 * SelStockNumInfo.
 */
package com.norvaza.diagnosis.data.selStock;

import com.norvaza.diagnosis.bean.response.SelStockNumInfo;

import java.util.Map;

import rx.Observable;

public interface ISelStockRemoteSource extends ISelStockSource {

    Observable<SelStockNumInfo> getSelNum(Map<String, String> params);
}
