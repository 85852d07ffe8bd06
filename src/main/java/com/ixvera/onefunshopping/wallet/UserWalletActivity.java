/*
 * Wallet screen showing the balance, a paged fund-change history, and buttons that lead to binding
 * an account, withdrawing, recharging and a detail view. Pull-to-refresh resets page to 1 and
 * reloads both the history and the balance; load-more increments page and fetches the next page.
 * The callbacks in getMoneyDetail read the page field to decide whether to replace or append rows,
 * and roll it back on failure. loadBind sends one request per account_type to set isBindWx and
 * isBindAli, and withdrawal opens only when either flag is set and a loaded balance is positive.
 * onRestart repeats the refresh and loadBind each time the activity returns from being stopped.
 */
package com.ixvera.onefunshopping.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.base.utils.ToastUtils;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.onefunshopping.WalletRequestApi;
import com.ixvera.onefunshopping.base.BaseActivity;
import com.ixvera.onefunshopping.base.http.MyBaseResponse;
import com.ixvera.onefunshopping.wallet.adapter.UserWalletAdapter;
import com.ixvera.onefunshopping.wallet.bean.BindingAccBean;
import com.ixvera.onefunshopping.wallet.bean.MoneyDetailBean;
import com.ixvera.onefunshopping.wallet.bean.MyMoneyBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Reached through the "/wallet/user_wallet" route.
 */
