package com.ixvera.onefunshopping.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.blankj.utilcode.util.Utils;
import com.ixvera.shopserver.ShopServer;

import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

/** The Robolectric host as a new process of the app would find it, and waiting for the server's replies. */
public final class Host {
    private Host() {
    }

    /**
     * A fresh shop server, ARouter started on this test's Application, and what the manifest's
     * UtilsFileProvider does at start (Robolectric creates no providers).
     */
    public static ShopServer fresh() {
        ShopServer server = ShopServer.reset();
        Application app = RuntimeEnvironment.getApplication();
        Routes.reinit(app);
        Utils.init(app);
        return server;
    }

    /** Idles the main looper until the condition holds; replies arrive from a background thread. */
    public static void await(String what, BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > deadline) throw new AssertionError("timed out waiting for " + what);
            Thread.sleep(20);
        }
    }
}
