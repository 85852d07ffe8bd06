package com.ixvera.onefunshopping.presenter;

import com.ixvera.onefunshopping.base.bean.TreatyBean;

/**
 * Receives the agreement text fetched by TreatyPresenter.
 */
public interface IAgreementView {

    /**
     * 协议内容
     *
     * @param data
     */
    void agreementCallBack(TreatyBean data);
}
