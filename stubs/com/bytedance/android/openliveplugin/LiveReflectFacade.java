// Stands in for the ByteDance live plugin loader com.bytedance.android.openliveplugin.LiveReflectFacade.
// No live plugin is bundled with this app, so init reports failure to the callback.
package com.bytedance.android.openliveplugin;

import android.app.Application;

import com.bytedance.android.live.base.api.ILiveHostContextParam;

public final class LiveReflectFacade {
    public static void initLiveInPlugin(Application context, String appId, ILiveHostContextParam.Builder builder,
            boolean runInLiveProcess, LivePluginHelper.LiveInitCallback callback) {
        callback.onLiveInitFailed("live plugin not installed (app " + appId + ")");
    }
}
