/*
 * Shows the details of one order, identified by the order_sn intent extra and reachable through
 * the route path on the class. initViewsAndEvents reads the extras and sets up the goods list,
 * then loadData fetches the order and hands a successful result to setData, which fills every view
 * in one pass. setData picks a points layout or a money layout by pay status, shows a progress bar
 * only when the order carries explosion_type data, and shows the goods list only when is_open is
 * 1.
 */
package com.ixvera.onefunshopping.mine.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvera.base.widget.RadiusImageView;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.onefunshopping.base.BaseActivity;
import com.ixvera.onefunshopping.base.http.MyBaseResponse;
import com.ixvera.onefunshopping.mine.MineRequestApi;
import com.ixvera.onefunshopping.mine.R;
import com.ixvera.onefunshopping.mine.R2;
import com.ixvera.onefunshopping.mine.adapter.DetailsGoodsAdapter;
import com.ixvera.onefunshopping.mine.model.DetailsModel;
import com.bumptech.glide.Glide;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

/**
 * @Description :详情
 */
@Route(path = "/mine/purchase_details")
public class PurchaseDetailsActivity extends BaseActivity {
    public static final int ORDER = 1;

    public static final int INTEGRAL = 2;
    public static final int EXPLOSION_NOT = 3;
    public static final int EXPLOSION_ALREADY = 4;

    @BindView(R2.id.iv_image_goods)
    RadiusImageView ivImageGoods;
    @BindView(R2.id.iv_image_order)
    ImageView ivImageOrder;
    @BindView(R2.id.tv_name_goods)
    TextView tvNameGoods;
    @BindView(R2.id.tv_name_order)
    TextView tvNameOrder;
    @BindView(R2.id.tv_type)
    TextView tvType;
    @BindView(R2.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R2.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R2.id.tv_payment_method)
    TextView tvPaymentMethod;
    @BindView(R2.id.tv_payment)
    TextView tvPayment;
    @BindView(R2.id.tv_reference_price)
    TextView tvReferencePrice;
    @BindView(R2.id.recycler)
    RecyclerView recyclerView;
    @BindView(R2.id.tv_redeemable)
    TextView tvRedeemable;
    @BindView(R2.id.tv_money)
    TextView tvMoney;
    @BindView(R2.id.tv_pay)
    TextView tvPay;
    @BindView(R2.id.tv_money_unit)
    TextView tvMoneyUnit;
    @BindView(R2.id.tv_money_integral)
    TextView tvMoneyIntegral;
    @BindView(R2.id.tv_integral_unit)
    TextView tvIntegralUnit;
    @BindView(R2.id.tv_pay_money)
    TextView tvPayMoney;
    @BindView(R2.id.tv_pay_integral)
    TextView tvPayIntegral;
    @BindView(R2.id.ll_goods)
    LinearLayout llGoods;
    @BindView(R2.id.ll_num)
    LinearLayout llNum;
    @BindView(R2.id.pb)
    ProgressBar pb;
    @BindView(R2.id.tv_pb)
    TextView tvPb;
    @BindView(R2.id.ll_progress)
    LinearLayout llProgress;
    @BindView(R2.id.tv_num)
    TextView tvNum;
    @BindView(R2.id.ll_remaining_box)
    LinearLayout llRemainingBox;
    @BindView(R2.id.tv_goods_money)
    TextView tv_goods_money;
    @BindView(R2.id.tv_goods_integral)
    TextView tv_goods_integral;


