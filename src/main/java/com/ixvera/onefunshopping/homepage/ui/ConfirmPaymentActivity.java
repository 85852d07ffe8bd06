/*
 * Shows the purchase confirmation for one or more draws from a box, then takes the purchase
 * through order creation and payment by WeChat, Alipay or points. Start-up reads the box and draw
 * extras from the intent and sends two separate requests: one for the point rebate rate and one
 * for the box details, which setData turns into prices, thumbnails and the points rows. The text
 * of tvPayPrice holds the current amount; the method clicks, the deduction toggle and the pay
 * checks all read or rewrite it. The pay button creates an order and keeps its order_sn in a field
 * that every later step reads. A successful payment routes to the box-opening or result screen and
 * finishes this activity, while a cancelled points confirmation, a WeChat failure event or a
 * non-success Alipay status closes the order.
 */
package com.ixvera.onefunshopping.homepage.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alipay.sdk.app.PayTask;
import com.ixvera.base.ui.QuickActivity;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.base.widget.RadiusImageView;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.onefunshopping.HomePageRequestApi;
import com.ixvera.onefunshopping.base.BaseActivity;
import com.ixvera.onefunshopping.base.WebViewActivity;
import com.ixvera.onefunshopping.base.app.BaseRequestApi;
import com.ixvera.onefunshopping.base.bean.PayResult;
import com.ixvera.onefunshopping.base.bean.ShareModel;
import com.ixvera.onefunshopping.base.bean.TreatyBean;
import com.ixvera.onefunshopping.base.bean.WxPayGoodsBean;
import com.ixvera.onefunshopping.base.bean.WxPayModel;
import com.ixvera.onefunshopping.base.dialog.ProgressUtils;
import com.ixvera.onefunshopping.base.http.MyBaseResponse;
import com.ixvera.onefunshopping.homepage.R;
import com.ixvera.onefunshopping.homepage.R2;
import com.ixvera.onefunshopping.homepage.bean.ConFirmBoxModel;
import com.ixvera.onefunshopping.homepage.bean.CreatOrderModel;
import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description 确认支付
 */
@Route(path = "/homepage/goods_pay")
public class ConfirmPaymentActivity extends BaseActivity {

