/*
 * Wires Hilt into the activity by hand. A lazy ActivityComponentManager supplies the component,
 * and a context-available listener injects the activity once. The SavedStateHandleHolder is filled
 * in onCreate and cleared in onDestroy. The fragment is added only on a fresh start, because after
 * recreation the fragment manager restores it.
 */
package com.garvevia.base.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Host activity for a single page: creates the Fragment named by the "fragmentClass" extra and gives
 * it the intent extras as its arguments. It owns an activity component, so it can host Hilt fragments.
 */
class FragmentAttachActivity : AppCompatActivity(), GeneratedComponentManager<Any> {
    companion object {
        @JvmField
        var flags = 0
    }

    private val componentManager by lazy { ActivityComponentManager(this) }

    private var savedStateHandleHolder: SavedStateHandleHolder? = null

    private var injected = false

    /**
     * The listener runs inside super.onCreate, so fields are injected before the rest of onCreate.
     * The flag stops a second injection.
     */
    init {
        addOnContextAvailableListener {
            if (!injected) {
                injected = true
                (generatedComponent() as BaseActivityInjector).injectFragmentAttachActivity(this)
            }
        }
    }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedStateHandleHolder = componentManager.savedStateHandleHolder.also {
            // An invalid holder is given the default view-model creation extras, from which
            // SavedStateHandles for injected view models are built.
            if (it.isInvalid) it.setExtras(defaultViewModelCreationExtras)
        }
        if (savedInstanceState == null) {
            // The !! throws if the fragmentClass extra is missing.
            val fragment = supportFragmentManager.fragmentFactory.instantiate(classLoader, intent.getStringExtra("fragmentClass")!!)
            // Every extra, fragmentClass included, becomes a fragment argument, such as the url a
            // web page reads.
            fragment.arguments = intent.extras
            supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commit()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        savedStateHandleHolder?.clear()
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)
}
