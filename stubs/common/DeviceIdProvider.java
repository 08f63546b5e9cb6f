// Stands in for the APM SDK's device id source (named here common.DeviceIdProvider): a random id made once
// and kept in preferences; null until monitor.MonitorContext.context is set.
package common;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

import monitor.MonitorContext;

public final class DeviceIdProvider {
    public static synchronized String getDeviceId() {
        Context context = MonitorContext.context;
        if (context == null) return null;
        SharedPreferences prefs = context.getSharedPreferences("device_id", Context.MODE_PRIVATE);
        String id = prefs.getString("device_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("device_id", id).apply();
        }
        return id;
    }
}
