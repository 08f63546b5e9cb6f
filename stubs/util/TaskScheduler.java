// Stands in for the crash SDK's task scheduler (named here util.TaskScheduler): runs a task a number of
// times, the first after a delay, then at a fixed interval, on one background thread.
package util;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class TaskScheduler {
    private static final TaskScheduler INSTANCE = new TaskScheduler();
    private final ScheduledExecutorService executor = new ScheduledThreadPoolExecutor(1, r -> {
        Thread t = new Thread(r, "task-scheduler");
        t.setDaemon(true);
        return t;
    });

    public static TaskScheduler get() {
        return INSTANCE;
    }

    public void schedule(long delayMs, Runnable task, int times, long intervalMs) {
        for (int i = 0; i < times; i++) {
            executor.schedule(task, delayMs + i * intervalMs, TimeUnit.MILLISECONDS);
        }
    }
}
