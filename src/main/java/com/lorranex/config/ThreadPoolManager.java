/*
 * Process-wide holder, reached through Holder.getInstance, of two executors that are built on
 * first request: eight threads for I/O-bound work and three for computation. The getters and
 * shutdown methods all synchronize on the one instance, so concurrent first calls create a single
 * pool and a shutdown cannot interleave with creation. A shutdown stops a pool and nulls its
 * field, so the next getter call builds a fresh one.
 */
package com.lorranex.config;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import com.lorranex.api.ApiService;
import com.lorranex.client.ApiServiceFactory;
import com.lorranex.config2.UserSession;

public final class ThreadPoolManager {


    private ThreadPoolExecutor ioPool;
    private ThreadPoolExecutor computePool;

    private ApiService apiService;

    private UserSession userSession;


    private ThreadPoolManager() {
        apiService = ApiServiceFactory.getApiService();
        userSession = UserSession.SessionHolder.getInstance();
    }


    public static final class Holder {
        /**
         * Built when Holder is first initialised, which the JVM does once, on the first
         * getInstance call.
         */
        private static final ThreadPoolManager instance = new ThreadPoolManager();

        public static ThreadPoolManager getInstance() {
            return instance;
        }
    }


    public final synchronized ThreadPoolExecutor getIoPool() {
        if (ioPool == null) {
            //核心线程数
            int coreCount = 8;
            // Core and maximum sizes are equal and the queue is unbounded, so the pool never
            // exceeds eight threads and extra tasks wait in the queue without limit.
            ioPool = new ThreadPoolExecutor(
                    coreCount,
                    coreCount,
                    0,
                    TimeUnit.MILLISECONDS,
                    new LinkedBlockingQueue<Runnable>()
            );
        }


        return ioPool;
    }


    //当前IO密集型思维线程是否处于忙碌之中
    public final boolean isIoBusy() {

        // Goes through getIoPool, so asking creates the pool if it is absent; getActiveCount is
        // only an approximate count of threads running tasks.
        return getIoPool().getActiveCount() > 0;
    }

    public final synchronized Executor getComputePool() {
        if (computePool == null) {
            int coreCount = 3;
            computePool = new ThreadPoolExecutor(
                    coreCount,
                    coreCount,
                    0L,
                    TimeUnit.MILLISECONDS,
                    new LinkedBlockingQueue<Runnable>()
            );
        }
        return computePool;
    }


    public final synchronized void shutdownIoPool() {
        try {
            if (ioPool != null) {
                // shutdownNow interrupts running tasks and discards queued ones, since its
                // returned list is ignored.
                ioPool.shutdownNow();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Nulled in finally even if shutdown throws, so the next getIoPool call builds a new
            // pool.
            ioPool = null;
        }
    }

    public final synchronized void shutdownAll() {
        shutdownIoPool();
        try {
            if (computePool != null) {
                computePool.shutdownNow();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            computePool = null;
        }
    }


}
