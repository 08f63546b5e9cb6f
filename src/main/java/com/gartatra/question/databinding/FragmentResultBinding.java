/*
 * Gives typed access to tvNotAnswered, the one fragment_result view exposed as a field, and
 * carries the page (ResultFragment) and viewModel (ResultViewModel) layout variables. The setters
 * are abstract; FragmentResultBindingImpl stores into mPage and mViewModel and schedules a rebind,
 * and the getters return those fields. Inflate and bind pass the fragment_result layout id to
 * ViewDataBinding with the default component.
 */
package com.gartatra.question.databinding;

import android.widget.TextView;
import com.gartatra.question.module.exam.ResultFragment;
import com.gartatra.question.module.exam.ResultViewModel;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartatra.question.R;

public abstract class FragmentResultBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvNotAnswered;

  public FragmentResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvNotAnswered) {
    // _localFieldCount comes from the subclass, which passes 1 for the observed report LiveData.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvNotAnswered = tvNotAnswered;
  }

  @Nullable
  protected ResultFragment mPage;

  public abstract void setPage(@Nullable ResultFragment page);

  @Nullable
  public ResultFragment getPage() {
    return mPage;
  }

  @Nullable
  protected ResultViewModel mViewModel;

  public abstract void setViewModel(@Nullable ResultViewModel viewModel);

  @Nullable
  public ResultViewModel getViewModel() {
    // Null until setViewModel, or setVariable with BR.viewModel, has run.
    return mViewModel;
  }

  @NonNull
  public static FragmentResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentResultBinding>inflateInternal(inflater, R.layout.fragment_result, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentResultBinding bind(@NonNull View view) {
    return (FragmentResultBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_result);
  }
}
