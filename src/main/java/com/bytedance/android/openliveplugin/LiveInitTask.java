/*
 * Runs live initialization inside the plugin. It adds the caller's callback as a listener on
 * LivePluginHelper, optionally puts a background-applog flag into the builder's host init extras,
 * then hands everything to LiveReflectFacade with the helper's shared callback.
 */
package com.bytedance.android.openliveplugin;

import android.app.Application;

import androidx.fragment.app.MapUtils;

import com.bytedance.android.live.base.api.ILiveHostContextParam;
import com.bytedance.android.live.base.api.ILiveInitCallback;

import java.util.HashMap;

class LiveInitTask implements Runnable {
  final ILiveInitCallback liveInitCallback;
  final ILiveHostContextParam.Builder builder;
  final Application context;
  final String appId;
  final boolean runInLiveProcess;

  @Override public void run() {
    // The listener is added before init starts.
    LivePluginHelper.addInitListener(liveInitCallback);
    if (LivePluginHelper.getStopAppLogOnEnterBackground()) {
      HashMap<String, String> hostInitExtra =
          MapUtils.createMap("stop_applog_on_background", "1");
      // Mutates the caller's builder, so the extra reaches initLiveInPlugin below.
      builder.addHostInitExtra(hostInitExtra);
    }
    LiveReflectFacade.initLiveInPlugin(context, appId, builder, runInLiveProcess,
        LivePluginHelper.LiveInitCallback.INSTANCE);
  }

  public LiveInitTask(ILiveInitCallback liveInitCallback, ILiveHostContextParam.Builder builder,
      Application context, String appId, boolean runInLiveProcess) {
    this.liveInitCallback = liveInitCallback;
    this.builder = builder;
    this.context = context;
    this.appId = appId;
    this.runInLiveProcess = runInLiveProcess;
  }
}
