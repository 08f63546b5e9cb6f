// Stands in for the ByteDance crash SDK's crash type com.bytedance.oe.t.zo.
package com.bytedance.oe.t;

import java.util.Locale;

public enum zo {
    LAUNCH, ANR;

    /** Name of the crash type as sent in events, e.g. "anr". */
    public String oe() {
        return name().toLowerCase(Locale.US);
    }
}
