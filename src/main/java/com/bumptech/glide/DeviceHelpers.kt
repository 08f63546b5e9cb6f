/*
 * Gathers device, memory and app facts into org.json objects for a monitoring log, and adds a few
 * UI helpers. Mutable companion fields cache results across calls: the device id, the BuildConfig
 * lookup, the locale settings and the log header, each filled on first use and reused after that.
 * buildAppLog builds the shared header once, folding in custom data through putCustomData, and
 * wraps it with fresh launch data on every call. Each put*MemoryInfo method adds one nested object
 * to JSON supplied by the caller. The other helpers search a view tree for a Toolbar, show or skip
 * a reward ad, and open a web page through a host activity.
 */
package com.bumptech.glide

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Debug
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.anythink.rewardvideo.api.ATRewardVideoAutoAd
import com.garvevia.base.ad.AdSwitch
import com.garvevia.base.ad.RewardInitListener
import com.garvevia.base.ad.RewardShowListener
import com.garvevia.base.base.FragmentAttachActivity
import common.DeviceIdProvider
import dagger.hilt.android.EntryPointAccessors
import helper.ContextHelper
import inject.AdEntryPoint
import monitor.CustomDataSource
import monitor.MonitorContext
import provider.Providers
import settings.LocaleSettings
import java.lang.reflect.Field
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

