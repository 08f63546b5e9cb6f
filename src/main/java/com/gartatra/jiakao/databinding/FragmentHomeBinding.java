/*
 * Base binding of fragment_home. It holds six view fields (the exam and order tiles, the ad
 * container and three texts) plus the page and view-model variables. The getters read protected
 * fields that only the abstract setters of a subclass fill. The static factories either inflate
 * fragment_home with the default component or bind an existing root through the mapper.
 */
package com.gartatra.jiakao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartatra.jiakao.R;
import com.gartatra.jiakao.module.home.HomeFragment;
import com.gartatra.jiakao.module.home.HomeViewModel;

/**
 * Binding for fragment_home: the home page with its HomeFragment page and HomeViewModel figures.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flExam;

  @NonNull
  public final FrameLayout flOrder;

  @NonNull
  public final FrameLayout nativeAdView;

  @NonNull
  public final TextView tvRandomExercise;

  @NonNull
  public final TextView tvSubject1;

  @NonNull
  public final TextView tvSubject4;

  @Bindable
  protected HomeFragment mPage;

  @Bindable
  protected HomeViewModel mViewModel;

  /**
   * Takes the views already located by the subclass, in this fixed order: the two tiles, the ad
   * container, then the three texts.
   */
  public FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flExam, FrameLayout flOrder, FrameLayout nativeAdView, TextView tvRandomExercise, TextView tvSubject1, TextView tvSubject4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flExam = flExam;
    this.flOrder = flOrder;
    this.nativeAdView = nativeAdView;
    this.tvRandomExercise = tvRandomExercise;
    this.tvSubject1 = tvSubject1;
    this.tvSubject4 = tvSubject4;
  }

  /**
   * Subclasses store the page here; in this code the page is what the click listeners call into,
   * for example HomeFragment.onClickMockExam.
   */
  public abstract void setPage(@Nullable HomeFragment Page);

  @Nullable
  public HomeFragment getPage() {
    return mPage;
  }

  public abstract void setViewModel(@Nullable HomeViewModel ViewModel);

  @Nullable
  public HomeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached, with no parent.
    return inflate(inflater, null, false);
  }

  public static FragmentHomeBinding bind(@NonNull View view) {
    // The mapper throws IllegalArgumentException if the root's tag maps to a layout other than
    // fragment_home.
    return (FragmentHomeBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_home);
  }
}
