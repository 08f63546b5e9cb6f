/*
 * Checks that a LiveInitTask reads LivePluginHelper's stop-app-log flag when it runs, not when it
 * is built, and that its callback gets exactly one result. With the flag on, the run writes "1"
 * under stop_applog_on_background into the builder's hostInitExtra. With the flag off and a fresh
 * builder, hostInitExtra stays empty. The finally block resets the static flag and takes the
 * callback out of LivePluginHelper.listeners, so neither carries into other tests.
 */
package com.bytedance.android.openliveplugin;

import static org.junit.Assert.*;

import android.app.Application;
import com.bytedance.android.live.base.api.ILiveHostContextParam.Builder;
import com.bytedance.android.live.base.api.ILiveInitCallback;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LivePluginHelperInitTest {
    @Test
    public void deferredInit() {
        List<String> results = new ArrayList<>();
        ILiveInitCallback callback = new ILiveInitCallback() {
            @Override public void onLiveInitFinish() { results.add("finished"); }
            @Override public void onLiveInitFailed(String reason) { results.add(reason); }
        };
        // Two builders, so the second run's extras are checked apart from what the first run
        // wrote.
        Builder builder = new Builder(), plain = new Builder();
        Application app = RuntimeEnvironment.getApplication();
        Runnable task = new LiveInitTask(callback, builder, app, "5001", false);
        try {
            LivePluginHelper.setStopAppLogOnEnterBackground(true); // read when the task runs
            task.run();
            assertEquals("1", builder.hostInitExtra.get("stop_applog_on_background"));
            // registered before init, so it hears the result (the stand-in has no plugin: failed)
            assertEquals(1, results.size());
            // The failure reason must name the id given to the task; passing it as the assertion
            // message shows the actual text on a mismatch.
            assertTrue(results.get(0), results.get(0).contains("5001"));
            LivePluginHelper.setStopAppLogOnEnterBackground(false);
            new LiveInitTask(callback, plain, app, "5002", true).run();
            assertTrue(plain.hostInitExtra.isEmpty());
        } finally {
            LivePluginHelper.setStopAppLogOnEnterBackground(false);
            LivePluginHelper.listeners.remove(callback);
        }
    }
}
