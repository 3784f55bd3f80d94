/*
 * Creates five executors per instance and hands them out through getters: a fixed 64-thread pool
 * with a 1,024-slot queue, two small pools with unbounded queues, a single-thread scheduled
 * executor, and one that posts work to the main thread's Looper. Every executor is built in the
 * public constructor and nothing here shuts any of them down.
 */
package com.mg.base;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class AppExecutors {

    // Maximum pool size of the disk executor
    private static final int THREAD_COUNT = 64;

    // Single-Thread DB Executor
    private final Executor dbExecutor;

    // Executor used for disk reads/writes
    private final ExecutorService diskExecutor;

    // Executor used for main thread tasks
    private final Executor mainThreadExecutor;

    // Executor used for New Thread Methods
    private final Executor newThreadExecutor;

    // Executor used for Network Requests
    private final Executor networkExecutor;

    private AppExecutors(ExecutorService diskExecutor, Executor networkExecutor,
                         Executor mainThreadExecutor, Executor dbExecutorPool, Executor newThreadExecutorPool) {
        this.diskExecutor = diskExecutor;
        this.networkExecutor = networkExecutor;
        this.mainThreadExecutor = mainThreadExecutor;
        this.dbExecutor = dbExecutorPool;
        this.newThreadExecutor = newThreadExecutorPool;
    }

    /**
     * Disk pool: core and maximum are both 64, so its threads never time out; once 64 threads are
     * busy and 1,024 tasks wait, ThreadPoolExecutor's default policy rejects the next task with
     * RejectedExecutionException.
     */
    public AppExecutors() {
        // The network pool has core 4 and maximum 64/8 = 8, but because its queue is unbounded,
        // ThreadPoolExecutor queues work once 4 threads exist and starts no more; the newThread
        // pool likewise runs 2 threads although its maximum is 64/16 = 4. The DB executor has a
        // single thread, so its tasks run one at a time in submission order.
        this(new ThreadPoolExecutor(THREAD_COUNT, THREAD_COUNT,
                0L, TimeUnit.MILLISECONDS,
                new LinkedBlockingQueue<>(1024),
                new NamedThreadFactory("Disk")),
                new ThreadPoolExecutor(4, THREAD_COUNT / 8,
                        2000L, TimeUnit.MILLISECONDS,
                        new LinkedBlockingQueue<>(),
                        new NamedThreadFactory("NetWork") {}),
                new MainThreadExecutor(),
                new ScheduledThreadPoolExecutor(1, new NamedThreadFactory("DB")),
                new ThreadPoolExecutor(2, THREAD_COUNT / 16,
                        3000L, TimeUnit.MILLISECONDS,
                        new LinkedBlockingQueue<>(),
                        new NamedThreadFactory("newThread") {})
        );
    }

    public Executor getDbExecutor() {
        return dbExecutor;
    }

    /**
     * Only the disk executor is exposed as an ExecutorService, so it alone offers submit with a
     * Future and shutdown through this class.
     */
    public ExecutorService getDiskExecutor() {
        return diskExecutor;
    }

    public Executor getMainThreadExecutor() {
        return mainThreadExecutor;
    }

    public Executor getNetworkExecutor() {
        return networkExecutor;
    }

    public Executor getNewThreadExecutor() {
        return newThreadExecutor;
    }

    /**
     * Runs each command on the main thread by posting it to a Handler bound to the main Looper;
     * the command always runs later, after the current message is handled, even when execute is
     * called from the main thread.
     */
    private static class MainThreadExecutor implements Executor {
        private final Handler mainHandler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(@NonNull Runnable command) {
            mainHandler.post(command);
        }
    }
}
