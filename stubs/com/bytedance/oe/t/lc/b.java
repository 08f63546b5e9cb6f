// Stands in for the ByteDance crash SDK's event uploader com.bytedance.oe.t.lc.b: events are kept in memory
// (nothing leaves the machine).
package com.bytedance.oe.t.lc;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

public final class b {
    private static final b INSTANCE = new b();
    /** Every event recorded so far, oldest first. */
    public final List<JSONObject> events = new CopyOnWriteArrayList<>();

    public static b a() {
        return INSTANCE;
    }

    public void b(JSONObject event) {
        events.add(event);
    }
}
