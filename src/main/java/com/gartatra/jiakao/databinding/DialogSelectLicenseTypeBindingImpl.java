/*
 * Concrete binding for the license-type dialog. It turns the selected type number into styling for
 * four text views and wires one click listener onto all of them. Setters store a value, set its
 * dirty bit and request a rebind. executeBindings later snapshots and clears the bits under the
 * lock and updates only the views tied to the bits that were set. Bit 0x1 means the listener
 * changed, 0x2 means the selected type changed, and 0x4 means a full invalidation, which the
 * constructor also triggers.
 */
package com.gartatra.jiakao.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gartatra.jiakao.R;

public class DialogSelectLicenseTypeBindingImpl extends DialogSelectLicenseTypeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Only tv_cancel is mapped by id, into slot 5; slot 0 is the root FrameLayout, and slots 1 to
    // 4 become tvType0 to tvType3 in order.
    sViewsWithIds.put(R.id.tv_cancel, 5);
  }
  @NonNull
  private final FrameLayout mboundView0;

  private long mDirtyFlags = -1L;

  public DialogSelectLicenseTypeBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds)
    );
  }
  private DialogSelectLicenseTypeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
      super(bindingComponent, root, 0
      , (TextView) bindings[5], (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]
      , (TextView) bindings[4]);
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Each type view's tag is the same number that selects it in executeBindings, so tvType2
    // carries "2" and is highlighted when the value is 2.
    this.tvType0.setTag("0");
    this.tvType1.setTag("1");
    this.tvType2.setTag("2");
    this.tvType3.setTag("3");
    setRootTag(root);
    // Sets the flags to 0x4 so the first pass applies both the styling and the listeners.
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
    // Routes variable id 2 to the listener setter and id 7 to the selected-type setter; any other
    // id returns false.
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
    // Bit 0x1 reaches only the listener block, whose mask is 0x5, so a listener change does not
    // recompute styles.
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable Integer ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(7);
    // Bit 0x2 reaches only the styling block, whose mask is 0x6.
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
      // Copying and clearing the flags under the lock means a setter that runs during this pass
      // adds its bit for the next pass instead of losing it.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    View.OnClickListener onItemClickListener = mOnItemClickListener;
    java.lang.Integer viewModel = mViewModel;
    java.lang.String tvType0TextColor = null;
    Drawable tvType0Drawable = null;
    java.lang.String tvType1TextColor = null;
    Drawable tvType1Drawable = null;
    java.lang.String tvType2TextColor = null;
    Drawable tvType2Drawable = null;
    java.lang.String tvType3TextColor = null;
    Drawable tvType3Drawable = null;

    if ((dirtyFlags & 0x6L) != 0) {
        // safeUnbox turns a null selection into 0, so with no value set, tvType0 is styled as
        // selected.
        int viewModelJavaLangInteger = ViewDataBinding.safeUnbox(viewModel);
        boolean viewModelInt0 = viewModelJavaLangInteger == 0;
        boolean viewModelInt2 = viewModelJavaLangInteger == 2;
        boolean viewModelInt1 = viewModelJavaLangInteger == 1;
        boolean viewModelInt3 = viewModelJavaLangInteger == 3;
        if ((dirtyFlags & 0x6L) != 0) {
            dirtyFlags |= viewModelInt0 ? 0x4010L : 0x2008L;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            dirtyFlags |= viewModelInt2 ? 0x1040L : 0x820L;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            dirtyFlags |= viewModelInt1 ? 0x50000L : 0x28000L;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            dirtyFlags |= viewModelInt3 ? 0x500L : 0x280L;
        }
        // the selected license type is highlighted and gets the check mark
        tvType0TextColor = viewModelInt0 ? "#26CEFA" : "#000000";
        // For a value from 0 to 3, exactly one view gets select_ic and the highlight color string.
        // Any other value, such as 5, leaves all four views with the default string and a null
        // drawable.
        tvType0Drawable = viewModelInt0 ? AppCompatResources.getDrawable(tvType0.getContext(), R.drawable.select_ic) : null;
        tvType2Drawable = viewModelInt2 ? AppCompatResources.getDrawable(tvType2.getContext(), R.drawable.select_ic) : null;
        tvType2TextColor = viewModelInt2 ? "#26CEFA" : "#000000";
        tvType1TextColor = viewModelInt1 ? "#26CEFA" : "#000000";
        tvType1Drawable = viewModelInt1 ? AppCompatResources.getDrawable(tvType1.getContext(), R.drawable.select_ic) : null;
        tvType3Drawable = viewModelInt3 ? AppCompatResources.getDrawable(tvType3.getContext(), R.drawable.select_ic) : null;
        tvType3TextColor = viewModelInt3 ? "#26CEFA" : "#000000";
    }
    if ((dirtyFlags & 0x6L) != 0) {
        // Runs when the selection changed or everything was invalidated. Flags of 0x2 give 0x2 &
        // 0x6 = 0x2, so the styles apply, while flags of 0x1 give 0 and skip this block.
        com.bumptech.glide.ViewHelpers.setTextColorFromString(this.tvType0, tvType0TextColor);
        com.bumptech.glide.ViewHelpers.setCompoundDrawables(this.tvType0, (Drawable) null, tvType0Drawable, (Drawable) null);
        com.bumptech.glide.ViewHelpers.setTextColorFromString(this.tvType1, tvType1TextColor);
        com.bumptech.glide.ViewHelpers.setCompoundDrawables(this.tvType1, (Drawable) null, tvType1Drawable, (Drawable) null);
        com.bumptech.glide.ViewHelpers.setTextColorFromString(this.tvType2, tvType2TextColor);
        com.bumptech.glide.ViewHelpers.setCompoundDrawables(this.tvType2, (Drawable) null, tvType2Drawable, (Drawable) null);
        com.bumptech.glide.ViewHelpers.setTextColorFromString(this.tvType3, tvType3TextColor);
        com.bumptech.glide.ViewHelpers.setCompoundDrawables(this.tvType3, (Drawable) null, tvType3Drawable, (Drawable) null);
    }
    if ((dirtyFlags & 0x5L) != 0) {
        // Flags of 0x1 or 0x4 pass the 0x5 mask; tvCancel gets no listener here.
        this.tvType0.setOnClickListener(onItemClickListener);
        this.tvType1.setOnClickListener(onItemClickListener);
        this.tvType2.setOnClickListener(onItemClickListener);
        this.tvType3.setOnClickListener(onItemClickListener);
    }
  }
}
