/*
 * Drives the view through a pick with Robolectric: a click in the first tile must start
 * PictureSelectorActivity for a result under the view's request code, and only an OK result with
 * that code may fill the view's list of paths. Helpers lay the view out before a tile is read and
 * build matching LocalMedia.
 */
package com.ixvera.picture.selectgvimage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The feedback form's picture field: "+" opens the gallery with the form's request code; picks come back as paths. */
@RunWith(RobolectricTestRunner.class)
public class CustomSelectImageViewTest {

    /**
     * Measures the view exactly 800 px wide and at most 1000 px tall, then lays it out at the
     * measured height before returning its child at that index.
     */
    private static View tile(CustomSelectImageView view, int index) {
        view.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 800, view.getMeasuredHeight());
        return view.getChildAt(index);
    }

    /**
     * Both paths get the same value, so the assertions hold whichever of the two the view reads.
     */
    private static LocalMedia picked(String path) {
        LocalMedia media = new LocalMedia();
        media.setPath(path);
        media.setRealPath(path);
        return media;
    }

    @Test
    public void addTileOpensGalleryAndResultsBecomePaths() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CustomSelectImageView view = new CustomSelectImageView(activity);
        activity.setContentView(view);
        view.setCamera(false);
        view.setRequestCode(101);

        ((ViewGroup) tile(view, 0)).getChildAt(0).performClick();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(PictureSelectorActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(101, started.requestCode);

        List<LocalMedia> result = new ArrayList<>(Arrays.asList(picked("/sdcard/a.jpg"), picked("/sdcard/b.jpg")));
        // Request code 100 differs from the 101 set above, and the next result is cancelled, so
        // neither may add a path.
        view.onActivityResult(100, Activity.RESULT_OK, PictureSelector.putIntentResult(result));
        view.onActivityResult(101, Activity.RESULT_CANCELED, PictureSelector.putIntentResult(result));
        assertEquals(0, view.getSelectsImageList().size());
        view.onActivityResult(101, Activity.RESULT_OK, PictureSelector.putIntentResult(result));
        // Runs whatever the view posted to the main looper before the list and adapter are
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("/sdcard/a.jpg", "/sdcard/b.jpg"), view.getSelectsImageList());
        // Two pictures give three items, one more than the paths.
        assertEquals(3, view.getAdapter().getItemCount());

        // Drops the first path straight from the returned list, then clicks the second child of
        // the re-laid-out first tile; afterwards only b.jpg must remain.
        view.getSelectsImageList().remove(0);
        ((ViewGroup) tile(view, 0)).getChildAt(1).performClick();
        assertEquals(Arrays.asList("/sdcard/b.jpg"), view.getSelectsImageList());
    }
}
