/*
 * Binds one cell of the question position grid. The fill follows the question's result, the stroke
 * highlights the question the view model holds as current, and an image shows when the question is
 * collected. Setting the item or page view model records a dirty bit and requests a rebind, and a
 * change in the observed currentQuestion LiveData arrives through onFieldChange with its own bit.
 * executeBindings then clears the bits under the lock and refreshes only what those bits touch.
 */
package com.gartatra.question.databinding;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gartatra.question.BR;
import com.gartatra.question.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable;

import binding.ViewBindingUtils;

public class ItemQuestionPosBindingImpl extends ItemQuestionPosBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // tv_pos has no binding tag, so it is found by its id and stored at slot 3 of the
        // four-slot array that mapBindings fills.
        sViewsWithIds.put(R.id.tv_pos, 3);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView2;

    public ItemQuestionPosBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemQuestionPosBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: the single LiveData slot 0 used for
        // currentQuestion. Slots 1 and 3 become flBg and the tv_pos TextView.
        super(bindingComponent, root, 1
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.flBg.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so only flag 3 is set, but that flag passes both
                // the 0xf and 0xa masks in executeBindings, so every view is refreshed.
                mDirtyFlags = 0x8L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 goes to setItem and id 4 to setPageViewModel; any other id returns false,
        // telling the caller this layout has no such variable.
        if (1 == variableId) {
            setItem((com.gartatra.question.data.bean.Question) variable);
        }
        else if (4 == variableId) {
            setPageViewModel((com.gartatra.question.module.exam.QuestionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.gartatra.question.data.bean.Question Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setPageViewModel(@Nullable com.gartatra.question.module.exam.QuestionViewModel PageViewModel) {
        this.mPageViewModel = PageViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePageViewModelCurrentQuestion((androidx.lifecycle.MutableLiveData<com.gartatra.question.data.bean.Question>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePageViewModelCurrentQuestion(androidx.lifecycle.MutableLiveData<com.gartatra.question.data.bean.Question> PageViewModelCurrentQuestion, int fieldId) {
        // Only a change of the whole LiveData value is handled; returning true asks for a rebind
        // with flag 0 set.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The bits are copied and reset inside the lock, so a setter running during the rebind
            // marks new work instead of having it wiped.
            mDirtyFlags = 0;
        }
        com.gartatra.question.data.bean.Question item = mItem;
        com.gartatra.question.module.exam.QuestionViewModel pageViewModel = mPageViewModel;
        com.gartatra.question.data.bean.Question pageViewModelCurrentQuestion = null;
        androidx.lifecycle.LiveData<com.gartatra.question.data.bean.Question> pageViewModelCurrentQuestion1 = null;
        boolean itemCollectNotNull = false;

        if ((dirtyFlags & 0xfL) != 0) {


            // Example: a currentQuestion change alone gives 0x1, which fails the 0xa mask, so
            // item.collect is not read.
            if ((dirtyFlags & 0xaL) != 0) {
                    if (item != null) {
                        // read item.collect
                        itemCollectNotNull = (item.getCollect()) != (null);
                    }
            }


                if (pageViewModel != null) {
                    // read pageViewModel.currentQuestion
                    pageViewModelCurrentQuestion1 = pageViewModel.getCurrentQuestion();
                }
                // The slot is re-registered on every pass, so a new view model moves the observer
                // to its LiveData, and a null one leaves the slot holding null.
                updateLiveDataRegistration(0, pageViewModelCurrentQuestion1);
                if (pageViewModelCurrentQuestion1 != null) {
                    // read pageViewModel.currentQuestion.getValue()
                    pageViewModelCurrentQuestion = pageViewModelCurrentQuestion1.getValue();
                }
        }
        if ((dirtyFlags & 0xfL) != 0) {

                // With a null item neither color is applied and the cell keeps its previous look.
                // The background of flBg must be a QMUIRoundButtonDrawable for the casts below.
                if (item != null) {
                    // background by item.result: 1 -> "#FFCAE5FF", 0 -> "#FFFBE3E3", otherwise "#FFF4F4F4"
                    java.lang.Integer itemResult = item.getResult();
                    // A null result, or any value other than 1 or 0, keeps this default fill.
                    java.lang.String itemResultColor = "#FFF4F4F4";
                    if (itemResult != null) {
                        if (itemResult.intValue() == 1) {
                            itemResultColor = "#FFCAE5FF";
                        } else if (itemResult.intValue() == 0) {
                            itemResultColor = "#FFFBE3E3";
                        }
                    }
                    // read item.id == pageViewModel.currentQuestion.getValue().id ? "#FF0A76FF" : "#00000000"
                    java.lang.String ColorsCurrentId = ((pageViewModelCurrentQuestion) != (null) && item.getId() == pageViewModelCurrentQuestion.getId()) ? ("#FF0A76FF") : ("#00000000");

                    ((QMUIRoundButtonDrawable) this.flBg.getBackground()).setColor(ColorStateList.valueOf(Color.parseColor(itemResultColor)));
                    // This runs for every flag, including 0x1 alone, so a change of the current
                    // question restrokes every cell whose binding observes it.
                    QMUIRoundButtonDrawable strokeDrawable = (QMUIRoundButtonDrawable) this.flBg.getBackground();
                    ColorStateList strokeColors = ColorStateList.valueOf(Color.parseColor(ColorsCurrentId));
                    // keep the current stroke width, only the stroke color changes
                    int strokeWidth = strokeDrawable.getStrokeWidth();
                    strokeDrawable.setStrokeColors(strokeColors);
                    strokeDrawable.setStroke(strokeWidth, strokeColors);
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // The image is set only for item changes or a full invalidation, the same cases in
            // which itemCollectNotNull was computed; otherwise the default false would hide the
            // image.
            ViewBindingUtils.setVisible(this.mboundView2, itemCollectNotNull);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): pageViewModel.currentQuestion
        flag 1 (0x2L): item
        flag 2 (0x4L): pageViewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
