/*
 * Binds dialog_setting, which declares no variables, so executeBindings only clears the dirty flag
 * while setVariable and onFieldChange refuse everything. Construction maps the three ids to array
 * slots, hands the views to the parent, clears the root's marker tag, records this binding on the
 * root and invalidates.
 */
package com.gartatra.question.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.gartatra.question.R;

/** dialog_setting has no variables: the root (index 0) and the views found by id. */
public class DialogSettingBindingImpl extends DialogSettingBinding {
  /**
   * Slot 0 is reserved for the root, so three ids need an array of 4.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.tv_cancel, 1);
    sViewsWithIds.put(R.id.switch_jump_next, 2);
    sViewsWithIds.put(R.id.sb_font, 3);
  }

  /**
   * -1 keeps the binding pending until invalidateAll narrows it to the single bit 0x1.
   */
  private long mDirtyFlags = -1L;

  public DialogSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private DialogSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 3 is the seek bar, 2 the switch and 1 the text view; the casts fail if the layout's
    // view types change.
    super(bindingComponent, root, 0, (SeekBar) bindings[3], (SwitchCompat) bindings[2], (TextView) bindings[1]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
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
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
