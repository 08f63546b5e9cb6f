// Stands in for the ByteDance (Pangle) SDK logger com.bytedance.sdk.component.utils.bz: oe(Throwable) logs.
package com.bytedance.sdk.component.utils;

import android.util.Log;

public final class bz {
    public static void oe(Throwable t) {
        Log.w("bz", t.toString(), t);
    }
}
