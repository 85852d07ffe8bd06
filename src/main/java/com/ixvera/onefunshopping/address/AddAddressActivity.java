/*
 * Form screen that either adds a shipping address or, when the intent's "type" is 1, edits the one
 * named by "address_id". In edit mode the presenter fetches the address and getAddressDetail fills
 * the fields. Both modes load the tag list, laid out in wrapping rows. A region picker, built once
 * from CityUtil data, fills the province, city and district names and ids. save validates the
 * fields in order, copies them into submitBean and calls editAddress or addAddress. The
 * presenter's success callbacks close the screen. The stored label is selected only once both the
 * address detail and the tag list have arrived, whichever comes last.
 */
package com.ixvera.onefunshopping.address;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvera.base.pickercity.AddressInfo;
import com.ixvera.base.pickercity.PickerUtil;
import com.ixvera.base.pickercity.bean.ProvinceBean;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.onefunshopping.R;
import com.ixvera.onefunshopping.address.adapter.AddressTagListAdapter;
import com.ixvera.onefunshopping.address.bean.AddAddressBean;
import com.ixvera.onefunshopping.address.bean.AddressTagBean;
import com.ixvera.onefunshopping.address.pop.TagInputPopup;
import com.ixvera.onefunshopping.address.presenter.AddressPresenter;
import com.ixvera.onefunshopping.address.utils.CityUtil;
import com.ixvera.onefunshopping.base.BaseActivity;
import com.ixvera.onefunshopping.base.bean.AddressListBean;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;

import java.util.List;

/**
 * 添加地址页面
 */
@Route(path = "/address/add_address")
public class AddAddressActivity extends BaseActivity implements AddressPresenter.IAddAddressView {

    @BindView(R.id.img_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.right_title)
    TextView tvDelete;
    @BindView(R.id.ll_man)
    LinearLayout llMan;
    @BindView(R.id.rbt_man)
    RadioButton rbtMan;
    @BindView(R.id.ll_women)
    LinearLayout llWomen;
    @BindView(R.id.rbt_woman)
    RadioButton rbtWoman;

