/*
 * Gives typed access to the fragment_question views and carries two layout variables, page (a
 * QuestionFragment) and viewModel (a QuestionViewModel). The getters read protected fields that
 * the abstract setters are left to fill, so a getter returns null until the matching setter or
 * setVariable has run. Views are final and stored once by the constructor, and inflate and bind
 * resolve the concrete binding through ViewDataBinding for this layout id.
 */
package com.gartatra.question.databinding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.gartatra.question.module.exam.QuestionFragment;
import com.gartatra.question.module.exam.QuestionViewModel;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartatra.question.R;

public abstract class FragmentQuestionBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager2 banner;

  @NonNull
  public final FrameLayout flShadow;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RecyclerView rvQuestionPos;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvTime;

  public FragmentQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager2 banner,
      FrameLayout flShadow,
      LinearLayout llBottom,
      RecyclerView rvQuestionPos,
      TextView tvCancel,
      TextView tvEmpty,
      TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.flShadow = flShadow;
    this.llBottom = llBottom;
    this.rvQuestionPos = rvQuestionPos;
    this.tvCancel = tvCancel;
    this.tvEmpty = tvEmpty;
    this.tvTime = tvTime;
  }

  @Nullable
  protected QuestionFragment mPage;

  public abstract void setPage(@Nullable QuestionFragment page);

  @Nullable
  public QuestionFragment getPage() {
    return mPage;
  }

  /**
   * Protected so an implementing class can store the value and read it while binding; getViewModel
   * returns it unchanged.
   */
  @Nullable
  protected QuestionViewModel mViewModel;

  public abstract void setViewModel(@Nullable QuestionViewModel viewModel);

  @Nullable
  public QuestionViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot act as in LayoutInflater.inflate: with attachToRoot false, root only
    // supplies layout params.
    return ViewDataBinding.<FragmentQuestionBinding>inflateInternal(inflater, R.layout.fragment_question, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null root and no attach, so the root view gets no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  public static FragmentQuestionBinding bind(@NonNull View view) {
    return (FragmentQuestionBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_question);
  }
}