    private DetailsGoodsAdapter adapter;
    private String order_sn;
    public int type;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_purchase_details;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields and the click handler to this activity.
        ButterKnife.bind(this);
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("详情");
        // type falls back to 1 when the extra is absent.
        type = getIntent().getIntExtra("type", 1);
        order_sn = getIntent().getStringExtra("order_sn");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);
        adapter = new DetailsGoodsAdapter();
        recyclerView.setAdapter(adapter);

        // The goods adapter is attached before loading so setData can fill it.
        loadData();
    }

    /**
     * Fetches the order by order_sn with a GET; only a successful response that carries data
     * reaches setData, and failures leave the screen as laid out.
     */
    private void loadData() {
        ProRequest.get(this).setUrl(MineRequestApi.getUrl("/api/v1/61851381eaa53"))
                .addParam("order_sn", order_sn)
                .build()
                .getAsync(new ICallback<MyBaseResponse<DetailsModel>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<DetailsModel> data) {
                        if (data.isSucc() && data.data != null) {
                            setData(data.data);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                });
    }

    private void setData(DetailsModel data) {
        DetailsModel.ExplosionTypeBean explosion_type = data.getExplosion_type();
        if (explosion_type == null) {
            //未参与爆款活动
            llRemainingBox.setVisibility(View.GONE);
        } else {
            llRemainingBox.setVisibility(View.VISIBLE);
            // The bar's maximum is the target count and its progress the part already filled,
            // target minus surplus.
            pb.setMax(explosion_type.getNumber());
            // Worked example: target 10 and surplus 3 give progress 7 and percent (10 − 3) × 100 /
            // 10 = 70.0, shown as 70.0%; target 3 and surplus 2 give 33.3%, as the division keeps
            // one decimal, rounding half up. A surplus of zero or less takes the else branch,
            // which shows a full bar and 0 left.
            if (data.getSurplus_number() > 0) {
                //已参与且爆款未成功
                String percent = new BigDecimal(String.valueOf(explosion_type.getNumber() - data.getSurplus_number())).multiply(new BigDecimal("100")).divide(new BigDecimal(String.valueOf(explosion_type.getNumber())), 1, RoundingMode.HALF_UP).toString();
                pb.setProgress(explosion_type.getNumber() - data.getSurplus_number());
                tvPb.setText(percent + "%");
                tvNum.setText(String.valueOf(data.getSurplus_number()));
            } else {
                //已参与且爆款已成功
                pb.setProgress(explosion_type.getNumber());
                tvPb.setText("100%");
                tvNum.setText("0");
            }
        }

        // pay_status 1 selects the points layout with points units and totals; any other value
        // shows the money layout. Both branches write the same price and payable fields, differing
        // in labels, units and the payable text color.
        if (data.getPay_status() == 1) {
            //积分支付
            tvPay.setText("积分兑换: ");
            tv_goods_money.setVisibility(View.GONE);
            tv_goods_integral.setVisibility(View.VISIBLE);
            tvMoneyUnit.setVisibility(View.GONE);
            tvIntegralUnit.setVisibility(View.VISIBLE);
            tvPayMoney.setVisibility(View.GONE);
            tvPayIntegral.setVisibility(View.VISIBLE);
            tvPayment.setTextColor(Color.parseColor("#FF9300"));
            tvMoney.setText(data.getShop_price() + "");
            // tvMoneyIntegral is written only in this branch.
            tvMoneyIntegral.setText(data.getTotal_points() + "");
            tvPayment.setText(data.getPayable_money() + "");
        } else {
            tv_goods_money.setVisibility(View.VISIBLE);
            tv_goods_integral.setVisibility(View.GONE);
            tvMoneyUnit.setVisibility(View.VISIBLE);
            tvIntegralUnit.setVisibility(View.GONE);
            tvPay.setText("实付款: ");
            tvPayMoney.setVisibility(View.VISIBLE);
            tvPayIntegral.setVisibility(View.GONE);
            tvPayment.setTextColor(Color.parseColor("#fff82b2b"));
            tvMoney.setText(data.getShop_price() + "");
            tvPayment.setText(data.getPayable_money() + "");
        }

        // is_open 1 shows the goods block and replaces the adapter list; otherwise the block is
        // hidden and the adapter keeps whatever it had.
        if (data.getIs_open() == 1) {
            llGoods.setVisibility(View.VISIBLE);
            List<DetailsModel.GoodsListBean> goods_list = data.getGoods_list();
            adapter.setNewInstance(goods_list);
        } else {
            llGoods.setVisibility(View.GONE);
        }
        tvNameOrder.setText(data.getTitle());
        // The same default image is used while loading and when loading fails.
        Glide.with(this).load(data.getThumb()).placeholder(R.mipmap.default_image).error(R.mipmap.default_image).into(ivImageOrder);
        int number = data.getNumber();
        // Only 1 and 5 have their own spec labels; every other number, including 0, gets the third
        // label.
        if (number == 1) {
            tvType.setText("购买规格：一发入魂");
        } else if (number == 5) {
            tvType.setText("购买规格：疯狂五连");
        } else {
            tvType.setText("购买规格：惊喜无限");
        }
        tvOrderNumber.setText(data.getOrder_sn());
        tvOrderTime.setText(data.getCreate_time());
        tvPaymentMethod.setText(data.getPay_type());
    }

    /**
     * rl_back closes the screen; ll_goods is also routed to this handler.
     */
    @OnClick({R2.id.rl_back, R2.id.ll_goods})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.rl_back) {
            finish();
        } else if (view.getId() == R.id.ll_goods) {

        }
    }
}
