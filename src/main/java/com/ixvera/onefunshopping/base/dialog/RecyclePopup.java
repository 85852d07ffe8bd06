/*
 * Recycling popup that converts owned items into points. setText sets the item details, the owned
 * count and the points per item. The quantity field, driven by the plus and minus buttons or by
 * typing, updates the points total as points per item times quantity. The redeem button checks
 * that the quantity lies between 1 and the owned count, then passes the quantity and total points
 * text to the OnPopupOnClick listener. It leaves the popup open, so the caller decides when to
 * close it.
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
import com.ixvera.base.widget.RadiusImageView;
import com.ixvera.onefunshopping.base.R;
import com.bumptech.glide.Glide;

public class RecyclePopup extends BasePopupWindow {


    private TextView tvTitle;
    private TextView tvReferencePrice;
    private TextView tvRecyclable;
    private TextView tvNumberPossessions;
    private EditText tvNumber;
    private TextView tvRecyclableIntegral;
    private TextView tvRecyclingRedeemPoints;

    private ImageView ivClose;
    private RadiusImageView ivImage;
    private OnPopupOnClick onPopupOnClick;
    private ImageView ivAdd;
    private ImageView ivDel;
    /**
     * Upper bound for the quantity, set by setText.
     */
    private int numberPossessions;
    private final Context context;
    /**
     * Points granted per item; the total is this times the quantity, so 3 items at 50 points each
     * show 150.
     */
    private int recyclableIntegral;

    public RecyclePopup(Context context) {
        super(context);
        this.context = context;
    }

    public void setOnPopupOnClick(OnPopupOnClick onPopupOnClick) {
        this.onPopupOnClick = onPopupOnClick;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.popu_recycle;
    }

    @Override
    protected void initView(View view) {
        tvTitle = view.findViewById(R.id.tv_title);
        tvReferencePrice = view.findViewById(R.id.tv_reference_price);
        tvRecyclable = view.findViewById(R.id.tv_recyclable);
        tvNumberPossessions = view.findViewById(R.id.tv_number_possessions);
        tvNumber = view.findViewById(R.id.tv_number);
        tvRecyclableIntegral = view.findViewById(R.id.tv_recyclable_integral);
        tvRecyclingRedeemPoints = view.findViewById(R.id.tv_recycling_redeem_points);
        ivImage = view.findViewById(R.id.iv_image);
        ivClose = view.findViewById(R.id.iv_close);
        ivAdd = view.findViewById(R.id.iv_add);
        ivDel = view.findViewById(R.id.iv_del);

        tvNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!StringUtils.isEmpty(s.toString())) {
                    // Recomputes on every edit, including the button updates, so the totals the
                    // buttons set are written twice with the same value.
                    int points = recyclableIntegral * Integer.parseInt(s.toString());
                    tvRecyclableIntegral.setText(String.valueOf(points));
                } else {
                    // An empty field shows 0 points rather than being parsed.
                    tvRecyclableIntegral.setText("0");
                }

            }
        });
        view.findViewById(R.id.view).setOnClickListener(v -> dismissPopup());

        ivClose.setOnClickListener(v -> dismissPopup());

        ivAdd.setOnClickListener(v -> {
            String s = tvNumber.getText().toString();
            // An empty field is reset to 1, and the watcher then shows one item's points.
            if (StringUtils.isEmpty(s)) {
                tvNumber.setText(String.valueOf(1));
                tvNumber.setSelection(String.valueOf(1).length());
            } else {
                // Stops at the owned count; with 4 owned, pressing plus at 4 only shows a toast.
                if (Integer.parseInt(s) < numberPossessions) {
                    int number = Integer.parseInt(s) + 1;
                    tvNumber.setText(String.valueOf(number));
                    tvNumber.setSelection(String.valueOf(number).length());
                    tvRecyclableIntegral.setText(String.valueOf(number * recyclableIntegral));
                } else {
                    ToastUtils.show(context, "数量不能大于商品数量");
                }
            }
        });


        ivDel.setOnClickListener(v -> {
            String s = tvNumber.getText().toString();

            if (StringUtils.isEmpty(s)) {
                tvNumber.setText(String.valueOf(1));
                tvNumber.setSelection(String.valueOf(1).length());
            } else {
                // Keeps the quantity at 1 or more; at 1 a toast is shown instead.
                if (Integer.parseInt(s) > 1) {
                    int number = Integer.parseInt(s) - 1;
                    tvNumber.setText(String.valueOf(number));
                    tvNumber.setSelection(String.valueOf(number).length());
                    tvRecyclableIntegral.setText(String.valueOf(number * recyclableIntegral));
                } else {
                    ToastUtils.show(context, "数量最小为1");
                }
            }
        });

        tvRecyclingRedeemPoints.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String s = tvNumber.getText().toString();
                if (StringUtils.isEmpty(s)) {
                    ToastUtils.show(context, "数量最小为1");
                    return;
                }

                if (Integer.parseInt(s) <= 0) {
                    ToastUtils.show(context, "数量最小为1");
                    return;
                }
                // A typed quantity over the owned count is clamped to that count, and the user
                // must press redeem again.
                if (Integer.parseInt(s) > numberPossessions) {
                    tvNumber.setText(String.valueOf(numberPossessions));
                    tvNumber.setSelection(String.valueOf(numberPossessions).length());
                    ToastUtils.show(context, "数量不能大于商品数量");
                    return;
                }
                if (onPopupOnClick != null) {
                    // Passes the field text and the points text as shown, so the listener gets
                    // strings to parse itself.
                    onPopupOnClick.onClick(v, tvNumber.getText().toString(), tvRecyclableIntegral.getText().toString());
                }
            }
        });
    }


    public RecyclePopup setText(String title, String referencePrice, String recyclable, int numberPossessions, int recyclableIntegral) {
        tvTitle.setText(title);
        tvReferencePrice.setText(referencePrice);
        tvRecyclable.setText(recyclable);
        this.numberPossessions = numberPossessions;
        this.recyclableIntegral = recyclableIntegral;
        tvNumberPossessions.setText(numberPossessions + "");
        tvRecyclableIntegral.setText(recyclableIntegral + "");
        // Starting the quantity at 1 triggers the watcher, which writes the same single-item
        // points set just above.
        tvNumber.setText("1");
        return this;
    }


    public RecyclePopup setImage(String url) {
        // Shows the default image while loading and if loading fails.
        Glide.with(ivImage).load(url).placeholder(R.mipmap.default_image).error(R.mipmap.default_image).into(ivImage);
        return this;
    }

    public interface OnPopupOnClick {
        /**
         * Receives the redeem button view, the quantity and the total points, both as text.
         */
        void onClick(View view, String num, String points);
    }
}
