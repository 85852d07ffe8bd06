/*
 * Requests two paged lists, balance changes and virtual-money records, and sends both replies
 * through one callback factory that splits server successes from refusals and failures. page is
 * passed through exactly as the caller gives it, while the row count per page is fixed here rather
 * than chosen by the caller. The class holds only the activity that the requests are bound to.
 */
package com.ixvera.onefunshopping.wallet.presenter;

import android.app.Activity;

import com.ixvera.base.utils.StringUtils;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.onefunshopping.WalletRequestApi;
import com.ixvera.onefunshopping.base.http.MyBaseResponse;
import com.ixvera.onefunshopping.base.interfaces.CommonBack;
import com.ixvera.onefunshopping.wallet.bean.MoneyDetailBean;

/**
 * Balance records: by change type (0 all) and an optional "yyyy-MM-dd" date range, 20 a page.
 */
public class WalletPresenter {
    private final Activity mActivity;

    public WalletPresenter(Activity activity) {
        mActivity = activity;
    }

    public void getMoneyDetail(int changeType, int page, String startDate, String endDate, CommonBack<MoneyDetailBean> back) {
        // The builder is kept in a variable so the date range can be added only when both ends are
        // present.
        ProRequest.RequestBuilder request = ProRequest.get(mActivity)
                .setUrl(WalletRequestApi.getUrl(WalletRequestApi.URL_USER_MONEY_DETAIL))
                .addParam("change_type", changeType)
                .addParam("page", page)
                .addParam("list_rows", 20);
        // Both dates are needed: with either one empty, neither is sent, so a start date with an
        // empty end date gives an unfiltered request.
        if (!StringUtils.isEmpty(startDate) && !StringUtils.isEmpty(endDate)) {
            request.addParam("start_time", startDate).addParam("end_time", endDate);
        }
        request.build().getAsync(callback(back));
    }

    /**
     * Uses the same paging as getMoneyDetail, but filters by type and has no date range; the reply
     * is parsed into the same MoneyDetailBean.
     */
    public void getVirtualMoneyList(int type, int page, CommonBack<MoneyDetailBean> back) {
        ProRequest.get(mActivity)
                .setUrl(WalletRequestApi.getUrl(WalletRequestApi.URL_USER_VIRTUAL_MONEY_LIST))
                .addParam("type", type)
                .addParam("page", page)
                .addParam("list_rows", 20)
                .build()
                .getAsync(callback(back));
    }

    /** A success hands on its data (null when the reply has none); a refusal or failure, its code and msg. */
    private static ICallback<MyBaseResponse<MoneyDetailBean>> callback(CommonBack<MoneyDetailBean> back) {
        // A new callback is made per request, bound to that request's back.
        return new ICallback<MyBaseResponse<MoneyDetailBean>>() {
            @Override
            public void onSuccess(MyBaseResponse<MoneyDetailBean> response) {
                if (response.isSucc()) {
                    back.getSucc(response.data);
                } else {
                    back.getError(response.code, response.msg);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                back.getError(code, msg);
            }
        };
    }
}