    @BindView(R.id.edt_phone)
    EditText edtPhone;

    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.tv_address)
    TextView tvAddress;

    @BindView(R.id.edt_address_detail)
    EditText edtAddressDetail;
    @BindView(R.id.sw_view)
    ImageView swView;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    @BindView(R.id.edt_name)
    EditText edtName;

    /**
     * Created on the first call to optionsPicker and reused by every later call.
     */
    private OptionsPickerView mCityPickerView;

    /**
     * The region names are set by the picker, by getAddressDetail or by a result for request 101.
     * save copies them into submitBean without checking them again.
     */
    private String province;
    private String city;
    private String district;

    @BindView(R.id.rcv_address_tag)
    RecyclerView rcvAddressTag;

    /**
     * Null until getAddressTagList runs. The same list object is handed to the adapter after each
     * change to it or to its selection flags.
     */
    private List<AddressTagBean> mTagList;
    private AddressTagListAdapter mTagAdapter;   // 标签列表

    private TagInputPopup editPop;      // 编辑标签弹窗

    /**
     * Starts on for a new address. It is flipped by the switch and replaced by the stored value in
     * edit mode.
     */
    private boolean isDefault = true;  // 是否默认地址



    private AddressPresenter presenter;
    /**
     * Created once per screen. A save that fails validation leaves the fields it has already set;
     * the next save overwrites them.
     */
    private AddAddressBean submitBean;

    private String addressId;
    /**
     * Every value other than 1, including a missing extra, runs the add flow.
     */
    private int type = -1;  // 默认添加，1为编辑

    /**
     * These ids are changed only by the picker and by getAddressDetail. The request-101 result
     * updates the names but leaves the ids as they were.
     */
    private String provinceId;
    private String cityId;
    private String districtId;
    /**
     * Stays null in add mode, which makes selectSavedTag return at once.
     */
    private String savedLabel;  // 编辑时原有的标签

    @Override
    protected void getIntentData(Intent intent) {
        addressId = intent.getStringExtra("address_id");
        type = intent.getIntExtra("type", -1);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_add_address;
    }

    @Override
    protected void initViewsAndEvents() {
        // Called early so the city list starts parsing before the picker is first opened. The
        // returned list is ignored here.
        getCityData();
        tvDelete.setText("删除");
        // The presenter must exist before the edit branch, because it requests the address detail.
        presenter = new AddressPresenter(this, this);
        submitBean = new AddAddressBean();
        if (type == 1) {
            tvTitle.setText("编辑");
            tvDelete.setVisibility(View.VISIBLE);
            // Puts the id on the bean so that editAddress identifies the record being changed.
            submitBean.setAddress_id(addressId);

            presenter.getAddressDetail(addressId);
        } else {
            tvTitle.setText("添加地址");
        }

        FlexboxLayoutManager manager = new FlexboxLayoutManager(mActivity);
        manager.setFlexWrap(FlexWrap.WRAP);                   //Flex子项如果溢出则设置换行
        manager.setFlexDirection(FlexDirection.ROW);          //设置主轴方向（水平或竖直）
        manager.setAlignItems(AlignItems.STRETCH);            //设置侧轴对齐方式（顶部，文字基线，拉伸，底部，居中）
        manager.setJustifyContent(JustifyContent.FLEX_START); //设置主轴对齐方式（ 左边开始排列，右边开始排列，中间）
        rcvAddressTag.setLayoutManager(manager);
        mTagAdapter = new AddressTagListAdapter();
        rcvAddressTag.setAdapter(mTagAdapter);

        // The listener reads editPop, which is assigned a few lines below. This works because
        // onAdd runs only on a later user action.
        mTagAdapter.setOnAddListener(new AddressTagListAdapter.OnAddListener() {
            @Override
            public void onAdd() {
                editPop.show();
            }
        });

        editPop = new TagInputPopup(this);
        editPop.setOnBackListener(new TagInputPopup.Back() {
            @Override
            public void onBack(String name) {

                // The new tag is inserted and selected locally right away, and it is also sent to
                // the server. The tag list is not reloaded afterwards.
                AddressTagBean bean = new AddressTagBean();
                bean.name = name;
                addNewTag(bean);

                presenter.addAddressTag(name);
            }
        });
        // The reply arrives through getAddressTagList, which appends the trailing blank entry.
        presenter.getAddressTagList();
    }

    @OnClick({R.id.img_back, R.id.ll_man, R.id.ll_women, R.id.ll_address, R.id.right_title, R.id.sw_view, R.id.tv_submit})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.img_back) {
            finish();
        } else if (id == R.id.ll_man) {
            // The two radio buttons are kept mutually exclusive by hand, from their row clicks.
            rbtMan.setChecked(true);
            rbtWoman.setChecked(false);
        } else if (id == R.id.ll_women) {
            rbtMan.setChecked(false);
            rbtWoman.setChecked(true);
        } else if (id == R.id.ll_address) {
            // The keyboard is hidden before the picker is shown.
            closeSoftKeyboard();
            optionsPicker();
        } else if (id == R.id.right_title) {
            // addressId comes only from the intent; the delete button is made visible only in
            // edit mode.
            presenter.deleteAddress(addressId);
        } else if (id == R.id.tv_submit) {
            save();
        } else if (id == R.id.sw_view) {
            // Flips the default flag and shows the switch icon that matches the new value.
            isDefault = !isDefault;
            if (isDefault) {
                swView.setImageResource(R.mipmap.icon_switch_on);
            } else {
                swView.setImageResource(R.mipmap.icon_switch_off);
            }
        }
    }

    /*
     * 保存
     * */
    private void save() {
        // Checks run in this order: name, phone not empty, phone format, region chosen, detail.
        // The first failure shows a toast and returns, so no request is sent.
        String userName = edtName.getText().toString().trim();
        if (TextUtils.isEmpty(userName)) {
            toast("请输入收货人");
            return;
        }
        submitBean.setName(userName);

        // Sex is 0 whenever the man button is not checked, including when neither button is
        // checked.
        if (rbtMan.isChecked()) {
            submitBean.setSex(1);
        } else {
            submitBean.setSex(0);
        }

        String phone = edtPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            toast("请输入联系电话");
            return;
        }
        if (!StringUtils.isMobileNO(phone)) {
            toast("请输入正确的手机号");
            return;
        }
        submitBean.setMobile(phone);

        // The region check reads the displayed text, not the province field.
        String location = tvAddress.getText().toString().trim();
        if (TextUtils.isEmpty(location)) {
            toast("请选择所在地区");
            return;
        }
        submitBean.setProvince(province);
        submitBean.provinceId = provinceId;// 省ID
        submitBean.cityId = cityId;// 市ID
        submitBean.areaId = districtId;// 县ID

        submitBean.setCity(city);
        submitBean.setDistrict(district);

        String addressDetail = edtAddressDetail.getText().toString().trim();
        if (TextUtils.isEmpty(addressDetail)) {
            toast("请输入详细地址");
            return;
        }
        submitBean.setAddress(addressDetail);
        // The label sent is whatever tag the adapter reports as selected.
        submitBean.setLabelName(mTagAdapter.getSelectTag());


        // The server receives the default flag as the string "1" or "0".
        if (isDefault){
            submitBean.setIs_default("1");
        }else {
            submitBean.setIs_default("0");
        }

        // Edit mode sends the bean with the address_id set during initialisation.
        if (type == 1) {
            presenter.editAddress(submitBean);
        } else {
            presenter.addAddress(submitBean);
        }


    }

    /**
     * 弹出选择所在地区
     */
    private void optionsPicker() {
        // While the city data is null the picker is not built. Each attempt triggers another parse
        // through getCityData.
        if (getCityData() == null) {
            showToast("数据准备中，请稍后重试");
            return;
        }

        // The picker and its styling are set up only once and then reused.
        if (mCityPickerView == null) {
            mCityPickerView = PickerUtil.getInstance().initCityPicker(mActivity, getCityData(), new PickerUtil.OnCityClickListener() {
                @Override
                public void onCityClick(AddressInfo addressInfo) {

                    province = addressInfo.provinceName;
                    provinceId = addressInfo.province_id;// 省ID
                    city = addressInfo.cityName;
                    cityId = addressInfo.city_id;//市ID
                    district = addressInfo.districtName;
                    districtId = addressInfo.district_id;// 县ID

                    // Joins the names with spaces. getAddressDetail and onActivityResult join them
                    // with no separator.
                    tvAddress.setText(province + " " + city + " " + district);
                }
            });
            mCityPickerView.setTitleText("选择所在地区");

            ((TextView) mCityPickerView.findViewById(R.id.btnSubmit)).setTextColor(Color.parseColor("#126DF0")); //确定按钮颜色
            ((TextView) mCityPickerView.findViewById(R.id.btnCancel)).setTextColor(Color.parseColor("#BFBFBF"));  //取消按钮颜色
            ((TextView) mCityPickerView.findViewById(R.id.tvTitle)).setTextColor(Color.parseColor("#666666")); //标题文字颜色

            ((TextView) mCityPickerView.findViewById(R.id.tvTitle)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            mCityPickerView.findViewById(R.id.rv_topbar).setBackgroundResource(R.drawable.shape_botton_white_12_12_0_0);
        }

        mCityPickerView.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Only a successful result for request 101 that carries data is applied. It sets the
            // names alone, and the region ids stay as they were.
            if (requestCode == 101) {
                if (data != null) {
                    province = data.getStringExtra("province");
                    city = data.getStringExtra("city");
                    district = data.getStringExtra("district");
                    tvAddress.setText(province + city + district);
                }
            }
        }
    }


    @Override
    public void addAddressSuccess() {
        finish();
    }

    @Override
    public void deleteAddressSuccess() {
        toast("删除成功");
        finish();
    }

    @Override
    public void getAddressDetail(AddressListBean bean) {
        edtName.setText(StringUtils.getString(bean.getName()));
        // Sex 1 checks the man button; any other value checks the woman button.
        if (bean.sex == 1){
            rbtMan.setChecked(true);
            rbtWoman.setChecked(false);
        }else {
            rbtMan.setChecked(false);
            rbtWoman.setChecked(true);
        }
        edtPhone.setText(StringUtils.getString(bean.getMobile()));
        province = bean.getProvince();
        city = bean.getCity();
        district = bean.getDistrict();
        provinceId = bean.province_id;// 省ID
        cityId = bean.city_id;//市ID
        districtId = bean.district_id;// 县ID
        tvAddress.setText(StringUtils.getString(bean.getProvince() + bean.getCity() + bean.getDistrict()));
        edtAddressDetail.setText(StringUtils.getString(bean.getAddress()));
        // Only "1" counts as the default; any other value turns the switch off.
        if ("1".equals(bean.getIs_default())){
            isDefault = true;
            swView.setImageResource(R.mipmap.icon_switch_on);
        }else {
            isDefault = false;
            swView.setImageResource(R.mipmap.icon_switch_off);
        }
        // If the tags have not arrived yet, selectSavedTag returns early and runs again from
        // getAddressTagList.
        savedLabel = StringUtils.getString(bean.label_name);
        selectSavedTag();
    }

    @Override
    public void getAddressTagList(List<AddressTagBean> listData) {

        mTagList = listData;
        // Appends an empty AddressTagBean as the last item. selectSavedTag never matches a tag
        // whose name is empty.
        mTagList.add(new AddressTagBean());
        if (mTagList != null && mTagList.size() > 0) {
            // 默认第一个选中
            mTagList.get(0).isSelected = true;
        }
        mTagAdapter.addNewData(mTagList);
        // Runs the edit-mode selection if the address detail arrived first.
        selectSavedTag();
    }

    /**
     * In edit mode, once both the address and the tags have arrived, selects the address's own tag
     * (none when it has none; added in front when the list lacks it) instead of the first one.
     */
    private void selectSavedTag() {
        if (mTagList == null || savedLabel == null) return;
        boolean found = false;
        for (AddressTagBean tag : mTagList) {
            // Clears every flag except exact name matches. With savedLabel "Home" and tags [Work,
            // blank], both end up unselected.
            tag.isSelected = !TextUtils.isEmpty(tag.name) && tag.name.equals(savedLabel);
            found |= tag.isSelected;
        }
        // Resets the adapter's current-selection index to -1 so that its earlier choice does not
        // survive.
        mTagAdapter.curSelect = -1;
        // A non-empty label missing from the list is added in front and selected. For example,
        // "Home" turns [Work, blank] into [Home, Work, blank]. An empty label leaves every tag
        // unselected.
        if (!found && !savedLabel.isEmpty()) {
            AddressTagBean bean = new AddressTagBean();
            bean.name = savedLabel;
            addNewTag(bean);
        } else {
            mTagAdapter.addNewData(mTagList);
        }
    }

    /**
     * 添加新的标签
     */
    public void addNewTag(AddressTagBean bean) {
        // Selects the new front tag and clears all others. For example, adding "Home" to [Work*,
        // blank] gives [Home*, Work, blank], where * marks the selected tag.
        mTagList.add(0, bean); // 添加到0位置
        // 默认选中第一个其他未选中
        for (int i = 0; i < mTagList.size(); i++) {
            AddressTagBean tag = mTagList.get(i);
            if (i == 0) {
                tag.isSelected = true;  // 选中第一个
            } else {
                tag.isSelected = false;  // 其他未选中
            }
        }
        mTagAdapter.addNewData(mTagList);
    }


    /**
     * 获取城市数据
     */
    public List<ProvinceBean> getCityData() {
        // Asks CityUtil to parse the data when its cache is empty. It then returns whatever the
        // cache holds, which optionsPicker checks for null.
        if (CityUtil.getInstance().getCityList() == null) {
            // 数据为空，重新解析
            CityUtil.getInstance().getCityData(this);
        }
        return CityUtil.getInstance().getCityList();
    }


    /**
     * 关闭软键盘
     */
    protected void closeSoftKeyboard() {
        InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard only when the input method is active and some view has focus, because
        // that view's window token is needed.
        if (imm.isActive() && mActivity.getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(mActivity.getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
