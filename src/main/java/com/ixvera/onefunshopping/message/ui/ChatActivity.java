/*
 * Screen for the route /message/chat that shows a conversation list layout under a title bar and
 * closes from the back button. ButterKnife fills tx_im and wires the back click after
 * super.onCreate.
 */
package com.ixvera.onefunshopping.message.ui;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvera.base.utils.AndroidBug5497Workaround;
import com.ixvera.onefunshopping.base.BaseActivity;
import com.ixvera.onefunshopping.message.R;
import com.ixvera.onefunshopping.message.R2;
import com.tencent.qcloud.tuikit.tuiconversation.ui.page.TUIConversationFragment;
import com.tencent.qcloud.tuikit.tuiconversation.ui.view.ConversationListLayout;

@Route(path = "/message/chat")
public class ChatActivity extends BaseActivity {

    @BindView(R2.id.tx_im)
    ConversationListLayout tx_im;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_chat;
    }

    @Override
    protected void initViewsAndEvents() {
        AndroidBug5497Workaround.assistActivity(this);

        initTitle("在线客服");

        TUIConversationFragment fragment = new TUIConversationFragment();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bind looks up ChatActivity_ViewBinding, which searches the window's decor view, so the
        // layout must already be set when this runs or the required lookups throw.
        ButterKnife.bind(this);
    }

    @OnClick(R2.id.rl_back)
    public void onViewClicked() {
        finish();
    }
}
