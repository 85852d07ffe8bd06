/*
 * Sends the address-book requests to the server and reports the results back through one of two
 * view interfaces: the list screen or the add/edit screen. Each constructor sets only one
 * interface and leaves the other null. Because of this, each method fits one screen: the list and
 * set-default calls use IAddressView, while detail, add, edit and tag-list calls use
 * IAddAddressView. deleteAddress checks both interfaces and so works from either screen. Each
 * request is asynchronous and reports success only through its callback. Most failure callbacks
 * are empty, so the view hears nothing when a request fails.
 */
package com.ixvera.onefunshopping.address.presenter;

import android.app.Activity;

import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.onefunshopping.AddressRequestApi;
import com.ixvera.onefunshopping.address.bean.AddAddressBean;
import com.ixvera.onefunshopping.address.bean.AddressTagBean;
import com.ixvera.onefunshopping.base.bean.AddressListBean;
import com.ixvera.onefunshopping.base.http.MyBaseResponse;

import java.util.List;

public class AddressPresenter {
    private IAddressView iAddressView;
    private IAddAddressView iAddAddressView;
    private Activity activity;

    public interface IAddressView {
        void getAddressListSuccess(MyBaseResponse<List<AddressListBean>> response);

        void getAddressListFailed();

        void successRefresh();
    }

    public interface IAddAddressView {
        void addAddressSuccess();

        void deleteAddressSuccess();

        void getAddressDetail(AddressListBean bean);

        void getAddressTagList(List<AddressTagBean> tags);
    }


    /**
     * Built this way, iAddAddressView stays null, so this instance must not call the add-screen
     * methods such as getAddressDetail or addAddress.
     */
    public AddressPresenter(Activity activity, IAddressView iAddressView) {
        this.activity = activity;
        this.iAddressView = iAddressView;
    }

    /**
     * Built this way, iAddressView stays null, so this instance must not call getAddressList or
     * setDefaultAddress.
     */
    public AddressPresenter(Activity activity, IAddAddressView iAddAddressView) {
        this.activity = activity;
        this.iAddAddressView = iAddAddressView;
    }

    //详情
    public void getAddressDetail(String address_id) {
        ProRequest.get(activity)
                .setUrl(AddressRequestApi.getUrl("/api/v1/5cadc769e4f16"))
                .addParam("address_id", address_id)
                .build().postAsync(new ICallback<MyBaseResponse<AddressListBean>>() {
            @Override
            public void onSuccess(MyBaseResponse<AddressListBean> response) {
                // A null response or empty data is dropped, so the view receives no callback at
                // all.
                if (response == null || response.data == null)
                    return;
                iAddAddressView.getAddressDetail(response.data);
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    //获取地址列表
    public void getAddressList() {
        ProRequest.get(activity)
                .setUrl(AddressRequestApi.getUrl("/api/v1/5cadcdd909c17"))
                .build().postAsync(new ICallback<MyBaseResponse<List<AddressListBean>>>() {
            @Override
            public void onSuccess(MyBaseResponse<List<AddressListBean>> response) {
                // A null response is ignored here, while a failure below passes null, so
                // getAddressListSuccess must handle a null argument.
                if (response != null)
                    iAddressView.getAddressListSuccess(response);
            }

            @Override
            public void onFail(int code, String msg) {
                iAddressView.getAddressListSuccess(null);
            }
        });
    }

    //添加地址
    public void addAddress(AddAddressBean data) {
        ProRequest.get(activity)
                .setUrl(AddressRequestApi.getUrl("/api/v1/5cadb304426d8"))
                .addParam("name", data.getName())
                .addParam("mobile", data.getMobile())
                .addParam("is_default", data.getIs_default())
                .addParam("address", data.getAddress())
                .addParam("district", data.getDistrict())
                .addParam("city", data.getCity())
                .addParam("province", data.getProvince())
                .addParam("province_id", data.provinceId)
                .addParam("city_id", data.cityId)
                .addParam("district_id", data.areaId)
                .addParam("sex", data.getSex())
                .addParam("label_name", data.getLabelName())
                .build().postAsync(new ICallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                // Only a response code of 1 counts as success; any other code is ignored just like
                // a network failure.
                if (response != null && response.code == 1) {
                    iAddAddressView.addAddressSuccess();
                }
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    //编辑地址
    public void editAddress(AddAddressBean data) {
        // Sends the same fields as addAddress plus address_id, and reports success through
        // addAddressSuccess as well.
        ProRequest.get(activity)
                .setUrl(AddressRequestApi.getUrl("/api/v1/5cadcf462e1ad"))
                .addParam("address_id", data.getAddress_id())
                .addParam("name", data.getName())
                .addParam("mobile", data.getMobile())
                .addParam("is_default", data.getIs_default())
                .addParam("address", data.getAddress())
                .addParam("district", data.getDistrict())
                .addParam("city", data.getCity())
                .addParam("province", data.getProvince())
                .addParam("province_id", data.provinceId)
                .addParam("city_id", data.cityId)
                .addParam("district_id", data.areaId)
                .addParam("sex", data.getSex())
                .addParam("label_name", data.getLabelName())
                .build().postAsync(new ICallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                if (response != null && response.code == 1)
                    iAddAddressView.addAddressSuccess();
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    //多选删除地址
    public void deleteAddress(String address_ids) {
        ProRequest.get(activity)
                .setUrl(AddressRequestApi.getUrl("/api/v1/5cadd0d3a0c93"))
                .addParam("address_ids", address_ids)
                .build().postAsync(new ICallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                // Each interface is null-checked, because only the one passed to the constructor
                // is set.
                if (response != null && response.code == 1) {
                    if (iAddAddressView != null)
                        iAddAddressView.deleteAddressSuccess();
                    if (iAddressView != null)
                        iAddressView.successRefresh();
                }
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    //设置默认地址
    public void setDefaultAddress(String address_id) {
        ProRequest.get(activity)
                .setUrl(AddressRequestApi.getUrl("/api/v1/5ff5902086b3a"))
                .addParam("address_id", address_id)
                .build().postAsync(new ICallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                // On success the list screen is told to refresh, so the new default is fetched
                // again rather than changed locally.
                if (response != null && response.code == 1)
                    iAddressView.successRefresh();
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    /** 获取标签列表 */
    public void getAddressTagList(){
        ProRequest.get(activity)
                .setUrl(AddressRequestApi.getUrl("/api/v1/5ff6859e3c4fd"))
                .build().postAsync(new ICallback<MyBaseResponse<List<AddressTagBean>>>() {
            @Override
            public void onSuccess(MyBaseResponse<List<AddressTagBean>> response) {
                // Tags are passed on only when data is present; a null list or a failure gives no
                // callback.
                if(response != null && response.data != null)
                    iAddAddressView.getAddressTagList(response.data);
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    /**
     * 添加标签
     *
     * tag string
     * */
    public void addAddressTag(String tag){
        ProRequest.get(activity)
                .setUrl(AddressRequestApi.getUrl("/api/v2/60f63b81ea51d"))
                .addParam("tag", tag)
                .build().postAsync(new ICallback<BaseResponse>() {
            // The result is ignored, so the caller is not told whether the tag was saved.
            @Override
            public void onSuccess(BaseResponse response) {

            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }
}
