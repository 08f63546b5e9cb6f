/*
 * Declares typed handles for the three views of fragment_list_report and the static ways to obtain
 * them. Both inflate overloads go through ViewDataBinding.inflateInternal with the default binding
 * component, and bind wraps a view already inflated from that layout. The constructor only stores
 * the views it is handed; a subclass such as FragmentListReportBindingImpl finds them in the tree
 * first.
 */
package com.gartatra.jiakao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gartatra.jiakao.R;

/**
 * Binding for fragment_list_report: subject selector, report list and empty hint.
 */
public abstract class FragmentListReportBinding extends ViewDataBinding {
  /**
   * ReportListFragment gives this list a LinearLayoutManager and the report adapter.
   */
  @NonNull
  public final RecyclerView rvReport;

  /**
   * ReportListFragment shows this hint when the report list is empty and hides it otherwise.
   */
  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvSubject;

  public FragmentListReportBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvReport, TextView tvEmpty, TextView tvSubject) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvReport = rvReport;
    this.tvEmpty = tvEmpty;
    this.tvSubject = tvSubject;
  }

  @NonNull
  public static FragmentListReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<FragmentListReportBinding>inflateInternal(inflater, R.layout.fragment_list_report, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentListReportBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and attachToRoot false, so the root gets no layout params until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  public static FragmentListReportBinding bind(@NonNull View view) {
    return (FragmentListReportBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_list_report);
  }
}
