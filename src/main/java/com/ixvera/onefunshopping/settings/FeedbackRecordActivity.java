/*
 * Loads the user's feedback records with one GET request and lists them in a vertical RecyclerView
 * through FeedbackRecordAdapter. The adapter is attached before the request, so the reply can be
 * handed straight to it. A missing or empty list switches the adapter to the no-data layout. A
 * code other than 1, or a failed request, shows the message as a toast.
 */
package com.ixvera.onefunshopping.settings;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.onefunshopping.SettingsRequestApi;
import com.ixvera.onefunshopping.base.BaseActivity;
import com.ixvera.onefunshopping.base.http.MyBaseResponse;
import com.ixvera.onefunshopping.settings.adapter.FeedbackRecordAdapter;
import com.ixvera.onefunshopping.settings.bean.FeedbackRecordBean;

import java.util.List;

/**
 * The user's feedback, newest first, with the replies.
 */
@Route(path = "/settings/feedback_record")
public class FeedbackRecordActivity extends BaseActivity {

    private FeedbackRecordAdapter adapter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_feedback_record;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("反馈记录");
        RecyclerView recycler = findViewById(R.id.recycler);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        adapter = new FeedbackRecordAdapter();
        recycler.setAdapter(adapter);
        ProRequest.get(this)
                .setUrl(SettingsRequestApi.getUrl(SettingsRequestApi.URL_FEEDBACK_RECORD))
                .build()
                .getAsync(new ICallback<MyBaseResponse<List<FeedbackRecordBean>>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<List<FeedbackRecordBean>> response) {
                        // Null and empty lists both get the empty view, and the data is still
                        // passed on to the adapter below.
                        if (response.data == null || response.data.isEmpty()) {
                            adapter.setEmptyView(R.layout.layout_information_view_no_data);
                        }
                        adapter.addNewData(response.data);
                        // A reply on the success path can carry a code other than 1; its data is
                        // still shown as given, and the server's message is toasted.
                        if (response.code != 1) {
                            toast(response.msg);
                        }
                    }

                    @Override
                    public void onFail(int errorCode, String msg) {
                        toast(msg);
                    }
                });
    }
}
