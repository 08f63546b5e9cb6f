/*
 * Keeps the home screen's views in step with a HomeFragment page and a HomeViewModel whose five
 * integer LiveData fields drive the texts, progress bars and subject indicators shown. Setters and
 * LiveData change callbacks only set bits in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits in one step, then updates just the views whose inputs changed.
 * Six views get ClickCallback objects whose numbers select a case in _internalCallbackOnClick, and
 * five others get listener objects that hold the current page. Page and view model may both be
 * null: listeners then stay null, and values read as null or 0.
 */
package com.gartatra.jiakao.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import callback.ClickCallback;
import callback.ClickCallbackListener;

import com.gartatra.jiakao.R;
import com.gartatra.jiakao.module.home.HomeFragment;
import com.gartatra.jiakao.module.home.HomeViewModel;

public class FragmentHomeBindingImpl extends FragmentHomeBinding implements ClickCallbackListener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the native ad view is listed here. mapBindings stores it at slot 16, which the
        // constructor passes to the base class as its third view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.native_ad_view, 16);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.ProgressBar mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.FrameLayout mboundView14;
    @NonNull
    private final android.widget.FrameLayout mboundView15;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.ProgressBar mboundView9;
    // variables
    private HomeOptionZeroClickListener mPageOnClickSignUpAndroidViewViewOnClickListener;
    private ToolImageClickListener mPageOnClickTrafficSignAndroidViewViewOnClickListener;
    private LicenseTypeClickListener mPageOnClickLicenseTypeAndroidViewViewOnClickListener;
    private HomeOptionOneClickListener mPageOnClickGetLicenseAndroidViewViewOnClickListener;
    private ExamFragmentClickListener mPageOnClickMockExamAndroidViewViewOnClickListener;
    // OnClickListeners for the handlers
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    // bit set of pending binding updates
    private long mDirtyFlags = -1L;

    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Passes 17 as the slot count because the private constructor below reads indices 0 to 16
        // from the resulting array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observed LiveData fields, matching local field ids 0 to 4 in
        // onFieldChange and in the updateLiveDataRegistration calls of executeBindings.
        super(bindingComponent, root, 5
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Clearing each bound view's tag removes the marker that located it during mapping.
        this.flExam.setTag(null);
        this.flOrder.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (android.widget.ProgressBar) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.FrameLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.FrameLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.ProgressBar) bindings[9];
        this.mboundView9.setTag(null);
        this.tvRandomExercise.setTag(null);
        this.tvSubject1.setTag(null);
        this.tvSubject4.setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // listeners
        mCallback6 = new ClickCallback(this, 6, 0);
        mCallback2 = new ClickCallback(this, 2, 0);
        mCallback5 = new ClickCallback(this, 5, 0);
        mCallback1 = new ClickCallback(this, 1, 0);
        mCallback4 = new ClickCallback(this, 4, 0);
        mCallback3 = new ClickCallback(this, 3, 0);
        // Marks everything dirty so the first executeBindings fills every view and attaches all
        // listeners.
        invalidateAll();
    }

    /**
     * Bit layout of mDirtyFlags: 0x1 subjectType, 0x2 score, 0x4 exercisedNum, 0x8 licenseType,
     * 0x10 allNum, 0x20 page, 0x40 viewModel, 0x80 full refresh. Bits from 0x100 up are only set
     * inside executeBindings to record branch choices.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, yet every view is still refreshed, because each mask
                // tested in executeBindings includes 0x80.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, whether a full refresh or a single LiveData change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids 3 and 7 are the same ones setPage and setViewModel pass to
        // notifyPropertyChanged. Any other id is reported as not handled by returning false.
        if (3 == variableId) {
            setPage((com.gartatra.jiakao.module.home.HomeFragment) variable);
        }
        else if (7 == variableId) {
            setViewModel((com.gartatra.jiakao.module.home.HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPage(@Nullable com.gartatra.jiakao.module.home.HomeFragment Page) {
        // Bit 0x20 makes the next pass rebuild the five page listeners. A null page leaves them
        // null there, which removes the click listeners from those views.
        this.mPage = Page;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.gartatra.jiakao.module.home.HomeViewModel ViewModel) {
        // Bit 0x40 is part of every LiveData mask. A new view model therefore rereads all five
        // LiveData fields and moves the observers onto its instances.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateLiveDataRegistration: 0 subjectType, 1 score, 2
        // exercisedNum, 3 licenseType, 4 allNum. An unknown index returns false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSubjectType((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelScore((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelExercisedNum((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelLicenseType((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelAllNum((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSubjectType(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelSubjectType, int fieldId) {
        // fieldId 0 means the LiveData's value as a whole changed. Only then is bit 0x1 set and
        // true returned, so that a rebind is scheduled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelScore(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelScore, int fieldId) {
        // Same rule as for subjectType; marking 0x2 redoes the second progress bar and the score
        // text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelExercisedNum(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelExercisedNum, int fieldId) {
        // Marks 0x4; both the exercised/all text and the first bar's progress depend on it.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLicenseType(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelLicenseType, int fieldId) {
        // Marks 0x8, which only the license type text reads.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAllNum(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelAllNum, int fieldId) {
        // Marks 0x10, used by both the exercised/all text and the first bar's maximum.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and zeroed under the lock. A change arriving during the pass then
        // sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copying the fields to locals keeps a concurrent setter from swapping the page or view
        // model midway through the pass.
        HomeFragment page = mPage;
        HomeViewModel viewModel = mViewModel;
        HomeOptionZeroClickListener pageOnClickSignUp = null;
        ToolImageClickListener pageOnClickTrafficSign = null;
        LicenseTypeClickListener pageOnClickLicenseType = null;
        HomeOptionOneClickListener pageOnClickGetLicense = null;
        ExamFragmentClickListener pageOnClickMockExam = null;
        Integer viewModelScoreGetValue = null;
        int viewModelScoreGetValueInt = 0;
        boolean viewModelScoreIsZero = false;
        int viewModelExercisedNumGetValueInt = 0;
        int viewModelAllNumGetValueInt = 0;
        String viewModelExercisedNumAllNumText = null;
        int viewModelLicenseTypeGetValueInt = 0;
        Drawable tvSubject1AndroidDrawableShapeIndicatorTvSubject1 = null;
        Drawable tvSubject4AndroidDrawableShapeIndicatorTvSubject4 = null;

        // Runs on a full refresh or a page change, but only with a non-null page. Each listener
        // object is created once, cached in its field, and has its value pointed at the current
        // page on every such pass.
        if ((dirtyFlags & 0xa0L) != 0 && page != null) {
            pageOnClickSignUp = mPageOnClickSignUpAndroidViewViewOnClickListener;
            if (pageOnClickSignUp == null) {
                pageOnClickSignUp = new HomeOptionZeroClickListener();
                mPageOnClickSignUpAndroidViewViewOnClickListener = pageOnClickSignUp;
            }
            pageOnClickSignUp.value = page;
            pageOnClickTrafficSign = mPageOnClickTrafficSignAndroidViewViewOnClickListener;
            if (pageOnClickTrafficSign == null) {
                pageOnClickTrafficSign = new ToolImageClickListener();
                mPageOnClickTrafficSignAndroidViewViewOnClickListener = pageOnClickTrafficSign;
            }
            pageOnClickTrafficSign.value = page;
            pageOnClickLicenseType = mPageOnClickLicenseTypeAndroidViewViewOnClickListener;
            if (pageOnClickLicenseType == null) {
                pageOnClickLicenseType = new LicenseTypeClickListener();
                mPageOnClickLicenseTypeAndroidViewViewOnClickListener = pageOnClickLicenseType;
            }
            pageOnClickLicenseType.value = page;
            pageOnClickGetLicense = mPageOnClickGetLicenseAndroidViewViewOnClickListener;
            if (pageOnClickGetLicense == null) {
                pageOnClickGetLicense = new HomeOptionOneClickListener();
                mPageOnClickGetLicenseAndroidViewViewOnClickListener = pageOnClickGetLicense;
            }
            pageOnClickGetLicense.value = page;
            pageOnClickMockExam = mPageOnClickMockExamAndroidViewViewOnClickListener;
            if (pageOnClickMockExam == null) {
                pageOnClickMockExam = new ExamFragmentClickListener();
                mPageOnClickMockExamAndroidViewViewOnClickListener = pageOnClickMockExam;
            }
            pageOnClickMockExam.value = page;
        }
        // 0xdf covers every input bit except the page bit, so a change of page alone skips all
        // LiveData reads.
        if ((dirtyFlags & 0xdfL) != 0) {
            // Example: subjectType holds 4, so Is1 is false and Is4 true; tvSubject1 gets no
            // drawable and tvSubject4 gets shape_indicator. A value such as 2 leaves both views
            // without one, and so does a null value, which unboxes to 0.
            if ((dirtyFlags & 0xc1L) != 0) {
                // read viewModel.subjectType
                LiveData<Integer> viewModelSubjectType = viewModel != null ? viewModel.subjectType : null;
                // Observes the current LiveData under id 0, replacing whatever was observed
                // before, such as the field of a previous view model.
                updateLiveDataRegistration(0, viewModelSubjectType);
                int viewModelSubjectTypeGetValue = ViewDataBinding.safeUnbox(viewModelSubjectType != null ? viewModelSubjectType.getValue() : null);
                boolean viewModelSubjectTypeIs1 = viewModelSubjectTypeGetValue == 1;
                boolean viewModelSubjectTypeIs4 = viewModelSubjectTypeGetValue == 4;
                dirtyFlags |= viewModelSubjectTypeIs1 ? 0x200L : 0x100L;
                dirtyFlags |= viewModelSubjectTypeIs4 ? 0x800L : 0x400L;
                if (viewModelSubjectTypeIs1) {
                    tvSubject1AndroidDrawableShapeIndicatorTvSubject1 = AppCompatResources.getDrawable(tvSubject1.getContext(), R.drawable.shape_indicator);
                }
                if (viewModelSubjectTypeIs4) {
                    tvSubject4AndroidDrawableShapeIndicatorTvSubject4 = AppCompatResources.getDrawable(tvSubject4.getContext(), R.drawable.shape_indicator);
                }
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                // read viewModel.score
                LiveData<Integer> viewModelScore = viewModel != null ? viewModel.score : null;
                updateLiveDataRegistration(1, viewModelScore);
                viewModelScoreGetValue = viewModelScore != null ? viewModelScore.getValue() : null;
                // A null score unboxes to 0. It then takes the zero branch below and shows the
                // real_questions string instead of a number.
                viewModelScoreGetValueInt = ViewDataBinding.safeUnbox(viewModelScoreGetValue);
                viewModelScoreIsZero = viewModelScoreGetValueInt == 0;
                // For a non-zero score, setting 0x1000 is what later causes the score text to be
                // built. For example, 85 becomes 85 followed by a fixed suffix.
                if (viewModelScoreIsZero) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if ((dirtyFlags & 0xd4L) != 0) {
                // read viewModel.exercisedNum and viewModel.allNum
                LiveData<Integer> viewModelExercisedNum = null;
                LiveData<Integer> viewModelAllNum = null;
                if (viewModel != null) {
                    viewModelExercisedNum = viewModel.exercisedNum;
                    viewModelAllNum = viewModel.allNum;
                }
                // Both LiveData fields are registered even when only one changed, since the
                // combined text needs both values.
                updateLiveDataRegistration(2, viewModelExercisedNum);
                updateLiveDataRegistration(4, viewModelAllNum);
                // Example: exercisedNum 12 and allNum 100 give the text 12/100. A null Integer is
                // concatenated as the word null, while the int copies used for the bar become 0.
                Integer viewModelExercisedNumGetValue = viewModelExercisedNum != null ? viewModelExercisedNum.getValue() : null;
                Integer viewModelAllNumGetValue = viewModelAllNum != null ? viewModelAllNum.getValue() : null;
                if ((dirtyFlags & 0xc4L) != 0) {
                    // Unboxes only when a mask that feeds the bar's progress is set, while the
                    // text below is rebuilt whenever this block runs.
                    viewModelExercisedNumGetValueInt = ViewDataBinding.safeUnbox(viewModelExercisedNumGetValue);
                }
                // read viewModel.exercisedNum.getValue() + "/"
                viewModelExercisedNumAllNumText = viewModelExercisedNumGetValue + "/";
                // read (viewModel.exercisedNum.getValue() + "/") + (viewModel.allNum.getValue())
                viewModelExercisedNumAllNumText = viewModelExercisedNumAllNumText + viewModelAllNumGetValue;
                // Only the bar's maximum needs allNum as an int.
                if ((dirtyFlags & 0xd0L) != 0) {
                    viewModelAllNumGetValueInt = ViewDataBinding.safeUnbox(viewModelAllNumGetValue);
                }
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                // read viewModel.licenseType
                LiveData<Integer> viewModelLicenseType = viewModel != null ? viewModel.licenseType : null;
                updateLiveDataRegistration(3, viewModelLicenseType);
                // A null license type unboxes to 0 before it reaches the text helper.
                viewModelLicenseTypeGetValueInt = ViewDataBinding.safeUnbox(viewModelLicenseType != null ? viewModelLicenseType.getValue() : null);
            }
        }

        String viewModelScoreText = null;
        // Appends a fixed one-character suffix to the score. This branch only runs when this pass
        // found a non-zero score.
        if ((dirtyFlags & 0x1000L) != 0) {
            viewModelScoreText = viewModelScoreGetValue + "\u5206";
        }
        // On a score change, a zero score replaces the text with the real_questions resource.
        // Without a score change the text stays null, and mboundView13 is not touched.
        if ((dirtyFlags & 0xc2L) != 0) {
            if (viewModelScoreIsZero) {
                viewModelScoreText = mboundView13.getResources().getString(R.string.real_questions);
            }
        }
        else {
            viewModelScoreText = null;
        }

        if ((dirtyFlags & 0xa0L) != 0) {
            // When the page was null these locals are still null, so each of these views loses its
            // click listener.
            this.flExam.setOnClickListener(pageOnClickMockExam);
            this.mboundView1.setOnClickListener(pageOnClickLicenseType);
            this.mboundView14.setOnClickListener(pageOnClickSignUp);
            this.mboundView15.setOnClickListener(pageOnClickGetLicense);
            this.mboundView5.setOnClickListener(pageOnClickTrafficSign);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // These six listeners never change, so they are attached only on a full refresh:
            // flOrder to 6, mboundView6 to 4, mboundView7 to 5, tvRandomExercise to 3, tvSubject1
            // to 1 and tvSubject4 to 2.
            this.flOrder.setOnClickListener(mCallback6);
            this.mboundView6.setOnClickListener(mCallback4);
            this.mboundView7.setOnClickListener(mCallback5);
            this.tvRandomExercise.setOnClickListener(mCallback3);
            this.tvSubject1.setOnClickListener(mCallback1);
            this.tvSubject4.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            // Passes the unboxed license type to a helper together with mboundView1, the view it
            // is shown in.
            com.bumptech.glide.ViewHelpers.setLicenseTypeText(this.mboundView1, viewModelLicenseTypeGetValueInt);
        }
        if ((dirtyFlags & 0xd4L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView10, viewModelExercisedNumAllNumText);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            // The second bar takes the raw score as its progress, or 0 when the score is null.
            this.mboundView12.setProgress(viewModelScoreGetValueInt);
            TextViewBindingAdapter.setText(this.mboundView13, viewModelScoreText);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            // The maximum is set before the same bar's progress because a ProgressBar clamps
            // progress to its current maximum. Going from 50 of 50 to 80 of 100 in one pass would
            // otherwise stick at 50.
            this.mboundView9.setMax(viewModelAllNumGetValueInt);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            this.mboundView9.setProgress(viewModelExercisedNumGetValueInt);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // Both views are updated together each time, so the indicator moves from one to the
            // other, and a null local clears it.
            com.bumptech.glide.ViewHelpers.setCompoundDrawables(this.tvSubject1, null, null, tvSubject1AndroidDrawableShapeIndicatorTvSubject1);
            com.bumptech.glide.ViewHelpers.setCompoundDrawables(this.tvSubject4, null, null, tvSubject4AndroidDrawableShapeIndicatorTvSubject4);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number given to the ClickCallback. Ids 1 and 2 select subject types 1
        // and 4, and 3 to 6 open exam modes 1, 2, 3 and 0. Nothing happens while no page is set.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // page != null
                boolean pageJavaLangObjectNull = false;
                // page
                com.gartatra.jiakao.module.home.HomeFragment page = mPage;



                // The page is read once into a local, so a concurrent setPage cannot null it
                // between the check and the call.
                pageJavaLangObjectNull = (page) != (null);
                if (pageJavaLangObjectNull) {



                    page.selectSubjectType(1);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // page != null
                boolean pageJavaLangObjectNull = false;
                // page
                com.gartatra.jiakao.module.home.HomeFragment page = mPage;



                pageJavaLangObjectNull = (page) != (null);
                if (pageJavaLangObjectNull) {



                    // Source 2 is attached to tvSubject4 and selects type 4, the same value that
                    // places the indicator on that view in executeBindings.
                    page.selectSubjectType(4);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // page != null
                boolean pageJavaLangObjectNull = false;
                // page
                com.gartatra.jiakao.module.home.HomeFragment page = mPage;



                pageJavaLangObjectNull = (page) != (null);
                if (pageJavaLangObjectNull) {



                    // Source 3 is attached to tvRandomExercise.
                    page.openExam(1);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // page != null
                boolean pageJavaLangObjectNull = false;
                // page
                com.gartatra.jiakao.module.home.HomeFragment page = mPage;



                pageJavaLangObjectNull = (page) != (null);
                if (pageJavaLangObjectNull) {



                    page.openExam(2);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // page != null
                boolean pageJavaLangObjectNull = false;
                // page
                com.gartatra.jiakao.module.home.HomeFragment page = mPage;



                pageJavaLangObjectNull = (page) != (null);
                if (pageJavaLangObjectNull) {



                    page.openExam(3);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // page != null
                boolean pageJavaLangObjectNull = false;
                // page
                com.gartatra.jiakao.module.home.HomeFragment page = mPage;



                pageJavaLangObjectNull = (page) != (null);
                if (pageJavaLangObjectNull) {



                    // Source 6 is attached to flOrder and passes 0, the only exam mode here
                    // outside 1 to 3.
                    page.openExam(0);
                }
                break;
            }
        }
    }
}
