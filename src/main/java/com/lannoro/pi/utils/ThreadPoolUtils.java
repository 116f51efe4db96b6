/*
 * Lazily builds one shared executor for background work and hands the same one to every later
 * caller.
 */
package com.lannoro.pi.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 简述:  共享线程池，首次使用时创建
 */
public class ThreadPoolUtils {

    private static final int CORE_POOL_SIZE = 5;
    private static final int MAX_POOL_SIZE = 10;
    private static final int KEEP_ALIVE_TIME = 60;
    private static ExecutorService executorService;

    public static ExecutorService getExecutorService() {
        if (executorService == null) {
            // Five core threads; tasks arriving while they are busy wait in the unbounded queue,
            // and idle threads above the core count end after sixty seconds.
            executorService = new ThreadPoolExecutor(CORE_POOL_SIZE, MAX_POOL_SIZE, KEEP_ALIVE_TIME,
                    TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
        }
        return executorService;
    }
}
