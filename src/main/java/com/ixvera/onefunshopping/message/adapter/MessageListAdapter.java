/*
 * Builds one row of the message category list from a MessageListBean: the name, the unread count,
 * the latest message's title and an icon chosen by msg_type. The count view is hidden at 0, and
 * the description is empty when there is no new_msg.
 */
package com.ixvera.onefunshopping.message.adapter;

import android.widget.ImageView;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.onefunshopping.message.R;
import com.ixvera.onefunshopping.message.model.MessageListBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class MessageListAdapter extends CommonQuickAdapter<MessageListBean> {

    public MessageListAdapter() {
        super(R.layout.item_message_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageListBean item) {
        // The count is turned into text by appending an empty string, so 3 becomes "3". setGone
        // hides that same view when the count is 0, so a row with nothing unread shows no number.
        helper.setText(R.id.tv_title,item.getName())
                .setText(R.id.tv_great_num,item.getNum()+"")
                .setText(R.id.tv_desc, item.getNew_msg() == null ? "" : item.getNew_msg().getTitle())
                .setGone(R.id.tv_great_num,item.getNum() == 0);


        ImageView ivImage = helper.getView(R.id.iv_icon);
        // Only msg_type 1, 3, 6 and 9 have an icon. Any other type clears the icon this recycled
        // view already had.
        switch (item.getMsg_type()){
            case 1:
                ivImage.setImageResource(R.mipmap.icon_message_message);
                break;
            case 3:
                ivImage.setImageResource(R.mipmap.icon_message_order);
                break;
            case 6:
                ivImage.setImageResource(R.mipmap.icon_message_he);
                break;
            case 9:
                ivImage.setImageResource(R.mipmap.icon_message_kefu);
                break;
            default:
                ivImage.setImageDrawable(null);
                break;
        }

        // tv_desc is written again only when new_msg is present. Otherwise the text set above
        // stays.
        MessageListBean.NewMsgBean newMsg = item.getNew_msg();
        if (newMsg != null){
            helper.setText(R.id.tv_desc,newMsg.getTitle());
        }
    }
}
