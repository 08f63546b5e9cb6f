// Stands in for the Pangle SDK plugin helper com.bytedance.sdk.openadsdk.api.plugin.t_2: cache directory lookups.
package com.bytedance.sdk.openadsdk.api.plugin;

import android.content.Context;

import java.io.File;

public final class t_2 {
    public static File oe(Context context) {
        return context == null ? null : context.getCacheDir();
    }

    /** The directory at path, made if missing; null if it can't be made. */
    public static File oe(Context context, String path, int mode) {
        File dir = new File(path);
        return dir.isDirectory() || dir.mkdirs() ? dir : null;
    }
}
