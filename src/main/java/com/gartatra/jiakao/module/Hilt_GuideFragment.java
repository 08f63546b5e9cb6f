/*
 * Adapts a data-binding BaseVmFragment to Dagger Hilt by lazily creating a
 * FragmentComponentManager, wrapping the host context so it resolves through that manager, and
 * routing view-model creation through Hilt's fragment factory. On the first attach it casts the
 * component to GuideFragmentEntryPoint and this object to GuideFragment. The wrapper reads
 * super.getContext(), so it can only be built once the fragment is attached. The wrapper and the
 * injected flag then stay set for the life of the instance.
 */
package com.gartatra.jiakao.module;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.ViewHelpers;
import com.garvevia.base.base.BaseVmFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import entrypoint.GuideFragmentEntryPoint;

public abstract class Hilt_GuideFragment<T extends ViewDataBinding> extends BaseVmFragment<T> implements GeneratedComponentManager {
  /**
   * Null until initContextWrapper first runs with an attached context, and nothing in this class
   * clears it.
   */
  public ContextWrapper contextWrapper;

  public boolean disableGetContextFix;

  /**
   * Volatile, so a thread that sees it non-null without taking the lock also sees a fully built
   * manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Shared by both onAttach overloads, so the entry-point cast runs at most once per instance.
   */
  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    // Double-checked lazy creation of the component manager.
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
  public Context getContext() {
    // Before the first attach the flag is still false, so with no host context this returns null.
    // If the flag was read as true, a null host context falls through and the wrapper already
    // built is returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final void initContextWrapper() {
    if (contextWrapper == null) {
      // Uses super.getContext() rather than getContext(), because the override would call back
      // into this method while the wrapper is still null and recurse without end.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    if (!injected) {
      injected = true;
      // No members are injected; this only checks the component and the fragment type.
      GuideFragmentEntryPoint entryPoint = (GuideFragmentEntryPoint) generatedComponent();
      GuideFragment fragment = (GuideFragment) this;
      entryPoint.getClass();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Make sure that the cloned layout inflater uses the context wrapper.
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    ViewHelpers.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      // No members are injected; this only checks the component and the fragment type.
      GuideFragmentEntryPoint entryPoint = (GuideFragmentEntryPoint) generatedComponent();
      GuideFragment fragment = (GuideFragment) this;
      entryPoint.getClass();
    }
  }
}
