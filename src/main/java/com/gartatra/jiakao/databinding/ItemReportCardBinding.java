/*
 * Binding type for item_report_card with one bindable variable, mItem, the ReportCard a row shows.
 * setItem is abstract, so the subclass decides how a new card marks the views dirty. getItem
 * returns the stored field, which stays null until a card is set. inflate goes through
 * ViewDataBinding.inflateInternal with the default component, and bind wraps a view already
 * inflated from that layout.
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
import com.gartatra.question.data.bean.ReportCard;

/**
 * Binding for item_report_card: one saved exam report of the report list.
 */
public abstract class ItemReportCardBinding extends ViewDataBinding {
  /**
   * Its variable id is 1 (BR.item), the id that setVariable accepts and notifyPropertyChanged
   * reports in ItemReportCardBindingImpl.
   */
  @Bindable
  protected ReportCard mItem;

  public ItemReportCardBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable ReportCard Item);

  @Nullable
  public ReportCard getItem() {
    return mItem;
  }

  @NonNull
  public static ItemReportCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ItemReportCardBinding>inflateInternal(inflater, R.layout.item_report_card, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemReportCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemReportCardBinding bind(@NonNull View view) {
    return (ItemReportCardBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_report_card);
  }
}
