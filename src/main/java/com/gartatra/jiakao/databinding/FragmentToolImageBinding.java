/*
 * Exposes the grid of fragment_tool_image as a typed field, plus the inflate and bind entry
 * points. Both inflate overloads use ViewDataBinding.inflateInternal with the default binding
 * component, and the constructor stores whatever GridLayout the subclass passes in.
 * ToolImageFragment fills that grid with one view per sign at run time.
 */
package com.gartatra.jiakao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartatra.jiakao.R;

/**
 * Binding for fragment_tool_image: the grid the sign pictures are added to.
 */
public abstract class FragmentToolImageBinding extends ViewDataBinding {
  @NonNull
  public final GridLayout grid;

  public FragmentToolImageBinding(Object _bindingComponent, View _root, int _localFieldCount, GridLayout grid) {
    super(_bindingComponent, _root, _localFieldCount);
    this.grid = grid;
  }

  @NonNull
  public static FragmentToolImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<FragmentToolImageBinding>inflateInternal(inflater, R.layout.fragment_tool_image, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentToolImageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller places the returned root.
    return inflate(inflater, null, false);
  }

  public static FragmentToolImageBinding bind(@NonNull View view) {
    return (FragmentToolImageBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_tool_image);
  }
}
