// Stands in for the map helper androidx.fragment.app.MapUtils shipped with the ByteDance live plugin (not AndroidX).
package androidx.fragment.app;

import java.util.HashMap;

public final class MapUtils {
    public static HashMap<String, String> createMap(String key, String value) {
        HashMap<String, String> map = new HashMap<>();
        map.put(key, value);
        return map;
    }
}
