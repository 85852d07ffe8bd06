/*
 * Tests user 1's profile screen against a fresh server: picking an avatar through the picture
 * selector, editing the nickname and birthday, and saving them. setUp opens the screen and waits
 * for the nickname to load. Tests then act through the screen's views and check both the toasts
 * and the user stored on the server. The selector's activities are not run: the test reads the
 * intent that starts and hands a selection result back itself. The birthday pickers are turned by
 * calling their listeners.
 */
package com.ixvera.onefunshopping.mine;

import static com.ixvera.onefunshopping.mine.Screens.await;
import static com.ixvera.onefunshopping.testing.Host.click;
import static com.ixvera.onefunshopping.testing.Host.next;
import static com.ixvera.onefunshopping.testing.Host.open;
import static com.ixvera.onefunshopping.testing.Host.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.ixvera.onefunshopping.base.bean.UserInfo;
import com.ixvera.onefunshopping.base.manager.AccountManger;
import com.ixvera.onefunshopping.mine.ui.PersonDetailActivity;
import com.ixvera.onefunshopping.testing.Host;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** The profile screen: avatar from the album, nickname and birthday, saved on the server. */
@RunWith(RobolectricTestRunner.class)
public class PersonDetailTest {
    /**
     * Path of the profile-save request; a null last call means no save was sent.
     */
    private static final String MODIFY = "/api/v1/5cb54af125f1c";

    private Screens screens;
    private PersonDetailActivity screen;

    @Before
    public void setUp() {
        screens = new Screens(1);
        screen = open("/mine/person_detail", null, PersonDetailActivity.class);
        await(() -> text(screen.findViewById(R.id.edt_nick_name)).equals("Test Shopper"));
    }

    private void nickname(String text) {
        ((EditText) screen.findViewById(R.id.edt_nick_name)).setText(text);
    }

    /** Turns the picker's columns (year, month, day) to the values, as a swipe would. */
    private static void pick(Dialog dialog, int... values) {
        // Pickers are taken in column order, year, month and day, the order pick's values must
        // follow.
        List<NumberPicker> pickers = Host.pickers(dialog.getWindow().getDecorView());
        for (int i = 0; i < values.length; i++) {
            NumberPicker picker = pickers.get(i);
            // Calls the listener with the old and new values directly, since setting a
            // NumberPicker's value in code does not notify its listener.
            shadowOf(picker).getOnValueChangeListener().onValueChange(picker, picker.getValue(), values[i]);
        }
    }

    @Test
    public void avatarNicknameAndBirthdayAreSavedOnTheServer() throws Exception {
        assertEquals("1", text(screen.findViewById(R.id.edt_id_name)));

        // the camera, as the first picture-selector use of the process
        shadowOf(screens.app).grantPermissions(Manifest.permission.CAMERA);
        click(screen.findViewById(R.id.llyt_header));
        click(shadowOf(screens.app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_taking_pictures));
        // The camera path is taken only to check the intent it starts; no result is handed back
        // for it.
        assertEquals("com.luck.picture.lib.PictureSelectorCameraEmptyActivity", next().getComponent().getClassName());
        Thread.sleep(850); // the selector ignores a tap within 800 ms of the last

        click(screen.findViewById(R.id.llyt_header));
        View sheet = shadowOf(screens.app).getLatestPopupWindow().getContentView();
        click(sheet.findViewById(R.id.tv_from_the_mobile_phone_photo_album_choice));
        Intent gallery = next();
        assertEquals("com.luck.picture.lib.PictureSelectorActivity", gallery.getComponent().getClassName());
        // A small file gives the upload bytes that can be compared with what the server stores.
        File picked = File.createTempFile("avatar", ".png");
        byte[] bytes = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        Files.write(picked.toPath(), bytes);
        LocalMedia media = new LocalMedia();
        media.setPath(picked.getPath());
        // Marks the media as cropped, with the crop result at the same path.
        media.setCut(true);
        media.setCutPath(picked.getPath());
        ArrayList<LocalMedia> selection = new ArrayList<>();
        selection.add(media);
        // Hands the selection to the screen as the gallery's result, instead of running the
        // gallery.
        shadowOf(screen).receiveResult(gallery, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, selection));

        nickname("New Nick");
        click(screen.findViewById(R.id.llyt_birthday));
        Dialog picker = ShadowDialog.getLatestDialog();
        // Month 5 appears as 05 in the text, so the month column is not zero-based.
        pick(picker, 1990, 5, 20);
        click(picker.findViewById(R.id.tv_finish));
        assertEquals("1990-05-20", text(screen.findViewById(R.id.tv_city)));

        click(screen.findViewById(R.id.tv_submit));
        await(screen::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("New Nick", screens.user.nickname);
        assertEquals("1990-05-20", screens.user.extra.get("birthday"));
        // The avatar is stored as /uploads/1.png and the server keeps exactly the bytes written
        // above.
        assertTrue(screens.user.head_img, screens.user.head_img.endsWith("/uploads/1.png"));
        assertArrayEquals(bytes, screens.server.files.get("/uploads/1.png"));
    }

    @Test
    public void anEmptyNicknameIsRefusedAndARefusedSaveKeepsTheScreen() {
        // Spaces alone count as empty: the screen refuses the save and sends no request.
        nickname("   ");
        click(screen.findViewById(R.id.tv_submit));
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        assertNull(screens.server.lastCall(MODIFY));

        nickname("Another Nick");
        // With the sessions cleared, the server refuses the save as not logged in.
        screens.server.sessions.clear();
        click(screen.findViewById(R.id.tv_submit));
        await(() -> "Please log in first".equals(ShadowToast.getTextOfLatestToast()));
        // A refused save leaves the screen open, the latest dialog closed and the server's
        // nickname unchanged.
        assertFalse(screen.isFinishing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Test Shopper", screens.user.nickname);
    }

    @Test
    public void savingANewNicknameAloneKeepsTheCachedAvatar() {
        UserInfo cached = AccountManger.getInstance().getUserInfo();
        // as the login reply leaves it
        cached.head_img = screens.server.absolute(screens.user.head_img);
        nickname("New Nick");
        click(screen.findViewById(R.id.tv_submit));
        await(screen::isFinishing);
        assertEquals("New Nick", cached.getUser_nickname());
        // With no new avatar picked, the cached avatar stays the absolute URL it was set to above.
        assertEquals(screens.server.absolute("/static/avatar/1.png"), cached.getHead_img());
    }
}
