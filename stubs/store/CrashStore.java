// Stands in for the crash SDK's local crash record (named here store.CrashStore): per type, count, last time
// and last extra, kept in the app's preferences.
package store;

import android.content.Context;
import android.content.SharedPreferences;

public final class CrashStore {
    public static synchronized void record(Context context, String type, Object extra) {
        SharedPreferences prefs = context.getSharedPreferences("crash_store", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit()
                .putInt(type + "_count", prefs.getInt(type + "_count", 0) + 1)
                .putLong(type + "_time", System.currentTimeMillis());
        if (extra != null) editor.putString(type + "_extra", String.valueOf(extra));
        editor.apply();
    }
}
