/*
 * Concrete binding for the subject-type dialog. It colors two choice views from the selected
 * subject value and attaches one click listener to both. Bit 0x1 marks a listener change, 0x2 a
 * value change and 0x4 a full invalidation. executeBindings copies and clears these bits under the
 * lock before it applies anything.
 */
package com.gartatra.jiakao.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gartatra.jiakao.R;

public class DialogSelectSubjectTypeBindingImpl extends DialogSelectSubjectTypeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // tv_cancel goes to slot 3; slot 0 is the root, and slots 1 and 2 become tvType0 and tvType1.
    sViewsWithIds.put(R.id.tv_cancel, 3);
  }
  @NonNull
  private final FrameLayout mboundView0;

  private long mDirtyFlags = -1L;

  public DialogSelectSubjectTypeBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds)
    );
  }
  private DialogSelectSubjectTypeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
      super(bindingComponent, root, 0
      , (TextView) bindings[3], (TextView) bindings[1], (TextView) bindings[2]);
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    // The tags carry the values 1 and 4 that highlight each view, not the positions 0 and 1.
    this.tvType0.setTag("1");
    this.tvType1.setTag("4");
    setRootTag(root);
    // Sets the flags to 0x4 so the first pass sets both colors and both listeners.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Ids 2 and 7 route to the listener setter and the value setter; other ids return false and
    // change nothing.
    if (2 == variableId) {
      setOnItemClickListener((android.view.View.OnClickListener) variable);
    }
    else if (7 == variableId) {
      setViewModel((java.lang.Integer) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setOnItemClickListener(@Nullable View.OnClickListener OnItemClickListener) {
    this.mOnItemClickListener = OnItemClickListener;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
    // Only the listener block, masked with 0x5, reacts to bit 0x1.
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable Integer ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    View.OnClickListener onItemClickListener = mOnItemClickListener;
    java.lang.Integer viewModel = mViewModel;
    java.lang.String tvType0TextColor = null;
    java.lang.String tvType1TextColor = null;
    boolean viewModelInt4 = false;
    boolean viewModelInt1 = false;
    int viewModelJavaLangInteger1 = 0;

    if ((dirtyFlags & 0x6L) != 0) {
                // A null value becomes 0, which equals neither 1 nor 4, so both views get the
                // default color string.
                viewModelJavaLangInteger1 = ViewDataBinding.safeUnbox(viewModel);

                viewModelInt1 = (viewModelJavaLangInteger1) == (1);
                if((dirtyFlags & 0x6L) != 0) {
                    if(viewModelInt1) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }

                viewModelInt4 = (viewModelJavaLangInteger1) == (4);
                if((dirtyFlags & 0x6L) != 0) {
                    if(viewModelInt4) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
            // the selected subject is highlighted
            tvType0TextColor = viewModelInt1 ? "#FF37A9FC" : "#6A6A6A";
            // The two views use different highlight strings, so a value of 4 colors only tvType1
            // and leaves tvType0 at the default.
            tvType1TextColor = viewModelInt4 ? "#0473FF" : "#6A6A6A";
    }
    if ((dirtyFlags & 0x6L) != 0) {
        // Runs after a value change or a full invalidation. Flags of only 0x1 give 0x1 & 0x6 = 0
        // and skip this block.
        com.bumptech.glide.ViewHelpers.setTextColorFromString(this.tvType0, tvType0TextColor);
        com.bumptech.glide.ViewHelpers.setTextColorFromString(this.tvType1, tvType1TextColor);
    }
    if ((dirtyFlags & 0x5L) != 0) {
        // Both choice views share the one listener, which may be null; tvCancel gets none here.
        this.tvType0.setOnClickListener(onItemClickListener);
        this.tvType1.setOnClickListener(onItemClickListener);
    }
  }
}
