/*
 * Lets the user place a pick-up order for an item passed in the intent as a BoxModel.DataBean: it
 * shows the item's name, image, price and owned stock, fetches a list of AddressListBean entries
 * and preselects the first one. The plus and minus buttons and the submit check keep the quantity
 * between 1 and stock, and a watcher mirrors the quantity into the pay label. addressId is the
 * state shared by the address fetch, the address picker result and the order request, with -1
 * meaning no address. On submit the order is posted and, on success, a result screen opens and
 * this one closes.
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
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.base.widget.RadiusImageView;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.onefunshopping.PointsMallRequestApi;
import com.ixvera.onefunshopping.base.BaseActivity;
import com.ixvera.onefunshopping.base.app.BaseRequestApi;
import com.ixvera.onefunshopping.base.bean.AddressListBean;
import com.ixvera.onefunshopping.base.bean.BoxModel;
import com.ixvera.onefunshopping.base.http.MyBaseResponse;
import com.ixvera.onefunshopping.points_mall.R;
import com.ixvera.onefunshopping.points_mall.R2;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * description:商城订单
 */
@Route(path = "/points_mall/pick_up_order")
public class OrderPickUpActivity extends BaseActivity {
    @BindView(R2.id.tv_order_location_add)
    TextView tvOrderLocationAdd;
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

