/*
 * Shows the order confirmation screen for one points-mall item and turns it into a created order.
 * Goods id, title, unit points, thumbnail and price arrive as Intent extras. The quantity field
 * drives both displayed totals, while two startup requests fill in the user's score and a default
 * address. Submitting runs a two-step chain: loadData fetches order info, then getGoodsOrder posts
 * the order and opens the payment-type screen. addressId, listBean, orderInfo and score are the
 * shared state, and the progress dialog opened in loadData is closed on each failure or completion
 * path of that chain.
 */
package com.ixvera.onefunshopping.points_mall.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.base.utils.ToastUtils;
import com.ixvera.base.widget.RadiusImageView;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.onefunshopping.PointsMallRequestApi;
import com.ixvera.onefunshopping.base.BaseActivity;
import com.ixvera.onefunshopping.base.app.BaseRequestApi;
import com.ixvera.onefunshopping.base.bean.AddressListBean;
import com.ixvera.onefunshopping.base.bean.UserModel;
import com.ixvera.onefunshopping.base.dialog.ProgressUtils;
import com.ixvera.onefunshopping.base.http.MyBaseResponse;
import com.ixvera.onefunshopping.base.manager.AccountManger;
import com.ixvera.onefunshopping.points_mall.R;
import com.ixvera.onefunshopping.points_mall.R2;
import com.ixvera.onefunshopping.points_mall.model.CreateOrderBean;
import com.ixvera.onefunshopping.points_mall.model.OrderInfoModel;
import com.ixvera.onefunshopping.points_mall.ui.pay.OrderPayTypeActivity;
import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import java.math.BigDecimal;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered under this route path so other modules can open the screen by path through ARouter
 * instead of by class.
 */
