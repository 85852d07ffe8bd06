/*
 * Shows one order's details. On start it reads the order type and number from the launching
 * intent, fetches the order with a GET request, and fills the address, notes, points, times, goods
 * list and status into the bound views. The status from the server is kept in a field and later
 * decides what the two action buttons do, so the click handler relies on setData having run. The
 * reminder, receipt confirmation and deletion are each a POST keyed by the same order number, and
 * confirmation and deletion close the screen when the server reports success.
 */
package com.ixvera.onefunshopping.mine.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvera.base.ui.QuickActivity;
import com.ixvera.base.utils.DateUtils;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.onefunshopping.base.BaseActivity;
import com.ixvera.onefunshopping.base.http.MyBaseResponse;
import com.ixvera.onefunshopping.mine.MineRequestApi;
import com.ixvera.onefunshopping.mine.R;
import com.ixvera.onefunshopping.mine.R2;
import com.ixvera.onefunshopping.mine.adapter.OrderGoodsAdapter;
import com.ixvera.onefunshopping.mine.model.OrderDetailsModel;

/**
 * OrderFragment opens this route with an int "order_type" and a string "order_sn" in the bundle.
 */
@Route(path = "/mine/order_details")
public class OrderDetailsActivity extends BaseActivity {

    /**
     * OrderDetailsActivity_ViewBinding fills these fields from the layout ids; they are null
     * before binding and after unbind.
     */
    @BindView(R2.id.iv_icon)
    ImageView ivIcon;
    @BindView(R2.id.iv_back)
    ImageView ivBack;
    @BindView(R2.id.tv_order_location_tag)
    TextView tvOrderLocationTag;
    @BindView(R2.id.tv_order_location_name)
    TextView tvOrderLocationName;
    @BindView(R2.id.tv_order_location_phone)
    TextView tvOrderLocationPhone;
    @BindView(R2.id.tv_order_location_address)
    TextView tvOrderLocationAddress;
    @BindView(R2.id.ll_order_location)
    LinearLayout llOrderLocation;
    @BindView(R2.id.iv_order_line)
    ImageView ivOrderLine;
    @BindView(R2.id.recycler)
    RecyclerView recycler;
    @BindView(R2.id.tv_order_notes)
    TextView tvOrderNotes;
    @BindView(R2.id.tv_points)
    TextView tvPoints;
    @BindView(R2.id.ll_points)
    LinearLayout llPoints;
    @BindView(R2.id.tv_single_number)
    TextView tvSingleNumber;
    @BindView(R2.id.tv_number)
    TextView tvNumber;
    @BindView(R2.id.tv_time)
    TextView tvTime;
    @BindView(R2.id.tv_pickup_time)
    TextView tvPickupTime;
    @BindView(R2.id.tv_see_details)
    TextView tvSeeDetails;
    @BindView(R2.id.tv_remind)
    TextView tvRemind;
    @BindView(R2.id.tv_state)
    TextView tvState;
    @BindView(R2.id.ll_completion)
    LinearLayout ll_completion;
    @BindView(R2.id.tv_completion_time)
    TextView tv_completion_time;

