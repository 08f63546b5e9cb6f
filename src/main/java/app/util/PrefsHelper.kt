/*
 * Collects independent helpers: naming the default preferences file, creating a Glide module from
 * a class name by reflection, formatting the main thread's stack as JSON, adding a unique key to
 * crash data, and unwrapping Hilt component holders. The Glide path looks up the class, calls its
 * no-argument constructor, routes every reflective failure to one thrower and checks the result's
 * type. The crash key is built only when all of its parts are present and positive.
 */
package app.util

import android.content.Context
import android.content.SharedPreferences
import android.os.Looper
import android.text.TextUtils
import app.init.AppConfig
import com.bumptech.glide.module.GlideModule
import com.bytedance.oe.t.zo
import com.bytedance.sdk.component.utils.bz
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import java.lang.reflect.InvocationTargetException
import k1.CrashEventData
import k1.CrashEventParams
import org.json.JSONException
import org.json.JSONObject

object PrefsHelper {


    /**
     * The file is named after the app's package name, so every caller in the same app shares one
     * private preferences file.
     */
    fun Context.getDefaultPreferences(): SharedPreferences{
        val preferencesName = packageName
        return getSharedPreferences(preferencesName, Context.MODE_PRIVATE)
    }

    /**
     * Loads the class named `targetClassName` and creates an instance of it.
     * An instance that is not a GlideModule ends with an exception.
     *
     * @param targetClassName The name of the target class.
     */
    fun loadGlideModule(targetClassName: String?): GlideModule {
        val targetClass: Class<*>
        try {
            targetClass = Class.forName(targetClassName)
        } catch (e: ClassNotFoundException) {
            throw IllegalArgumentException("Unable to find GlideModule implementation", e)
        }
        var module: Any? = null
        try {
            // getDeclaredConstructor also finds a non-public no-argument constructor, but
            // newInstance then fails with IllegalAccessException because accessibility is not
            // changed.
            val constructor = targetClass.getDeclaredConstructor()
            module = constructor.newInstance()
        } catch (e: InstantiationException) {
            throwGlideModuleError(targetClass, e)
        } catch (e: IllegalAccessException) {
            throwGlideModuleError(targetClass, e)
        } catch (e: NoSuchMethodException) {
            throwGlideModuleError(targetClass, e)
        } catch (e: InvocationTargetException) {
            throwGlideModuleError(targetClass, e)
        }
        // Reached only after the constructor succeeded; an instance of another type is rejected.
        if (module !is GlideModule) {
            throw RuntimeException("Expected instanceof GlideModule, but found: $module")
        }
        return module
    }

    /**
     * Returning Nothing lets each catch branch above end without assigning module, and the
     * original failure is kept as the cause.
     */
    fun throwGlideModuleError(clazz: Class<*>, e: ReflectiveOperationException): Nothing {
        throw RuntimeException(
          "Unable to instantiate GlideModule implementation for $clazz", e
        )
    }


    var mainThread: Thread? = null

    /**
     * Reads the main thread's frames from whatever thread calls it; each frame becomes a line such
     * as "  at a.B.c(B.kt:10)".
     */
    fun buildMainStackTrace(): JSONObject {
        val threadMap = Looper.getMainLooper().thread.stackTrace
        val top = JSONObject()
        top.put("thread_number", 1)
        val detail = StringBuilder()
        for (stackTraceElement in threadMap) {
            val className = stackTraceElement.className
            detail.append("  at ").append(className).append(".").append(stackTraceElement.methodName)
                .append("(").append(stackTraceElement.fileName).append(":")
                .append(stackTraceElement.lineNumber).append(")\n")
        }
        top.put("mainStackFromTrace", detail.toString())
        return top
    }

    fun attachUniqueKey(crashEventParams: CrashEventParams, crashEventData: CrashEventData, crashType: zo?){
        val exceptionJson = crashEventParams.json ?: return
        crashType ?: return
        val crashTime: Long = exceptionJson.optLong("crash_time")
        // An aid that is missing or not a number leaves aidInt at 0, which later blocks the key.
        val aid = AppConfig.config?.params?.get("aid") as? String
        var aidInt = 0
        if (!TextUtils.isEmpty(aid)) {
            try {
                aidInt = aid!!.toInt()
            } catch (e: NumberFormatException) {
                AppConfig.context
            }
        }
        val channel = AppConfig.instance().channel
        if (crashTime > 0 && aidInt > 0 && !TextUtils.isEmpty(channel) && "0" != channel && !TextUtils.isEmpty(crashType.oe())) {
            try {
                // With aid 42, channel store and crash time 1000, this gives
                // android_42_store_1000_ followed by crashType's string form; a null data json
                // skips the put.
                val uniqueKey = "android" + '_' + aidInt + '_' + channel + '_' + crashTime + '_' + crashType
                crashEventData.json?.put("unique_key", uniqueKey)
            } catch (e: JSONException) {
                bz.oe(e)
            }
        }
    }

    /**
     * Unwraps component managers until a GeneratedComponent is found. cast throws ClassCastException if
     * that component is not of the requested class. Any other type is rejected.
     */
    fun getComponent(componentHolder: Any, failIfNotFound: Class<*>): Any? {
        if (componentHolder is GeneratedComponent) {
            return failIfNotFound.cast(componentHolder)
        } else if (componentHolder is GeneratedComponentManager<*>) {
            return getComponent(componentHolder.generatedComponent(), failIfNotFound)
        }
        // Reached for any holder that is neither type, including a value returned by a nested
        // manager.
        throw IllegalStateException(
            "Given component holder " + componentHolder.javaClass
                .toString() + " does not implement " + GeneratedComponent::class.java + " or " + GeneratedComponentManager::class.java
        )
    }
}
