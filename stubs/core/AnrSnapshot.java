// Stands in for the crash SDK's main-thread stack snapshot (decompiled as core.AnrSnapshot); the app's own
// app.util.PrefsHelper.buildMainStackTrace() is the same thing (GAPS D-25).
package core;

import app.util.PrefsHelper;

import org.json.JSONObject;

public final class AnrSnapshot {
    public static JSONObject collect() {
        return PrefsHelper.INSTANCE.buildMainStackTrace();
    }
}
