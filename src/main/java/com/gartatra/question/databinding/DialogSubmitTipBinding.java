/*
 * Gives typed access to the two buttons of dialog_submit_tip, btnContinue and btnSubmit. Inflating
 * or binding goes through ViewDataBinding with the default component for this layout id, and the
 * result is cast to this type.
 */
package com.gartatra.question.databinding;

import android.widget.Button;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartatra.question.R;

public abstract class DialogSubmitTipBinding extends ViewDataBinding {
  @NonNull
  public final Button btnContinue;

  @NonNull
  public final Button btnSubmit;

  /**
   * Both buttons are passed in already resolved and stored once, so the fields never change after
   * construction.
   */
  public DialogSubmitTipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnContinue,
      Button btnSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.btnSubmit = btnSubmit;
  }

  @NonNull
  public static DialogSubmitTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<DialogSubmitTipBinding>inflateInternal(inflater, R.layout.dialog_submit_tip, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogSubmitTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogSubmitTipBinding bind(@NonNull View view) {
    // Only a root view of dialog_submit_tip yields this type.
    return (DialogSubmitTipBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_submit_tip);
  }
}