@Route(path = "/points_mall/submit")
public class OrderSubmitActivity extends BaseActivity {
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv_integral)
    TextView tvIntegral;
    @BindView(R2.id.tv_number)
    EditText tvNumber;
    @BindView(R2.id.iv_img)
    RadiusImageView ivImg;
    @BindView(R2.id.tv_integral_mine)
    TextView tvIntegralMine;
    @BindView(R2.id.tv_order_location_add)
    TextView tvOrderLocationAdd;
    @BindView(R2.id.ed_order_message)
    EditText edOrderMessage;
    @BindView(R2.id.ll_order_location)
    LinearLayout llOrderLocation;
    @BindView(R2.id.tv_integral_pay)
    TextView tvIntegralPay;
    @BindView(R2.id.tv_order_location_tag)
    TextView tvOrderLocationTag;
    @BindView(R2.id.tv_order_location_name)
    TextView tvOrderLocationName;
    @BindView(R2.id.tv_order_location_phone)
    TextView tvOrderLocationPhone;
    @BindView(R2.id.tv_order_location_address)
    TextView tvOrderLocationAddress;

    private String title;
    /**
     * Points cost of one unit, read with a default of 0, so a missing extra makes every computed
     * total 0.
     */
    private int points;
    private String goods_id;
    private String address;
    /**
     * -1 means no address is chosen. Submit and getGoodsOrder both refuse to go on while it is
     * negative, and the address screen receives it as the current selection.
     */
    private int addressId = -1;

    /**
     * The address currently shown, either the first saved one or the one picked on the address
     * screen. getGoodsOrder sends it in preference to the address inside orderInfo.
     */
    private AddressListBean listBean;
    private String shop_price;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_submit_order;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("确认订单");
        goods_id = getIntent().getStringExtra("goods_id");
        title = getIntent().getStringExtra("title");
        points = getIntent().getIntExtra("points", 0);
        String thumb = getIntent().getStringExtra("thumb");
        shop_price = getIntent().getStringExtra("shop_price");
        Glide.with(this).load(thumb)
                .placeholder(R.mipmap.default_image)
                .error(R.mipmap.default_image)
                .into(ivImg);
        tvTitle.setText(title);
        // Both totals start at the cost of one unit until the quantity text changes.
        tvIntegral.setText(points + "");
        tvIntegralPay.setText(points + "");
        tvNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text is skipped, so clearing the field leaves the last total on screen.
                // BigDecimal keeps the product exact, for example "3" × 150 gives "450". Typed
                // edits and the +/- buttons both come here, so both totals follow the quantity.
                if (!StringUtils.isEmpty(s.toString())) {
                    BigDecimal bigDecimal = new BigDecimal(s.toString()).multiply(new BigDecimal(String.valueOf(points)));
                    String number = bigDecimal.toString();
                    tvIntegral.setText(number);
                    tvIntegralPay.setText(number);
                }
            }
        });
        // The two requests run independently of each other. Submit depends only on getAddressList,
        // through addressId.
        loadDataUser();
        getAddressList();
    }

    /**
     * Validates the quantity, then asks the server for order info for this goods id and quantity.
     * On success it hands over to getGoodsOrder, which then becomes responsible for closing the
     * progress dialog.
     */
    private void loadData() {
        if(StringUtils.isEmpty(tvNumber.getText().toString())){
            toast("数量至少一个");
            return;
        }
        // Zero and negative values such as "0" or "-2" pass the empty check above, so they are
        // rejected here.
        int count = Integer.parseInt(tvNumber.getText().toString());
        if (count <= 0) {
            toast("数量至少一个");
            return;
        }
       ProgressUtils.showDialog(this, "订单生成中....");
        // send_type 2 is sent here and the same value goes with the order-creation request.
        ProRequest.get(this).setUrl(PointsMallRequestApi.getUrl("/api/v1/5db1769fb26fd"))
                .addParam("goods_id", goods_id)
                .addParam("number", tvNumber.getText().toString())
                .addParam("send_type", 2)
                .build()
                .postAsync(new ICallback<MyBaseResponse<OrderInfoModel>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<OrderInfoModel> result) {
                        // Only a successful response with data moves on. Any other response shows
                        // the server message and ends the chain here.
                        if (result.isSucc() && result.data != null) {
                            orderInfo = result.data;
                            getGoodsOrder();
                        } else {
                            toast(result.msg);
                            ProgressUtils.dissDialog();
                        }
                    }

                    @Override
                    public void onFail(int errorCode, String msg) {
                        // Request failures show the message and close the dialog, so the user can
                        // tap submit again.
                        toast(msg);
                        ProgressUtils.dissDialog();
                    }
                });
    }

    /**
     * 获取收货地址
     */
    public void getAddressList() {
        // Loads the saved addresses and preselects the first. An empty list or a failed request
        // leaves the screen unchanged and addressId at -1, which blocks submit until an address is
        // picked.
        ProRequest.get(this).setUrl(BaseRequestApi.getUrl("/api/v1/5cadcdd909c17"))
                .build()
                .postAsync(new ICallback<MyBaseResponse<List<AddressListBean>>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<List<AddressListBean>> response) {
                        if (response != null && response.isSucc()) {
                            if (!response.data.isEmpty()) {
                                // Assigning listBean as well makes this first entry the address
                                // that getGoodsOrder sends.
                                AddressListBean bean = listBean = response.data.get(0);
                                addressId = bean.getAddress_id();
                                llOrderLocation.setVisibility(View.VISIBLE);
                                tvOrderLocationAdd.setVisibility(View.GONE);
                                // The label row is hidden when the address has no label.
                                if(TextUtils.isEmpty(bean.label_name)){
                                    tvOrderLocationTag.setVisibility(View.GONE);
                                }else{
                                    tvOrderLocationTag.setVisibility(View.VISIBLE);
                                    tvOrderLocationTag.setText(bean.label_name);
                                }
                                tvOrderLocationName.setText(bean.getName());
                                tvOrderLocationPhone.setText(bean.getMobile());
                                // The four parts are joined with no separator between them.
                                tvOrderLocationAddress.setText(bean.getProvince() + bean.getCity() + bean.getDistrict() + bean.getAddress());
                            }
                        }
                    }

                    @Override
                    public void onFail(int errorCode, String msg) {

                    }
                });
    }

    /**
     * 用户详情
     */
    private void loadDataUser() {
        // Fetches the signed-in user's profile, using the top activity as request context. The
        // score is shown and kept for the payment screen; if the request fails, score stays 0 and
        // that is what the payment screen receives.
        ProRequest.get(ActivityUtils.getTopActivity()).setUrl(BaseRequestApi.getUrl("/api/v1/5c78c4772da97"))
                .addParam("user_id", AccountManger.getInstance().getUserId())
                .build()
                .postAsync(new ICallback<MyBaseResponse<UserModel>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<UserModel> result) {
                        if (result.data != null) {
                            score = result.data.getScore();
                            tvIntegralMine.setText(result.data.getScore() + "");
                        }
                    }

                    @Override
                    public void onFail(int errorCode, String msg) {

                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler through
        // OrderSubmitActivity_ViewBinding, which looks the views up in the window's decor view.
        ButterKnife.bind(this);
    }

    @OnClick({R2.id.rl_back, R2.id.ll_order_location, R2.id.tv_order_location_add, R2.id.iv_add
            , R2.id.iv_del, R2.id.tv_order_submit})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.rl_back) {
            finish();
        } else if (id == R.id.tv_order_location_add || id == R.id.ll_order_location) {
            Bundle bundle = new Bundle();
            // The current selection goes as text, "-1" when none. Request code 200 is matched in
            // onActivityResult.
            bundle.putString("address_id", addressId + "");
            bundle.putInt("type", 1);
            bundle.putBoolean("isChoose", true);
            routeActivity("/address/address", bundle, 200);

        } else if (id == R.id.iv_add) {
            String s = tvNumber.getText().toString();
            // An empty field resets to 1. The totals follow the new text (TextWatcher above).
            if (StringUtils.isEmpty(s)) {
                tvNumber.setText("1");
                tvNumber.setSelection(1);
            } else {
                tvNumber.setText(String.valueOf(Integer.parseInt(s) + 1));
                tvNumber.setSelection(s.length());
            }
        } else if (id == R.id.iv_del) {
            String s = tvNumber.getText().toString();
            if (StringUtils.isEmpty(s)) {
                tvNumber.setText("1");
                tvNumber.setSelection(1);
            } else {
                // The minimum is 1. At "1" only a toast appears and the text stays, so the totals
                // are not recomputed.
                if (Integer.parseInt(s) <= 1) {
                    toast("数量至少一个");
                } else {
                    tvNumber.setText(String.valueOf(Integer.parseInt(s) - 1));
                }
            }
        } else if (id == R.id.tv_order_submit) {
            // Checked before loadData so that no order-info request or dialog starts without an
            // address.
            if (addressId < 0) {
                showToast("请填写收货地址");
                return;
            }
            loadData();
        }
    }

    /**
     * Set by loadData from the first response and read only by getGoodsOrder.
     */
    private OrderInfoModel orderInfo;
    /**
     * The user's points from loadDataUser, 0 until that request succeeds.
     */
    private int score;

    /**
     * 创建订单
     */
    private void getGoodsOrder() {
        // Re-checks the state loadData relied on, and closes the dialog that loadData opened
        // before returning.
        if (addressId < 0) {
            showToast("请填写收货地址");
            ProgressUtils.dissDialog();
            return;
        }
        if (orderInfo == null) {
            toast("订单生成失败");
            ProgressUtils.dissDialog();
            return;
        }
        JSONObject params = new JSONObject();
        try {
            // Gson output is re-parsed into JSONObject/JSONArray. This makes address and goods
            // nest as objects inside order_info instead of as quoted strings. The address is the
            // one shown (first saved or picked).
            String info = new Gson().toJson(listBean != null ? listBean : orderInfo.getAddress());
            String goodsInfo = new Gson().toJson(orderInfo.getGoods());
            params.put("address", new JSONObject(info));
            params.put("goods", new JSONArray(goodsInfo));
            // No delivery fee is sent. The remark is the free-text message, empty if the user
            // typed nothing.
            params.put("express_price", 0);
            params.put("remark", edOrderMessage.getText().toString());
        } catch (JSONException e) {
            // On a JSON error the request still goes out with whichever keys were added before the
            // failure.
            e.printStackTrace();
        }
        // Both money fields take the total shown on screen, i.e. what the TextWatcher last
        // computed. For example, a quantity of 3 at 150 points sends 450.
        ProRequest.get(mActivity).setUrl(PointsMallRequestApi.getUrl("/api/v1/5d784b976769e"))
                .addParam("order_type", orderInfo.getOrder_type())
                .addParam("isSelect_integral_reduce", 0)
                .addParam("coupon_id", 0)
                .addParam("is_wholesale", 0)
                .addParam("send_type", 2)
                .addParam("order_info", params.toString())
                .addParam("order_money", tvIntegralPay.getText().toString())
                .addParam("payable_money", tvIntegralPay.getText().toString())
                .build()
                .postAsync(true,new ICallback<MyBaseResponse<CreateOrderBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<CreateOrderBean> response) {
                        if (response != null) {
                            // Only code 1 counts as created. Other codes show the server message.
                            if (response.code == 1) {
                                if (response.data != null) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("order_sn", response.data.getOrder_sn());
                                    bundle.putString("payable_money", tvIntegralPay.getText().toString());
                                    bundle.putBoolean("integra", true);
                                    // The pay screen gets the order number, the same displayed
                                    // total, a flag marking a points order, and the user's score
                                    // as text.
                                    bundle.putString("score", score + "");
                                    openActivity(OrderPayTypeActivity.class, bundle);
                                    // Finishing removes this screen, so going back from payment
                                    // does not return to the submitted form.
                                    finish();
                                }
                            } else {
                                ToastUtils.showCustom(mActivity, response.msg);
                            }
                        }
                        // Runs for every response, created or not, after navigation has been
                        // started.
                        ProgressUtils.dissDialog();
                    }

                    @Override
                    public void onFail(int errorCode, String msg) {
                        // Failures close the dialog without showing a message.
                        ProgressUtils.dissDialog();
                    }
                });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 200 is the request code used when opening the address screen. Other results and
        // cancellations leave the address as it is.
        if (requestCode == 200) {
            if (resultCode == Activity.RESULT_OK) {
                Bundle bundle = data.getExtras();
                // The picked address arrives as a Serializable under "Bean". A null value means no
                // address is selected any more.
                listBean = (AddressListBean) bundle.getSerializable("Bean");
                if (listBean != null) {
                    addressId = listBean.getAddress_id();
                    llOrderLocation.setVisibility(View.VISIBLE);
                    tvOrderLocationAdd.setVisibility(View.GONE);
                    if(TextUtils.isEmpty(listBean.label_name)){
                        tvOrderLocationTag.setVisibility(View.GONE);
                    }else{
                        tvOrderLocationTag.setVisibility(View.VISIBLE);
                        tvOrderLocationTag.setText(listBean.label_name);
                    }
                    tvOrderLocationName.setText(listBean.getName());
                    tvOrderLocationPhone.setText(listBean.getMobile());
                    tvOrderLocationAddress.setText(listBean.getProvince() + listBean.getCity() + listBean.getDistrict() + listBean.getAddress());
                } else {
                    // Resetting to -1 blocks submit again, and every address view is cleared to
                    // match.
                    addressId = -1;
                    llOrderLocation.setVisibility(View.GONE);
                    tvOrderLocationAdd.setVisibility(View.VISIBLE);
                    tvOrderLocationTag.setVisibility(View.GONE);
                    tvOrderLocationTag.setText("");
                    tvOrderLocationName.setText("");
                    tvOrderLocationPhone.setText("");
                    tvOrderLocationAddress.setText("");
                }
            }
        }
    }
}
