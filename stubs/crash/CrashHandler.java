// Stands in for the crash SDK's Java crash catcher (named here crash.CrashHandler): records an uncaught
// exception, then passes it on to the handlers that were installed before.
package crash;

import android.util.Log;

import com.bytedance.oe.t.lc.b;

import java.util.HashSet;

import org.json.JSONObject;

import store.CrashStore;

public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    public static volatile CrashHandler instance;
    public HashSet<Thread.UncaughtExceptionHandler> extraHandlers = new HashSet<>();
    /** Time of the last crash caught, -1 before any. */
    public long timestamp = -1L;
    public Thread.UncaughtExceptionHandler defaultHandler;
    public Object callback;

    @Override public void uncaughtException(Thread thread, Throwable e) {
        timestamp = System.currentTimeMillis();
        try {
            b.a().b(new JSONObject().put("event_type", "java_crash").put("crash_time", timestamp)
                    .put("thread", thread.getName()).put("data", Log.getStackTraceString(e)));
            if (CrashGlobals.context != null) CrashStore.record(CrashGlobals.context, "java", e.toString());
        } catch (Throwable ignored) {
        }
        for (Thread.UncaughtExceptionHandler h : extraHandlers) {
            if (h != null && h != this) h.uncaughtException(thread, e);
        }
        if (defaultHandler != null && defaultHandler != this) defaultHandler.uncaughtException(thread, e);
    }
}
