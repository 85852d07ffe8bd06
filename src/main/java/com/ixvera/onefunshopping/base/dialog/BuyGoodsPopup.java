/*
 * Quantity picker for buying an item. setText supplies the title, stock and unit price. The minus
 * and plus buttons, or typing, change a quantity field whose watcher recomputes the total as unit
 * price times quantity with BigDecimal. The confirm button checks that the quantity lies between 1
 * and the stock, then dismisses and passes the quantity and the displayed total to the
 * OnPopupOnClick listener. setText must be called after construction and before any button press,
 * because the price and stock it stores drive every calculation.
 */
package com.ixvera.onefunshopping.base.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvera.base.utils.StringUtils;
import com.ixvera.base.utils.ToastUtils;
import com.ixvera.onefunshopping.base.R;

import java.math.BigDecimal;

public class BuyGoodsPopup extends BasePopupWindow {


    private TextView tvTitle;
    private TextView tvRemainingAmount;
    private EditText tvNumber;
    private TextView tvMoney;
    private TextView tvChooseBlindBox;

    private ImageView ivDel;
    private ImageView ivAdd;
    private final Context context;
    private OnPopupOnClick onPopupOnClick;
    private int stock;
    /**
     * Unit price as a decimal string; BigDecimal keeps its scale, so "9.90" times 3 shows "29.70".
     */
    private String money;

    public BuyGoodsPopup(Context context) {
        super(context);
        this.context = context;
    }

    public BuyGoodsPopup setOnPopupOnClick(OnPopupOnClick onPopupOnClick) {
        this.onPopupOnClick = onPopupOnClick;
        return this;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.popu_goods_buy;
    }

    @Override
    protected void initView(View view) {
        tvTitle = view.findViewById(R.id.tv_title);
        tvRemainingAmount = view.findViewById(R.id.tv_remaining_amount);
        tvNumber = view.findViewById(R.id.tv_number);
        tvMoney = view.findViewById(R.id.tv_money);
        tvChooseBlindBox = view.findViewById(R.id.tv_choose_blind_box);
        ivDel = view.findViewById(R.id.iv_del);
        ivAdd = view.findViewById(R.id.iv_add);


        tvNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty quantity or an unset price shows a total of "0" rather than calling
                // BigDecimal.
                if (!StringUtils.isEmpty(s.toString()) && !StringUtils.isEmpty(money)) {
                    String price = new BigDecimal(money).multiply(new BigDecimal(s.toString()
                    )).toString();
                    tvMoney.setText(price);
                } else {
                    tvMoney.setText("0");
                }
            }
        });

        ivDel.setOnClickListener(v -> {
            String s = tvNumber.getText().toString();

            // An empty field is reset to 1; that setText triggers the watcher, which recomputes
            // the total.
            if (StringUtils.isEmpty(s)) {
                tvNumber.setText(String.valueOf(1));
                tvNumber.setSelection(String.valueOf(1).length());
            } else {
                // The quantity floor is 1: from 2 it drops to 1, and at 1 a toast is shown and
                // nothing changes.
                if (Integer.parseInt(s) > 1) {
                    int number = Integer.parseInt(s) - 1;
                    tvNumber.setText(String.valueOf(number));
                    tvNumber.setSelection(String.valueOf(number).length());
                    String price = new BigDecimal(money).multiply(new BigDecimal(number
                    )).toString();
                    tvMoney.setText(price);
                } else {
                    ToastUtils.show(context, "数量最小为1");
                }
            }
        });

        ivAdd.setOnClickListener(v -> {
            String s = tvNumber.getText().toString();
            if (StringUtils.isEmpty(s)) {
                tvNumber.setText(String.valueOf(1));
                tvNumber.setSelection(String.valueOf(1).length());
            } else {
                // Increments only while below stock; with stock 5 the field stops at 5.
                if (Integer.parseInt(s) < stock) {
                    int number = Integer.parseInt(s) + 1;
                    tvNumber.setText(String.valueOf(number));
                    tvNumber.setSelection(String.valueOf(number).length());
                    String price = new BigDecimal(money).multiply(new BigDecimal(number
                    )).toString();
                    tvMoney.setText(price);
                } else {
                    ToastUtils.show(context, "不能大于剩余数量");
                }
            }
        });


        tvChooseBlindBox.setOnClickListener(v -> {
            String num = tvNumber.getText().toString();

            if (StringUtils.isEmpty(num)) {
                ToastUtils.show(context, "数量最小为1");
                return;
            }
            if (Integer.parseInt(num) <= 0) {
                ToastUtils.show(context, "数量最小为1");
                return;
            }

            // A typed quantity above stock is replaced by the stock value and nothing is bought,
            // so the user must confirm again.
            if (Integer.parseInt(num) > stock) {
                ToastUtils.show(context, "不能大于剩余数量");
                tvNumber.setText(String.valueOf(stock));
                tvNumber.setSelection(String.valueOf(stock).length());
                return;
            }

            // The total is read from the display, so it reflects the last watcher or button
            // update.
            String price = tvMoney.getText().toString();

            if (onPopupOnClick != null) {
                // The popup is closed before the listener runs, and only when a listener is set.
                dismissPopup();
                onPopupOnClick.onClick(num, price);
            }

        });

        view.findViewById(R.id.view).setOnClickListener(v -> dismissPopup());
    }


    /**
     * Resets the quantity to 1, so the total shown starts as the unit price itself.
     */
    public BuyGoodsPopup setText(String title, int stock, String money) {
        tvTitle.setText(title);
        this.stock = stock;
        tvNumber.setText(String.valueOf(1));
        tvRemainingAmount.setText(String.valueOf(stock));
        this.money = money;
        tvMoney.setText(money);
        return this;
    }


    public BuyGoodsPopup setImage(String url) {
        return this;
    }

    public interface OnPopupOnClick {
        /**
         * Receives the chosen quantity and the total price, both as displayed text.
         */
        void onClick(String num, String money);
    }
}
