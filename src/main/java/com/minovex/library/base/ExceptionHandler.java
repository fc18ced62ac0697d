/*
 * Singleton uncaught-exception handler that ThreadPool sets on its threads; it forwards each
 * thread and throwable to PriorityThreadFactory.logUncaughtException.
 */
package com.minovex.library.base;

final class ExceptionHandler implements Thread.UncaughtExceptionHandler {
    private static final ExceptionHandler instance = new ExceptionHandler();

    private ExceptionHandler() {
    }

    public static Thread.UncaughtExceptionHandler getInstance() {
        return instance;
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        ThreadPool.PriorityThreadFactory.logUncaughtException(t, e);
    }
}
