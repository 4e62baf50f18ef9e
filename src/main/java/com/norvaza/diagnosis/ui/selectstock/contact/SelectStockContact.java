/*
 * Pairs the select-stock screen with its presenter: the view asks getSelNum for the earnings
 * figures, and the presenter answers through the view's success or failure callback.
 */
package com.norvaza.diagnosis.ui.selectstock.contact;

import com.norvaza.common.contact.BasePresenter;
import com.norvaza.common.contact.BaseView;
import com.norvaza.diagnosis.bean.BaseRequest;
import com.norvaza.diagnosis.bean.response.SelStockNumInfo;

public class SelectStockContact {
    public interface View extends BaseView<Presenter> {
        //获取收益数据成功
        void onGetSelNumSuccess(SelStockNumInfo selStockNumInfo);

        //获取收益数据失败
        void onGetSelNumFail(String msg);
    }

    public interface Presenter extends BasePresenter {
        //获取选股收益数据
        void getSelNum(BaseRequest request);
    }
}