@Route(path = "/wallet/user_wallet")
public class UserWalletActivity extends BaseActivity {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.tv_wallet)
    TextView tvWallet;
    @BindView(R.id.tv_withdraw)
    TextView tvWithdraw;
    @BindView(R.id.tv_recharge)
    TextView tvRecharge;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.rv_content)
    RecyclerView rlvList;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    /**
     * 1-based history page. Load-more increments it before the request; failure paths decrement
     * it.
     */
    private int page = 1;
    /**
     * 资金变动类型
     */
    private int change_type = 0;
    private UserWalletAdapter mUserWalletAdapter;
    /**
     * Latest wallet reply. It is null until getWallet succeeds, and withdraw clicks do nothing
     * while it is null.
     */
    private MyMoneyBean bean;
    /**
     * Only the success callbacks in loadBind change these flags, and only to true.
     */
    private boolean isBindWx = false;
    private boolean isBindAli = false;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_my_wallet;
    }

    @Override
    protected boolean setStatusBarTrans() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("我的钱包");
        srlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                // History is always requested with changeType 0.
                getMoneyDetail(0, page, "", "");
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reset before the request so the reply is treated as a first page and replaces
                // the rows.
                page = 1;
                getMoneyDetail(0, page, "", "");
                getWallet();
            }
        });
        // Triggers onRefresh, which performs the first load of history and balance.
        srlRefresh.autoRefresh();
        initView();
        loadBind();
    }

    /**
     * Two independent requests, account_type "1" for isBindWx and "2" for isBindAli. Their order
     * of completion does not matter, and a failure or empty data leaves a flag unchanged.
     */
    private void loadBind() {
        //提现绑定
        ProRequest.get(mActivity)
                .setUrl(WalletRequestApi.getUrl("/api/v1/5d7b9bd1c7d7c"))
                .addParam("account_type", "1")
                .build()
                .getAsync(new ICallback<MyBaseResponse<BindingAccBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<BindingAccBean> response) {
                        if (response.isSucc() && response.data != null) {
                            isBindWx = true;
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                    }
                });
        ProRequest.get(mActivity)
                .setUrl(WalletRequestApi.getUrl("/api/v1/5d7b9bd1c7d7c"))
                .addParam("account_type", "2")
                .build()
                .getAsync(new ICallback<MyBaseResponse<BindingAccBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<BindingAccBean> response) {
                        if (response.isSucc() && response.data != null) {
                            isBindAli = true;
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                    }
                });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        srlRefresh.autoRefresh();
        loadBind();
    }

    @Override
    protected void getIntentData(Intent intent) {
    }

    private void initView() {
        rlvList.setLayoutManager(new LinearLayoutManager(mActivity));
        mUserWalletAdapter = new UserWalletAdapter(mActivity, 0);
        rlvList.setAdapter(mUserWalletAdapter);
    }

    @OnClick({R.id.tv_bind_account, R.id.tv_withdraw, R.id.tv_recharge, R.id.tv_birthday})
    public void setClick(View view) {
        // setClick dispatches by view id, so one handler serves all four buttons.
        if (view.getId() == R.id.tv_bind_account) {
            routeActivity("/wallet/binding_acc_ac");
        } else if (view.getId() == R.id.tv_withdraw) {
            // Checks run in order: some account bound, a balance loaded, then a positive amount.
            // For example, a user_money that parses to 0 shows the "not enough" toast, while one
            // that parses to 12.5 opens WithdrawActivity with the bean and both flags.
            if (isBindAli || isBindWx) {
                // If no balance has been loaded yet, the click does nothing and shows no message.
                if (bean != null) {
                    if (StringUtils.toDouble(bean.user_money) > 0) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("data", bean);
                        bundle.putBoolean("isBindAli", isBindAli);
                        bundle.putBoolean("isBindWx", isBindWx);
                        openActivity(WithdrawActivity.class, bundle);
                    } else {
                        ToastUtils.show(mActivity, "可提现金额不足，无法提现");
                    }
                }
            } else {
                toast("您还没有绑定提现账号,请先绑定");
                return;
            }
        } else if (view.getId() == R.id.tv_recharge) {
            routeActivity("/wallet/recharge");
        } else if (view.getId() == R.id.tv_birthday) {
            routeActivity("/wallet/user_wallet_detail");
        }
    }

    /**
     * 获取钱包
     */
    private void getWallet() {
        ProRequest.get(this)
                .setUrl(WalletRequestApi.getUrl("/api/v1/5cc45274d6be9"))
                .build()
                .postAsync(new ICallback<MyBaseResponse<MyMoneyBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<MyMoneyBean> response) {
                        // The whole bean is kept for the withdraw bundle. The null check on
                        // tvWallet covers a reply that arrives after unbind has cleared the views.
                        if (response != null && response.data != null) {
                            bean = response.data;
                            if (tvWallet != null) {
                                tvWallet.setText(response.data.user_money);
                            }
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                    }
                });
    }

    /**
     * 资金明细
     */
    public void getMoneyDetail(int changeType, int page, String startDate, String endDate) {
        // Requests 20 rows per page.
        ProRequest.get(this)
                .setUrl(WalletRequestApi.getUrl("/api/v1/5cc45422e5c87"))
                .addParam("change_type", changeType)
                .addParam("page", page)
                .addParam("list_rows", 20)
                .build()
                .getAsync(new ICallback<MyBaseResponse<MoneyDetailBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<MoneyDetailBean> response) {
                        if (response.isSucc() && response.data != null && response.data.getData() != null) {
                            // Reads the page field, not the parameter, so the branch follows the
                            // page current when the reply arrives.
                            if (UserWalletActivity.this.page == 1) {
                                // The empty view is set only for an empty first page; addNewData
                                // then replaces all rows.
                                if (response.data.getData().isEmpty())
                                    mUserWalletAdapter.setEmptyView(R.layout.layout_information_view_no_data);
                                mUserWalletAdapter.addNewData(response.data.getData());
                            } else {
                                // Later pages are appended after the rows already shown.
                                mUserWalletAdapter.addData(response.data.getData());
                            }
                        } else {
                            // A failed or data-less reply shows the empty view but keeps any rows
                            // already loaded, and a load-more rolls page back to ask for it again.
                            if (UserWalletActivity.this.page > 1) {
                                UserWalletActivity.this.page--;
                            }
                            mUserWalletAdapter.setEmptyView(R.layout.layout_information_view_no_data);
                        }
                        // Ends the refresh or load-more indicator on both success branches.
                        finishRefreshLayout(srlRefresh);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        // On network failure, a first page ends the refresh as failed. A later
                        // page rolls back, so if page 3 fails, page returns to 2 and the next
                        // load-more asks for page 3 again.
                        if (UserWalletActivity.this.page == 1) {
                            srlRefresh.finishRefresh(false);
                        } else {
                            UserWalletActivity.this.page--;
                            srlRefresh.finishLoadMore(false);
                        }
                        mUserWalletAdapter.setEmptyView(R.layout.layout_information_view_no_data);
                    }
                });
    }

}
