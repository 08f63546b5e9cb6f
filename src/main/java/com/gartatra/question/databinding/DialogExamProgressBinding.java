/*
 * Gives typed access to the dialog_exam_progress views: the buttons btnAbandon and btnContinue and
 * the text views tvCountdown and tvProgress. Both inflate overloads and bind go through
 * ViewDataBinding with the default binding component, which picks the concrete binding for this
 * layout id. The fields are final and set once by the constructor, so they can be read right after
 * inflating.
 */
package com.gartatra.question.databinding;

import android.widget.Button;
import android.widget.TextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartatra.question.R;

public abstract class DialogExamProgressBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAbandon;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvProgress;

  /**
   * The views arrive already resolved and are only stored; _localFieldCount tells the base class
   * how many observed fields to track.
   */
  public DialogExamProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAbandon,
      Button btnContinue,
      TextView tvCountdown,
      TextView tvProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAbandon = btnAbandon;
    this.btnContinue = btnContinue;
    this.tvCountdown = tvCountdown;
    this.tvProgress = tvProgress;
  }

  @NonNull
  public static DialogExamProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<DialogExamProgressBinding>inflateInternal(inflater, R.layout.dialog_exam_progress, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogExamProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogExamProgressBinding bind(@NonNull View view) {
    // The cast holds only when view is the root of a dialog_exam_progress layout.
    return (DialogExamProgressBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_exam_progress);
  }
}
