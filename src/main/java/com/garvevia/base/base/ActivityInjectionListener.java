/*
 * Injects one of two Hilt activities the first time its context becomes available, picking the
 * cast and injector by kind. The activity's own injected flag is set before the injector runs, so
 * any later context callback does nothing.
 */
package com.garvevia.base.base;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.gartatra.jiakao.module.main.Hilt_MainActivity;
import com.gartatra.jiakao.module.main.Hilt_SplashActivity;
import com.gartatra.jiakao.module.main.MainActivity;
import com.gartatra.jiakao.module.main.SplashActivity;

import inject.ActivityInjector;
import inject.HostInjector;

/**
 * Listener a Hilt activity registers in its constructor: once the activity has a context it is
 * injected, once, through its activity component (1 = MainActivity, 2 = SplashActivity).
 */
public final class ActivityInjectionListener implements OnContextAvailableListener {
    private final Object activity;
    private final int kind;

    public ActivityInjectionListener(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onContextAvailable(Context context) {
        // Any kind other than 1 takes the splash branch, where the cast throws ClassCastException
        // if the activity is not a Hilt_SplashActivity.
        if (kind == 1) {
            Hilt_MainActivity<?> main = (Hilt_MainActivity<?>) activity;
            if (!main.injected) {
                main.injected = true;
                ((ActivityInjector) main.generatedComponent()).injectMainActivity((MainActivity) main);
            }
        } else {
            Hilt_SplashActivity splash = (Hilt_SplashActivity) activity;
            if (!splash.injected) {
                splash.injected = true;
                ((HostInjector) splash.generatedComponent()).injectSplashActivity((SplashActivity) splash);
            }
        }
    }
}
