/*
 * Gives typed access to the item_question views: the question text, four option text views, the
 * QMUIRoundButton btnMultConfirm, and btnUnlock with its frame flUnlock. It also carries four
 * layout variables, item (a Question), position, pageViewModel and onItemClickListener, each kept
 * in a protected field that the abstract setter fills and the getter returns. Inflate and bind
 * resolve the concrete binding for item_question through ViewDataBinding.
 */
package com.gartatra.question.databinding;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.gartatra.question.data.bean.Question;
import com.gartatra.question.module.exam.QuestionViewModel;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartatra.question.R;

public abstract class ItemQuestionBinding extends ViewDataBinding {
  @NonNull
  public final QMUIRoundButton btnMultConfirm;

  @NonNull
  public final Button btnUnlock;

  @NonNull
  public final FrameLayout flUnlock;

  @NonNull
  public final TextView tvOptionA;

  @NonNull
  public final TextView tvOptionB;

  @NonNull
  public final TextView tvOptionC;

  @NonNull
  public final TextView tvOptionD;

  @NonNull
  public final TextView tvQuestionName;

  public ItemQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIRoundButton btnMultConfirm,
      Button btnUnlock,
      FrameLayout flUnlock,
      TextView tvOptionA,
      TextView tvOptionB,
      TextView tvOptionC,
      TextView tvOptionD,
      TextView tvQuestionName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMultConfirm = btnMultConfirm;
    this.btnUnlock = btnUnlock;
    this.flUnlock = flUnlock;
    this.tvOptionA = tvOptionA;
    this.tvOptionB = tvOptionB;
    this.tvOptionC = tvOptionC;
    this.tvOptionD = tvOptionD;
    this.tvQuestionName = tvQuestionName;
  }

  @Nullable
  protected Question mItem;

  public abstract void setItem(@Nullable Question item);

  @Nullable
  public Question getItem() {
    return mItem;
  }

  /**
   * A primitive int, so getPosition returns 0 before setPosition is called, which cannot be told
   * apart from the first page.
   */
  protected int mPosition;

  public abstract void setPosition(int position);

  public int getPosition() {
    return mPosition;
  }

  @Nullable
  protected QuestionViewModel mPageViewModel;

  public abstract void setPageViewModel(@Nullable QuestionViewModel pageViewModel);

  @Nullable
  public QuestionViewModel getPageViewModel() {
    return mPageViewModel;
  }

  /**
   * If this layout is shown through ViewPager2.setAdapter, item, position and onItemClickListener
   * are set on every page bind, while pageViewModel has to come through its variables map.
   */
  @Nullable
  protected View.OnClickListener mOnItemClickListener;

  public abstract void setOnItemClickListener(@Nullable View.OnClickListener onItemClickListener);

  @Nullable
  public View.OnClickListener getOnItemClickListener() {
    return mOnItemClickListener;
  }

  @NonNull
  public static ItemQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot must be false for pager or list items, since the adapter attaches the view
    // itself.
    return ViewDataBinding.<ItemQuestionBinding>inflateInternal(inflater, R.layout.item_question, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemQuestionBinding bind(@NonNull View view) {
    // The cast succeeds only for a root view of item_question.
    return (ItemQuestionBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_question);
  }
}
