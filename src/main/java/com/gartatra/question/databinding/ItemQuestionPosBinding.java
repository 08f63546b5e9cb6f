/*
 * Gives typed access to the item_question_pos views, the QMUIRoundFrameLayout flBg and the text
 * view tvPos, and carries two layout variables, item (a Question) and pageViewModel (a
 * QuestionViewModel). The setters are abstract and the getters return the protected fields they
 * fill. Unlike ItemQuestionBinding, it declares no position or click-listener variable.
 */
package com.gartatra.question.databinding;

import android.widget.TextView;
import com.gartatra.question.data.bean.Question;
import com.gartatra.question.module.exam.QuestionViewModel;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartatra.question.R;

public abstract class ItemQuestionPosBinding extends ViewDataBinding {
  @NonNull
  public final QMUIRoundFrameLayout flBg;

  @NonNull
  public final TextView tvPos;

  public ItemQuestionPosBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIRoundFrameLayout flBg,
      TextView tvPos) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flBg = flBg;
    this.tvPos = tvPos;
  }

  @Nullable
  protected Question mItem;

  /**
   * Takes the same Question type as ItemQuestionBinding.setItem, so one Question list can feed
   * both layouts.
   */
  public abstract void setItem(@Nullable Question item);

  @Nullable
  public Question getItem() {
    return mItem;
  }

  @Nullable
  protected QuestionViewModel mPageViewModel;

  public abstract void setPageViewModel(@Nullable QuestionViewModel pageViewModel);

  @Nullable
  public QuestionViewModel getPageViewModel() {
    return mPageViewModel;
  }

  @NonNull
  public static ItemQuestionPosBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the caller, such as a RecyclerView adapter, adds the view; root then
    // only lends layout params.
    return ViewDataBinding.<ItemQuestionPosBinding>inflateInternal(inflater, R.layout.item_question_pos, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemQuestionPosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemQuestionPosBinding bind(@NonNull View view) {
    return (ItemQuestionPosBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_question_pos);
  }
}
