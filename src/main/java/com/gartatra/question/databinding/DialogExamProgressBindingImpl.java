/*
 * Binds dialog_exam_progress, which has no variables or observed fields, so a rebind does nothing
 * but clear the dirty flag. The constructor collects the views by id, passes them to the parent in
 * its own parameter order, records itself on the root and invalidates once.
 */
package com.gartatra.question.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.gartatra.question.R;

/** dialog_exam_progress has no variables: the root (index 0) and the views found by id. */
public class DialogExamProgressBindingImpl extends DialogExamProgressBinding {
  /**
   * Maps each id to its slot in the bindings array; slot 0 is the root, hence the size 5 given to
   * mapBindings.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.tv_countdown, 1);
    sViewsWithIds.put(R.id.tv_progress, 2);
    sViewsWithIds.put(R.id.btn_abandon, 3);
    sViewsWithIds.put(R.id.btn_continue, 4);
  }

  private long mDirtyFlags = -1L;

  public DialogExamProgressBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private DialogExamProgressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots 3 and 4 are the buttons and 1 and 2 the text views, reordered to the parent's
    // parameter order.
    super(bindingComponent, root, 0, (Button) bindings[3], (Button) bindings[4], (TextView) bindings[1], (TextView) bindings[2]);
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
    // No variables exist, so every id is refused.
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