    private int type;   //30提货单, 其他为兑换单
    /**
     * Order number from the intent; it is sent with the detail request and with every action
     * request on this screen.
     */
    private String order_sn;
    private OrderGoodsAdapter adapter;
    /**
     * Status from the last successful load: 1 awaiting shipment, 2 awaiting receipt, 3 completed,
     * as labelled in setData; it stays 0 until data arrives.
     */
    private int status;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_order_details_mine;
    }

    /**
     * The extras are read before the adapter is built and the load starts, because both use type
     * and the request also needs order_sn.
     */
    @Override
    protected void initViewsAndEvents() {
        // Callers put "order_type" (PaySuccessActivity puts "type"); with neither it falls back to 30.
        type = getIntent().getIntExtra("order_type", getIntent().getIntExtra("type", 30));
        order_sn = getIntent().getStringExtra("order_sn");

        // The adapter gets the order type so its rows can follow the same pickup or exchange split
        // as this screen.
        adapter = new OrderGoodsAdapter("", type);
        recycler.setAdapter(adapter);

        loadData();
    }

    /**
     * GETs the order by number and type. Only a success response with non-null data updates the
     * screen, so a refused or empty reply leaves the inflated layout unchanged, and a transport
     * failure only toasts the message.
     */
    private void loadData() {
        ProRequest.get(this).setUrl(MineRequestApi.getUrl("/api/v1/5d88ab98cbb1f")).addParam("order_sn", order_sn).
                addParam("order_type", type)
                .build().getAsync(new ICallback<MyBaseResponse<OrderDetailsModel>>() {
            @Override
            public void onSuccess(MyBaseResponse<OrderDetailsModel> orderDetailsModelMyBaseResponse) {
                if (orderDetailsModelMyBaseResponse.isSucc() && orderDetailsModelMyBaseResponse.data != null) {
                    setData(orderDetailsModelMyBaseResponse.data);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                toast(msg);
            }
        });
    }

    /**
     * Fills the views from one response in this order: type-dependent labels, address block,
     * notes, points, times, order number, goods, then the status buttons. For example, order_type
     * 30 hides the points row and uses the pickup-number and pickup-time labels; any other type
     * shows the row, with a payable_money of 120 showing as "120积分".
     */
    private void setData(OrderDetailsModel data) {
        if (data.getOrder_type() == 30) {        //判断类型，展示不同UI
            llPoints.setVisibility(View.GONE);
            tvSingleNumber.setText("提货单号");
            tvTime.setText("提货时间");
        } else {
            llPoints.setVisibility(View.VISIBLE);
            tvSingleNumber.setText("订单编号");
            tvTime.setText("兑换时间");
        }

        // The four address views are set only when order_info is present; otherwise they keep
        // their layout text, and the notes line below falls back to an empty string.
        OrderDetailsModel.OrderInfoBean order_info = data.getOrder_info();
        if (order_info != null) {

            //详细地址
            tvOrderLocationAddress.setText(order_info.getProvince() + order_info.getCity() + order_info.getDistrict() + order_info.getReceiver_address());

            //标签
            tvOrderLocationTag.setText(order_info.getLabel_name());

            //电话
            tvOrderLocationPhone.setText(order_info.getReceiver_mobile());

            //名字
            tvOrderLocationName.setText(order_info.getReceiver_name());
        }

        //备注
        tvOrderNotes.setText(order_info == null || StringUtils.isEmpty(order_info.getRemark()) ? "" : order_info.getRemark());

        //积分
        tvPoints.setText(data.getPayable_money() + "积分");

        //提货时间
        tvPickupTime.setText(data.getCreate_time());

        // The receive time is passed through DateUtils.formatDate, while the creation time above
        // is shown exactly as the server sent it.
        tv_completion_time.setText(DateUtils.formatDate(data.getOrder_receive_time()));

        //订单编号
        tvNumber.setText(data.getOrder_sn());

        //商品
        adapter.setNewInstance(data.getOrder_goods_list());

        //状态
        status = data.getStatus();
        // A status other than 1, 2 or 3 leaves these views as they are. For example, status 2
        // shows both buttons as view-logistics and confirm-receipt, and status 3 hides the remind
        // button, turns see-details into delete and reveals the completion-time row.
        if (status == 1) {
            tvState.setText("订单待发货");
            tvSeeDetails.setVisibility(View.GONE);
            tvRemind.setVisibility(View.VISIBLE);
            tvRemind.setText("提醒发货");
        } else if (status == 2) {
            tvState.setText("订单待收货");
            tvSeeDetails.setVisibility(View.VISIBLE);
            tvRemind.setVisibility(View.VISIBLE);
            tvSeeDetails.setText("查看物流");
            tvRemind.setText("确认收货");
        } else if (status == 3) {
            tvState.setText("订单已完成");
            tvRemind.setVisibility(View.GONE);
            tvSeeDetails.setVisibility(View.VISIBLE);
            tvSeeDetails.setText("删除订单");
            ll_completion.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Binds the annotated views and the onViewClicked handler to this activity after the base
     * onCreate has run.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * One handler serves all three clickable views. The two action buttons branch on the stored
     * status to match the text setData gave them: see-details opens logistics at status 2 and
     * otherwise asks before deleting, and remind sends a reminder at status 1 and otherwise asks
     * before confirming receipt.
     */
    @OnClick({R2.id.iv_back, R2.id.tv_see_details, R2.id.tv_remind})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_see_details) {       //查看物流或删除订单
            if (status == 2) {
                Bundle bundle = new Bundle();
                // The logistics screen receives an empty "serverNo" and the order number under
                // "orderSn", which is a different key from the "order_sn" this screen reads.
                bundle.putString("serverNo", "");
                bundle.putString("orderSn", order_sn);//订单编号
                routeActivity("/mine/ViewLogisticsActivity", bundle);
            } else {
                // The delete request is sent only from the dialog's right button; the left button
                // does nothing beyond what the dialog itself does.
                showTwoDialog("", "确定要删除该订单吗？", "取消", "确定", new QuickActivity.IDialogListener() {
                    @Override
                    public void leftClick() {

                    }

                    @Override
                    public void rightClick() {
                        deleteOrder();
                    }
                });
            }
        } else if (id == R.id.tv_remind) {     //提醒发货，或确认收货
            if (status == 1) {
                remindShipment();
            } else {
                showTwoDialog("", "您确认收到货物了嘛？", "取消", "确定", new QuickActivity.IDialogListener() {
                    @Override
                    public void leftClick() {

                    }

                    @Override
                    public void rightClick() {
                        confirmReceiptGoods();
                    }
                });
            }
        }
    }

    /**
     * POSTs the receipt confirmation. The server message is toasted either way and the screen
     * closes only on success; a transport failure shows nothing.
     */
    private void confirmReceiptGoods() {
        ProRequest.get(this).setUrl(MineRequestApi.getUrl("/api/v1/5dd63212b1c1b")).addParam("order_sn", order_sn).
                build().postAsync(new ICallback<MyBaseResponse>() {
            @Override
            public void onSuccess(MyBaseResponse myBaseResponse) {
                if (myBaseResponse.isSucc()) {
                    toast(myBaseResponse.msg);
                    finish();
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
     * Follows the same pattern as confirmReceiptGoods: it toasts the server's message and calls
     * finish only when the server reports success.
     */
    private void deleteOrder() {
        ProRequest.get(this).setUrl(MineRequestApi.getUrl("/api/v1/5dd6330bae65c")).addParam("order_sn", order_sn).
                build().postAsync(new ICallback<MyBaseResponse>() {
            @Override
            public void onSuccess(MyBaseResponse myBaseResponse) {
                toast(myBaseResponse.msg);
                if (myBaseResponse.isSucc()) finish();
            }

            @Override
            public void onFail(int code, String msg) {
            }
        });
    }

    /**
     * Only toasts the server's reply; the screen stays open and the status is not reloaded.
     */
    private void remindShipment() {
        ProRequest.get(this).setUrl(MineRequestApi.getUrl("/api/v1/5dd631e6d9ea8")).addParam("order_sn", order_sn).
                build().postAsync(new ICallback<MyBaseResponse>() {
            @Override
            public void onSuccess(MyBaseResponse myBaseResponse) {
                toast(myBaseResponse.msg);
            }

            @Override
            public void onFail(int code, String msg) {
            }
        });
    }
}
