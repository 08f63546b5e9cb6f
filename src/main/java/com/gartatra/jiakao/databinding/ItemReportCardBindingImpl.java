/*
 * Writes one ReportCard into the three text views of a report row. setItem, called directly or
 * through setVariable with id 1, stores the card, sets a dirty bit and requests a rebind.
 * executeBindings then takes and clears the flags under the lock. If any flag is set and a card is
 * present, it formats the row's text.
 */
package com.gartatra.jiakao.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.gartatra.question.data.bean.ReportCard;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Slots: 0 root, 1 score, 2 date and subject, 3 correct/wrong counts and time used.
 * Dirty bits: 0x1 item, 0x2 full rebind.
 */
public class ItemReportCardBindingImpl extends ItemReportCardBinding {

  private final TextView mboundView1;
  private final TextView mboundView2;
  private final TextView mboundView3;

  /**
   * All bits set until invalidateAll in the constructor narrows it to 0x2.
   */
  private long mDirtyFlags = -1L;

  public ItemReportCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
  }

  private ItemReportCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    ((View) bindings[0]).setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView3 = (TextView) bindings[3];
    mboundView1.setTag(null);
    mboundView2.setTag(null);
    mboundView3.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigning rather than or-ing drops a pending 0x1, but 0x2 alone still passes the 0x3 test
      // in executeBindings.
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
    if (1 == variableId) {
      setItem((ReportCard) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setItem(@Nullable ReportCard Item) {
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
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
    ReportCard item = mItem;
    // A null item leaves all three views with whatever text they last held.
    if ((dirtyFlags & 0x3L) != 0 && item != null) {
      mboundView1.setText(item.getOScore() + "分");
      // mTime is read as epoch milliseconds, and any subject type other than 1, not only 4, is
      // labelled 科目四.
      mboundView2.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(item.getMTime()))
          + (item.getMSubjectType() == 1 ? "  科目一" : "  科目四"));
      // A duration of 125 seconds gives 125/60 = 2 and 125%60 = 5, printed as 用时2分05秒.
      mboundView3.setText(String.format(Locale.CHINA, "答对%d题  答错%d题  用时%d分%02d秒", item.getOCorrectCount(),
          item.getOErrorCount(), item.getODuration() / 60, item.getODuration() % 60));
    }
  }
}
