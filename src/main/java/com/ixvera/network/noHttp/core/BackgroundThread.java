package com.ixvera.network.noHttp.core;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One background thread for work off the main thread (reply parsing).
 */
public class BackgroundThread {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "net-background");
        thread.setDaemon(true);
        return thread;
    });

    public static void post(Runnable runnable) {
        EXECUTOR.execute(runnable);
    }
}
