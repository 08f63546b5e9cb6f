/*
 * Gives typed access to the dialog_setting views: the seek bar sbFont, the switch switchJumpNext
 * and the text view tvCancel. The static inflate and bind methods hand the dialog_setting layout
 * id to ViewDataBinding with the default component, and the resulting binding is cast to this
 * type.
 */
package com.gartatra.question.databinding;

import android.widget.SeekBar;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartatra.question.R;

public abstract class DialogSettingBinding extends ViewDataBinding {
  @NonNull
  public final SeekBar sbFont;

  @NonNull
  public final SwitchCompat switchJumpNext;

  @NonNull
  public final TextView tvCancel;

  public DialogSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SeekBar sbFont,
      SwitchCompat switchJumpNext,
      TextView tvCancel) {
    // The three views come in already found; _localFieldCount is passed on so the base class sizes
    // its observed-field slots.
    super(_bindingComponent, _root, _localFieldCount);
    this.sbFont = sbFont;
    this.switchJumpNext = switchJumpNext;
    this.tvCancel = tvCancel;
  }

  @NonNull
  public static DialogSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<DialogSettingBinding>inflateInternal(inflater, R.layout.dialog_setting, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent, so the caller must attach the root view itself.
    return inflate(inflater, null, false);
  }

  public static DialogSettingBinding bind(@NonNull View view) {
    return (DialogSettingBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_setting);
  }
}
