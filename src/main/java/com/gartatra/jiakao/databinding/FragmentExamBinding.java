/*
 * Declares the binding for the exam fragment layout. It exposes no view fields and carries two
 * bindable values: the ExamFragment page and its ExamViewModel. Setters are abstract, so the
 * concrete subclass decides how each assignment marks work and triggers a rebind, while the
 * getters return whatever was last stored. Static inflate and bind overloads fill in
 * DataBindingUtil's default component and delegate to the deprecated overloads built on
 * ViewDataBinding.
 */
package com.gartatra.jiakao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartatra.jiakao.R;
import com.gartatra.jiakao.module.exam.ExamFragment;
import com.gartatra.jiakao.module.exam.ExamViewModel;

public abstract class FragmentExamBinding extends ViewDataBinding {
  /**
   * Stays null until setPage is called; getPage returns it as is.
   */
  @Bindable
  protected ExamFragment mPage;

  /**
   * Like mPage, this stays null until its setter runs.
   */
  @Bindable
  protected ExamViewModel mViewModel;

  public FragmentExamBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setPage(@Nullable ExamFragment Page);

  @Nullable
  public ExamFragment getPage() {
    return mPage;
  }

  public abstract void setViewModel(@Nullable ExamViewModel ViewModel);

  @Nullable
  public ExamViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentExamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentExamBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses the fragment_exam layout id, and root and attachToRoot follow the usual LayoutInflater
    // rules.
    return ViewDataBinding.<FragmentExamBinding>inflateInternal(inflater, R.layout.fragment_exam, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentExamBinding>inflateInternal(inflater, R.layout.fragment_exam, null, false, component);
  }

  @Deprecated
  public static FragmentExamBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's binding was created for fragment_exam.
    return (FragmentExamBinding)bind(component, view, R.layout.fragment_exam);
  }
}
