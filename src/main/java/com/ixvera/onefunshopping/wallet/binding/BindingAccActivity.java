/*
 * Shows the binding state of two payout accounts, asking BindingAccPresenter once per account type
 * and writing each result into that account's state view. The presenter is made in
 * initViewsAndEvents, before onResume first calls load, so both lookups run again each time the
 * screen returns, including after the WeChat binding screen closes.
 */
package com.ixvera.onefunshopping.wallet.binding;

import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvera.onefunshopping.base.BaseActivity;
import com.ixvera.onefunshopping.base.interfaces.CommonBack;
import com.ixvera.onefunshopping.wallet.R;
import com.ixvera.onefunshopping.wallet.bean.BindingAccBean;
import com.ixvera.onefunshopping.wallet.presenter.BindingAccPresenter;

/**
 * Payout accounts: shows whether WeChat and Alipay are bound (with the real name) and opens the
 * WeChat binding. Reloads whenever it comes back to the front.
 */
@Route(path = "/wallet/binding_acc_ac")
public class BindingAccActivity extends BaseActivity {
    private BindingAccPresenter presenter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_binding_acc;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("提现账号");
        presenter = new BindingAccPresenter(mActivity);
        findViewById(R.id.ll_wx).setOnClickListener(v -> openActivity(BindingWxPayActivity.class));
    }

    @Override
    protected void onResume() {
        super.onResume();
        load(1, findViewById(R.id.tv_wx_state));
        load(2, findViewById(R.id.tv_ali_state));
    }

    /**
     * Type 1 fills the WeChat row and type 2 the Alipay row; the two calls are separate, so one
     * failing does not stop the other.
     */
    private void load(int accountType, TextView state) {
        presenter.bindingAcc(accountType, new CommonBack<BindingAccBean>() {
            @Override
            public void getSucc(BindingAccBean data) {
                // A null result counts as unbound; otherwise the real name is put into the bound
                // string.
                state.setText(data == null ? getString(R.string.wallet_unbound)
                        : getString(R.string.wallet_bound, data.getTrue_name()));
            }

            @Override
            public void getError(int code, String msg) {
                toast(msg);
            }
        });
    }
}
