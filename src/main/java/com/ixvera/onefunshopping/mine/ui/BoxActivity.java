/*
 * Shows the user's box goods in pages of 10 through a SmartRefreshLayout whose refresh and
 * load-more listeners set the shared page field and call loadData, which replaces the adapter's
 * rows on page 1 and appends them on later pages. The adapter's pickUp callback routes to the
 * pick-up order screen with the item, and recycle opens a RecyclePopup whose confirm posts the
 * chosen quantity to the redeem endpoint. A successful recycle closes the popup, posts "刷新积分" and
 * opens the success screen with the server's answer.
 */
package com.ixvera.onefunshopping.mine.ui;

import android.os.Bundle;
import android.view.Gravity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.onefunshopping.base.BaseActivity;
import com.ixvera.onefunshopping.base.RoutePathCommon;
import com.ixvera.onefunshopping.base.bean.BoxModel;
import com.ixvera.onefunshopping.base.dialog.RecyclePopup;
import com.ixvera.onefunshopping.base.http.MyBaseResponse;
import com.ixvera.onefunshopping.mine.MineRequestApi;
import com.ixvera.onefunshopping.mine.R;
import com.ixvera.onefunshopping.mine.adapter.BoxAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;

/**
 * 我的盲盒: the goods the user holds, 10 a page. 提货 opens the pick-up order with the goods under
 * "data"; 回收 asks the quantity in a RecyclePopup, recycles for points and shows PointsSuccessActivity.
 * The list reloads whenever the user comes back to it.
 */
@Route(path = RoutePathCommon.ACTIVITY_BOX)
public class BoxActivity extends BaseActivity {
    private SmartRefreshLayout refresh;
    private RecyclerView recycler;
    private BoxAdapter adapter;
    /**
     * Refresh resets it to 1 and load-more increments it before calling loadData, which reads it
     * both for the request and, in the callback, to choose replace or append.
     */
    private int page = 1;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_box;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("我的盲盒");
        refresh = findViewById(R.id.refresh);
        recycler = findViewById(R.id.recycler);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BoxAdapter();
        recycler.setAdapter(adapter);
        adapter.setBoxClickListener(new BoxAdapter.BoxClickListener() {
            @Override
            public void pickUp(BoxModel.DataBean item, int adapterPosition) {
                Bundle bundle = new Bundle();
                // The whole item goes along as a Parcelable under the key "data".
                bundle.putParcelable("data", item);
                routeActivity(RoutePathCommon.ACTIVITY_ORDER_PICK_UP, bundle);
            }

            @Override
            public void recycle(BoxModel.DataBean item, int adapterPosition) {
                showRecycle(item);
            }
        });
        refresh.setOnRefreshListener(refreshLayout -> {
            page = 1;
            loadData();
        });
        refresh.setOnLoadMoreListener(refreshLayout -> {
            page++;
            loadData();
        });
        // autoRefresh fires the refresh listener, so the first load takes the same page = 1 path
        // as a pull-down.
        refresh.autoRefresh();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads from page 1 each time the activity comes back after being stopped, for example
        // when the pick-up or success screen closes.
        refresh.autoRefresh();
    }

    private void loadData() {
        ProRequest.get(this).setUrl(MineRequestApi.getUrl(MineRequestApi.URL_BOX))
                .addParam("page", page)
                .addParam("page_size", 10)
                .build().postAsync(new ICallback<MyBaseResponse<BoxModel>>() {
            @Override
            public void onSuccess(MyBaseResponse<BoxModel> result) {
                // Rows are used only when the call succeeded and both the wrapper and its list are
                // present; anything else shows the server's message and the empty view.
                if (result.isSucc() && result.data != null && result.data.getData() != null) {
                    if (page == 1) {
                        // An empty first page registers the empty view before setNewInstance, so
                        // it shows in place of rows; later pages only append.
                        if (result.data.getData().isEmpty()) {
                            adapter.setEmptyView(R.layout.layout_information_view_no_data);
                        }
                        adapter.setNewInstance(result.data.getData());
                    } else {
                        adapter.addData(result.data.getData());
                    }
                } else {
                    toast(result.msg);
                    adapter.setEmptyView(R.layout.layout_information_view_no_data);
                }
                // The refresh indicator is stopped on both branches.
                finishRefreshLayout(refresh);
            }

            @Override
            public void onFail(int code, String msg) {
                finishRefreshLayout(refresh);
                adapter.setEmptyView(R.layout.layout_information_view_no_data);
            }
        });
    }

    private void showRecycle(BoxModel.DataBean item) {
        RecyclePopup popup = new RecyclePopup(this);
        // With shop_price "12.5" and score 30 the lines read "参考价：￥12.5/个" and "可兑积分：30积分/个";
        // stock and score also go to the popup.
        popup.setText(item.getGoods_name(), "参考价：￥" + item.getShop_price() + "/个",
                "可兑积分：" + item.getScore() + "积分/个", item.getStock(), item.getScore())
                .setImage(item.getGoods_thumb());
        // Only the quantity from the callback is sent; the popup is passed on so recycle can
        // dismiss it.
        popup.setOnPopupOnClick((view, num, jf) -> recycle(popup, item, num));
        popup.show(recycler, Gravity.BOTTOM);
    }

    /** The server answers the points it added; they are what the success screen shows. */
    private void recycle(RecyclePopup popup, BoxModel.DataBean item, String number) {
        ProRequest.get(this).setUrl(MineRequestApi.getUrl(MineRequestApi.URL_REDEEM_POINTS))
                .addParam("id", item.getId())
                .addParam("number", number)
                .build().postAsync(new ICallback<MyBaseResponse<String>>() {
            @Override
            public void onSuccess(MyBaseResponse<String> result) {
                // On a refusal the popup stays open so the quantity can be changed.
                if (!result.isSucc()) {
                    toast(result.msg);
                    return;
                }
                popup.dismiss();
                EventBus.getDefault().post("刷新积分");
                Bundle bundle = new Bundle();
                // The server's String is passed under "money" unchanged.
                bundle.putString("money", result.data);
                openActivity(PointsSuccessActivity.class, bundle);
            }

            @Override
            public void onFail(int code, String msg) {
                toast(msg);
            }
        });
    }
}
