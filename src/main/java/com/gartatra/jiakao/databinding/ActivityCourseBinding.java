/*
 * Gives typed access to the two TextViews of activity_course. Its static factories either inflate
 * the layout or wrap a view that is already inflated. Both inflate overloads go through
 * inflateInternal with the default component. bind() goes through the mapper, which checks the
 * root's tag and, for this layout, builds ActivityCourseBindingImpl.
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

import com.gartatra.jiakao.R;

/**
 * Binding for activity_course: title and text of one course.
 */
public abstract class ActivityCourseBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  public ActivityCourseBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvContent, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ActivityCourseBinding>inflateInternal(inflater, R.layout.activity_course, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return inflate(inflater, null, false);
  }

  public static ActivityCourseBinding bind(@NonNull View view) {
    // Throws if the view's tag does not map to activity_course in LayoutInfoMap.
    return (ActivityCourseBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_course);
  }
}
