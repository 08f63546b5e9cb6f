/*
 * Declares the typed binding for the license-type selection dialog: a cancel view, four type views
 * and two bindable values. The values are a click listener shared by the type views and an Integer
 * that picks which type is shown as selected. Setters are abstract, so the concrete subclass
 * records the value, marks it dirty and schedules a rebind, while getters read the protected
 * fields directly. Static inflate and bind overloads without a component fill in DataBindingUtil's
 * default and delegate to the deprecated overloads.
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

public abstract class DialogSelectLicenseTypeBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvType0;

  @NonNull
  public final TextView tvType1;

  @NonNull
  public final TextView tvType2;

  @NonNull
  public final TextView tvType3;

  /**
   * Attached to the type views when bindings run; it may be null.
   */
  @Bindable
  protected View.OnClickListener mOnItemClickListener;

  /**
   * Compared against 0 to 3 during binding, and a null value counts as 0.
   */
  @Bindable
  protected Integer mViewModel;

  public DialogSelectLicenseTypeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvCancel, TextView tvType0, TextView tvType1,
      TextView tvType2, TextView tvType3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvType0 = tvType0;
    this.tvType1 = tvType1;
    this.tvType2 = tvType2;
    this.tvType3 = tvType3;
  }

  public abstract void setOnItemClickListener(@Nullable View.OnClickListener OnItemClickListener);

  @Nullable
  public View.OnClickListener getOnItemClickListener() {
    return mOnItemClickListener;
  }

  /**
   * The implementation flags the change and requests a rebind, so the highlighted row follows the
   * new value.
   */
  public abstract void setViewModel(@Nullable Integer ViewModel);

  @Nullable
  public Integer getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogSelectLicenseTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogSelectLicenseTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DialogSelectLicenseTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSelectLicenseTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSelectLicenseTypeBinding>inflateInternal(inflater, R.layout.dialog_select_license_type, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogSelectLicenseTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses the same layout as the four-argument overload but never attaches it to a parent.
    return ViewDataBinding.<DialogSelectLicenseTypeBinding>inflateInternal(inflater, R.layout.dialog_select_license_type, null, false, component);
  }

  @Deprecated
  public static DialogSelectLicenseTypeBinding bind(@NonNull View view, @Nullable Object component)
      {
    return (DialogSelectLicenseTypeBinding)bind(component, view, R.layout.dialog_select_license_type);
  }
}
