/*
 * Gives the main activity base its Hilt wiring. The constructor registers an
 * ActivityInjectionListener for when the context becomes available. An ActivityComponentManager,
 * built lazily, supplies the generated component. onCreate links the manager's
 * SavedStateHandleHolder to this activity so that onDestroy can clear it.
 */
package com.gartatra.jiakao.module.main;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.garvevia.base.base.BaseMainActivity;
import com.garvevia.base.base.ActivityInjectionListener;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_MainActivity<T extends ViewDataBinding> extends BaseMainActivity<T>
    implements GeneratedComponentManager {
  public volatile ActivityComponentManager activityComponentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_MainActivity() {
    super();
    // Registered in the constructor, so the listener is in place before ComponentActivity's
    // onCreate dispatches context availability.
    addOnContextAvailableListener(new ActivityInjectionListener(this, 1));
  }

  @NonNull
  @Override
  public final Object generatedComponent() {
    return activityComponentManager().generatedComponent();
  }

  @NonNull
  public final ActivityComponentManager activityComponentManager() {
    // The volatile field lets callers skip the lock once it is set, and the recheck inside the
    // lock means only one manager is ever created.
    if (activityComponentManager == null) {
      synchronized (componentManagerLock) {
        if (activityComponentManager == null) {
          activityComponentManager = new ActivityComponentManager(this);
        }
      }
    }
    return activityComponentManager;
  }

  @CallSuper
  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Keep the creation extras in the holder unless it already has some
    if (getApplication() instanceof GeneratedComponentManager) {
      SavedStateHandleHolder holder = activityComponentManager().getSavedStateHandleHolder();
      this.savedStateHandleHolder = holder;
      if (holder.isInvalid()) {
        holder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  public SavedStateHandleHolder savedStateHandleHolder;

  @Override
  public final void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      // Drop the stored creation extras
      savedStateHandleHolder.clear();
    }
  }

  @NonNull
  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory defaultViewModelProviderFactory = super.getDefaultViewModelProviderFactory();
    // Requests for Hilt view models go to the activity component's view-model builder; others fall
    // back to the default factory.
    return DefaultViewModelFactories.getActivityFactory(this, defaultViewModelProviderFactory);
  }
}
