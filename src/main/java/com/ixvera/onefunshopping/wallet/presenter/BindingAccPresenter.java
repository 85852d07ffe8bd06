package com.ixvera.onefunshopping.wallet.presenter;

import android.app.Activity;

import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.onefunshopping.WalletRequestApi;
import com.ixvera.onefunshopping.base.http.MyBaseResponse;
import com.ixvera.onefunshopping.base.interfaces.CommonBack;
import com.ixvera.onefunshopping.wallet.bean.BindingAccBean;

/**
 * Payout accounts: the bound one of a type (1 WeChat, 2 Alipay), and binding one.
 */
public class BindingAccPresenter {
    private final Activity mActivity;

    public BindingAccPresenter(Activity activity) {
        mActivity = activity;
    }

    /** getSucc gets the bound account, or null when none of that type is bound. */
    public void bindingAcc(int accountType, CommonBack<BindingAccBean> back) {
        ProRequest.get(mActivity)
                .setUrl(WalletRequestApi.getUrl(WalletRequestApi.URL_BINDING_ACC_DATA))
                .addParam("account_type", accountType)
                .build()
                .getAsync(new ICallback<MyBaseResponse<BindingAccBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<BindingAccBean> response) {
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
                });
    }

    /**
     * Binds the account of that type: real name, QR code image address, the SMS code (type 8),
     * whether it becomes the default ("1"), the account number and the bank name (for Alipay and
     * bank cards). A refusal goes to getError with the server's msg.
     */
    public void getBindingAcc(int accountType, String trueName, String qrcode, String code, String isDefault,
                              String account, String bankName, CommonBack<BaseResponse> back) {
        ProRequest.get(mActivity)
                .setUrl(WalletRequestApi.getUrl(WalletRequestApi.URL_BINDING_ACC))
                .addParam("account_type", accountType)
                .addParam("true_name", trueName)
                .addParam("qrcode", qrcode)
                .addParam("code", code)
                .addParam("is_default", isDefault)
                .addParam("account", account)
                .addParam("bank_name", bankName)
                .build()
                .postAsync(new ICallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        if (response.code == 1) {
                            back.getSucc(response);
                        } else {
                            back.getError(response.code, response.msg);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        back.getError(code, msg);
                    }
                });
    }
}
