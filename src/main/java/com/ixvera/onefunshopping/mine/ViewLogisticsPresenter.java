/*
 * Requests the shipment tracking for one order and hands the parsed LogisticsBean to the caller's
 * CommonBack. The presenter keeps only the Activity it was built with and passes it to ProRequest
 * for every request. Each call builds a fresh request, adds whichever identifiers are present, and
 * runs it asynchronously.
 */
package com.ixvera.onefunshopping.mine;

import android.app.Activity;

import com.ixvera.base.utils.StringUtils;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.onefunshopping.base.http.MyBaseResponse;
import com.ixvera.onefunshopping.base.interfaces.CommonBack;
import com.ixvera.onefunshopping.mine.model.LogisticsBean;

/**
 * <p>
 * Function：   查看物流
 * </p>
 */
public class ViewLogisticsPresenter {
    private Activity mActivity;

    public ViewLogisticsPresenter(Activity activity) {
        mActivity = activity;
    }

    /**
     * 查看物流
     *
     * @param orderSn        提单编号，为空时不传
     * @param serverNo       订单编号，为空时不传
     * @param callback       结果回调
     */
    public void viewLogistics(String orderSn, String serverNo, CommonBack<LogisticsBean> callback) {
        ProRequest.RequestBuilder requestBuilder = ProRequest.get(mActivity).setUrl(MineRequestApi.getUrl(MineRequestApi.URL_ORDER_EXPRESS_TRENDS));
        // Each identifier is sent only when it is non-empty, so a caller may pass either one or
        // both. With both empty, the request carries neither parameter.
        if (!StringUtils.isEmpty(orderSn)) {
            requestBuilder.addParam("order_sn", orderSn);
        }
        if (!StringUtils.isEmpty(serverNo)) {
            requestBuilder.addParam("server_no", serverNo);
        }

        requestBuilder.build().postAsync(new ICallback<MyBaseResponse<LogisticsBean>>() {
            @Override
            public void onSuccess(MyBaseResponse<LogisticsBean> response) {
                // A null response or null data ends silently: neither getSucc nor getError is
                // called.
                if (callback != null && response != null && response.data != null) {
                    callback.getSucc(response.data);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (callback != null) {
                    callback.getError(code, msg);
                }
            }
        });
    }

}
