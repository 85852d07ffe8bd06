/*
 * Shows a paged list of the wallet's withdrawals. Setup wires the list, then autoRefresh fires
 * onRefresh, which sets page to 1 and calls getMoneyList; load-more increments page first and
 * calls it too, and a date pick in the calendar dialog stores mStart and mEnd and reloads page 1.
 * The callback of getMoneyList replaces the adapter's rows for page 1, appends them for later
 * pages, steps page back after a failed later page and stops the refresh indicator on every
 * outcome.
 */
package com.ixvera.onefunshopping.wallet;

import android.content.Intent;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.onefunshopping.WalletRequestApi;
import com.ixvera.onefunshopping.base.BaseActivity;
import com.ixvera.onefunshopping.base.http.MyBaseResponse;
import com.ixvera.onefunshopping.base.interfaces.CommonBack;
import com.ixvera.onefunshopping.wallet.R;
import com.ixvera.onefunshopping.wallet.adapter.WithdrawalAdapter;
import com.ixvera.onefunshopping.wallet.bean.MoneyListBean;
import com.ixvera.onefunshopping.wallet.bean.WithdrawModel;
import com.ixvera.onefunshopping.wallet.dialog.CalendarScreenDialog;
import com.ixvera.onefunshopping.wallet.presenter.WithdrawPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * 提现明细
 */
@Route(path = "/wallet/withdraw_detail")
public class WithdrawDetailActivity extends BaseActivity implements CommonBack<List<MoneyListBean.DataBean>> {


    @BindView(R2.id.img_back)
    ImageView imgBack;
    @BindView(R2.id.iv_right)
    ImageView ivRight;
    @BindView(R2.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R2.id.rv_content)
    RecyclerView rlvList;
    /**
     * The one list adapter; getMoneyList either replaces its rows or appends to them, depending on
     * page.
     */
    private WithdrawalAdapter mWithdrawalAdapter;
    /**
     * Date range sent as start_time and end_time; both are null until the calendar dialog reports
     * dates, and are then kept for every later refresh and load-more.
     */
    private String mStart, mEnd;
    /**
     * 1-based page counter shared by the listeners and the callbacks; a refresh or date pick
     * resets it to 1, and load-more raises it before the request, so after a failed load-more it
     * falls back, e.g. loaded 2, load-more asks for 3, failure returns it to 2.
     */
    private int page = 1;
    private int listRows = 10;
    private WithdrawPresenter withdrawPresenter;

    @Override
    protected boolean setStatusBarTrans() {
        return true;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_waithdraw_detail;
    }

    /**
     * Sets the title, creates the presenter and then runs initView, which starts the first load.
     */
    @Override
    protected void initViewsAndEvents() {
        initTitle("提现明细");
        withdrawPresenter = new WithdrawPresenter(mActivity);
        initView();
    }


    /**
     * The layout manager and adapter are set before any request, since the request callbacks write
     * straight into mWithdrawalAdapter.
     */
    private void initView() {
        rlvList.setLayoutManager(new LinearLayoutManager(mActivity));
        mWithdrawalAdapter = new WithdrawalAdapter(mActivity);
        rlvList.setAdapter(mWithdrawalAdapter);
        srlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request, so getMoneyList asks for the next one;
                // the callbacks undo this if it fails.
                page++;
                getMoneyList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Starting over at page 1 makes the response replace the shown rows instead of
                // adding to them.
                page = 1;
                getMoneyList();
            }
        });
        // Shows the refresh state and calls onRefresh, which makes the first request for page 1.
        srlRefresh.autoRefresh();
    }

    /**
     * No extras are read; the screen needs nothing from the launching Intent.
     */
    @Override
    protected void getIntentData(Intent intent) {

    }

    //提现明细 list
    private void getMoneyList() {
        // Each call sends the current page, a page size of 20 and the date range once one is picked.
        ProRequest.get(mActivity)
                .setUrl(WalletRequestApi.getUrl("/api/v1/5ff5675a0bb6e"))
                .addParam("page", page)
                .addParam("list_rows", 20)
                .addParam("start_time", mStart)
                .addParam("end_time", mEnd)
                .build()
                .getAsync(new ICallback<MyBaseResponse<WithdrawModel>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<WithdrawModel> response) {
                        // A failed or empty-bodied response only sets the empty view and rolls a
                        // load-more's page back; rows already in the adapter stay as they are.
                        if (response.isSucc() && response.data != null) {
                            // Page 1 comes from a refresh or a new date range, so its rows replace
                            // whatever was shown before, including rows from an earlier range.
                            if (page == 1) {
                                // Only an empty first page installs the no-data view; an empty
                                // later page just appends nothing.
                                if (response.data.getList().isEmpty()) {
                                    mWithdrawalAdapter.setEmptyView(R.layout.layout_information_view_no_data);
                                }
                                mWithdrawalAdapter.setNewInstance(response.data.getList());
                            } else {
                                // Later pages are appended after the rows already shown.
                                mWithdrawalAdapter.addData(response.data.getList());
                            }
                        } else {
                            if (page > 1) {
                                page--;
                            }
                            mWithdrawalAdapter.setEmptyView(R.layout.layout_information_view_no_data);

                        }
                        // This runs after both branches, so the refresh or load-more indicator
                        // stops whether or not data arrived.
                        finishRefreshLayout(srlRefresh);
                    }

                    @Override
                    public void onFail(int errCode, String msg) {
                        // A failed load-more rolls page back so the next attempt asks for it again.
                        if (page > 1) {
                            page--;
                        }
                        finishRefreshLayout(srlRefresh);
                    }

                });

    }

    @Override
    public void getSucc(List<MoneyListBean.DataBean> data) {

    }

    @Override
    public void getError(int code, String error) {
    }

    /**
     * Each tap on the right header icon builds a new calendar dialog; nothing is fetched until the
     * dialog reports a start and end date.
     */
    @OnClick(R2.id.iv_right)
    public void onClick() {
        CalendarScreenDialog calendarScreenDialog = new CalendarScreenDialog(mActivity);
        calendarScreenDialog.setOnCalendarListener(new CalendarScreenDialog.setOnCalendarListener() {
            @Override
            public void OnCalendarListener(String startDate, String endDate) {
                // Stores the dialog's two dates and reloads from the first page.
                mStart = startDate;
                mEnd = endDate;
                page = 1;
                getMoneyList();
            }
        });
        calendarScreenDialog.show();
    }
}
