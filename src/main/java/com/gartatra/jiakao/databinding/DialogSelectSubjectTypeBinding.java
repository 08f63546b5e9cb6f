/*
 * Declares the typed binding for the subject-type selection dialog: a cancel view, two choice
 * views, a shared click listener and an Integer that decides which choice is highlighted. Setters
 * are abstract, so the concrete subclass can flag the change and schedule a rebind, while getters
 * return the stored fields. Static inflate and bind overloads without a component pass
 * DataBindingUtil's default to the deprecated overloads that inflate or bind
 * dialog_select_subject_type.
 */
package com.gartatra.jiakao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartatra.jiakao.R;

public abstract class DialogSelectSubjectTypeBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvType0;

  @NonNull
  public final TextView tvType1;

  /**
   * Installed on both choice views when bindings run; it may be null.
   */
  @Bindable
  protected View.OnClickListener mOnItemClickListener;

  /**
   * Holds the selected subject value, not a position. The subclass compares it with 1 and 4, and
   * null counts as 0, which matches neither.
   */
  @Bindable
  protected Integer mViewModel;

  public DialogSelectSubjectTypeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvCancel, TextView tvType0, TextView tvType1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvType0 = tvType0;
    this.tvType1 = tvType1;
  }

  public abstract void setOnItemClickListener(@Nullable View.OnClickListener OnItemClickListener);

  @Nullable
  public View.OnClickListener getOnItemClickListener() {
    return mOnItemClickListener;
  }

  public abstract void setViewModel(@Nullable Integer ViewModel);

  @Nullable
  public Integer getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogSelectSubjectTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogSelectSubjectTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DialogSelectSubjectTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSelectSubjectTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSelectSubjectTypeBinding>inflateInternal(inflater, R.layout.dialog_select_subject_type, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogSelectSubjectTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.<DialogSelectSubjectTypeBinding>inflateInternal(inflater, R.layout.dialog_select_subject_type, null, false, component);
  }

  @Deprecated
  public static DialogSelectSubjectTypeBinding bind(@NonNull View view, @Nullable Object component)
      {
    // The cast assumes the view was inflated from dialog_select_subject_type.
    return (DialogSelectSubjectTypeBinding)bind(component, view, R.layout.dialog_select_subject_type);
  }
}
