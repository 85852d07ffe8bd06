/*
 * Robolectric tests cover the buyer's box screen using a Screens fixture for user 1, which
 * supplies the app, server and user checked here. The first test goes from the listed box goods to
 * a pick-up intent, then recycles a good through a quantity popup, reaches the success screen and
 * opens the recycle records, checking the server's stock, points log and recycles after each step.
 * The second test makes the records request fail and checks that the list falls back to its empty
 * view and the refresh ends.
 */
package com.ixvera.onefunshopping.mine;

import static com.ixvera.onefunshopping.mine.Screens.await;
import static com.ixvera.onefunshopping.testing.Host.click;
import static com.ixvera.onefunshopping.testing.Host.follow;
import static com.ixvera.onefunshopping.testing.Host.item;
import static com.ixvera.onefunshopping.testing.Host.next;
import static com.ixvera.onefunshopping.testing.Host.open;
import static com.ixvera.onefunshopping.testing.Host.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixvera.onefunshopping.base.bean.BoxModel;
import com.ixvera.onefunshopping.mine.ui.BoxActivity;
import com.ixvera.onefunshopping.mine.ui.ExchangeRecordActivity;
import com.ixvera.onefunshopping.mine.ui.PointsSuccessActivity;
import com.ixvera.onefunshopping.points_mall.ui.OrderPickUpActivity;
import com.ixvera.shopserver.MineApi;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** The buyer's box: pick-up, recycling goods for points, the success screen and the recycle records. */
@RunWith(RobolectricTestRunner.class)
public class BoxTest {

    @Test
    public void recyclingABoxGoodAddsItsPointsAndOpensTheSuccessScreen() {
        Screens screens = new Screens(1);
        BoxActivity box = open("/mine/box", null, BoxActivity.class);
        RecyclerView list = box.findViewById(R.id.recycler);
        // The third row being bound means all three goods are laid out.
        await(() -> list.findViewHolderForAdapterPosition(2) != null);
        View powerBank = item(list, 0);
        assertEquals("Power Bank 10000mAh", text(powerBank.findViewById(R.id.tv_name)));
        // The power bank is listed at 89.00 per unit, worth 45 points per unit, with 2 held.
        assertEquals("￥89.00/个", text(powerBank.findViewById(R.id.tv_reference_price)));
        assertEquals("45积分/个", text(powerBank.findViewById(R.id.tv_redeemable)));
        assertEquals("2", text(powerBank.findViewById(R.id.tv_number)));
        // The third good shows no recycle button.
        assertEquals(View.GONE, item(list, 2).findViewById(R.id.tv_recycle).getVisibility());

        click(item(list, 1).findViewById(R.id.tv_pick_up));
        Intent pickUp = next();
        assertEquals(OrderPickUpActivity.class.getName(), pickUp.getComponent().getClassName());
        // The picked good travels to the pick-up screen as a Parcelable "data" extra.
        BoxModel.DataBean picked = pickUp.getParcelableExtra("data");
        assertEquals("Screen Protector", picked.getGoods_name());
        assertEquals(3, picked.getStock());

        click(powerBank.findViewById(R.id.tv_recycle));
        View popup = shadowOf(screens.app).getLatestPopupWindow().getContentView();
        // The popup starts at quantity 1, worth 45 points.
        assertEquals("45", text(popup.findViewById(R.id.tv_recyclable_integral)));
        click(popup.findViewById(R.id.iv_add));
        click(popup.findViewById(R.id.iv_add));
        // The first add gives quantity 2, worth 2 × 45 = 90 points; the second would exceed the 2
        // held, so it only shows this toast and the total stays at 90.
        assertEquals("数量不能大于商品数量", ShadowToast.getTextOfLatestToast());
        assertEquals("90", text(popup.findViewById(R.id.tv_recyclable_integral)));
        click(popup.findViewById(R.id.tv_recycling_redeem_points));

        PointsSuccessActivity success = follow(PointsSuccessActivity.class);
        assertEquals("恭喜获得90积分", text(success.findViewById(R.id.tv_money)));
        // The user's points rise by the 90 to 1290 and both held units leave the box, bringing its
        // stock to 0.
        assertEquals(1290, screens.user.points);
        Map<String, Object> held = screens.server.of(screens.server.box, screens.user).get(0);
        assertEquals(0, held.get("stock"));
        Map<String, Object> log = screens.server.pointsLog.get(screens.server.pointsLog.size() - 1);
        assertEquals(90, log.get("points"));
        assertEquals(1, screens.server.area(MineApi.class).recycles.size());

        click(success.findViewById(R.id.tv_view_records));
        ExchangeRecordActivity records = follow(ExchangeRecordActivity.class);
        RecyclerView recycled = records.findViewById(R.id.recycler);
        await(() -> recycled.findViewHolderForAdapterPosition(0) != null);
        View record = item(recycled, 0);
        assertEquals("Power Bank 10000mAh", text(record.findViewById(R.id.tv_name)));
        // The record shows the quantity 2 and the 90 points earned.
        assertEquals("2", text(record.findViewById(R.id.tv_reference_price)));
        assertEquals("90", text(record.findViewById(R.id.tv_redeemable)));
    }

    @Test
    public void aFailedLoadOfTheRecordsEndsTheRefresh() {
        Screens screens = new Screens(1);
        // The handler throws for the records request, so the screen's load fails.
        screens.server.onFirst("/api/v1/61850e2c16677", call -> {
            throw new IllegalStateException("down");
        });
        ExchangeRecordActivity records = open("/mine/exchange_record", null, ExchangeRecordActivity.class);
        RecyclerView list = records.findViewById(R.id.recycler);
        // After the failure the adapter shows its empty view and the refresh layout is back to its
        // idle state.
        await(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).hasEmptyView());
        assertEquals(RefreshState.None, ((SmartRefreshLayout) records.findViewById(R.id.refresh)).getState());
    }
}
