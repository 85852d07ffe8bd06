/*
 * Robolectric tests open the message screens through Host.open against a ShopServer from
 * Host.fresh() and check the category list with its unread counts, paging of the notices, a
 * notice's detail and retrying a failed page. The row and column helpers first idle the main
 * looper for 50ms so the RecyclerView has bound its rows before they are read. Logged-in state is
 * set through Host.logIn with the user's mobile and an id of "user" plus the user number.
 */
package com.ixvera.onefunshopping.message;

import static com.ixvera.onefunshopping.testing.Host.await;
import static com.ixvera.onefunshopping.testing.Host.follow;
import static com.ixvera.onefunshopping.testing.Host.open;
import static com.ixvera.onefunshopping.testing.Host.pullUp;
import static com.ixvera.onefunshopping.testing.Host.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.onefunshopping.message.ui.MessageActivity;
import com.ixvera.onefunshopping.message.ui.MessageDetailsActivity;
import com.ixvera.onefunshopping.message.ui.MessageGiftActivity;
import com.ixvera.onefunshopping.message.ui.MessageListActivity;
import com.ixvera.onefunshopping.testing.Host;
import com.ixvera.shopserver.MessageApi;
import com.ixvera.shopserver.ShopServer;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.tencent.qcloud.tuikit.tuichat.ui.page.TUIC2CChatActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

/** The message screens against the shop server: categories with unread counts, paged notices, a notice's detail. */
@RunWith(RobolectricTestRunner.class)
public class MessageTest {
    /**
     * Notices request; its last call's page and msgtype parameters are asserted.
     */
    private static final String NOTICES = "/api/v1/5cc56966e9287";

    private ShopServer server;
    private Application app;

