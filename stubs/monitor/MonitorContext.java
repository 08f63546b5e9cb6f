// Stands in for the APM SDK's monitor state (named here monitor.MonitorContext): app context, device info,
// and the holder of the app's custom data.
package monitor;

import android.content.Context;

import common.DeviceIdProvider;

public final class MonitorContext {
    public static volatile Context context;
    /** Null until the app installs a holder; its source is a {@link CustomDataSource}, value caches its data. */
    public static volatile CustomData customData;

    public static DeviceInfo getDeviceInfo() {
        return new DeviceInfo();
    }

    public static final class DeviceInfo {
        public String getDeviceId() {
            return DeviceIdProvider.getDeviceId();
        }
    }

    public static final class CustomData {
        public volatile Object value;
        public volatile Object source;
    }
}
