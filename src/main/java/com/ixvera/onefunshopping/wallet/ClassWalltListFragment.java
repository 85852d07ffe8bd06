/*
 * Paged list of wallet records that serves as the CommonBack target for WalletPresenter's results.
 * mTypePage picks the request: 0 calls getMoneyDetail with mType, page and the date range, and any
 * other value calls getVirtualMoneyList without dates. Refresh sets page to 1 and load-more raises
 * it. getSucc and getError read the same page to decide whether to finish a refresh or a
 * load-more. The types arrive as arguments from getInstance, and setStartEnd can replace them and
 * the dates later.
 */
package com.ixvera.onefunshopping.wallet;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.onefunshopping.base.BaseFragment;
import com.ixvera.onefunshopping.base.interfaces.CommonBack;
import com.ixvera.onefunshopping.wallet.adapter.UserWalletAdapter;
import com.ixvera.onefunshopping.wallet.bean.MoneyDetailBean;
import com.ixvera.onefunshopping.wallet.presenter.WalletPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class ClassWalltListFragment extends BaseFragment implements CommonBack<MoneyDetailBean> {
    @BindView(R2.id.rv_content)
    RecyclerView rvContent;
    @BindView(R2.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    private UserWalletAdapter mUserWalletAdapter;
    /**
     * Starts at 0 and becomes 1 on the first refresh, which lazyInit triggers.
     */
    private int page;
    private WalletPresenter walletPresenter;
    //明细状态
    private int mType = 0;
    private int mTypePage = 0;
    private String startDate = "";
    private String endDate = "";

    /**
     * The framework's constructor when it restores the fragment; the types come back from the
     * arguments in onCreate.
     */
    public ClassWalltListFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments override the field defaults, so a fragment recreated through the public
        // constructor gets the same types as one built by getInstance.
        if (getArguments() != null) {
            mType = getArguments().getInt("mType");
            mTypePage = getArguments().getInt("mTypePage");
        }
    }

    /**
     * Replaces the filters and reloads from page 1 through autoRefresh. If srlRefresh is null
     * because the views are not bound yet, the values are only stored for the next refresh.
     */
    public void setStartEnd(int mType, int mTypePage, String startDate, String endDate) {
        this.mType = mType;
        this.mTypePage = mTypePage;
        this.startDate = startDate;
        this.endDate = endDate;
        if (null != srlRefresh) {
            srlRefresh.autoRefresh();
        }
    }


    public static ClassWalltListFragment getInstance(int mType, int typePage) {
        return new ClassWalltListFragment(mType, typePage);
    }

    /**
     * Writes the types both to fields and to the arguments bundle, which onCreate reads back.
     */
    private ClassWalltListFragment(int mType, int typePage) {
        this.mType = mType;
        this.mTypePage = typePage;
        Bundle args = new Bundle();
        args.putInt("mType", mType);
        args.putInt("mTypePage", typePage);
        setArguments(args);
    }

    @Override
    public void lazyInit(View rootView, Bundle savedInstanceState) {
        // Starts the first load through onRefresh.
        srlRefresh.autoRefresh();
    }

    @Override
    protected void initViewsAndEvents(View rootView, Bundle savedInstanceState) {
        walletPresenter = new WalletPresenter(mActivity);
        mUserWalletAdapter = new UserWalletAdapter(mActivity, mTypePage);
        rvContent.setLayoutManager(new LinearLayoutManager(mActivity));
        rvContent.setAdapter(mUserWalletAdapter);
        srlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                if (mTypePage == 0) {
                    walletPresenter.getMoneyDetail(mType, page, startDate, endDate, ClassWalltListFragment.this);
                } else {
                    walletPresenter.getVirtualMoneyList(mType, page, ClassWalltListFragment.this);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                if (mTypePage == 0) {
                    walletPresenter.getMoneyDetail(mType, page, startDate, endDate, ClassWalltListFragment.this);
                } else {
                    walletPresenter.getVirtualMoneyList(mType, page, ClassWalltListFragment.this);
                }
            }
        });
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.layout_recycler_refresh;
    }

    @Override
    public void getSucc(MoneyDetailBean data) {
        // A null result stops the indicator with the no-more-data flag and leaves the list
        // untouched. Page 1 uses finishRefreshWithNoMoreData and later pages use
        // finishLoadMoreWithNoMoreData.
        if (null == data) {
            if (page == 1) {
                srlRefresh.finishRefreshWithNoMoreData();
            } else {
                srlRefresh.finishLoadMoreWithNoMoreData();
            }
            return;
        } else {
            if (page == 1) {
                srlRefresh.finishRefresh();
            } else {
                srlRefresh.finishLoadMore();
            }
        }
        if (page == 1) {
            // setType copies mTypePage onto the result on both branches before its items reach the
            // adapter.
            data.setType(mTypePage);
            if (data.getData().isEmpty()) {
                mUserWalletAdapter.setEmptyView(R.layout.layout_information_view_no_data);
            }
            mUserWalletAdapter.addNewData(data.getData());
            // A successful first page clears any no-more-data flag left by an earlier null result,
            // so load-more works again.
            srlRefresh.setNoMoreData(false);
        } else {
            data.setType(mTypePage);
            mUserWalletAdapter.addData(data.getData());
        }
    }

    @Override
    public void getError(int code, String error) {
        if (page == 1) {
            srlRefresh.finishRefresh(false);
        } else {
            // A failed load-more steps page back: if page 3 fails, page returns to 2, so the next
            // load-more asks for 3 again.
            page--;
            srlRefresh.finishLoadMore(false);
        }
        // Runs on every error, and the flag is reset so load-more stays available after a failure.
        mUserWalletAdapter.setEmptyView(R.layout.layout_information_view_no_data);
        srlRefresh.setNoMoreData(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (rvContent != null) {
            // Drops the RecyclerView's link to the adapter when the view is destroyed.
            // mUserWalletAdapter itself stays held by the fragment.
            rvContent.setAdapter(null);
        }
    }
}
