/*
 * Binds a question screen layout to a QuestionFragment page and a QuestionViewModel, turning eight
 * LiveData slots and two plain variables into view updates. Every change ORs a bit into
 * mDirtyFlags under a lock and asks for a rebind. executeBindings later takes those flags, sets
 * them to zero and updates only the views whose mask overlaps the snapshot. Bits 0 to 7 come from
 * onFieldChange through the per-slot handlers, 0x100 and 0x200 come from setPage and setViewModel,
 * and 0x400 comes from invalidateAll, which every mask in executeBindings includes. Clicks are
 * handled by listener objects cached per page and by two numbered callbacks that write
 * questionFlag through _internalCallbackOnClick.
 */
package com.gartatra.question.databinding

import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.databinding.adapters.ViewBindingAdapter
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import binding.ViewBindingUtils
import callback.ClickCallback as CallbackClickListener
import callback.ClickCallbackListener as ClickCallback
import com.bumptech.glide.ViewHelpers.Companion.setCompoundDrawables
import com.bumptech.glide.ViewHelpers.Companion.setTextColorFromString
import com.gartatra.question.BR
import com.gartatra.question.R
import com.gartatra.question.data.bean.Question
import com.gartatra.question.module.exam.QuestionClickListener
import com.gartatra.question.module.exam.QuestionFragment
import com.gartatra.question.module.exam.QuestionViewModel
import com.gartatra.question.utils.setAdapter
import com.gartatra.question.databinding.BackClickListener as PageOnClickReturnListener
import com.gartatra.question.databinding.CollectClickListener as PageOnClickCollectListener
import com.gartatra.question.databinding.DismissPanelClickListener as PageOnClickBottomCancelListener
import com.gartatra.question.databinding.HidePanelClickListener as PageOnClickShadowListener
import com.gartatra.question.databinding.SettingsClickListener as PageOnClickSettingListener
import com.gartatra.question.databinding.SubmitClickListener as PageOnClickSubmitListener
import com.gartatra.question.databinding.ToggleFlagClickListener as PageOnClickBottomListener

/**
 * The primary constructor receives the view array filled by mapBindings, indexed by the slot
 * numbers used in these casts and in init; the 8 passed up is the count of local LiveData slots,
 * matching ids 0 to 7 in onFieldChange.
 */
class FragmentQuestionBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : FragmentQuestionBinding(bindingComponent, root, 8, bindings[7] as ViewPager2?
    , bindings[9] as FrameLayout
    , bindings[10] as LinearLayout
    , bindings[19] as RecyclerView
    , bindings[18] as TextView
    , bindings[8] as TextView, bindings[5] as TextView
), ClickCallback {

    /**
     * Builds a 20-slot array from the root view; slots come from the layout's binding tags plus
     * sViewsWithIds, which adds the view with id rv_question_pos at slot 19.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds)
    )

    // listeners
    private var mPageOnClickBottomAndroidViewViewOnClickListener: PageOnClickBottomListener? = null
    /**
     * Each field caches one listener instance of its kind, so later passes reuse it and only
     * repoint its questionFragment at the current page; they stay null until a pass runs with a
     * non-null page and bit 0x100 or 0x400 set.
     */
    private var mPageOnClickBottomCancelAndroidViewViewOnClickListener: PageOnClickBottomCancelListener? = null
    private var mPageOnClickCollectAndroidViewViewOnClickListener: PageOnClickCollectListener? = null
    private var mPageOnClickReturnAndroidViewViewOnClickListener: PageOnClickReturnListener? = null
    private var mPageOnClickSettingAndroidViewViewOnClickListener: PageOnClickSettingListener? = null
    private var mPageOnClickShadowAndroidViewViewOnClickListener: PageOnClickShadowListener? = null
    private var mPageOnClickSubmitAndroidViewViewOnClickListener: PageOnClickSubmitListener? = null

    // dirty flag: bits 0-7 observed LiveData fields, 0x100 page, 0x200 viewModel, 0x400 invalidateAll
    private var mDirtyFlags = -0x1L

    // view holders
    private val mboundView0: FrameLayout
    /**
     * Views are held by slot number, and executeBindings uses them by that suffix; for example,
     * mboundView12 shows the correct count, mboundView13 the wrong count and mboundView15 their
     * sum.
     */
    private val mboundView1: ImageView
    private val mboundView11: TextView
    private val mboundView12: TextView
    private val mboundView13: TextView
    private val mboundView14: Button
    private val mboundView15: TextView
    private val mboundView16: TextView
    private val mboundView17: LinearLayout
    private val mboundView2: LinearLayout
    private val mboundView3: TextView
    private val mboundView4: TextView
    private val mboundView6: ImageView

    /**
     * The source ids 2 and 1 given to these callbacks decide, in _internalCallbackOnClick, whether
     * questionFlag becomes false or true.
     */
    private val mCallback2: View.OnClickListener?
    private val mCallback1: View.OnClickListener?

    init {
        // Slot 0 is the root FrameLayout; any mapped slot whose view type differs from its cast
        // throws ClassCastException here.
        val viewriver = bindings[0] as FrameLayout

        // Each setTag(null) clears the tag the layout placed on a view so mapBindings could find
        // it, once the view is held in a field.
        viewriver.setTag(null)
        mboundView0 = viewriver
        mboundView1 = bindings.get(1) as ImageView
        mboundView1.setTag(null)
        mboundView11 = bindings.get(11) as TextView
        mboundView11.setTag(null)
        mboundView12 = bindings.get(12) as TextView
        mboundView12.setTag(null)
        mboundView13 = bindings.get(13) as TextView
        mboundView13.setTag(null)
        mboundView14 = bindings.get(14) as Button
        mboundView14.setTag(null)
        mboundView15 = bindings.get(15) as TextView
        mboundView15.setTag(null)
        mboundView16 = bindings.get(16) as TextView
        mboundView16.setTag(null)
        mboundView17 = bindings.get(17) as LinearLayout
        mboundView17.setTag(null)
        mboundView2 = bindings.get(2) as LinearLayout
        mboundView2.setTag(null)
        mboundView3 = bindings.get(3) as TextView
        mboundView3.setTag(null)
        mboundView4 = bindings.get(4) as TextView
        mboundView4.setTag(null)
        mboundView6 = bindings.get(6) as ImageView
        mboundView6.setTag(null)
        // Views exposed by the superclass get the same tag clearing.
        this.banner.setTag(null)
        this.flShadow.setTag(null)
        this.llBottom.setTag(null)
        this.tvCancel.setTag(null)
        this.tvEmpty.setTag(null)
        this.tvTime.setTag(null)
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root)
        // listeners
        mCallback2 = CallbackClickListener(this, 2, 1)
        mCallback1 = CallbackClickListener(this, 1, 1)
        // Replaces the initial all-ones flags with 0x400 and requests the first full pass.
        invalidateAll()
    }

    /**
     * Source 1 (mboundView3) sets questionFlag to true and source 2 (mboundView4) sets it to
     * false, reaching it through the page's view model rather than mViewModel. With no page, no
     * view model or no questionFlag, the safe calls make the click do nothing. When the LiveData
     * is observed, the write comes back as a slot 5 change that re-runs the background and colour
     * updates.
     */
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg: View) {
        if (sourceId == 1) {
            mPage?.getViewModel()?.questionFlag?.value = true
        } else if (sourceId == 2) {
            mPage?.getViewModel()?.questionFlag?.value = false
        }
    }

    /**
     * Slot 0 handler for wrongCount: a notification with BR._all sets bit 0x1 and returns true,
     * which asks for a rebind, while any other field id is ignored and returns false. The seven
     * handlers below follow the same pattern with their own bit.
     */
    private fun onChangeViewModelErrorNum(ViewModelErrorNum: MutableLiveData<Int>?, fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1 or 0
                }
                return true
            }
        }
        return false
    }

    /**
     * Slot 1, questionList, sets bit 0x2; that bit drives the banner adapter and the empty-state
     * visibility.
     */
    private fun onChangeViewModelQuestionList(ViewModelQuestionList: MutableLiveData<List<Question>>?, fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2 or 0
                }
                return true
            }
        }
        return false
    }

    /**
     * Slot 2, showBottomLayout, sets bit 0x4, which shows or hides flShadow and mboundView17
     * together.
     */
    private fun onChangeViewModelShowBottomLayout(ViewModelShowBottomLayout: MutableLiveData<Boolean>?, fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x4 or 0
                }
                return true
            }
        }
        return false
    }

    /**
     * Slot 3, currentQuestion, sets bit 0x8, which picks the collect icon on mboundView11.
     */
    private fun onChangeViewModelCurrentQuestion(ViewModelCurrentQuestion: MutableLiveData<Question>?, fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x8 or 0
                }
                return true
            }
        }
        return false
    }

    /**
     * Slot 4, oCountdownText, sets bit 0x10, which feeds the tvTime text.
     */
    private fun onChangeViewModelOCountdownText(ViewModelOCountdownText: MutableLiveData<String>?, fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x10 or 0
                }
                return true
            }
        }
        return false
    }

    /**
     * Slot 5, questionFlag, sets bit 0x20, which switches the mboundView2 background and the two
     * text colours.
     */
    private fun onChangeViewModelQuestionFlag(ViewModelQuestionFlag: MutableLiveData<Boolean>?, fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x20 or 0
                }
                return true
            }
        }
        return false
    }

    /**
     * Slot 6, correctCount, sets bit 0x40; it shares the total in mboundView15 with slot 0.
     */
    private fun onChangeViewModelCorrectNum(ViewModelCorrectNum: MutableLiveData<Int>?, fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x40 or 0
                }
                return true
            }
        }
        return false
    }

    /**
     * Slot 7, allNum, sets bit 0x80, which feeds mboundView16.
     */
    private fun onChangeViewModelAllNum(ViewModelAllNum: MutableLiveData<Int>?, fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x80 or 0
                }
                return true
            }
        }
        return false
    }

    /**
     * Routes a LiveData notification to its handler by the slot id given to
     * updateLiveDataRegistration in executeBindings. The casts are unchecked, so each slot must be
     * registered with LiveData of the matching element type. Unknown slot ids return false and
     * trigger nothing.
     */
    @Suppress("UNCHECKED_CAST")
    public override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeViewModelErrorNum(observable as MutableLiveData<Int>?, fieldId)
            }
            1 -> {
                return onChangeViewModelQuestionList(observable as MutableLiveData<List<Question>>?, fieldId)
            }
            2 -> {
                return onChangeViewModelShowBottomLayout(observable as MutableLiveData<Boolean>?, fieldId)
            }
            3 -> {
                return onChangeViewModelCurrentQuestion(observable as MutableLiveData<Question>?, fieldId)
            }
            4 -> {
                return onChangeViewModelOCountdownText(observable as MutableLiveData<String>?, fieldId)
            }
            5 -> {
                return onChangeViewModelQuestionFlag(observable as MutableLiveData<Boolean>?, fieldId)
            }
            6 -> {
                return onChangeViewModelCorrectNum(observable as MutableLiveData<Int>?, fieldId)
            }
            7 -> {
                return onChangeViewModelAllNum(observable as MutableLiveData<Int>?, fieldId)
            }
        }
        return false
    }

    /**
     * Any set bit means pending work, so this stays true after invalidateAll, setPage,
     * setViewModel or a LiveData change until executeBindings clears the flags.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    /**
     * Overwrites instead of ORing, leaving the flags at exactly 0x400. That is enough because
     * every mask tested in executeBindings includes 0x400, so the next pass rereads all variables
     * and LiveData.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x400L
        }
        requestRebind()
    }

    /**
     * Accepts only variable ids 3 (page) and 7 (viewModel); a value of the wrong type fails the
     * cast, and any other id returns false to tell the caller the variable is not part of this
     * layout.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
        if (3 == variableId) {
            setPage(variable as QuestionFragment?)
        }
        else if (7 == variableId) {
            setViewModel(variable as QuestionViewModel?)
        }
        else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Stores the page, marks bit 0x100 and notifies property 3. The new page reaches the click
     * listeners, and the answers and click listener given to the banner adapter, only on the next
     * executeBindings.
     */
    override fun setPage(Page: QuestionFragment?) {
        this.mPage = Page
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x100
        }
        notifyPropertyChanged(3)
        super.requestRebind()
    }

    /**
     * Marks bit 0x200; every view-model mask in executeBindings includes 0x200, so a new view
     * model rereads and re-registers all eight LiveData slots and rereads isSpecialType.
     */
    override fun setViewModel(ViewModel: QuestionViewModel?) {
        this.mViewModel = ViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x200
        }
        notifyPropertyChanged(7)
        super.requestRebind()
    }

    /**
     * Takes the flags and clears them inside the lock, so changes that arrive during the pass set
     * fresh bits for a later pass. Values are computed only for groups whose masks overlap the
     * snapshot. They are then written in a second half guarded by the same masks, so each view is
     * touched only when its group was dirty.
     */
    public override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val page = mPage
        val questionViewModel = mViewModel
        // 0x702 covers questionList, page, viewModel and full invalidation, because the banner
        // adapter needs the list from the view model plus the answers and click listener from the
        // page.
        val questionListFlags = dirtyFlags and 0x702L
        var returnListener: PageOnClickReturnListener? = null
        var shadowListener: PageOnClickShadowListener? = null
        var submitListener: PageOnClickSubmitListener? = null
        var settingListener: PageOnClickSettingListener? = null
        var bottomListener: PageOnClickBottomListener? = null
        var collectListener: PageOnClickCollectListener? = null
        var bottomCancelListener: PageOnClickBottomCancelListener? = null
        var answers: Map<*, *>? = null
        var clickListener: QuestionClickListener? = null
        if (questionListFlags != 0L) {
            // Only a page change or full invalidation rebuilds the listeners; with a null page
            // they stay null, and the later 0x500 block sets every click listener it manages to
            // null.
            if ((dirtyFlags and 0x500L) != 0L && page != null) {
                returnListener = mPageOnClickReturnAndroidViewViewOnClickListener
                if (returnListener == null) {
                    returnListener = PageOnClickReturnListener()
                    mPageOnClickReturnAndroidViewViewOnClickListener = returnListener
                }
                returnListener.questionFragment = page
                shadowListener = mPageOnClickShadowAndroidViewViewOnClickListener
                if (shadowListener == null) {
                    shadowListener = PageOnClickShadowListener()
                    mPageOnClickShadowAndroidViewViewOnClickListener = shadowListener
                }
                shadowListener.questionFragment = page
                submitListener = mPageOnClickSubmitAndroidViewViewOnClickListener
                if (submitListener == null) {
                    submitListener = PageOnClickSubmitListener()
                    mPageOnClickSubmitAndroidViewViewOnClickListener = submitListener
                }
                submitListener.questionFragment = page
                bottomCancelListener = mPageOnClickBottomCancelAndroidViewViewOnClickListener
                if (bottomCancelListener == null) {
                    bottomCancelListener = PageOnClickBottomCancelListener()
                    mPageOnClickBottomCancelAndroidViewViewOnClickListener = bottomCancelListener
                }
                bottomCancelListener.questionFragment = page
                settingListener = mPageOnClickSettingAndroidViewViewOnClickListener
                if (settingListener == null) {
                    settingListener = PageOnClickSettingListener()
                    mPageOnClickSettingAndroidViewViewOnClickListener = settingListener
                }
                settingListener.questionFragment = page
                bottomListener = mPageOnClickBottomAndroidViewViewOnClickListener
                if (bottomListener == null) {
                    bottomListener = PageOnClickBottomListener()
                    mPageOnClickBottomAndroidViewViewOnClickListener = bottomListener
                }
                bottomListener.questionFragment = page
                collectListener = mPageOnClickCollectAndroidViewViewOnClickListener
                if (collectListener == null) {
                    collectListener = PageOnClickCollectListener()
                    mPageOnClickCollectAndroidViewViewOnClickListener = collectListener
                }
                collectListener.questionFragment = page
            }
            if (page != null) {
                // answers is read once per pass from the page's LiveData value and is not
                // registered here, so a change to it reaches the adapter only when another 0x702
                // bit is set.
                answers = page.answers.value as Map<*, *>?
                clickListener = page.clickListener
            }
        }

        var correctNum = 0
        var correctNumText: String? = null
        var errorNum = 0
        var mboundView4TextColor: String? = null
        var questionFlagBackground: Drawable? = null
        var mboundView3TextColor: String? = null
        var errorNumText: String? = null
        var questionListEmpty = false
        var questionListNotEmpty = false
        var countdownText: String? = null
        var notSpecialType = false
        var questionList: List<Question>? = null
        var allNumText: String? = null
        var collectDrawable: Drawable? = null
        var showBottomLayout = false
        var specialType = false
        // 0x7ff covers every bit, so this skips the computation only when the snapshot is zero.
        if ((dirtyFlags and 0x7ffL) != 0L) {
            // Both counters are read when either changes because mboundView15 shows their sum.
            // Registering them in slots 0 and 6 makes each later change arrive in onFieldChange
            // with that id.
            if ((dirtyFlags and 0x641L) != 0L) {
                val viewModelErrorNum = questionViewModel?.wrongCount
                val viewModelCorrectNum = questionViewModel?.correctCount
                updateLiveDataRegistration(0, viewModelErrorNum)
                updateLiveDataRegistration(6, viewModelCorrectNum)
                val errorNumValue = viewModelErrorNum?.value
                val correctNumValue = viewModelCorrectNum?.value
                // Text is built only for a counter whose own bit or a variable bit is set; a null
                // value leaves the text null, while safeUnbox turns null into 0 for the sum.
                if ((dirtyFlags and 0x601L) != 0L && errorNumValue != null) {
                    errorNumText = errorNumValue.toString()
                }
                errorNum = ViewDataBinding.safeUnbox(errorNumValue)
                correctNum = ViewDataBinding.safeUnbox(correctNumValue)
                if ((dirtyFlags and 0x640L) != 0L && correctNumValue != null) {
                    correctNumText = correctNumValue.toString()
                }
            }
            // Slot 1 is re-registered even when only the page changed, so the list stays observed.
            if (questionListFlags != 0L) {
                val viewModelQuestionList = questionViewModel?.questionList
                updateLiveDataRegistration(1, viewModelQuestionList)
                questionList = viewModelQuestionList?.value
                if ((dirtyFlags and 0x602L) != 0L) {
                    // A null list counts as not empty: questionListEmpty stays false, so the
                    // banner is shown and tvEmpty hidden, while an empty list flips both.
                    questionListEmpty = questionList?.isEmpty() ?: false
                    questionListNotEmpty = !questionListEmpty
                }
            }
            if ((dirtyFlags and 0x604L) != 0L) {
                val viewModelShowBottomLayout = questionViewModel?.showBottomLayout
                updateLiveDataRegistration(2, viewModelShowBottomLayout)
                showBottomLayout = ViewDataBinding.safeUnbox(viewModelShowBottomLayout?.value)
            }
            // isSpecialType is a plain property, not LiveData, so it is reread only when the view
            // model is set or everything is invalidated.
            if ((dirtyFlags and 0x600L) != 0L) {
                specialType = questionViewModel?.isSpecialType ?: false
                notSpecialType = !specialType
            }
            // A question whose collect is null gets collection_0 and any other value gets
            // collection_1; a null currentQuestion or view model also counts as not collected.
            val currentQuestionFlags = dirtyFlags and 0x608L
            if (currentQuestionFlags != 0L) {
                val viewModelCurrentQuestion = questionViewModel?.currentQuestion
                updateLiveDataRegistration(3, viewModelCurrentQuestion)
                val currentQuestion = viewModelCurrentQuestion?.value
                val notCollected = currentQuestion?.collect == null
                if (currentQuestionFlags != 0L) {
                    dirtyFlags = dirtyFlags or (if (notCollected) 16384L else 8192L)
                }
                collectDrawable = AppCompatResources.getDrawable(mboundView11.context,
                        if (notCollected) R.drawable.collection_0 else R.drawable.collection_1)
            }
            if ((dirtyFlags and 0x610L) != 0L) {
                // The countdown text is a fixed prefix followed by the LiveData value.
                val viewModelOCountdownText = questionViewModel?.oCountdownText
                updateLiveDataRegistration(4, viewModelOCountdownText)
                countdownText = "倒计时 " + viewModelOCountdownText?.value
            }
            // A true questionFlag selects the question_answer background, white text on
            // mboundView3 and #0473FF on mboundView4. A false one selects question_memorize and
            // swaps the two colours. A null value unboxes to false.
            val questionFlagFlags = dirtyFlags and 0x620L
            if (questionFlagFlags != 0L) {
                val viewModelQuestionFlag = questionViewModel?.questionFlag
                updateLiveDataRegistration(5, viewModelQuestionFlag)
                val questionFlag = ViewDataBinding.safeUnbox(viewModelQuestionFlag?.value)
                if (questionFlagFlags != 0L) {
                    dirtyFlags = dirtyFlags or (if (questionFlag) 331776L else 165888L)
                }
                questionFlagBackground = AppCompatResources.getDrawable(mboundView2.context,
                        if (questionFlag) R.drawable.question_answer else R.drawable.question_memorize)
                mboundView3TextColor = if (questionFlag) "#FFFFFF" else "#0473FF"
                mboundView4TextColor = if (questionFlag) "#0473FF" else "#FFFFFF"
            }
            // For an allNum of 50 the text is "/50".
            if ((dirtyFlags and 0x680L) != 0L) {
                val viewModelAllNum = questionViewModel?.allNum
                updateLiveDataRegistration(7, viewModelAllNum)
                allNumText = "/" + viewModelAllNum?.value
            }
        }
        // Apply phase: each block repeats a mask from above so it writes only values computed in
        // this pass.
        if ((dirtyFlags and 0x602L) != 0L) {
            ViewBindingUtils.setVisible(banner, questionListNotEmpty)
            ViewBindingUtils.setVisible(tvEmpty, questionListEmpty)
        }
        if ((dirtyFlags and 0x702L) != 0L) {
            // Rebinds the banner with the item layout, the option and button ids inside each item,
            // the page's click listener and the answers map; the last two are null when no page is
            // set.
            banner.setAdapter(questionList, R.layout.item_question,
                    listOf(R.id.tv_option_a, R.id.tv_option_b, R.id.tv_option_c, R.id.tv_option_d,
                            R.id.btn_mult_confirm, R.id.btn_unlock),
                    clickListener, answers)
        }
        // Attaches the cached page listeners, for example collect on mboundView11, submit on
        // mboundView14 and settings on mboundView6.
        if ((dirtyFlags and 0x500L) != 0L) {
            flShadow.setOnClickListener(shadowListener)
            llBottom.setOnClickListener(bottomListener)
            mboundView1.setOnClickListener(returnListener)
            mboundView11.setOnClickListener(collectListener)
            mboundView14.setOnClickListener(submitListener)
            mboundView6.setOnClickListener(settingListener)
            tvCancel.setOnClickListener(bottomCancelListener)
        }
        // flShadow and mboundView17 share one visibility value, so both appear and disappear
        // together.
        if ((dirtyFlags and 0x604L) != 0L) {
            ViewBindingUtils.setVisible(flShadow, showBottomLayout)
            ViewBindingUtils.setVisible(mboundView17, showBottomLayout)
        }
        // setCompoundDrawables is the imported ViewHelpers extension, here given the collect
        // drawable and two nulls.
        if ((dirtyFlags and 0x608L) != 0L) {
            mboundView11.setCompoundDrawables(collectDrawable, null, null)
        }
        if ((dirtyFlags and 0x640L) != 0L) {
            TextViewBindingAdapter.setText(mboundView12, correctNumText)
        }
        if ((dirtyFlags and 0x601L) != 0L) {
            TextViewBindingAdapter.setText(mboundView13, errorNumText)
        }
        // A true isSpecialType shows mboundView14 and tvTime and hides mboundView2; false does the
        // reverse.
        if ((dirtyFlags and 0x600L) != 0L) {
            ViewBindingUtils.setVisible(mboundView14, specialType)
            ViewBindingUtils.setVisible(mboundView2, notSpecialType)
            ViewBindingUtils.setVisible(tvTime, specialType)
        }
        // Shows the total of both counters: 3 correct and 2 wrong display "5", and null counts add
        // as 0.
        if ((dirtyFlags and 0x641L) != 0L) {
            mboundView15.setText((correctNum + errorNum).toString())
        }
        if ((dirtyFlags and 0x680L) != 0L) {
            TextViewBindingAdapter.setText(mboundView16, allNumText)
        }
        // The background and both colours change together from one questionFlag read.
        if ((dirtyFlags and 0x620L) != 0L) {
            ViewBindingAdapter.setBackground(mboundView2, questionFlagBackground)
            mboundView3.setTextColorFromString(mboundView3TextColor)
            mboundView4.setTextColorFromString(mboundView4TextColor)
        }
        // The two numbered callbacks never change, so they are attached only on full invalidation.
        if ((dirtyFlags and 0x400L) != 0L) {
            mboundView3.setOnClickListener(mCallback1)
            mboundView4.setOnClickListener(mCallback2)
        }
        // tvTime text follows the countdown, while its visibility is set separately from
        // isSpecialType.
        if ((dirtyFlags and 0x610L) != 0L) {
            TextViewBindingAdapter.setText(tvTime, countdownText)
        }
    }

    /**
     * sIncludes is null, so mapBindings maps no included layouts; sViewsWithIds lists views that
     * have an id but no binding expression, here only rv_question_pos at slot 19.
     */
    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        private val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.rv_question_pos, 19)
        }
    }
}
