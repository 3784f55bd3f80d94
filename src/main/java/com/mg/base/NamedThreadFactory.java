/*
 * Thread factory that lets the JDK default factory build each thread and then renames it with a
 * fixed prefix, the pool name and a per-factory counter.
 */
package com.mg.base;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class NamedThreadFactory implements ThreadFactory {
    /**
     * Starts at 0 and is atomic, so threads created at the same time still get distinct ids.
     */
    private final AtomicInteger threadCount = new AtomicInteger(0);
    private final ThreadFactory defaultFactory = Executors.defaultThreadFactory();
    private final String poolName;

    public NamedThreadFactory(String poolName) {
        this.poolName = poolName;
    }

    @Override
    public Thread newThread(Runnable r) {
        final Thread created = defaultFactory.newThread(r);
        // For a pool named "io" the names run "com.yf.Accelerator io pool thread id 0", then "...
        // id 1".
        created.setName("com.yf.Accelerator " + poolName + " pool thread id "+ threadCount.getAndIncrement());
        return created;
    }

}
