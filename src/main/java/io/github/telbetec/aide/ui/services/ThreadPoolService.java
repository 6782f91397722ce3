package io.github.telbetec.aide.ui.services;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

// The thread for background work of the completion (API-level data, translations): one, so that the
// API-level data has loaded before the first look-up in it runs.
public class ThreadPoolService {

    private static final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "pool");
        thread.setDaemon(true);
        return thread;
    });

    public static ExecutorService getExecutor() {
        return executor;
    }
}
