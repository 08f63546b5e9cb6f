/*
 * Binds dialog_submit_tip, which has no variables or observed fields, so a rebind only clears the
 * dirty flag. The constructor finds the two buttons by id, passes them to the parent, records
 * itself on the root and invalidates once, so the first pass still runs.
 */
package com.gartatra.question.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.gartatra.question.R;

/** dialog_submit_tip has no variables: the root (index 0) and the views found by id. */
public class DialogSubmitTipBindingImpl extends DialogSubmitTipBinding {
  /**
   * btn_submit takes slot 1 and btn_continue slot 2; slot 0 is the root, so mapBindings is given
   * 3.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.btn_submit, 1);
    sViewsWithIds.put(R.id.btn_continue, 2);
  }

  private long mDirtyFlags = -1L;

  public DialogSubmitTipBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private DialogSubmitTipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 2 goes to btnContinue and slot 1 to btnSubmit, following the parent's parameter order
    // rather than the slot order.
    super(bindingComponent, root, 0, (Button) bindings[2], (Button) bindings[1]);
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
