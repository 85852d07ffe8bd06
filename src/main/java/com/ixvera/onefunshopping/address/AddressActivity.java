/*
 * Lists the user's saved addresses and lets them add, edit, delete or set a default through an
 * AddressPresenter whose callbacks refill the list. When started with isChoose true, tapping a row
 * returns that address to the caller as a result, and pressing back tries to return the address
 * whose id came in as address_id. The list loads once through the pull-to-refresh auto-refresh,
 * and each later onResume reloads it, so returning from the add or edit screen shows fresh data.
 * The bean field is shared by the row handler, the delete dialog and onBackPressed.
 */
package com.ixvera.onefunshopping.address;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvera.base.ui.QuickActivity;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.onefunshopping.address.adapter.AddressAdapter;
import com.ixvera.onefunshopping.address.presenter.AddressPresenter;
import com.ixvera.onefunshopping.base.BaseActivity;
import com.ixvera.onefunshopping.base.bean.AddressListBean;
import com.ixvera.onefunshopping.base.http.MyBaseResponse;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

@Route(path = "/address/address")
public class AddressActivity extends BaseActivity implements AddressPresenter.IAddressView {

    @BindView(R2.id.img_back)
    ImageView ivBack;
    @BindView(R2.id.tv_add_address)
    TextView tvAddAddress;
    @BindView(R2.id.rlv_address)
    RecyclerView rlvAddress;
    @BindView(R2.id.refresh)
    SmartRefreshLayout refresh;

    private AddressPresenter presenter;
    private AddressAdapter adapter;
    /**
     * Lets onResume skip its reload on the first resume, because autoRefresh in initViewsAndEvents
     * already triggers that load.
     */
    boolean isFirst = true;
    private boolean isChoose;
    /**
     * Id of the address the caller currently has selected; onBackPressed compares it with each
     * row's integer id after StringUtils.toInt.
     */
    private String addressId;

    /**
     * The row touched most recently; it is overwritten on every child click and in onBackPressed.
     */
    private AddressListBean bean;

    @Override
    protected void getIntentData(Intent intent) {
        // Both extras are optional: a missing address_id stays null and a missing isChoose
        // defaults to false, which turns off all choosing behaviour.
        addressId = intent.getStringExtra("address_id");
        isChoose = intent.getBooleanExtra("isChoose",false);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_address_list;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("地址管理");
        presenter = new AddressPresenter(this, this);

        rlvAddress.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter = new AddressAdapter();
        rlvAddress.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // The row is read from the adapter passed to the callback, so position indexes the
                // list the user sees.
                bean = (AddressListBean) adapter.getData().get(position);
                int id = view.getId();
                if (id == R.id.tv_edit) {
                    Intent intent = new Intent(AddressActivity.this, AddAddressActivity.class);
                    // The integer id is sent as a string, for example 12 becomes "12"; type 1 is
                    // passed along with it to AddAddressActivity.
                    intent.putExtra("address_id", bean.getAddress_id() + "");
                    intent.putExtra("type", 1);
                    startActivity(intent);
                } else if (id == R.id.ll_address_item) {
                    // Outside choose mode a tap on the row body does nothing.
                    if (isChoose){
                        Intent resultIntent = new Intent();
                        Bundle bundle=new Bundle();
                        if(bean != null && !TextUtils.isEmpty(bean.getAddress())){
                            resultIntent.putExtra("address",bean.getAddress());
                        }
                        // The whole bean travels as a Serializable under "Bean", with the address
                        // text added only when it is non-empty.
                        bundle.putSerializable("Bean",bean);
                        resultIntent.putExtras(bundle);
                        //选择收货地址
                        setResult(RESULT_OK,resultIntent);
                        finish();
                    }
                } else if (id == R.id.tv_delete) {//删除
                    showTwoDialog("提示", "确定删除该地址？", "取消", "删除", new QuickActivity.IDialogListener() {
                        @Override
                        public void leftClick() {
                        }
                        @Override
                        public void rightClick() {
                            // Runs only when the right button is pressed and reads the bean field
                            // at that moment, which holds the row whose delete button opened the
                            // dialog unless another row was tapped meanwhile.
                            presenter.deleteAddress(bean.getAddress_id() + "");
                        }
                    });
                } else if (id == R.id.ll_set_default) {
                    presenter.setDefaultAddress(bean.getAddress_id() + "");
                }
            }
        });
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.getAddressList();
            }
        });
        // Starts the first load by firing the refresh listener above, which calls getAddressList.
        refresh.autoRefresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isFirst) {
            isFirst = false;
        } else {
            presenter.getAddressList();
        }
    }

    @OnClick({R2.id.img_back, R2.id.tv_add_address})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.img_back) {//返回
            onBackPressed();
        } else if (id == R.id.tv_add_address) {//添加地址
            openActivity(AddAddressActivity.class);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick handler after the base class's onCreate has
        // returned.
        ButterKnife.bind(this);
    }

    @Override
    public void getAddressListSuccess(MyBaseResponse<List<AddressListBean>> response) {
        // The spinner is stopped before the data is checked, so a null response still ends the
        // refresh.
        refresh.finishRefresh();
        if (response != null && response.data != null) {
            if (response.data.isEmpty()){
                // The empty view is set for an empty list, and addNewData still receives that
                // empty list.
                adapter.setEmptyView(R.layout.layout_information_view_no_data);
            }
            adapter.addNewData(response.data);
        } else {
            adapter.setEmptyView(R.layout.layout_information_view_no_data);
        }

    }

    @Override
    public void getAddressListFailed() {

    }

    @Override
    public void successRefresh() {
        // Reloads the list whenever the presenter reports a change through this view callback.
        presenter.getAddressList();
    }

    @Override
    public void onBackPressed() {
        // Only choose mode with a known addressId searches for a result; in every other case back
        // behaves normally.
        if (isChoose) {
            if (!StringUtils.isEmpty(addressId)) {
                Intent resultIntent = new Intent();
                Bundle bundle = new Bundle();
                if (adapter.getData() != null && adapter.getData().size() > 0) {
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        // Example: addressId "12" becomes 12 and matches the row whose
                        // getAddress_id() is 12; that row is returned and the loop ends through
                        // the early return.
                        if (adapter.getData().get(i).getAddress_id() == StringUtils.toInt(addressId)) {
                            bean = adapter.getData().get(i);
                            if (bean != null && !TextUtils.isEmpty(bean.getAddress())) {
                                resultIntent.putExtra("address", bean.getAddress());
                            }
                            bundle.putSerializable("Bean", bean);
                            resultIntent.putExtras(bundle);
                            //选择收货地址
                            setResult(RESULT_OK, resultIntent);
                            finish();
                            return;
                        }
                    }
                    // When no row matches the preselected id, the activity closes through the
                    // normal back path.
                    super.onBackPressed();
                } else {
                    // When the list is empty the caller still gets RESULT_OK, but with a null
                    // "Bean" and no "address" extra.
                    bundle.putSerializable("Bean", null);
                    resultIntent.putExtras(bundle);
                    //选择收货地址
                    setResult(RESULT_OK, resultIntent);
                    finish();
                }
            } else {
                super.onBackPressed();
            }
        }else{
            super.onBackPressed();
        }
    }
}
