/*
 * Requests one agreement text by category id from the agreement endpoint and hands the parsed
 * TreatyBean to an IAgreementView. The caller builds the presenter with an Activity, then calls
 * getConfig once for each agreement it wants. The view is passed with each call rather than held,
 * so each reply goes to the view of its own call.
 */
package com.ixvera.onefunshopping.presenter;

import android.app.Activity;

import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.onefunshopping.base.app.BaseRequestApi;
import com.ixvera.onefunshopping.base.bean.TreatyBean;
import com.ixvera.onefunshopping.base.http.MyBaseResponse;

/**
 * Fetches an agreement (15 = registration agreement, 16 = privacy policy) for the treaty dialog.
 * Only success reaches the view; failures are dropped.
 */
public class TreatyPresenter {

    private Activity mActivity;

    public TreatyPresenter(Activity activity) {
        this.mActivity = activity;
    }

    /**
     * 获取注册协议或隐私政策
     */
    public void getConfig(int categoryId, IAgreementView view) {
        ProRequest.get(mActivity)
                .setUrl(BaseRequestApi.getUrl(BaseRequestApi.URL_AGREEMENT_REGISTER))
                .addParam("category_id", categoryId)
                .build().postAsync(new ICallback<MyBaseResponse<TreatyBean>>() {
            @Override
            public void onSuccess(MyBaseResponse<TreatyBean> baseResponse) {
                // A null response ends here without calling the view, but a response whose data is
                // null still reaches it.
                if (baseResponse == null) {
                    return;
                }
                view.agreementCallBack(baseResponse.data);
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }
}
