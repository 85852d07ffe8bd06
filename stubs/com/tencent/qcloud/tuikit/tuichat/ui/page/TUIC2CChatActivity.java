// Stand-in for Tencent TUIKit's one-to-one chat screen, which can't be had here: shows the peer
// (extras "chatName", "chatId") above an empty message list; nothing can be sent without an IM server.
package com.tencent.qcloud.tuikit.tuichat.ui.page;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

public class TUIC2CChatActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView name = new TextView(this);
        name.setTextSize(18);
        name.setText(getIntent().getStringExtra("chatName"));
        TextView id = new TextView(this);
        id.setText(getIntent().getStringExtra("chatId"));
        root.addView(name);
        root.addView(id);
        root.addView(new ListView(this));
        setContentView(root);
    }
}
