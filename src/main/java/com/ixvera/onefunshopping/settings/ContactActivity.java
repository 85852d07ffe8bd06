/*
 * Shows the contact text that the contact-us endpoint returns, and sends a tap on the online
 * service entry to the chat route. The request runs once, when the views are set up. Its reply
 * fills the content view, and a failed request shows the error message as a toast.
 */
package com.ixvera.onefunshopping.settings;

import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.onefunshopping.SettingsRequestApi;
import com.ixvera.onefunshopping.base.BaseActivity;
import com.ixvera.onefunshopping.base.bean.TreatyBean;
import com.ixvera.onefunshopping.base.http.MyBaseResponse;

/**
 * Contact us: the shop's contact details from the server, and the way to the online customer
 * service.
 */
@Route(path = "/settings/contact")
public class ContactActivity extends BaseActivity {

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_contact;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("联系我们");
        TextView tvContent = findViewById(R.id.tv_contact_content);
        // The chat route is wired before the request starts, so it works while the contact text is
        // still loading.
        findViewById(R.id.tv_online_service).setOnClickListener(v -> routeActivity("/message/chat"));
        ProRequest.get(this)
                .setUrl(SettingsRequestApi.getUrl(SettingsRequestApi.URL_CONTACT_US))
                .build()
                .postAsync(new ICallback<MyBaseResponse<TreatyBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<TreatyBean> response) {
                        // A reply without data leaves the content view as the layout set it.
                        if (response.data != null) {
                            tvContent.setText(response.data.content);
                        }
                    }

                    @Override
                    public void onFail(int errorCode, String msg) {
                        toast(msg);
                    }
                });
    }
}
