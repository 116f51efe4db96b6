/*
 * Builds threads for an executor, naming each from the prefix and one shared counter, and giving
 * all of them the daemon flag and priority fixed when the factory is constructed.
 */
package com.lannoro.mq;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Makes threads named prefix-1, prefix-2 ..., with the given daemon flag and priority.
 */
public class NamedThreadFactory implements ThreadFactory {
    private final String prefix;
    private final boolean daemon;
    private final int priority;
    private final AtomicInteger count = new AtomicInteger();

    public NamedThreadFactory(String prefix, boolean daemon, int priority) {
        this.prefix = prefix;
        this.daemon = daemon;
        this.priority = priority;
    }

    @Override
    public Thread newThread(Runnable r) {
        // incrementAndGet makes the first thread prefix-1, and the atomic counter keeps numbers
        // distinct when threads are made concurrently.
        Thread t = new Thread(r, prefix + "-" + count.incrementAndGet());
        t.setDaemon(daemon);
        t.setPriority(priority);
        return t;
    }
}
