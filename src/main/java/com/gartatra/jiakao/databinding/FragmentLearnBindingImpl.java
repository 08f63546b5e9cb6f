/*
 * Links the learn page's seven entries to course screens. Whenever the page variable or a full
 * rebind is pending, each entry gets a listener that starts the course for its index, or no
 * listener when the page is null. The title and the ad container are found only by id and are
 * never bound.
 */
package com.gartatra.jiakao.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.bumptech.glide.ViewHelpers;
import com.gartatra.jiakao.R;
import com.gartatra.jiakao.module.LearnFragment;

/**
 * Slots: 0 root, 1-3 learnTop1..3, 4-7 learnQa1..4 (each opens course 0..3 through
 * ViewHelpers.startCourseActivity), 8 title, 9 nativeAdView. Dirty bits: 0x1 page, 0x2 full rebind.
 */
public class FragmentLearnBindingImpl extends FragmentLearnBinding {

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Ids 8 and 9 follow the seven tagged slots 1 to 7; with the root at 0, that makes ten slots
    // for mapBindings.
    sViewsWithIds.put(R.id.title, 8);
    sViewsWithIds.put(R.id.native_ad_view, 9);
  }

  private long mDirtyFlags = -1L;

  public FragmentLearnBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
  }

  private FragmentLearnBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The superclass takes the question texts first (slots 4 to 7), then the top images (1 to 3),
    // then the ad view and the title. The slot numbers, not the argument order, decide which view
    // is which.
    super(bindingComponent, root, 0
        , (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[7]
        , (ImageView) bindings[1], (ImageView) bindings[2], (ImageView) bindings[3]
        , (FrameLayout) bindings[9], (TextView) bindings[8]);
    // Tags are cleared on the root and on the seven entries only; slots 8 and 9 are left
    // untouched.
    for (int i = 0; i < 8; i++) ((View) bindings[i]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Only id 3, the page, is accepted; any other id returns false.
    if (3 == variableId) {
      setPage((LearnFragment) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setPage(@Nullable LearnFragment Page) {
    this.mPage = Page;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    final LearnFragment page = mPage;
    // 0x3 covers both the page bit 0x1 and the full-rebind bit 0x2.
    if ((dirtyFlags & 0x3L) != 0) {
      View[] entries = {learnQa1, learnQa2, learnQa3, learnQa4, learnTop1, learnTop2, learnTop3};
      for (int i = 0; i < entries.length; i++) {
        // i % 4 gives the course index. The question entries i = 0 to 3 open courses 0 to 3, while
        // the top entries i = 4 to 6 wrap around to 0 to 2, so learnTop1 opens the same course as
        // learnQa1.
        final int index = i % 4;
        // index is a separate final local so that each lambda keeps its own value; Java does not
        // let the lambda capture the changing loop variable i.
        entries[i].setOnClickListener(page == null ? null : v -> ViewHelpers.startCourseActivity(page, index));
      }
    }
  }
}
