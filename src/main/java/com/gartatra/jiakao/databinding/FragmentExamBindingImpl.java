/*
 * Binds the exam entry screen. The page supplies the click handlers of the two buttons, and the
 * view model supplies the licence, subject and question-count texts. Each setter ORs in its dirty
 * bit and requests a rebind. executeBindings takes and clears the flags under the lock, then
 * updates only the groups whose inputs changed; the full-rebind bit counts toward both groups.
 */
package com.gartatra.jiakao.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.bumptech.glide.ViewHelpers;
import com.gartatra.jiakao.R;
import com.gartatra.jiakao.module.exam.ExamFragment;
import com.gartatra.jiakao.module.exam.ExamViewModel;

/**
 * Slots: 0 root, 1 licence, 2 subject, 3 question count, 4 start button, 5 score-query button.
 * Dirty bits: 0x1 page, 0x2 viewModel, 0x4 full rebind.
 */
public class FragmentExamBindingImpl extends FragmentExamBinding {

  private final TextView mboundView1;
  private final TextView mboundView2;
  private final TextView mboundView3;
  private final Button mboundView4;
  private final Button mboundView5;

  private long mDirtyFlags = -1L;

  public FragmentExamBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The id table is null because every bound slot is numbered by tag; there are six slots, the
    // root plus five views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
  }

  private FragmentExamBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    ((View) bindings[0]).setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView4 = (Button) bindings[4];
    this.mboundView5 = (Button) bindings[5];
    for (int i = 1; i < 6; i++) ((View) bindings[i]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // This sets only 0x4, but both tests in executeBindings use masks that include it (0x5 and
      // 0x6), so one full pass updates both the listeners and the texts.
      mDirtyFlags = 0x4L;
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
    // Any id other than 3 or 7 returns false, telling the caller the variable was not taken.
    if (3 == variableId) {
      setPage((ExamFragment) variable);
    } else if (7 == variableId) {
      setViewModel((ExamViewModel) variable);
    } else {
      return false;
    }
    return true;
  }

  @Override
  public void setPage(@Nullable ExamFragment Page) {
    this.mPage = Page;
    synchronized(this) {
      // The bit is set under the same lock that executeBindings uses to read and reset the flags,
      // so a change made during a pass is not lost.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable ExamViewModel ViewModel) {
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
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    final ExamFragment page = mPage;
    ExamViewModel viewModel = mViewModel;
    // 0x5 is the page bit 0x1 or the full-rebind bit 0x4, so a change to the view model alone
    // leaves the listeners as they are.
    if ((dirtyFlags & 0x5L) != 0) {
      // A null page removes the listeners instead of leaving ones that point to an old page.
      mboundView4.setOnClickListener(page == null ? null : v -> page.showExamTips());
      mboundView5.setOnClickListener(page == null ? null : v -> page.showScoreQuery());
    }
    // 0x6 is the view-model bit 0x2 or the full-rebind bit 0x4. With a null view model, the texts
    // keep whatever they showed before.
    if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
      // Any subject type other than 1 counts as subject 4; for example, type 4 shows
      // R.string.subject_4 and 50 questions.
      boolean subject1 = viewModel.getSubjectType() == 1;
      ViewHelpers.setLicenseTypeText(mboundView1, viewModel.getLicenseType());
      mboundView2.setText(subject1 ? R.string.subject_1 : R.string.subject_4);
      // Subject 1 has 100 questions, the other subject 50 (the question screen's exam mode).
      mboundView3.setText("题目数量：" + (subject1 ? 100 : 50) + "题");
    }
  }
}
