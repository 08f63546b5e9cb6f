// Stands in for the ByteDance live plugin entry com.bytedance.android.openliveplugin.LivePluginHelper.
// The deferred init task is the app's own class, LiveInitTask.
package com.bytedance.android.openliveplugin;

import com.bytedance.android.live.base.api.ILiveInitCallback;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class LivePluginHelper {
    static final List<ILiveInitCallback> listeners = new CopyOnWriteArrayList<>();
    private static volatile boolean stopAppLogOnEnterBackground;

    public static void addInitListener(ILiveInitCallback callback) {
        listeners.add(callback);
    }

    public static boolean getStopAppLogOnEnterBackground() {
        return stopAppLogOnEnterBackground;
    }

    public static void setStopAppLogOnEnterBackground(boolean stop) {
        stopAppLogOnEnterBackground = stop;
    }

    /** Passed to the plugin's init; forwards its result to every listener added so far. */
    public static final class LiveInitCallback implements ILiveInitCallback {
        public static final LiveInitCallback INSTANCE = new LiveInitCallback();

        @Override public void onLiveInitFinish() {
            for (ILiveInitCallback l : listeners) l.onLiveInitFinish();
        }

        @Override public void onLiveInitFailed(String reason) {
            for (ILiveInitCallback l : listeners) l.onLiveInitFailed(reason);
        }
    }
}
