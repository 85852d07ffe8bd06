/*
 * Shows one paged list of orders in a pull-to-refresh layout, filtered by the type string passed
 * in through getInstance. A refresh resets page to 1 and a load-more increments it; both call
 * loadData, which asks for ten rows, replaces the adapter data on page 1 and appends on later
 * pages. Row callbacks from OrderAdapter open the details or logistics screen, or ask before
 * deleting an order or confirming receipt. A successful delete or confirmation triggers a full
 * refresh. The page field is shared by the listeners and the request callback, which reads it
 * again when the reply arrives.
 */
package com.ixvera.onefunshopping.mine.ui;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.base.ui.QuickActivity;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.onefunshopping.base.BaseFragment;
import com.ixvera.onefunshopping.base.http.MyBaseResponse;
import com.ixvera.onefunshopping.mine.MineRequestApi;
import com.ixvera.onefunshopping.mine.R;
import com.ixvera.onefunshopping.mine.R2;
import com.ixvera.onefunshopping.mine.adapter.OrderAdapter;
import com.ixvera.onefunshopping.mine.model.OrderModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class OrderFragment extends BaseFragment {
    @BindView(R2.id.recycler)
    RecyclerView recycler;
    @BindView(R2.id.refresh)
    SmartRefreshLayout refresh;

    /**
     * List filter sent to the server as "type"; it is read from the arguments in
     * initViewsAndEvents.
     */
    private String type;
    /**
     * The 1-based number of the page most recently requested.
     */
    private int page = 1;
    private OrderAdapter adapter;

    public OrderFragment() {
    }

    /**
     * The type is stored in the arguments rather than a field, so the fragment can read it in
     * initViewsAndEvents and it is kept if the fragment is recreated.
     */
    public static Fragment getInstance(String type) {
        OrderFragment fragment = new OrderFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The null check covers calls made before the views are bound or after they are cleared;
     * autoRefresh fires the refresh listener set in initViewsAndEvents.
     */
    public void refresh() {
        if (refresh != null) {
            refresh.autoRefresh();
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_order;
    }

    @Override
    public void lazyInit(View rootView, @Nullable Bundle savedInstanceState) {
        // The first load runs here through autoRefresh, which takes the same path as a pull: page
        // is reset to 1, then loadData runs.
        refresh.autoRefresh();
    }

    @Override
    protected void initViewsAndEvents(View rootView, @Nullable Bundle savedInstanceState) {
        // Expects an instance made by getInstance; without arguments getArguments() returns null
        // and this line throws.
        type = getArguments().getString("type");

        adapter = new OrderAdapter();
        recycler.setAdapter(adapter);

        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Page must be reset before loadData, because the request reads the field when it
                // is built.
                page = 1;
                loadData();
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The count is put back when the request fails or is refused.
                page++;
                loadData();
            }
        });

        // Each callback receives the row's order number and type, and the details route uses the
        // same "order_type" and "order_sn" keys that OrderDetailsActivity reads.
        adapter.setOnOrderClickListener(new OrderAdapter.OnOrderClickListener() {
            @Override
            public void seeDetails(String orderSn, int orderType) {
                Bundle bundle = new Bundle();
                bundle.putInt("order_type", orderType);
                bundle.putString("order_sn", orderSn);
                routeActivity("/mine/order_details", bundle);
            }

            @Override
            public void viewLogistics(String orderSn, int orderType) {
                Bundle bundle = new Bundle();
                // The logistics screen gets an empty "serverNo" and the order number under
                // "orderSn".
                bundle.putString("serverNo", "");
                bundle.putString("orderSn", orderSn);//订单编号
                routeActivity("/mine/ViewLogisticsActivity", bundle);
            }

            @Override
            public void deleteOrder(String order_sn, int orderType) {
                // The deletion request runs only from the dialog's right button; the left button
                // just dismisses the dialog.
                showTwoDialog("", "确定要删除该订单吗？", "取消", "确定", new QuickActivity.IDialogListener() {
                    @Override
                    public void leftClick() {
                        dismissQuickDialog();
                    }

                    @Override
                    public void rightClick() {
                        deleteOrders(order_sn);
                    }
                });
            }

            @Override
            public void receipt(String order_sn, int orderType) {
                showTwoDialog("", "您确认收到货物了嘛？", "取消", "确定", new QuickActivity.IDialogListener() {
                    @Override
                    public void leftClick() {

                    }

                    @Override
                    public void rightClick() {
                        confirmReceiptGoods(order_sn);
                    }
                });
            }

            @Override
            public void itemClick(int position) {
                // Looks the row up by position in the adapter's current data, so the position must
                // come from this adapter.
                OrderModel.ListBean listBean = adapter.getData().get(position);
                String order_sn = listBean.getOrder_sn();
                int order_type = listBean.getOrder_type();

                Bundle bundle = new Bundle();
                bundle.putInt("order_type", order_type);
                bundle.putString("order_sn", order_sn);
                routeActivity("/mine/order_details", bundle);
            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                OrderModel.ListBean listBean = OrderFragment.this.adapter.getData().get(position);
                String order_sn = listBean.getOrder_sn();
                int order_type = listBean.getOrder_type();

                Bundle bundle = new Bundle();
                bundle.putInt("order_type", order_type);
                bundle.putString("order_sn", order_sn);
                routeActivity("/mine/order_details", bundle);
            }
        });
    }

    /**
     * On success the list reloads from page 1 so that the deleted row disappears; the server
     * message is toasted either way, and a transport failure shows nothing.
     */
    private void deleteOrders(String orderSn) {
        ProRequest.get(getActivity()).setUrl(MineRequestApi.getUrl("/api/v1/5dd6330bae65c")).addParam("order_sn", orderSn).
                build().postAsync(new ICallback<MyBaseResponse>() {
            @Override
            public void onSuccess(MyBaseResponse myBaseResponse) {
                toast(myBaseResponse.msg);
                if (myBaseResponse.isSucc()) refresh.autoRefresh();
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    /**
     * Same flow as deleteOrders, but for receipt confirmation: toast the message and, on success,
     * reload from page 1.
     */
    private void confirmReceiptGoods(String orderSn) {
        ProRequest.get(getActivity()).setUrl(MineRequestApi.getUrl("/api/v1/5dd63212b1c1b")).addParam("order_sn", orderSn).
                build().postAsync(new ICallback<MyBaseResponse>() {
            @Override
            public void onSuccess(MyBaseResponse myBaseResponse) {
                if (myBaseResponse.isSucc()) {
                    toast(myBaseResponse.msg);
                    refresh.autoRefresh();
                } else {
                    toast(myBaseResponse.msg);
                }
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    /**
     * Sends the page number, a fixed page size of 10 and the type filter. For example, a first
     * load that returns an empty list sets the no-data empty view and clears the adapter, while
     * page 3 returning rows appends them after the rows already shown.
     */
    private void loadData() {
        ProRequest.get(getActivity()).setUrl(MineRequestApi.getUrl("/api/v1/5dd519b898b4a")).addParam("page", page).
                addParam("list_rows", 10).addParam("type", type)
                .build().postAsync(new ICallback<MyBaseResponse<OrderModel>>() {
            @Override
            public void onSuccess(MyBaseResponse<OrderModel> orderModelMyBaseResponse) {
                if (orderModelMyBaseResponse.isSucc() && orderModelMyBaseResponse.data != null && orderModelMyBaseResponse.data.getList() != null) {
                    if (page == 1) {
                        if (orderModelMyBaseResponse.data.getList().isEmpty()) {
                            adapter.setEmptyView(R.layout.layout_information_view_no_data);
                        }
                        adapter.setNewInstance(orderModelMyBaseResponse.data.getList());
                    } else {
                        adapter.addData(orderModelMyBaseResponse.data.getList());
                    }
                } else {
                    // For example, a refused reply or a null list on page 3 sets page back to 2,
                    // so the next load-more asks for page 3 again.
                    if (page > 1) page--;
                    adapter.setEmptyView(R.layout.layout_information_view_no_data);
                }
                // The refresh or load-more indicator is stopped on every path, whether the load
                // succeeded or failed.
                finishRefreshLayout(refresh);
            }

            @Override
            public void onFail(int code, String msg) {
                if (page > 1) page--;
                finishRefreshLayout(refresh);
            }
        });
    }
}
