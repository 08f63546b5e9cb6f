/*
 * Gives a data-binding fragment base its Hilt wiring. A FragmentComponentManager, built lazily,
 * supplies the generated component. A context wrapper made from the host context is returned by
 * getContext and used for layout inflation. Either onAttach overload builds that wrapper, then
 * casts the component to HomeFragmentInjector once, guarded by the injected flag. View-model
 * requests go through Hilt's fragment factory, with the inherited factory as fallback.
 */
package com.gartatra.jiakao.module.home;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.ViewHelpers;
import com.garvevia.base.base.BaseVmFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_HomeFragment<T extends ViewDataBinding> extends BaseVmFragment<T>
    implements GeneratedComponentManager {
  // Context wrapper handed out by getContext()
  public ContextWrapper fragmentContextWrapper;

  /**
   * Read from the host context when the wrapper is first built. When true, getContext skips the
   * null check on the underlying context and goes straight to initContextWrapper.
   */
  public boolean disableGetContextFix;

  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  @Override
  @Nullable
  public Context getContext() {
    // With the fix active, a fragment whose own context is null reports null instead of handing
    // out the cached wrapper.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initContextWrapper();
    return fragmentContextWrapper;
  }

  @Override
  @NonNull
  public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater around a wrapper of the inflater's context and this fragment, so views
    // inflated here get that wrapper as their context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final void initContextWrapper() {
    if (fragmentContextWrapper == null) {
      fragmentContextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(@NonNull Context context) {
    super.onAttach(context);
    initContextWrapper();
    if (!injected) {
      injected = true;
      // The injector declares no members, so only the casts are left
      HomeFragmentInjector injector = (HomeFragmentInjector) generatedComponent();
      HomeFragment fragment = (HomeFragment) this;
    }
  }

  @Override
  public final void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    // A repeat attach passes this check only when the existing wrapper resolves to this same
    // activity.
    ViewHelpers.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      // The injector declares no members, so only the casts are left
      HomeFragmentInjector injector = (HomeFragmentInjector) generatedComponent();
      HomeFragment fragment = (HomeFragment) this;
    }
  }

  @Override
  @NonNull
  public final Object generatedComponent() {
    // Double-checked locking. The unsynchronized test skips the lock once the manager exists. The
    // second test inside the lock stops two racing threads from each building one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  @NonNull
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
