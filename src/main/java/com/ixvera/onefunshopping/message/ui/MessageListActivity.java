/*
 * Shows the list of message categories and opens the matching screen when one is tapped; the
 * router reaches it at /message/message_list. initViewsAndEvents sets up the list and the tap
 * handling once. onStart runs on every start: for a logged-in user it reloads the categories and
 * logs in to the Tencent IM SDK when needed, and otherwise it shows a toast and closes the screen.
 * A tap picks the target by msg_type, passing title and msgType on to the notice, order or gift
 * screens, or chat parameters on to the one-to-one chat page.
 */
package com.ixvera.onefunshopping.message.ui;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;

import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.onefunshopping.MessageRequestApi;
import com.ixvera.onefunshopping.base.BaseActivity;
import com.ixvera.onefunshopping.base.GenerateTestUserSig;
import com.ixvera.onefunshopping.base.http.MyBaseResponse;
import com.ixvera.onefunshopping.base.manager.AccountManger;
import com.ixvera.onefunshopping.message.R;
import com.ixvera.onefunshopping.message.R2;
import com.ixvera.onefunshopping.message.adapter.MessageListAdapter;
import com.ixvera.onefunshopping.message.model.MessageListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuikit.tuichat.ui.page.TUIC2CChatActivity;

import java.util.List;

// 消息列表
@Route(path = "/message/message_list")
public class MessageListActivity extends BaseActivity {


    /**
     * Filled in by MessageListActivity_ViewBinding.
     */
    @BindView(R2.id.recycler)
    RecyclerView recycler;
    private MessageListAdapter adapter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_message_list;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("消息");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recycler.setLayoutManager(layoutManager);
        adapter = new MessageListAdapter();
        recycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The callback's adapter parameter hides the field, so the field is named
                // explicitly; position indexes whatever list loadData last set.
                MessageListBean listBean=MessageListActivity.this.adapter.getData().get(position);
                Bundle bundle=new Bundle();
                bundle.putString("title",listBean.getName());
                // The type is sent as text, for example 3 becomes "3", which MessageOrderActivity
                // reads back and sends as its msgtype parameter.
                bundle.putString("msgType",listBean.getMsg_type()+"");
                // Any msg_type other than 1, 3, 6 or 9 matches no case, so the tap does nothing.
                switch (listBean.getMsg_type()) {
                    case 1:// 通知消息
                        routeActivity("/message/message",bundle);
                        break;
                    case 3:// 订单信息
                        routeActivity("/message/mine_order",bundle);
                        break;
                    case 6:// 礼物消息
                        routeActivity("/message/mine_gift",bundle);
                        break;
                    case 9://聊天
                        // The chat page gets its own bundle, so title and msgType are not passed
                        // to it.
                        Bundle chatBundle = new Bundle();
                        chatBundle.putInt("chatType", 1);
                        chatBundle.putString("chatId", listBean.getTecent_id());
                        chatBundle.putString("chatName", listBean.getName());
                        openActivity(TUIC2CChatActivity.class, chatBundle);
                        break;
                }
            }
        });
    }

    /**
     * Fetches the category list and hands it to the adapter; onFail is empty, so the list on
     * screen stays as it was when a request fails.
     */
    private void loadData() {
        ProRequest.get(this)
                .setUrl(MessageRequestApi.getUrl("/api/v1/5d67ac9454d53"))
                .build().postAsync(new ICallback<MyBaseResponse<List<MessageListBean>>>() {
            @Override
            public void onSuccess(MyBaseResponse<List<MessageListBean>> response) {
                // A null or empty result leaves the earlier list in place rather than clearing it.
                if (response.data != null && !response.data.isEmpty()) {
                    adapter.setNewInstance(response.data);
                }
            }

            @Override
            public void onFail(int errorCode, String msg) {

            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Because this check is in onStart, returning to the screen reloads the list and checks
        // the login again.
        if (AccountManger.getInstance().isLogin()) {
            loadData();
            //登录腾讯聊天
            String chatUserId = AccountManger.getInstance().getUserInfo().getHuanxin_id();
            // Login is attempted whenever the SDK's status is anything other than 2; the status is
            // read again on each start.
            if (2 != V2TIMManager.getInstance().getLoginStatus()) {
                // The signature is computed on the device from the chat user id before it is
                // passed to login.
                String userSig = GenerateTestUserSig.genTestUserSig(chatUserId);
                V2TIMManager.getInstance().login(chatUserId, userSig, new V2TIMCallback() {
                    @Override
                    public void onSuccess() {
                        // Login success and failure are only logged, and the screen does not wait
                        // for either.
                        Log.e("main", "登录聊天服务器成功！" + V2TIMManager.getInstance().getLoginUser() + "  " + V2TIMManager.getInstance().getLoginStatus());
                    }

                    @Override
                    public void onError(int code, String desc) {
                        Log.e("main", "登录聊天服务器失败！" + code + "  " + desc);
                    }
                });
            }
        }else {
            // Without a login, no request is sent and the screen closes right away.
            toast("您未登录,请先登陆");
            finish();
        }
    }
}
