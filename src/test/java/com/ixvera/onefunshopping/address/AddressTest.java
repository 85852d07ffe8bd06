/*
 * Exercises the address list, the add and edit form, the form's tag list and the pick-for-an-order
 * mode against a ShopServer, with user 1 logged in before each test. Screens are reached through
 * ARouter paths or Host.open and then picked up with Host.follow. RecyclerView rows are read
 * through row, cell and chip, which idle the main looper first so holders are laid out. Each
 * result is checked both on screen and in the AddressApi store, and the endpoint constants let a
 * test find, or rule out, the requests a screen made. Dialogs and popups are reached as the newest
 * window through top().
 */
package com.ixvera.onefunshopping.address;

import static com.ixvera.onefunshopping.testing.Host.await;
import static com.ixvera.onefunshopping.testing.Host.click;
import static com.ixvera.onefunshopping.testing.Host.follow;
import static com.ixvera.onefunshopping.testing.Host.open;
import static com.ixvera.onefunshopping.testing.Host.pickers;
import static com.ixvera.onefunshopping.testing.Host.text;
import static com.ixvera.onefunshopping.testing.Host.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixvera.onefunshopping.base.bean.AddressListBean;
import com.ixvera.onefunshopping.testing.Host;
import com.ixvera.shopserver.AddressApi;
import com.ixvera.shopserver.ShopServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The address book (/address/address, the add/edit form, tags, picking for an order) against the shop server. */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {
    /**
     * Endpoints the screens call; they are used only with server.lastCall, to get the last request
     * made to each one or null if there was none.
     */
    private static final String LIST = "/api/v1/5cadcdd909c17";
    private static final String ADD = "/api/v1/5cadb304426d8";
    private static final String EDIT = "/api/v1/5cadcf462e1ad";
    private static final String DELETE = "/api/v1/5cadd0d3a0c93";

    private ShopServer server;
    private AddressApi book;
    private Application app;
    /**
     * Kept by openList so a test can pause and resume the list, the lifecycle path after which the
     * list shows the newly added address.
     */
    private ActivityController<AddressActivity> listController;

    @Before
    public void setUp() {
        server = Host.fresh();
        book = server.area(AddressApi.class);
        app = RuntimeEnvironment.getApplication();
        // Logs in user 1, whose seeded book holds addresses 1 and 2, with 1 as the default;
        // openList(2), the row positions and the find calls all rely on this.
        Host.logIn(server, 1);
    }

    @Test
    public void addingStoresTheFormWithThePickedRegionCodes() throws Exception {
        AddressActivity list = openList(2);
        click(list, R.id.tv_add_address);
        AddAddressActivity form = follow(AddAddressActivity.class);
        // Tags load asynchronously, so the test waits for four rows; row 3, the last, is the one
        // that opens the new-tag popup in aNewTagIsStoredAndSelected.
        await(() -> rows(form, R.id.rcv_address_tag) == 4);
        assertEquals("添加地址", text(form, R.id.center_title));

        type(form, R.id.edt_name, "Wang Fang");
        click(form, R.id.ll_women);
        type(form, R.id.edt_phone, "13900000009");
        type(form, R.id.edt_address_detail, "Tiyu West Road 8");
        click(form, R.id.ll_address);
        // The region picker is the newest window; its three NumberPicker columns are set in order:
        // province, then city, then district.
        List<NumberPicker> columns = pickers(top());
        spin(columns.get(0), "广东省");
        spin(columns.get(1), "广州市");
        spin(columns.get(2), "天河区");
        click(top().findViewById(R.id.btnSubmit));
        assertEquals("广东省 广州市 天河区", text(form, R.id.tv_address));
        click(form, R.id.tv_submit);
        await(form::isFinishing);

        AddressApi.Address added = book.addresses.get(book.addresses.size() - 1);
        // One joined string checks every stored field at once: sex 0 from ll_women, the three
        // codes of the picked region, the tag 家 (chip 0, with no tag clicked) and is_default 1.
        assertEquals("Wang Fang 0 13900000009 广东省 广州市 天河区 440000 440100 440106 Tiyu West Road 8 家 1",
                String.join(" ", added.name, "" + added.sex, added.mobile, added.province, added.city, added.district,
                        added.province_id, added.city_id, added.district_id, added.address, added.label_name, added.is_default));
        // The new address became the default, so the old default, address 1, now reads "0".
        assertEquals("0", book.find(server.user(1), "1").is_default);

        // Pause then resume brings the new address into the list. The wait needs both the new name
        // on top and three rows, so the old two-row list cannot pass it.
        listController.pause().resume();
        await(() -> "Wang Fang".equals(cell(list, 0, R.id.tv_name)) && rows(list, R.id.rlv_address) == 3);
        assertEquals("广东省 广州市 天河区 Tiyu West Road 8", cell(list, 0, R.id.tv_address));
        assertEquals("默认地址", cell(list, 0, R.id.tv_set_default));
        assertEquals("设为默认", cell(list, 1, R.id.tv_set_default));
    }

    @Test
    public void emptyNameWrongPhoneOrNoRegionIsRefusedBeforeSending() throws Exception {
        // Opened with no extras, so the form is in add mode and any request it made would go to
        // ADD.
        AddAddressActivity form = open("/address/add_address", null, AddAddressActivity.class);
        click(form, R.id.tv_submit);
        assertEquals("请输入收货人", ShadowToast.getTextOfLatestToast());
        type(form, R.id.edt_name, "Wang Fang");
        // Each phone must be refused: ten digits, a second digit of 2, and a letter. The phone is
        // passed as the assertion message so a failure shows which one got through.
        for (String phone : new String[]{"1390000000", "12900000009", "1390000000a"}) {
            type(form, R.id.edt_phone, phone);
            click(form, R.id.tv_submit);
            assertEquals(phone, "请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        }
        type(form, R.id.edt_phone, "13900000009");
        click(form, R.id.tv_submit);
        // The checks run in the order name, phone, region, so each toast names the first field
        // that is still wrong.
        assertEquals("请选择所在地区", ShadowToast.getTextOfLatestToast());

        // A short pause and one more Host round leave time for any request before the test asserts
        // that nothing reached ADD and the form is still open.
        Thread.sleep(100);
        Host.await("nothing more", () -> true);
        assertNull(server.lastCall(ADD));
        assertFalse(form.isFinishing());
    }

    @Test
    public void editingKeepsTheSavedTagAndStoresTheChanges() throws Exception {
        AddressActivity list = openList(2);
        // Row 1 is address 2, because the default address 1 is listed first.
        click(row(list, 1).findViewById(R.id.tv_edit));
        AddAddressActivity form = follow(AddAddressActivity.class);
        await(() -> text(form, R.id.edt_name).equals("Zhang Wei") && rows(form, R.id.rcv_address_tag) == 4);
        assertEquals("编辑", text(form, R.id.center_title));
        assertEquals(View.VISIBLE, form.findViewById(R.id.right_title).getVisibility());
        // In edit mode the region is shown without spaces, unlike the spaced text the picker
        // writes when adding.
        assertEquals("广东省广州市天河区", text(form, R.id.tv_address));

        type(form, R.id.edt_address_detail, "Tianhe Road 400");
        click(form, R.id.ll_women);
        click(form, R.id.tv_submit);
        await(form::isFinishing);

        AddressApi.Address edited = book.find(server.user(1), "2");
        // Only the detail and sex were changed; the saved tag 公司 and the region codes are kept,
        // and is_default stays 0.
        assertEquals("Tianhe Road 400 0 公司 440000 440100 440106 0", String.join(" ", edited.address, "" + edited.sex,
                edited.label_name, edited.province_id, edited.city_id, edited.district_id, edited.is_default));
        // Editing a non-default address leaves address 1 as the default.
        assertEquals("1", book.find(server.user(1), "1").is_default);
        // The edit request names the address through address_id, here 2.
        assertEquals("2", server.lastCall(EDIT).param("address_id"));
    }

    @Test
    public void settingTheDefaultMovesIt() throws Exception {
        AddressActivity list = openList(2);
        assertEquals("默认地址", cell(list, 0, R.id.tv_set_default));
        click(row(list, 1).findViewById(R.id.ll_set_default));
        // Waits until the top row is the 天河区 address, meaning the list reloaded with the new
        // default first.
        await(() -> cell(list, 0, R.id.tv_address).contains("天河区"));

        assertEquals("1", book.find(server.user(1), "2").is_default);
        assertEquals("0", book.find(server.user(1), "1").is_default);
        assertEquals("默认地址", cell(list, 0, R.id.tv_set_default));
        assertEquals("设为默认", cell(list, 1, R.id.tv_set_default));
    }

    @Test
    public void deletingAsksFirstAndRemovesOnConfirm() throws Exception {
        AddressActivity list = openList(2);
        click(row(list, 1).findViewById(R.id.tv_delete));
        assertEquals("确定删除该地址？", ((TextView) top().findViewById(R.id.tv_dialog_content)).getText().toString());
        // tv_dialog_left is the cancel side; after it, no request has been made to DELETE.
        click(top().findViewById(R.id.tv_dialog_left));
        Thread.sleep(100);
        Host.await("nothing", () -> true);
        assertNull(server.lastCall(DELETE));

        click(row(list, 1).findViewById(R.id.tv_delete));
        click(top().findViewById(R.id.tv_dialog_right));
        await(() -> rows(list, R.id.rlv_address) == 1);
        // Deletion sends the ids under address_ids, here only 2.
        assertEquals("2", server.lastCall(DELETE).param("address_ids"));
        // Counts only user 1's entries, so one address is left for that user.
        assertEquals(1, book.addresses.stream().filter(a -> a.user_id == 1).count());
        assertTrue(cell(list, 0, R.id.tv_address).contains("东城区"));
    }

    @Test
    public void aNewTagIsStoredAndSelected() throws Exception {
        AddAddressActivity form = open("/address/add_address", null, AddAddressActivity.class);
        await(() -> rows(form, R.id.rcv_address_tag) == 4);
        assertEquals("家", chip(form, 0).getText().toString());
        // Row 3, the last of the four, opens the new-tag popup.
        click(row(form, R.id.rcv_address_tag, 3));

        // Submitting an empty name is refused with a toast, and the popup stays open for the
        // second try.
        click(top().findViewById(R.id.tv_pop_add));
        // blankj's toast shows its text in its own view
        assertEquals("请输入内容", texts(ShadowToast.getLatestToast().getView()));
        ((EditText) top().findViewById(R.id.ed_pop_add)).setText("仓库");
        click(top().findViewById(R.id.tv_pop_add));
        await(() -> book.tags.stream().anyMatch(t -> t.user_id == 1 && t.name.equals("仓库")));

        // The new tag is inserted at position 0 and selected: the selected chip has white text,
        // the others 0xFF333333.
        assertEquals(5, rows(form, R.id.rcv_address_tag));
        assertEquals("仓库", chip(form, 0).getText().toString());
        assertEquals(0xFFFFFFFF, chip(form, 0).getCurrentTextColor());
        assertEquals(0xFF333333, chip(form, 1).getCurrentTextColor());
    }

    @Test
    public void openedForResultHandsThePickedAddressBack() throws Exception {
        // as OrderSubmitActivity / OrderPickUpActivity open it
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // First opened with address_id "-1" and a row is tapped; then opened with "1", the address
        // the order already had, and left with back.
        AddressActivity picker = choose(caller, "-1");
        click(row(picker, 1).findViewById(R.id.ll_address_item));
        assertTrue(picker.isFinishing());
        // The result holds the picked address's detail under "address" and the whole bean under
        // "Bean".
        AddressListBean bean = result(picker, "Tianhe Road 385");
        assertEquals("2 公司 广东省 广州市 天河区 13800000001", String.join(" ", "" + bean.getAddress_id(), bean.label_name,
                bean.getProvince(), bean.getCity(), bean.getDistrict(), bean.getMobile()));

        // back returns the address the order already had
        AddressActivity again = choose(caller, "1");
        // Back, not a row tap, must still give RESULT_OK carrying address 1.
        again.onBackPressed();
        assertEquals(1, result(again, "Wangfujing Street 1").getAddress_id());
    }

    @Test
    public void aFailedListLoadShowsTheEmptyList() throws Exception {
        book.addresses = null; // the server answers 500
        AddressActivity list = open("/address/address", null, AddressActivity.class);
        // The screen must stay open and show exactly one child, the empty placeholder, whose first
        // child holds the 暂无数据 text.
        await(() -> server.lastCall(LIST) != null && ((RecyclerView) list.findViewById(R.id.rlv_address)).getChildCount() == 1);
        View empty = ((RecyclerView) list.findViewById(R.id.rlv_address)).getChildAt(0);
        assertEquals("暂无数据", ((TextView) ((ViewGroup) empty).getChildAt(0)).getText().toString());
        assertFalse(list.isFinishing());
    }

    // ---------------------------------------------------------------- helpers

    private AddressActivity choose(Activity caller, String addressId) throws Exception {
        // Builds the bundle an order screen sends: isChoose true puts the list in pick mode, and
        // requestCode 200 makes ARouter start it for result, so the shadow records it under
        // getNextStartedActivityForResult.
        Bundle bundle = new Bundle();
        bundle.putString("address_id", addressId);
        bundle.putInt("type", 1);
        bundle.putBoolean("isChoose", true);
        ARouter.getInstance().build("/address/address").with(bundle).navigation(caller, 200);
        Intent intent = shadowOf(caller).getNextStartedActivityForResult().intent;
        AddressActivity picker = Robolectric.buildActivity(AddressActivity.class, intent).setup().get();
        await(() -> rows(picker, R.id.rlv_address) == 2);
        return picker;
    }

    /**
     * Reads what the picker passed to setResult; the Serializable "Bean" extra is the full
     * AddressListBean.
     */
    private static AddressListBean result(Activity picker, String address) {
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        Intent data = shadowOf(picker).getResultIntent();
        assertEquals(address, data.getStringExtra("address"));
        return (AddressListBean) data.getExtras().getSerializable("Bean");
    }

    /**
     * Navigates from the application context, so there is no caller to read the intent from; the
     * started activity is taken through Host.started instead, and the test waits for the expected
     * item count.
     */
    private AddressActivity openList(int rows) throws Exception {
        ARouter.getInstance().build("/address/address").navigation(app);
        listController = Host.started(AddressActivity.class);
        AddressActivity list = listController.get();
        await(() -> rows(list, R.id.rlv_address) == rows);
        return list;
    }

    /** The newest window: a dialog or popup over the screen. */
    private static View top() {
        // Window root views are listed in the order they were added, so the last one is the latest
        // dialog or popup.
        ArrayList<View> views = WindowManagerGlobal.getInstance().getWindowViews();
        return views.get(views.size() - 1);
    }

    /** The texts a view shows, joined. */
    private static String texts(View view) {
        // Walks the tree depth first: a TextView gives its text, a ViewGroup gives its children's
        // texts in order, and any other view gives an empty string.
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) all.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }

    /** Turns a column to the entry, as a finished fling does (its listener is told). */
    private static void spin(NumberPicker column, String entry) throws Exception {
        // setValueInternal is private. With notify set to true it calls the value-change listener,
        // which the public setValue does not do, so the picker reacts as it would to a finished
        // fling.
        Method set = NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
        set.setAccessible(true);
        set.invoke(column, Arrays.asList(column.getDisplayedValues()).indexOf(entry), true);
    }

    private static int rows(Activity activity, int recyclerId) {
        RecyclerView recycler = activity.findViewById(recyclerId);
        // Gives 0 while no adapter is set, so waits can poll before the first load.
        return recycler.getAdapter() == null ? 0 : recycler.getAdapter().getItemCount();
    }

    private static View row(Activity activity, int recyclerId, int position) {
        // Idles first so pending layout has run; a position that has not been laid out gives a
        // null holder and fails here.
        shadowOf(Looper.getMainLooper()).idle();
        return ((RecyclerView) activity.findViewById(recyclerId)).findViewHolderForAdapterPosition(position).itemView;
    }

    private static View row(AddressActivity list, int position) {
        return row(list, R.id.rlv_address, position);
    }

    private static String cell(AddressActivity list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    private static TextView chip(Activity form, int position) {
        return row(form, R.id.rcv_address_tag, position).findViewById(R.id.tv_address_tag);
    }

}
