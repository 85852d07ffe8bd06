/*
 * Reads the order number and pick-up number from the extras, shows the order number, and asks
 * ViewLogisticsPresenter for the timeline; its CommonBack fills the adapter on success and toasts
 * and shows the empty view on error.
 */
package com.ixvera.onefunshopping.mine.ui;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvera.onefunshopping.base.BaseActivity;
import com.ixvera.onefunshopping.base.RoutePathCommon;
import com.ixvera.onefunshopping.base.interfaces.CommonBack;
import com.ixvera.onefunshopping.mine.R;
import com.ixvera.onefunshopping.mine.ViewLogisticsPresenter;
import com.ixvera.onefunshopping.mine.adapter.ViewLogisticsAdapter;
import com.ixvera.onefunshopping.mine.model.LogisticsBean;

/**
 * 查看物流: the delivery timeline of one order. Extras: orderSn (order number), serverNo (pick-up
 * number); either may be empty.
 */
@Route(path = RoutePathCommon.ACTIVITY_VIEW_LOGISTICS)
public class ViewLogisticsActivity extends BaseActivity {
    private ViewLogisticsAdapter adapter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_view_logistics;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("查看物流");
        String orderSn = getIntent().getStringExtra("orderSn");
        String serverNo = getIntent().getStringExtra("serverNo");
        TextView tvOrderNumber = findViewById(R.id.tv_order_number);
        tvOrderNumber.setText("订单编号：" + orderSn);

        RecyclerView recycler = findViewById(R.id.recycler);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ViewLogisticsAdapter();
        recycler.setAdapter(adapter);

        // Both numbers go to the presenter as read, even when null or empty.
        new ViewLogisticsPresenter(this).viewLogistics(orderSn, serverNo, new CommonBack<LogisticsBean>() {
            @Override
            public void getSucc(LogisticsBean logisticsBean) {
                // A null or empty timeline sets the empty view, and setNewInstance still runs with
                // that value, so the adapter's rows are replaced either way.
                if (logisticsBean.getData() == null || logisticsBean.getData().isEmpty()) {
                    adapter.setEmptyView(R.layout.layout_information_view_no_data);
                }
                adapter.setNewInstance(logisticsBean.getData());
            }

            @Override
            public void getError(int code, String msg) {
                // The error message is shown and the list falls back to the empty view, so the
                // screen is never left blank.
                toast(msg);
                adapter.setEmptyView(R.layout.layout_information_view_no_data);
            }
        });
    }
}
