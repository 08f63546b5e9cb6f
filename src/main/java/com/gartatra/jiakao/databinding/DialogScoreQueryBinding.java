/*
 * Declares the typed binding for the dialog_score_query layout. It exposes the layout's single
 * button and static factories that either inflate the layout or attach to a view that is already
 * inflated. The short overloads fill in the default binding component from DataBindingUtil and
 * pass control to the deprecated overloads, which call ViewDataBinding to do the work.
 */
package com.gartatra.jiakao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartatra.jiakao.R;

public abstract class DialogScoreQueryBinding extends ViewDataBinding {
  /**
   * Set once by the constructor from the view found in the inflated layout, and non-null after
   * construction.
   */
  @NonNull
  public final Button btnIKnow;

  public DialogScoreQueryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnIKnow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnIKnow = btnIKnow;
  }

  @NonNull
  public static DialogScoreQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogScoreQueryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DialogScoreQueryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogScoreQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogScoreQueryBinding>inflateInternal(inflater, R.layout.dialog_score_query, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogScoreQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the result is never attached and no parent layout params are
    // applied to the root.
    return ViewDataBinding.<DialogScoreQueryBinding>inflateInternal(inflater, R.layout.dialog_score_query, null, false, component);
  }

  @Deprecated
  public static DialogScoreQueryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's binding was created for dialog_score_query.
    return (DialogScoreQueryBinding)bind(component, view, R.layout.dialog_score_query);
  }
}