    @Before
    public void setUp() {
        server = Host.fresh();
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void listShowsTheUnreadCountsAndALoggedOutOpenIsRefused() throws Exception {
        // Without a login the list screen shows a toast and finishes instead of loading.
        MessageListActivity refused = open("/message/message_list", null, MessageListActivity.class);
        assertEquals("您未登录,请先登陆", ShadowToast.getTextOfLatestToast());
        assertTrue(refused.isFinishing());

        logIn(1);
        MessageListActivity list = open("/message/message_list", null, MessageListActivity.class);
        RecyclerView recycler = list.findViewById(R.id.recycler);
        await(() -> recycler.getAdapter().getItemCount() == 4);
        assertEquals(List.of("System notices", "Order messages", "Blind box notices", "Customer service"), column(recycler, R.id.tv_title));
        // The counts are read as the badge text, so the zero of the last category is still "0"
        // even though its badge is hidden.
        assertEquals(List.of("12", "2", "1", "0"), column(recycler, R.id.tv_great_num));
        assertEquals(View.GONE, row(recycler, 3).findViewById(R.id.tv_great_num).getVisibility());
        assertEquals("Summer collection preview", column(recycler, R.id.tv_desc).get(0));

        // The customer-service row starts the chat activity with the chat id and name as extras
        // rather than opening a notice list.
        row(recycler, 3).performClick();
        Intent chat = shadowOf(app).getNextStartedActivity();
        assertEquals(TUIC2CChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("kefuchannelimid_573633", chat.getStringExtra("chatId"));
        assertEquals("Customer service", chat.getStringExtra("chatName"));
    }

    @Test
    public void noticesPageAndOpenTheirDetailAndCountAsRead() throws Exception {
        logIn(1);
        MessageListActivity list = open("/message/message_list", null, MessageListActivity.class);
        RecyclerView categories = list.findViewById(R.id.recycler);
        await(() -> categories.getAdapter().getItemCount() == 4);
        row(categories, 0).performClick();

        MessageActivity notices = follow(MessageActivity.class);
        assertEquals("System notices", text(notices, R.id.tv_bar_title));
        RecyclerView recycler = notices.findViewById(R.id.recycler);
        // Only the first page of 10 notices is listed at first, of the 12 unread system notices.
        await(() -> recycler.getAdapter().getItemCount() == 10);
        assertEquals("Summer collection preview", column(recycler, R.id.tv_notice_title).get(0));

        // Scrolling to the last row and idling lays the list out at its end, so the pull-up loads
        // the next page.
        recycler.scrollToPosition(9);
        idle();
        pullUp(notices.findViewById(R.id.refresh));
        await(() -> recycler.getAdapter().getItemCount() == 12);
        // The load-more request asks for page 2 and keeps msgtype 1, the type of the system
        // notices list.
        assertEquals("2", server.lastCall(NOTICES).param("page"));
        assertEquals("1", server.lastCall(NOTICES).param("msgtype"));

        // findViewHolderForAdapterPosition returns null for rows not laid out, so the list is
        // scrolled back to the top first.
        recycler.scrollToPosition(0);
        idle();
        row(recycler, 0).performClick();
        MessageDetailsActivity detail = follow(MessageDetailsActivity.class);
        assertEquals("消息详情", text(detail, R.id.tv_bar_title));
        assertEquals("Summer collection preview", text(detail, R.id.tv_title));
        // The detail's description arrives with a later response, so the test waits for it.
        await(() -> text(detail, R.id.tv_desc).equals("Summer collection preview. Details of this notice for all shoppers."));
        assertEquals("2024-05-12 10:00", text(detail, R.id.tv_time));
        assertEquals(View.GONE, detail.findViewById(R.id.iv_image).getVisibility());

        // both pages were listed: nothing of that type is unread now
        MessageListActivity reopened = open("/message/message_list", null, MessageListActivity.class);
        RecyclerView again = reopened.findViewById(R.id.recycler);
        await(() -> again.getAdapter().getItemCount() == 4);
        // Listing both pages marked all 12 system notices read; the other counts are unchanged.
        assertEquals(List.of("0", "2", "1", "0"), column(again, R.id.tv_great_num));
    }

    @Test
    public void aFailedGiftNoticesPageIsAskedForAgain() throws Exception {
        logIn(1);
        List<MessageApi.Notice> notices = server.area(MessageApi.class).notices;
        // 11 extra notices of type 6 make the gift list longer than one page of 10.
        for (int i = 0; i < 11; i++) {
            MessageApi.Notice n = new MessageApi.Notice();
            n.id = 100 + i;
            n.msg_type = 6;
            n.title = "Gift " + i;
            n.create_time = "2024-04-" + (10 + i) + " 10:00";
            notices.add(n);
        }
        Bundle extras = new Bundle();
        extras.putString("msgType", "6");
        MessageGiftActivity gifts = open("/message/mine_gift", extras, MessageGiftActivity.class);
        RecyclerView recycler = gifts.findViewById(R.id.recycler);
        SmartRefreshLayout refresh = gifts.findViewById(R.id.refresh);
        // The first load must be done and the refresh layout back to idle before the test pulls
        // for more.
        await(() -> recycler.getAdapter().getItemCount() == 10 && refresh.getState() == RefreshState.None);

        // A one-element array lets the handler clear the flag; the first notices request after
        // this point throws and later ones return null.
        boolean[] down = {true};
        server.onFirst(NOTICES, call -> {
            if (down[0]) {
                down[0] = false;
                throw new IllegalStateException("down");
            }
            return null;
        });
        recycler.scrollToPosition(9);
        idle();
        pullUp(refresh);
        // The test waits until the failing request was made and the refresh has ended before
        // pulling again.
        await(() -> !down[0] && refresh.getState() == RefreshState.None);
        pullUp(refresh);
        await(() -> recycler.getAdapter().getItemCount() == 12);
        // The retry asks for page 2 again, so the failed load did not move the page number on.
        assertEquals("2", server.lastCall(NOTICES).param("page"));
    }

    // ---------------------------------------------------------------- helpers

    private void logIn(int userId) {
        Host.logIn(server, userId, info -> {
            info.setMobile(server.user(userId).mobile);
            info.setHuanxin_id("user" + userId);
        });
    }

    private static View row(RecyclerView recycler, int position) {
        idle();
        // Idling first lets the row be laid out; a row that is not laid out has no view holder and
        // this line would throw.
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    private static List<String> column(RecyclerView recycler, int textId) {
        idle();
        return Host.column(recycler, textId);
    }

    private static void idle() {
        // idleFor advances the main looper's clock by 50ms and runs every task due in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }
}