    @BindView(R2.id.iv_img)
    RadiusImageView ivImg;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv_integral)
    TextView tvIntegral;
    @BindView(R2.id.tv_number)
    EditText tvNumber;
    @BindView(R2.id.tv_number_possessions)
    TextView tvNumberPossessions;
    @BindView(R2.id.tv_integral_mine)
    TextView tvIntegralMine;
    @BindView(R2.id.ed_order_message)
    EditText edOrderMessage;
    @BindView(R2.id.tv_integral_pay)
    TextView tvIntegralPay;
    @BindView(R2.id.tv_order_submit)
    TextView tvOrderSubmit;
    @BindView(R2.id.ll_pickup_quantity)
    LinearLayout llPickupQuantity;

    /**
     * -1 means no address chosen; getGoodsOrder refuses to send while it is below 0, and both
     * getAddressList and onActivityResult overwrite it.
     */
    private int addressId = -1;
    //商品信息
    private BoxModel.DataBean data;
    private String address;
    /**
     * Last address returned by the picker; only onActivityResult writes it.
     */
    private AddressListBean listBean;
    //商品信息
    private String goods_id;
    private String title;
    private int points;
    private String shop_price;
    /**
     * Upper bound for the quantity, used by the plus button and by the submit check.
     */
    private int stock;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_pick_up_order;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("提交订单");
        data = getIntent().getParcelableExtra("data");
        // Appending "" turns the id into text for the goods_id request parameter.
        goods_id = data.getGoods_id() + "";
        title = data.getGoods_name();
        points = data.getScore();
        String goods_thumb = data.getGoods_thumb();
        shop_price = data.getShop_price();
        Glide.with(this)
                .load(goods_thumb)
                .placeholder(R.mipmap.default_image)
                .error(R.mipmap.default_image)
                .into(ivImg);
        stock = data.getStock();
        tvTitle.setText(title);
        // The price label shows shop_price with a currency sign in front.
        tvIntegral.setText("￥" + shop_price);
        tvNumberPossessions.setText("拥有数量：" + stock);

        // The pay label starts at "1"; the watcher below then mirrors every edit, and shows "0"
        // when the field is cleared.
        tvIntegralPay.setText("1");
        // The address request is sent after the item views are filled; its callback arrives later
        // and toggles the address card and the quantity section.
        getAddressList();
        tvNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The raw text is copied without parsing, so the pay label echoes exactly what was
                // typed, e.g. "05" shows as "05".
                if (!StringUtils.isEmpty(s.toString())) {
                    tvIntegralPay.setText(s);
                } else {
                    tvIntegralPay.setText("0");
                }
            }
        });
    }

    /**
     * When the response succeeds with a non-empty list, the first entry becomes the chosen
     * address: its id is stored, the address card is shown and the add prompt hidden, the label
     * appears only when label_name is non-empty, and the submit text changes. An empty list or a
     * failed response hides the quantity section with INVISIBLE, which keeps its space; onFail
     * does nothing, so the screen stays as laid out.
     */
    public void getAddressList() {
        ProRequest.get(this)
                .setUrl(BaseRequestApi.getUrl("/api/v1/5cadcdd909c17"))
                .build()
                .postAsync(new ICallback<MyBaseResponse<List<AddressListBean>>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<List<AddressListBean>> response) {
                        if (response != null && response.isSucc()) {
                            if (!response.data.isEmpty()) {
                                AddressListBean addressListBean = response.data.get(0);
                                addressId = addressListBean.getAddress_id();
                                llOrderLocation.setVisibility(View.VISIBLE);
                                tvOrderLocationAdd.setVisibility(View.GONE);
                                if (TextUtils.isEmpty(addressListBean.label_name)) {
                                    tvOrderLocationTag.setVisibility(View.GONE);
                                } else {
                                    tvOrderLocationTag.setVisibility(View.VISIBLE);
                                    tvOrderLocationTag.setText(addressListBean.label_name);
                                }
                                llPickupQuantity.setVisibility(View.VISIBLE);
                                tvOrderLocationName.setText(addressListBean.getName());
                                tvOrderLocationPhone.setText(addressListBean.getMobile());
                                // The parts are joined with no separator, e.g. province "A", city
                                // "B", district "C" and address "D" give "ABCD".
                                tvOrderLocationAddress.setText(addressListBean.getProvince() + addressListBean.getCity() + addressListBean.getDistrict() + addressListBean.getAddress());
                                tvOrderSubmit.setText("确定提货");
                            } else {
                                //没有收货地址
                                llPickupQuantity.setVisibility(View.INVISIBLE);
                            }
                        } else {
                            llPickupQuantity.setVisibility(View.INVISIBLE);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                });
    }

    /**
     * One handler for six views, dispatched by view id. The address card and the add prompt both
     * open the address picker with request code 200, passing addressId as text ("-1" when none),
     * type 1 and isChoose true; onActivityResult handles the reply.
     */
    @OnClick({R2.id.rl_back, R2.id.ll_order_location, R2.id.tv_order_location_add, R2.id.iv_add, R2.id.iv_del, R2.id.tv_order_submit})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.rl_back) {
            finish();
        } else if (id == R.id.tv_order_location_add || id == R.id.ll_order_location) {
            Bundle bundle = new Bundle();
            bundle.putString("address_id", addressId + "");
            bundle.putInt("type", 1);
            bundle.putBoolean("isChoose", true);
            routeActivity("/address/address", bundle, 200);
        } else if (id == R.id.iv_add) {
            String str = tvNumber.getText().toString();
            // Both buttons treat an empty field as a fresh start and set it, and the pay label, to
            // 1.
            if (StringUtils.isEmpty(str)) {
                tvNumber.setText("1");
                tvNumber.setSelection(1);
                tvIntegralPay.setText("1");
                return;
            }
            // Below stock the value goes up by one, e.g. "3" with stock 5 becomes "4"; at or above
            // stock it warns and resets to stock, so "7" with stock 5 becomes "5". Each time the
            // cursor moves to the end of the new text.
            if (Integer.parseInt(str)<stock) {
                tvNumber.setText((Integer.parseInt(str) + 1) + "");
                tvNumber.setSelection(((Integer.parseInt(str) + 1) + "").length());
                tvIntegralPay.setText((Integer.parseInt(str) + 1) + "");
            } else {
                toast("不能大于拥有数量");
                tvNumber.setText(stock + "");
                tvNumber.setSelection((stock + "").length());
                tvIntegralPay.setText(stock + "");
            }
        } else if (id == R.id.iv_del) {
            String str = tvNumber.getText().toString();
            if (StringUtils.isEmpty(str)) {
                tvNumber.setText("1");
                tvNumber.setSelection(1);
                tvIntegralPay.setText("1");
                return;
            }
            // The minus button stops at 1: "1" warns and stays, while "4" becomes "3".
            if (Integer.parseInt(str) <= 1) {
                toast("数量至少一个");
                return;
            }
            tvNumber.setText((Integer.parseInt(str) - 1) + "");
            tvNumber.setSelection(((Integer.parseInt(str) - 1) + "").length());
            tvIntegralPay.setText((Integer.parseInt(str) - 1) + "");
        } else if (id == R.id.tv_order_submit) {
            // The checks run in order, empty, then below 1, then above stock (which also resets
            // the field and the pay label to stock), and only then getGoodsOrder; the address
            // check is left to getGoodsOrder.
            String str = tvNumber.getText().toString();
            if (StringUtils.isEmpty(str)) {
                toast("提货数量不能为空");
                return;
            }
            if (Integer.parseInt(tvNumber.getText().toString()) <= 0) {
                toast("数量至少一个");
                return;
            }
            if (Integer.parseInt(str) > stock) {
                toast("不能大于拥有数量");
                tvNumber.setText(stock + "");
                tvNumber.setSelection((stock + "").length());
                tvIntegralPay.setText(stock + "");
                return;
            }
            getGoodsOrder();
        }
    }

    //下单兑换
    private void getGoodsOrder() {
        if (addressId < 0) {
            showToast("请填写收货地址");
            return;
        }
        ProRequest.get(mActivity)
                .setUrl(PointsMallRequestApi.getUrl("/api/v1/6184f065c462f"))
                .addParam("goods_id", goods_id)
                .addParam("number", tvNumber.getText().toString())
                .addParam("address_id", addressId)
                .addParam("id", data.getId())
                .addParam("remark", edOrderMessage.getText().toString())
                .build().postAsync(new ICallback<MyBaseResponse>() {
            @Override
            public void onSuccess(MyBaseResponse response) {
                // A null response.data counts as failure and shows the server message.
                if (response.data != null && response.isSucc()) {
                    Bundle bundle = new Bundle();
                    int box_type = data.getBox_type();
                    bundle.putString("data", response.data + "");
                    bundle.putInt("box_type",box_type);
                    routeActivity("/homepage/pick_up_result",bundle);
                    finish();
                }else {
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
     * Only request code 200 with RESULT_OK is handled, and the picked address arrives as a
     * Serializable "Bean" extra. A non-null bean fills the card the same way getAddressList does;
     * a null one returns to the no-address state, with addressId -1, the card hidden, the add
     * prompt shown, the fields cleared and the submit-order text restored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 200 && resultCode == Activity.RESULT_OK) {
            Bundle b = data.getExtras();
            listBean = (AddressListBean) b.getSerializable("Bean");
            if (listBean != null) {
                addressId = listBean.getAddress_id();
                llOrderLocation.setVisibility(View.VISIBLE);
                tvOrderLocationAdd.setVisibility(View.GONE);
                if (TextUtils.isEmpty(listBean.label_name)) {
                    tvOrderLocationTag.setVisibility(View.GONE);
                } else {
                    tvOrderLocationTag.setVisibility(View.VISIBLE);
                    tvOrderLocationTag.setText(listBean.label_name);
                }
                llPickupQuantity.setVisibility(View.VISIBLE);
                tvOrderLocationName.setText(listBean.getName());
                tvOrderLocationPhone.setText(listBean.getMobile());
                tvOrderLocationAddress.setText(listBean.getProvince() + listBean.getCity() + listBean.getDistrict() + listBean.getAddress());
                tvOrderSubmit.setText("确定提货");
            } else {
                addressId = -1;
                llPickupQuantity.setVisibility(View.INVISIBLE);
                llOrderLocation.setVisibility(View.GONE);
                tvOrderLocationAdd.setVisibility(View.VISIBLE);
                tvOrderLocationTag.setVisibility(View.GONE);
                tvOrderLocationTag.setText("");
                tvOrderLocationName.setText("");
                tvOrderLocationPhone.setText("");
                tvOrderLocationAddress.setText("");
                tvOrderSubmit.setText("提交订单");
            }
        }
    }
}
