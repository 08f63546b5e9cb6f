package com.garvevia.base.base

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import app.di.AppComponent
import app.di.LifecycleAdRegistrar
import appcontext.ContextHolder
import com.gartatra.jiakao.module.exam.ComponentValueProvider
import com.garvevia.base.ad.AdSwitch
import dagger.hilt.internal.GeneratedComponentManager
import module.AppModule

/**
 * The application: owns the one singleton component, hands every new screen (activity or fragment)
 * to the ad registrar with the per-screen ad keys, and watches the app going to the background.
 */
open class BaseApplication : Application(), GeneratedComponentManager<Any>, Application.ActivityLifecycleCallbacks {
    companion object {
        /**
         * Set in attachBaseContext, so it is available in content providers and onCreate. It must
         * not be read before then.
         */
        @JvmStatic
        lateinit var application: BaseApplication
    }

    /**
     * Built on the first generatedComponent() call and kept for the process.
     */
    private val component by lazy { AppComponent(ContextHolder(this), AppModule()) }

    /** Ad placement key shown when a screen of that class is created. */
    val adKeysByClass = HashMap<Class<*>, String>()

    /** Ad placement key loaded each time a screen of that class is resumed. */
    val resumeAdKeysByClass = HashMap<Class<*>, String>()

    val adRegistrar by lazy { LifecycleAdRegistrar(adKeysByClass, resumeAdKeysByClass) }

    val backgroundObserver by lazy(ComponentValueProvider(this, 1))

    /** The activity resumed last, while it exists. */
    var currentActivity: Activity? = null

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        application = this
    }

    override fun onCreate() {
        super.onCreate()
        registerActivityLifecycleCallbacks(this)
        // The lazy value must be a BackgroundLifecycleObserver, or this cast throws at start-up.
        ProcessLifecycleOwner.get().lifecycle.addObserver(backgroundObserver as BackgroundLifecycleObserver)
    }

    override fun generatedComponent(): Any = component

    fun getAdSwitch(): AdSwitch = AdSwitch

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Only activities that are LifecycleOwners go to the registrar.
        if (activity is LifecycleOwner) adRegistrar(activity)
        if (activity is FragmentActivity) {
            // true makes the callback recursive, so fragments nested in other fragments are
            // registered too.
            activity.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentCreated(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) {
                    adRegistrar(f)
                }
            }, true)
        }
    }

    override fun onActivityResumed(activity: Activity) {
        // Not cleared on pause. A paused activity stays current until another one resumes or it is
        // destroyed.
        currentActivity = activity
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Identity check, so destroying an older activity never clears the one now on top.
        if (currentActivity === activity) currentActivity = null
    }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