    /**
     * Views here are filled by ButterKnife.bind in onCreate; these three marks act as a radio
     * group, and every method click sets one to the selected icon and the other two to the default
     * icon.
     */
    @BindView(R2.id.iv_select_wx)
    ImageView ivSelectWx;
    @BindView(R2.id.iv_ali_select)
    ImageView ivAliSelect;
    @BindView(R2.id.iv_integral_select)
    ImageView ivIntegralSelect;
    /**
     * Agreement mark, which is toggled together with isPay.
     */
    @BindView(R2.id.iv_pay)
    ImageView ivPay;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    /**
     * Single thumbnail used when the goods list has fewer than six entries; the six views below
     * form the grid otherwise.
     */
    @BindView(R2.id.iv_only)
    RadiusImageView ivOnly;
    @BindView(R2.id.iv_one)
    RadiusImageView ivOne;
    @BindView(R2.id.iv_two)
    RadiusImageView ivTwo;
    @BindView(R2.id.iv_three)
    RadiusImageView ivThree;
    @BindView(R2.id.iv_four)
    RadiusImageView ivFour;
    @BindView(R2.id.iv_five)
    RadiusImageView ivFive;
    @BindView(R2.id.iv_six)
    RadiusImageView ivSix;
    @BindView(R2.id.tv_type)
    TextView tvType;
    @BindView(R2.id.tv_points)
    TextView tvPoints;
    @BindView(R2.id.iv_tag)
    RadiusImageView ivTag;
    @BindView(R2.id.tv_price)
    TextView tvPrice;
    @BindView(R2.id.tv_pay_price)
    TextView tvPayPrice;
    @BindView(R2.id.ll_integral)
    LinearLayout llIntegral;
    @BindView(R2.id.tv_instruction)
    TextView tvInstruction;
    @BindView(R2.id.iv_deduction)
    ImageView ivDeduction;
    @BindView(R2.id.ll_points_deduction)
    LinearLayout llPointsDeduction;
    @BindView(R2.id.tv_money)
    TextView tvMoney;
    @BindView(R2.id.tv_integral)
    TextView tvIntegral;
    @BindView(R2.id.tv_pay_unit)
    TextView tvPayUnit;
    @BindView(R2.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R2.id.tv_mine_integral)
    TextView tvMineIntegral;
    /**
     * Read from the intent extra "type" (default 1) and sent only as box_type when the order is
     * created.
     */
    private int type;
    /**
     * This activity never reads it itself; it is passed on to the box-opening screen after payment
     * and carried in the sticky WeChat model.
     */
    private boolean isOnly;
    /**
     * Sent both when loading the box details and when creating the order.
     */
    private String box_id;
    /**
     * Used both as the Alipay code held in pay and as the Message.what that payRunnable posts to
     * mHandler, so the two values must stay equal.
     */
    public static final int ZFBPAY = 2;
    /**
     * Starts at 1 so WeChat is chosen before any click; payOrder reads it only when the order
     * response arrives, to pick the payment path.
     */
    private int pay = 1;//1微信 2支付宝 3积分
    /**
     * Null until an order is created; closeOrder, payIntegral, both payment flows and every routed
     * bundle read it.
     */
    private String order_sn;
    /**
     * Agreement state; ll_pay refuses to create an order while it is false.
     */
    private boolean isPay = false;
    /**
     * Whether the points deduction is applied to the displayed amount; it is sent as
     * is_select_points 1 or 0 and is applied again whenever WeChat or Alipay is chosen.
     */
    private boolean isSelect = false;
    /**
     * Rate as a decimal string stored by loadPointRebate; while it is null or empty no deduction
     * row is offered.
     */
    private String point_rebate;
    /**
     * Money value of the whole points balance, score times rate; for example, 20 points at rate
     * "0.5" gives 10.0.
     */
    private double pointsDeduction;
    /**
     * Draw count from the intent, default 1; counts 1 and 5 use the model's fixed prices, and any
     * other count multiplies the single price.
     */
    private int number;
    /**
     * Copied from the details and sent back unchanged when the order is created.
     */
    private String box_issue_number;
    /**
     * Sent as the type parameter when the box details are loaded.
     */
    private int select_type;
    /**
     * Last loaded details; the three method clicks return early while this is null.
     */
    private ConFirmBoxModel data;
    /**
     * The user's points balance; both the deduction row decision and the points-payment check
     * compare the displayed amount against it.
     */
    private int score;
    /**
     * Chooses the screen after a payment: 0 routes to box opening, any other value to the payment
     * result.
     */
    private int is_hot;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_confirm_payment;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("确认支付");
        type = getIntent().getIntExtra("type", 1);
        select_type = getIntent().getIntExtra("select_type", 0);
        isOnly = getIntent().getBooleanExtra("isOnly", false);
        box_id = getIntent().getStringExtra("box_id");
        number = getIntent().getIntExtra("number", 1);
        loadPointRebate();
        loadData();
    }

    /**
     * Only a successful response with data reaches setData; a failure is ignored, so the views
     * stay empty and data stays null.
     */
    private void loadData() {
        ProRequest.get(this)
                .setUrl(HomePageRequestApi.getUrl("/api/v1/6188829206fbd"))
                .addParam("box_id", box_id)
                .addParam("number", number)
                .addParam("type", select_type)
                .build()
                .getAsync(new ICallback<MyBaseResponse<ConFirmBoxModel>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<ConFirmBoxModel> response) {
                        if (response.isSucc() && response.data != null) {
                            setData(response.data);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                });
    }

    @Override
    protected void onRestart() {
        // Only point_rebate is refreshed here; the deduction rows and pointsDeduction keep the
        // values setData gave them until setData runs again.
        super.onRestart();
        loadPointRebate();
    }

    @SuppressLint("SetTextI18n")
    private void setData(ConFirmBoxModel data) {
        this.data = data;
        box_issue_number = data.getBox_issue_number();
        String shop_price = data.getShop_price();
        is_hot = data.getIs_hot();
        tvTitle.setText(data.getTitle());
        score = data.getMy_score();
        tvMineIntegral.setText("（我的积分" + score + "积分）");
        tvInstruction.setText(data.getBeizhu());
        // tvPayPrice starts as the money amount, which matches WeChat being the default in pay.
        if (number == 1) {
            tvPrice.setText(shop_price);
            tvIntegral.setText(data.getPoints() + "");
            tvPayPrice.setText(data.getShop_price());
            tvPayType.setText("一发入魂");
            tvType.setText("一发入魂");
        } else if (number == 5) {
            tvPrice.setText(data.getFive_price());
            tvIntegral.setText(data.getFive_points());
            tvPayPrice.setText(data.getFive_price());
            tvPayType.setText("疯狂五连");
            tvType.setText("疯狂五连");
        } else {
            tvPayPrice.setText(new BigDecimal(shop_price).multiply(new BigDecimal(String.valueOf(number))).toString());
            tvPrice.setText(new BigDecimal(shop_price).multiply(new BigDecimal(String.valueOf(number))).toString());
            tvIntegral.setText(new BigDecimal(String.valueOf(data.getPoints())).multiply(new BigDecimal(String.valueOf(number))).toString());
            tvPayType.setText("惊喜无限");
            tvType.setText("惊喜无限");
        }
        // This overwrites the value read from getIs_hot above, so routing after payment follows
        // getType().
        is_hot = data.getType();
        List<ConFirmBoxModel.GoodsListBean> goods_list = data.getGoods_list();
        // Fewer than six goods, including a null or empty list, shows only the box's own thumbnail
        // in ivOnly; the grid is filled only for six or more.
        if (goods_list == null || goods_list.isEmpty() || goods_list.size() < 6) {
            ivOnly.setVisibility(View.VISIBLE);
            loadImage(ivOnly, data.getThumb());
        } else {
            switch (goods_list.size()) {
                case 1:
                    loadImage(ivOne, goods_list.get(0).getGoods_thumb());
                    break;
                case 2:
                    loadImage(ivOne, goods_list.get(0).getGoods_thumb());
                    loadImage(ivTwo, goods_list.get(1).getGoods_thumb());
                    break;
                case 3:
                    loadImage(ivOne, goods_list.get(0).getGoods_thumb());
                    loadImage(ivTwo, goods_list.get(1).getGoods_thumb());
                    loadImage(ivThree, goods_list.get(2).getGoods_thumb());
                    break;
                case 4:
                    loadImage(ivOne, goods_list.get(0).getGoods_thumb());
                    loadImage(ivTwo, goods_list.get(1).getGoods_thumb());
                    loadImage(ivThree, goods_list.get(2).getGoods_thumb());
                    loadImage(ivFive, goods_list.get(3).getGoods_thumb());
                    break;
                case 5:
                    loadImage(ivOne, goods_list.get(0).getGoods_thumb());
                    loadImage(ivTwo, goods_list.get(1).getGoods_thumb());
                    loadImage(ivThree, goods_list.get(2).getGoods_thumb());
                    loadImage(ivFive, goods_list.get(3).getGoods_thumb());
                    loadImage(ivSix, goods_list.get(4).getGoods_thumb());
                    break;
                default:
                    // Six or more: the first six.
                    loadImage(ivOne, goods_list.get(0).getGoods_thumb());
                    loadImage(ivTwo, goods_list.get(1).getGoods_thumb());
                    loadImage(ivThree, goods_list.get(2).getGoods_thumb());
                    loadImage(ivFive, goods_list.get(3).getGoods_thumb());
                    loadImage(ivSix, goods_list.get(4).getGoods_thumb());
                    // The sixth item goes to ivFour, after the fourth and fifth went to ivFive and
                    // ivSix; items past the sixth are not shown.
                    loadImage(ivFour, goods_list.get(5).getGoods_thumb());
                    break;
            }
        }
        // point_rebate holds whatever loadPointRebate has stored by this moment; if that request
        // has not finished, it is still null and the points-payment row is shown.
        if (StringUtils.isEmpty(point_rebate)) {
            llIntegral.setVisibility(View.VISIBLE);
            llPointsDeduction.setVisibility(View.GONE);
        } else {
            pointsDeduction = score * Double.parseDouble(point_rebate);
            // The deduction row appears only when the amount is larger than the points balance.
            // For example, 29.70 against 20 points shows it with 20 points, while 29.70 against
            // 200 points shows the points-payment row instead.
            if (Double.parseDouble(tvPayPrice.getText().toString()) > score) {
                llIntegral.setVisibility(View.GONE);
                llPointsDeduction.setVisibility(View.VISIBLE);
                tvPoints.setText(String.valueOf(score));
                tvMoney.setText(String.valueOf(score * Float.parseFloat(point_rebate)));
            } else {
                llIntegral.setVisibility(View.VISIBLE);
                llPointsDeduction.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The same default image serves as placeholder and error drawable, so a failed or missing url
     * still shows it.
     */
    private void loadImage(RadiusImageView imageView, String url) {
        Glide.with(imageView)
                .load(url)
                .placeholder(R.mipmap.default_image)
                .error(R.mipmap.default_image)
                .into(imageView);
    }

    @OnClick({R2.id.rl_back, R2.id.ll_wx, R2.id.ll_ali, R2.id.ll_integral, R2.id.tv_buyer, R2.id.ll_pay, R2.id.iv_pay, R2.id.ll_points_deduction})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.rl_back) {
            finish();
        } else if (view.getId() == R.id.ll_wx) {
            // Sets the base money amount and subtracts the deduction again if it is selected; with
            // 29.70 and a deduction of 10.0 the display becomes 19.70.
            if (data == null) return;
            if (number == 1) {
                tvPayPrice.setText(data.getShop_price());
            } else if (number == 5) {
                tvPayPrice.setText(data.getFive_price());
            } else {
                tvPayPrice.setText(new BigDecimal(data.getShop_price()).multiply(new BigDecimal(String.valueOf(number))).toString());
            }
            if (isSelect) {
                BigDecimal bigDecimal = new BigDecimal(tvPayPrice.getText().toString());
                tvPayPrice.setText(bigDecimal.subtract(new BigDecimal(String.valueOf(pointsDeduction))).toString());
            }
            tvPayUnit.setText("￥");
            pay = 1;
            ivSelectWx.setImageResource(R.mipmap.iocn_pay_select);
            ivAliSelect.setImageResource(R.mipmap.iocn_pay_deft);
            ivIntegralSelect.setImageResource(R.mipmap.iocn_pay_deft);
        } else if (view.getId() == R.id.ll_ali) {
            // The amount works the same as for WeChat; only pay and the marks differ.
            if (data == null) return;
            tvPayUnit.setText("￥");
            if (number == 1) {
                tvPayPrice.setText(data.getShop_price());
            } else if (number == 5) {
                tvPayPrice.setText(data.getFive_price());
            } else {
                tvPayPrice.setText(new BigDecimal(data.getShop_price()).multiply(new BigDecimal(String.valueOf(number))).toString());
            }
            if (isSelect) {
                BigDecimal bigDecimal = new BigDecimal(tvPayPrice.getText().toString());
                tvPayPrice.setText(bigDecimal.subtract(new BigDecimal(String.valueOf(pointsDeduction))).toString());
            }
            pay = 2;
            ivSelectWx.setImageResource(R.mipmap.iocn_pay_deft);
            ivAliSelect.setImageResource(R.mipmap.iocn_pay_select);
            ivIntegralSelect.setImageResource(R.mipmap.iocn_pay_deft);
        } else if (view.getId() == R.id.ll_integral) {
            // Shows the points price and leaves out the deduction, even while isSelect is true.
            if (data == null) return;
            tvPayUnit.setText("积分:");
            if (number == 1) {
                tvPayPrice.setText(String.valueOf(data.getPoints()));
            } else if (number == 5) {
                tvPayPrice.setText(String.valueOf(data.getFive_points()));
            } else {
                tvPayPrice.setText(new BigDecimal(String.valueOf(data.getPoints())).multiply(new BigDecimal(String.valueOf(number))).toString());
            }
            pay = 3;
            ivIntegralSelect.setImageResource(R.mipmap.iocn_pay_select);
            ivAliSelect.setImageResource(R.mipmap.iocn_pay_deft);
            ivSelectWx.setImageResource(R.mipmap.iocn_pay_deft);
        } else if (view.getId() == R.id.tv_buyer) {
            // Fetches the agreement content for category 44 and opens it in a web page.
            getConfig(44);
        } else if (view.getId() == R.id.iv_pay) {
            isPay = !isPay;
            if (isPay) {
                ivPay.setImageResource(R.mipmap.iocn_pay_select);
            } else {
                ivPay.setImageResource(R.mipmap.iocn_pay_deft);
            }
        } else if (view.getId() == R.id.ll_pay) {
            // Checks run in order: a points amount above the balance is refused first, then a
            // missing agreement. Only after both pass is the progress dialog shown, and both
            // payOrder callbacks dismiss it.
            if (pay == 3 && Double.parseDouble(tvPayPrice.getText().toString()) > score) {
                toast("您的积分不足,请现在其他支付方式");
                return;
            }
            if (!isPay) {
                toast("阅读并同意《壹趣购买家须知》");
                return;
            }
            ProgressUtils.showDialog(this, "订单生成中...");
            payOrder();
        } else if (view.getId() == R.id.ll_points_deduction) {
            // Works on whatever amount is displayed: turning it on subtracts pointsDeduction and
            // turning it off adds it back, so with a 10.0 deduction the display goes from 29.70 to
            // 19.70 and back to 29.70.
            BigDecimal bigDecimal = new BigDecimal(tvPayPrice.getText().toString());
            if (isSelect) {
                tvPayPrice.setText(bigDecimal.add(new BigDecimal(String.valueOf(pointsDeduction))).toString());
                ivDeduction.setImageResource(R.mipmap.iocn_pay_deft);
            } else {
                tvPayPrice.setText(bigDecimal.subtract(new BigDecimal(String.valueOf(pointsDeduction))).toString());
                ivDeduction.setImageResource(R.mipmap.iocn_pay_select);
            }
            isSelect = !isSelect;
        }
    }

    /**
     * 支付
     */
    private void payOrder() {
        // Creates the order from the box, draw and deduction values; pleasantly is empty for 1 or
        // 5 draws and "pleasantly" for any other count. The payment path is chosen from pay when
        // the response arrives, not when the button was pressed.
        ProRequest.get(this)
                .setUrl(HomePageRequestApi.getUrl("/api/v1/618245af3e3c1"))
                .addParam("box_id", box_id)
                .addParam("box_type", type)
                .addParam("number", number)
                .addParam("box_issue_number", box_issue_number)
                .addParam("pleasantly", number == 1 || number == 5 ? "" : "pleasantly")
                .addParam("is_select_points", isSelect ? 1 : 0)
                .build().postAsync(new ICallback<MyBaseResponse<CreatOrderModel>>() {
            @Override
            public void onSuccess(MyBaseResponse<CreatOrderModel> response) {
                // Dismissed before the success check, so the dialog closes on every response that
                // reaches onSuccess.
                ProgressUtils.dissDialog();
                if (response.isSucc()) {
                    // Stored before any payment call, since every request and bundle that follows
                    // reads the field, not a local value.
                    order_sn = response.data.getOrder_sn();
                    switch (pay) {
                        case 1:
                            //微信
                            goPayWxpay(order_sn, "apppay");
                            break;
                        case ZFBPAY:
                            //支付宝
                            goZfbpay(order_sn);
                            break;
                        case 3:
                            //积分弹框
                            showTwoDialog("温馨提示", "您确定支付" + tvPayPrice.getText() + "积分\n购买改盲盒吗?", "取消", "确定", new QuickActivity.IDialogListener() {
                                @Override
                                public void rightClick() {
                                    payIntegral("");
                                }

                                @Override
                                public void leftClick() {
                                    dismissQuickDialog();
                                    closeOrder();
                                }
                            });
                            break;
                    }
                } else {
                    toast(response.msg);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                // Nothing is stored on failure, so order_sn keeps any earlier value.
                toast("订单生成失败");
                ProgressUtils.dissDialog();
            }
        });
    }

    /**
     * 关闭订单
     */
    private void closeOrder() {
        // Asks the server to close the order in order_sn; both callbacks are empty, so the outcome
        // is neither checked nor shown.
        ProRequest.get(this)
                .setUrl(HomePageRequestApi.getUrl("/api/v1/620369b988403"))
                .addParam("order_sn", order_sn)
                .build().postAsync(new ICallback<MyBaseResponse>() {
            @Override
            public void onSuccess(MyBaseResponse response) {

            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    /**
     * Pays the current order with points, sending the given password and pay_type 1. On success it
     * routes by is_hot like the other paths and adds isIntegral, passing isOnly only to box
     * opening and the displayed price only to the result screen, then finishes.
     */
    private void payIntegral(String pas) {
        ProRequest.get(this)
                .setUrl(HomePageRequestApi.getUrl("/api/v1/5e489f45a051d"))
                .addParam("order_sn", order_sn)
                .addParam("pay_password", pas)
                .addParam("pay_type", 1)
                .build().postAsync(new ICallback<MyBaseResponse>() {
            @Override
            public void onSuccess(MyBaseResponse response) {
                if (response.isSucc()) {
                    if (is_hot == 0) {
                        Bundle bundle = new Bundle();
                        bundle.putString("order_sn", order_sn);
                        bundle.putBoolean("isOnly", isOnly);
                        bundle.putBoolean("isIntegral",true);
                        routeActivity("/homepage/open_blind_box", bundle);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("order_sn", order_sn);
                        bundle.putString("price", tvPayPrice.getText().toString());
                        bundle.putBoolean("isIntegral",true);
                        routeActivity("/homepage/payment_result", bundle);
                    }
                    finish();
                } else {
                    toast(response.msg);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                toast(msg);
            }
        });
    }

    /**
     * Keeps only the point_rebate value from the "user" config response; a failed or empty
     * response leaves the earlier value in place.
     */
    private void loadPointRebate() {
        ProRequest.get(this)
                .setUrl(BaseRequestApi.getUrl("/api/v1/5f802beb5cb06"))
                .addParam("code", "user")
                .build().postAsync(new ICallback<MyBaseResponse<ShareModel>>() {
            @Override
            public void onSuccess(MyBaseResponse<ShareModel> response) {
                if (response.data != null && response.isSucc()) {
                    point_rebate = response.data.getPoint_rebate();
                }
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wxPay(String result) {
        if ("微信支付成功".equals(result)) {
            if (is_hot == 0) {
                Bundle bundle = new Bundle();
                bundle.putString("order_sn", order_sn);
                bundle.putBoolean("isOnly", isOnly);
                routeActivity("/homepage/open_blind_box", bundle);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("order_sn", order_sn);
                bundle.putString("price", tvPayPrice.getText().toString());
                routeActivity("/homepage/payment_result", bundle);
            }
            finish();
        } else if ("微信支付失败".equals(result)) {
            closeOrder();
        }
    }

    /**
     * 微信支付
     *
     * @param orderId
     */
    private void goPayWxpay(String orderId, String wxpaytype) {
        // Fetches signed payment parameters for the order and hands them to the WeChat SDK; the
        // request is bound to whatever activity is on top, not necessarily this one.
        ProRequest.get(ActivityUtils.getTopActivity())
                .setUrl(BaseRequestApi.getUrl("/api/v1/5d7868c138418"))
                .addParam("order_sn", orderId)
                .addParam("wxpaytype", wxpaytype)
                .build().postAsync(new ICallback<MyBaseResponse<WxPayGoodsBean>>() {
            @Override
            public void onSuccess(MyBaseResponse<WxPayGoodsBean> response) {
                if (response.isSucc() && response.data != null) {
                    WxPayGoodsBean data = response.data;
                    if (data != null) {
                        // 将该app注册到微信
                        IWXAPI wxapi = WXAPIFactory.createWXAPI(mActivity, null);
                        // Registration comes before sendReq, which launches WeChat with the
                        // request built below.
                        wxapi.registerApp("YOUR_WX_APP_ID");
                        PayReq req = new PayReq();
                        req.appId = data.getAppid();
                        req.partnerId = data.getPartnerid();
                        req.prepayId = data.getPrepayid();
                        req.packageValue = data.getPackageX();
                        req.nonceStr = data.getNoncestr();
                        // PayReq takes the timestamp as a String, so the number is turned into
                        // text.
                        req.timeStamp = data.getTimestamp() + "";
                        req.sign = data.getSign();
                        wxapi.sendReq(req);
                        String price = tvPayPrice.getText().toString();
                        WxPayModel wxPayModel = new WxPayModel(is_hot, order_sn, isOnly, price);
                        // The sticky WxPayModel carries is_hot, order_sn, isOnly and the displayed
                        // amount, and it stays on the bus so a subscriber that registers after
                        // this post still gets it.
                        EventBus.getDefault().postSticky(wxPayModel);
                    }
                }
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });

    }

    /**
     * Signed order string set by goZfbpay on the main thread before the pay thread starts, and
     * read by payRunnable.
     */
    private String orderInfo = "";
    /**
     * Runs off the main thread because payV2 blocks until the Alipay flow ends; it touches no
     * views and passes the result map to mHandler.
     */
    private Runnable payRunnable = new Runnable() {
        @Override
        public void run() {
            // 构造PayTask 对象
            PayTask alipay = new PayTask(ConfirmPaymentActivity.this);
            // 调用支付接口，获取支付结果
            Map<String, String> result = alipay.payV2(orderInfo, true);
            Message msg = new Message();
            msg.what = ZFBPAY;
            msg.obj = result;
            mHandler.sendMessage(msg);
        }
    };
    /**
     * Created during activity construction on the main thread, so handleMessage runs there and can
     * update views, route and finish.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case ZFBPAY:
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为“9000”则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // The routing matches the WeChat success path: box opening gets isOnly and
                        // the result screen gets the displayed price.
                        if (is_hot == 0) {
                            Bundle bundle = new Bundle();
                            bundle.putString("order_sn", order_sn);
                            bundle.putBoolean("isOnly", isOnly);
                            routeActivity("/homepage/open_blind_box", bundle);
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString("order_sn", order_sn);
                            bundle.putString("price", tvPayPrice.getText().toString());
                            routeActivity("/homepage/payment_result", bundle);
                        }
                        finish();
                    } else {
                        // 其他值都按支付取消处理，并关闭订单
                        Toast.makeText(ConfirmPaymentActivity.this, "支付取消", Toast.LENGTH_SHORT).show();
                        closeOrder();
                    }
                    break;
            }
        }
    };

    /**
     * 阿里支付
     */
    private void goZfbpay(String orderId) {
        // Fetches the signed Alipay order string, and only a non-empty string starts a payment. A
        // failure or empty data does nothing and shows nothing.
        ProRequest.get(ActivityUtils.getTopActivity())
                .setUrl(BaseRequestApi.getUrl("/api/v1/5d7a088403825"))
                .addParam("order_sn", orderId)
                .build().postAsync(new ICallback<MyBaseResponse<String>>() {
            @Override
            public void onSuccess(MyBaseResponse<String> response) {
                if (response.isSucc() && response.data != null && response.data != null && !StringUtils.isEmpty(response.data)) {
                    orderInfo = response.data;
                    // Each successful response starts a new thread running the same payRunnable,
                    // which reads the orderInfo just stored.
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                }
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    /**
     * 获取协议内容并在网页中打开
     *
     * @param id 协议分类 id
     */
    public void getConfig(int id) {
        // Passes the whole TreatyBean as the Serializable extra "data" to WebViewActivity; a
        // failure or null data opens nothing.
        ProRequest.get(mActivity)
                .setUrl(HomePageRequestApi.getUrl("/api/v1/5d63befcb25d9"))
                .addParam("category_id", id)
                .build().postAsync(new ICallback<MyBaseResponse<TreatyBean>>() {
            @Override
            public void onSuccess(MyBaseResponse<TreatyBean> result) {
                if (result != null && result.data != null) {
                    Bundle extras = new Bundle();
                    extras.putSerializable("data", result.data);
                    openActivity(WebViewActivity.class, extras);
                }
            }

            @Override
            public void onFail(int code, String msg) {

            }

        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views and the click handler to this activity once super.onCreate has
        // returned.
        ButterKnife.bind(this);
    }
}
