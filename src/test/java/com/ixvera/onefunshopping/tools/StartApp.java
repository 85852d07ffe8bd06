/*
 * Walks the app's first run under Robolectric and prints each screen: it starts a shop server,
 * opens the package's launch intent, accepts the treaty dialog, pages through every guide page,
 * taps the last page's enter view and then three main tabs. Each activity goes through open(),
 * which builds and sets it up, calls settle() until the server's call count stops changing, and
 * dumps it. dump() numbers screens with the shared screen counter, prints visible texts through
 * the recursive print(), and writes a PNG when the start.png property names a folder. main()
 * installs NoNetwork before JUnitCore runs the class, so socket attempts to anything but loopback
 * are refused and listed at the end.
 */
package com.ixvera.onefunshopping.tools;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.ixvera.onefunshopping.GuidePageActivity;
import com.ixvera.onefunshopping.MainActivity;
import com.ixvera.onefunshopping.R;
import com.ixvera.onefunshopping.ViewPagerAdapter;
import com.ixvera.onefunshopping.testing.NoNetwork;
import com.ixvera.shopserver.ShopServer;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

/**
 * The start (not part of the suite: surefire excludes tools/**). Starts the shop server, points the
 * app at it (shop.host), launches the launcher activity with AppApplication under Robolectric and
 * follows the first run as a user would: treaty agreed, guide pages, enter, the main tabs. Prints
 * what each screen shows. Run:
 * <pre>
 *   mvn -q test -Dtest=StartApp
 *   mvn -q test -Dtest=StartApp -Drobolectric.graphicsMode=NATIVE -Dstart.png=target/screens   (also PNGs)
 * </pre>
 * or, after a build, as a plain program:
 * <pre>
 *   java -Drobolectric.usePreinstrumentedJars=false -Djava.security.manager=allow \
 *        -cp "target/test-classes:target/classes:$(cat target/test-classpath.txt)" com.ixvera.onefunshopping.tools.StartApp
 * </pre>
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    /**
     * Installing the guard before JUnitCore starts means it is in place before Robolectric loads
     * the app; the exit code is 0 only when the run succeeded.
     */
    public static void main(String[] args) {
        NoNetwork.install();
        System.exit(JUnitCore.runClasses(StartApp.class).wasSuccessful() ? 0 : 1);
    }

    private ShopServer server;
    /**
     * Count of dumps so far, shared by every dump call, so headings and PNG names number the
     * screens in the order they were shown, starting at 1.
     */
    private int screen;

    @Test
    public void start() throws Exception {
        server = ShopServer.start();
        System.out.println("[start] shop server at " + server.url() + " (shop.host)");
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("[start] application " + app.getClass().getName());

        // The launch intent resolves the manifest's launcher activity, so the walk starts where a
        // tap on the app icon would.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = open(launch);
        // The treaty dialog must already be showing once the launcher screen is set up; a null or
        // hidden dialog stops the run.
        Dialog treaty = ShadowDialog.getLatestDialog();
        if (treaty == null || !treaty.isShowing()) throw new AssertionError("no treaty dialog on the first run");
        dump("treaty dialog", treaty.getWindow().getDecorView());

        click(treaty.findViewById(R.id.tv_garee), "agree");
        // Agreeing has to start the guide screen from the launcher activity; open() fails with "no
        // screen was opened" when nothing was started.
        GuidePageActivity guide = (GuidePageActivity) open(shadowOf(splash).getNextStartedActivity());
        ViewPager pager = guide.findViewById(R.id.viewpager);
        // Each page is selected and settled before it is dumped, so page i of n is printed with
        // its own content.
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            pager.setCurrentItem(i);
            settle();
            dump("guide page " + (i + 1) + "/" + pager.getAdapter().getCount(), guide.getWindow().getDecorView());
        }
        // The enter view is looked up in the last page's fragment from the adapter, not in the
        // pager's current view tree.
        Fragment end = ((ViewPagerAdapter) pager.getAdapter()).getItem(pager.getAdapter().getCount() - 1);
        click(end.getView().findViewById(R.id.tv_into), "enter");

        MainActivity main = (MainActivity) open(shadowOf(guide).getNextStartedActivity());
        click(main.findViewById(R.id.ll_sort_tab), "tab " + text(main, R.id.tv_sort_tab));
        dump(main);
        click(main.findViewById(R.id.ll_points_mall_tab), "tab " + text(main, R.id.tv_points_mall_tab));
        dump(main);
        // Tapping this tab while logged out may start another screen; it is opened only when one
        // was started, so a null intent does not fail the run.
        click(main.findViewById(R.id.ll_mine_tab), "tab " + text(main, R.id.tv_mine_tab) + " (logged out)");
        Intent next = shadowOf(main).getNextStartedActivity();
        if (next != null) open(next);
        // the SDKs (Bugly) may only reach loopback: what they tried is listed here
        System.out.println();
        System.out.println("[start] outside connections refused: " + NoNetwork.blockedSoFar());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private Activity open(Intent intent) throws Exception {
        if (intent == null) throw new AssertionError("no screen was opened");
        // The activity class is loaded by the name in the intent's component; asSubclass throws
        // ClassCastException when it is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        dump(activity);
        return activity;
    }

    private void click(View view, String what) throws Exception {
        System.out.println("[start] tap: " + what);
        view.performClick();
        settle();
    }

    /** Runs the main looper until the server has had no new request for a while (at most 10 s). */
    private void settle() throws InterruptedException {
        // calls starts at -1 so the first pass never counts as quiet; quiet then grows by one for
        // each pass whose server.calls size equals the last one and drops to 0 on any change. With
        // no requests at all, the loop ends after 9 passes of about 50 ms idling plus 40 ms sleep;
        // at the 10 s deadline it simply stops without failing.
        long deadline = System.currentTimeMillis() + 10_000;
        int calls = -1;
        int quiet = 0;
        while (quiet < 8 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(40);
            int now = server.calls.size();
            quiet = now == calls ? quiet + 1 : 0;
            calls = now;
        }
    }

    private void dump(Activity activity) throws Exception {
        dump(activity.getClass().getSimpleName(), activity.getWindow().getDecorView());
    }

    private void dump(String title, View root) throws Exception {
        screen++;
        System.out.println();
        System.out.println("=== " + screen + ". " + title + " (" + root.getWidth() + "x" + root.getHeight() + ")");
        print(root);
        String dir = System.getProperty("start.png");
        // A PNG is written only when start.png is set and the decor view has a non-zero size,
        // since createBitmap needs positive dimensions.
        if (dir != null && root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // Name is the two-digit screen number and the title with each run of non-word
            // characters turned into one underscore, e.g. screen 3 titled "guide page 1/3" becomes
            // 03-guide_page_1_3.png.
            File png = new File(dir, String.format("%02d-%s.png", screen, title.replaceAll("\\W+", "_"))).getAbsoluteFile();
            png.getParentFile().mkdirs();
            try (OutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("    (" + png + ")");
        }
    }

    /** Visible texts, in layout order, with their on-screen bounds. */
    private static void print(View view) {
        // A hidden view ends the walk of its whole subtree, as does a view with no visible
        // rectangle on screen.
        if (!view.isShown()) return;
        Rect r = new Rect();
        if (!view.getGlobalVisibleRect(r)) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Empty or blank texts are skipped; newlines become spaces so each text stays on one
            // line, padded to 40 columns before its bounds.
            if (text != null && text.toString().trim().length() > 0) {
                System.out.println(String.format("    %-40s %s", text.toString().replace('\n', ' '), r.toShortString()));
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are visited depth first in index order, which gives the layout order of the
            // printed texts.
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i));
        }
    }
}
