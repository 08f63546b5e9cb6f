/*
 * Typed holder for dialog_exam_tips: the start Button and the cancel TextView, which callers use
 * to attach click handlers. inflate either builds the layout with the default component or, in its
 * one-argument form, creates it unattached. bind instead wraps an existing root, and the mapper
 * rejects a root whose tag is not the one of dialog_exam_tips.
 */
package com.gartatra.jiakao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartatra.jiakao.R;

/**
 * Binding for dialog_exam_tips: the exam rules with a start button and cancel.
 */
public abstract class DialogExamTipsBinding extends ViewDataBinding {
  @NonNull
  public final Button btnStart;

  @NonNull
  public final TextView tvCancel;

  public DialogExamTipsBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnStart, TextView tvCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnStart = btnStart;
    this.tvCancel = tvCancel;
  }

  @NonNull
  public static DialogExamTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<DialogExamTipsBinding>inflateInternal(inflater, R.layout.dialog_exam_tips, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogExamTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the view with no parent, as a dialog's content view is set separately.
    return inflate(inflater, null, false);
  }

  public static DialogExamTipsBinding bind(@NonNull View view) {
    return (DialogExamTipsBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_exam_tips);
  }
}
