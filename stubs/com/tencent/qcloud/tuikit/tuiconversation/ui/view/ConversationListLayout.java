// Stand-in for Tencent TUIKit's conversation list view, which can't be had here: with no IM server
// there are no conversations, so the list is empty.
package com.tencent.qcloud.tuikit.tuiconversation.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;

public class ConversationListLayout extends ListView {
    public ConversationListLayout(Context context) {
        this(context, null);
    }

    public ConversationListLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, new ArrayList<>()));
    }
}