abstract class DeviceHelpers : HelperHolder {
    companion object {
        /**
         * Cached by getDeviceId. A null or empty value means no id has been obtained yet.
         */
        @JvmField
        var cachedDeviceId: String? = null

        @JvmField
        var buildConfigClass: Class<*>? = null

        @JvmField
        var c_3: Field? = null

        @JvmField
        var d: Field? = null

        /**
         * Becomes true once getBuildConfigClass has tried a lookup, whether or not the class was
         * found.
         */
        @JvmField
        var buildConfigLookedUp: Boolean = false

        /**
         * Built lazily by getLocaleSettings and then returned on every later call.
         */
        @JvmField
        var cachedLocaleSettings: LocaleSettings? = null

        /**
         * Built once by buildAppLog and shared by every log after that. It is volatile so that a
         * header set on one thread is seen by others.
         */
        @Volatile
        @JvmField
        var logHeader: JSONObject? = null

        @JvmStatic
        fun getDeviceId(): String {
            // An empty cached id is not trusted and triggers a new query. If the provider throws
            // or returns null, the caller gets an empty string and the next call queries again.
            cachedDeviceId?.let {
                if (it.isNotEmpty()) {
                    return it
                }
            }
            try {
                cachedDeviceId = DeviceIdProvider.getDeviceId()
            } catch (e: Throwable) {
            }
            return cachedDeviceId.orEmpty()
        }

        @JvmStatic
        fun findToolbar(view: View): View? {
            // Depth-first search of descendants only: the view itself is never tested, a
            // non-ViewGroup yields null, and the first match in child order wins. isInstance also
            // matches subclasses of the appcompat Toolbar.
            var found: View? = null
            if (view is ViewGroup) {
                for (i in 0 until view.childCount) {
                    val child = view.getChildAt(i)
                    if (Toolbar::class.java.isInstance(child)) {
                        found = child
                        break
                    }
                    // A child ViewGroup is searched in turn; when it holds no Toolbar the later
                    // siblings are searched.
                    if (child is ViewGroup) {
                        found = findToolbar(child)
                        if (found != null) break
                    }
                }
            }

            return found
        }

        @JvmStatic
        fun getLocaleSettings(): LocaleSettings {
            // Built on the first call with the locale current at that moment. Later changes to the
            // default locale are not picked up, because the cached object is returned instead.
            return cachedLocaleSettings
                ?: LocaleSettings(7, false)
                    .apply {
                        this.provider = Providers.DEFAULT
                        this.locale = Locale.getDefault()
                    }
                    .also { cachedLocaleSettings = it }
        }

        @JvmStatic
        fun getBuildConfigClass(context: Context): Class<*>? {
            // The buildConfigLookedUp flag records that lookup was tried, so a missing BuildConfig class is looked
            // up only once and later calls return null.
            if (null == buildConfigClass && !buildConfigLookedUp) {
                buildConfigClass = try {
                    Class.forName("${context.packageName}.BuildConfig")
                } catch (e: ClassNotFoundException) {
                    null
                }

                buildConfigLookedUp = true
            }
            // The package name of the first context passed in decides the result for all later
            // calls, whatever context they pass.
            return buildConfigClass
        }

        @JvmStatic
        fun kbToBytes(kb: Int): Long {
            // Negative inputs clamp to 0. Multiplying by a Long keeps large values from
            // overflowing Int; for example, 2048 kB gives 2097152 bytes.
            return if (kb < 0) 0L else kb * 1024L
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun buildAppLog(info: Map<String, Any?>): JSONObject {
            // Each call returns a new wrapper object; only the header inside it is shared between
            // calls.
            val data = JSONObject()
            data.put("magic_tag", "ss_app_log")
            // The info map is read only on the call that builds the header. Values passed on later
            // calls are ignored.
            if (logHeader == null) {
                val context = MonitorContext.context
                try {
                    // logHeader is set before the fields are filled, so if a put throws, a partly filled
                    // header stays cached and is sent from then on.
                    JSONObject()
                        .also { logHeader = it }
                        .apply {
                            put("os", "Android")
                            put("platform", "Android")
                            put("sdk_lib", "Android")

                            var osVersion = Build.VERSION.RELEASE
                            if (!osVersion.contains(".")) {
                                // A release such as "10" becomes "10.0", while "8.1.0" is left
                                // unchanged.
                                osVersion += ".0"
                            }
                            put("os_version", osVersion)
                            put("os_api", Build.VERSION.SDK_INT)
                            put("use_apm_sdk", "1")
                            put("sdk_version", 137)
                            put("sdk_version_code", 137)
                            put("sdk_version_name", "0.0.1-alpha.17-cloud")

                            var deviceModel = Build.MODEL
                            val deviceBrand = Build.BRAND
                            // A null model falls back to the brand. Otherwise the brand is
                            // prefixed unless the model already contains it, case-sensitively:
                            // brand "b" with model "m1" gives "b m1", while model "b m1" stays as
                            // it is.
                            if (null == deviceModel) {
                                deviceModel = deviceBrand
                            } else if (null != deviceBrand && !deviceModel.contains(deviceBrand)) {
                                deviceModel = "$deviceBrand $deviceModel"
                            }
                            put("device_model", deviceModel)
                            put("device_brand", deviceBrand)
                            put("device_manufacturer", Build.MANUFACTURER)
                            // A missing aid key yields the text "null", because the null value is
                            // formatted into the string.
                            val aid = "${info["aid"]}"
                            put("aid", aid)
                            put("app_version", info["app_version"])
                            put("version_code", info["version_code"])
                            put("update_version_code", info["update_version_code"])
                            put("manifest_version_code", info["version_code"])
                            put("channel", info["channel"])
                            put("bd_did", MonitorContext.getDeviceInfo().getDeviceId())
                            put("package", context.packageName)
                            put("display_name", context.applicationInfo.name)
                            // Custom data is folded into the cached header here, so it is captured
                            // once, together with the header.
                            putCustomData(this)
                        }
                } catch (e: Exception) {
                }
            }

            // Seconds since the epoch. The launch entry reads the clock again in milliseconds, so
            // the two values can differ slightly.
            val localTime = System.currentTimeMillis() / 1000L
            data.apply {
                put("header", logHeader)
                put("local_time", localTime)
            }
            val currentTimeMillis = System.currentTimeMillis()
            val launch = JSONObject().apply {
                put("local_time_ms", currentTimeMillis)
                put("tea_event_index", 10001)
                // A new random session id is made for every log, so no two calls share one.
                put("session_id", UUID.randomUUID().toString())
                put(
                    "datetime",
                    SimpleDateFormat(
                        "yyyy-MM-dd HH:mm:ss",
                        Locale.US
                    ).format(Date(currentTimeMillis))
                )
            }
            data.put("launch", JSONArray().apply {
                put(launch)
            })
            return data
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun putMemoryInfo(data: JSONObject) {
            // Debug.MemoryInfo reports these figures for the current process in kilobytes, and
            // each one is converted to bytes through kbToBytes.
            val info = Debug.MemoryInfo()
            Debug.getMemoryInfo(info)
            data.apply {
                put("memory_info", JSONObject().apply {
                    put("dalvikPrivateDirty", kbToBytes(info.dalvikPrivateDirty))
                    put("dalvikPss", kbToBytes(info.dalvikPss))
                    put("dalvikSharedDirty", kbToBytes(info.dalvikSharedDirty))
                    put("nativePrivateDirty", kbToBytes(info.nativePrivateDirty))
                    put("nativePss", kbToBytes(info.nativePss))
                    put("nativeSharedDirty", kbToBytes(info.nativeSharedDirty))
                    put("otherPrivateDirty", kbToBytes(info.otherPrivateDirty))
                    put("otherPss", kbToBytes(info.otherPss))
                    put("otherSharedDirty", kbToBytes(info.otherSharedDirty))
                    put("totalPrivateClean", kbToBytes(info.totalPrivateClean))
                    put("totalPrivateDirty", kbToBytes(info.totalPrivateDirty))
                    put("totalPss", kbToBytes(info.totalPss))
                    put("totalSharedClean", kbToBytes(info.totalSharedClean))
                    put("totalSharedDirty", kbToBytes(info.totalSharedDirty))
                    put("totalSwappablePss", kbToBytes(info.totalSwappablePss))
                })
            }
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun putAppMemoryInfo(
            data: JSONObject,
            activityManager: ActivityManager?
        ) {
            data.apply {
                put("app_memory_info", JSONObject().apply {
                    // The native heap and Runtime figures are already in bytes, so they are stored
                    // without conversion.
                    put("native_heap_size", Debug.getNativeHeapSize())
                    put("native_heap_alloc_size", Debug.getNativeHeapAllocatedSize())
                    put("native_heap_free_size", Debug.getNativeHeapFreeSize())
                    Runtime.getRuntime().let {
                        put("max_memory", it.maxMemory())
                        put("free_memory", it.freeMemory())
                        put("total_memory", it.totalMemory())
                    }
                    activityManager?.let {
                        // Memory classes are in megabytes, unlike the byte values above. With a
                        // null activityManager both keys are left out.
                        put("memory_class", activityManager.memoryClass)
                        put("large_memory_class", activityManager.largeMemoryClass)
                    }
                })
            }
        }

        @JvmStatic
        fun putCustomData(header: JSONObject?) {
            val holder = MonitorContext.customData
            // Needs both a registered holder and a header; otherwise nothing is added.
            if (null == holder || null == header) {
                return
            }

            // The custom data is loaded once and cached on the holder
            if (holder.value == null) {
                // The source must be a CustomDataSource, or the cast throws outside the try below.
                // A null result leaves the value null, so the source is asked again on the next
                // call.
                holder.value = (holder.source as CustomDataSource).getCustomData()
            }

            @Suppress("UNCHECKED_CAST")
            (holder.value as Map<String, Any?>?)?.let {
                try {
                    JSONObject().apply {
                        it.forEach { (key, value) ->
                            if (!TextUtils.isEmpty(key) && null != value) {
                                put(key, value)
                            }
                        }
                        // The custom object is attached only after every entry has been put. If
                        // any put throws, the header gets no custom key.
                        header.put("custom", this)
                    }
                } catch (e: Exception) {

                }
            }
        }

        @JvmStatic
        fun showRewardAd(owner: LifecycleOwner, onEarned: (Boolean) -> Unit) {
            // Fails when the application provides no ad switch
            AppHelpers.getApplication().getAdSwitch()
            // The entry point is resolved before the switch is checked, so this step runs even
            // when ads are turned off.
            val app = EntryPointAccessors.fromApplication(
                ContextHelper.getContext(owner).applicationContext,
                AdEntryPoint::class.java
            )
            val adReward = AdSwitch.isEnabled("show_reward_on_search")
            // With the switch off, the reward counts as earned at once and no ad is shown.
            if (!adReward) {
                onEarned.invoke(true)
                return
            }
            // A ready ad is shown right away. Otherwise the ad is initialised, and the listener
            // receives the owner, the entry point and the callback, which it uses for the rest of
            // the flow.
            if (ATRewardVideoAutoAd.isAdReady("your_placement_id")) {
                ATRewardVideoAutoAd.show(
                    ContextHelper.getActivity(owner),
                    "your_placement_id",
                    RewardShowListener(app, onEarned)
                )
            } else {
                ATRewardVideoAutoAd.init(
                    ContextHelper.getContext(owner),
                    arrayOf("your_placement_id"),
                    RewardInitListener(owner, owner, app, onEarned)
                )
            }
        }

        @JvmStatic
        fun openWebPage(lifecycleOwner: LifecycleOwner, url: String?) {
            // The host activity receives the url and the target fragment's class name as extras. A
            // null url is stored as a null extra.
            val intent = Intent(
                ContextHelper.getContext(lifecycleOwner),
                FragmentAttachActivity::class.java
            ).apply {
                putExtras(
                    bundleOf("url" to url).apply {
                        putSerializable("fragmentClass", "com.garvevia.base.page.WebActivity")
                    }
                )
            }
            // Fragments and activities start the activity themselves; any other owner goes through
            // ContextHelper.
            when (lifecycleOwner) {
                is Fragment -> lifecycleOwner.startActivity(intent, null)
                is Activity -> lifecycleOwner.startActivity(intent, null)
                else -> ContextHelper.startActivity(lifecycleOwner, intent, null)
            }
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun putSysMemoryInfo(data: JSONObject, activityManager: ActivityManager) {
            // Device-wide figures: availMem, threshold and totalMem are in bytes. Unlike in
            // putAppMemoryInfo, the ActivityManager here must be non-null.
            val info = ActivityManager.MemoryInfo()
            activityManager.getMemoryInfo(info)
            data.apply {
                put("sys_memory_info", JSONObject().apply {
                    put("availMem", info.availMem)
                    put("lowMemory", info.lowMemory)
                    put("threshold", info.threshold)
                    put("totalMem", info.totalMem)
                })
            }
        }
    }
}
