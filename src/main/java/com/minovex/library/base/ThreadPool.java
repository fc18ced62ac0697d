/*
 * Runs background tasks on one lazily created cached pool whose threads run at minimum priority
 * and log uncaught exceptions through ExceptionHandler.
 */
package com.minovex.library.base;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadPool {
    private static ExecutorService executor;
    private static ExecutorService getExecutor() {
        if (executor == null) {
            synchronized (ThreadPool.class) {
                if (executor == null) {
                    // Core size 0 with a SynchronousQueue hands each task straight to an idle
                    // thread or a new one. Threads idle for 60 seconds end, so the pool can shrink
                    // to none.
                    executor = new ThreadPoolExecutor(0,
                            Integer.MAX_VALUE,
                            60, TimeUnit.SECONDS,
                            new SynchronousQueue<Runnable>(),
                            new PriorityThreadFactory());
                }
            }

        }
        return executor;
    }

    public static void execute(Runnable r) {
        // Exceptions thrown by r reach the thread's uncaught handler.
        getExecutor().execute(r);
    }

    static class PriorityThreadFactory implements ThreadFactory {
        private PriorityThreadFactory() {
        }

        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r);
            t.setPriority(Thread.MIN_PRIORITY);
            t.setUncaughtExceptionHandler(ExceptionHandler.getInstance());

            return t;
        }

        static void logUncaughtException(Thread t, Throwable e) {
            // For example, a thread named Thread-3 failing with "timeout" logs "Thread-3 Error
            // !timeout".
            String error = t.getName() + " Error !" + e.getMessage();

            com.common.log.Logger.info(error);
        }

    }
}
