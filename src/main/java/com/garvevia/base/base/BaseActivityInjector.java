package com.garvevia.base.base;

/**
 * Injector of FragmentAttachActivity, implemented by the activity component.
 */
public interface BaseActivityInjector {
    /**
     * Called once per activity, from FragmentAttachActivity's context-available listener.
     */
    void injectFragmentAttachActivity(FragmentAttachActivity activity);
}
