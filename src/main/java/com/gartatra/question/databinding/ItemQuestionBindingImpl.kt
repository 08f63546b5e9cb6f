/*
 * Binds one question item to its views: the numbered question text, a type label, an optional
 * image, four answer options, the correct and chosen answers with an explanation, and the
 * multiple-choice confirm and unlock controls. Each setter stores its variable, sets one bit in
 * mDirtyFlags and requests a rebind. executeBindings then copies and clears the flags under the
 * lock and updates only the views whose inputs changed. The page view model supplies three
 * LiveData values (question flag, unlock flag, font size), observed under local ids 0 to 2; their
 * changes come back through onFieldChange and set bits 0x1, 0x2 and 0x4. Bits from 0x100 up are
 * set inside executeBindings to record which branch of a condition was taken.
 */
package com.gartatra.question.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import binding.ViewBindingUtils
import com.gartatra.question.BR
import com.gartatra.question.R
import com.gartatra.question.data.bean.Question
import com.gartatra.question.module.exam.QuestionViewModel
import com.bumptech.glide.Glide
import com.bumptech.glide.ViewHelpers.Companion.bindQuestionOption
import com.bumptech.glide.ViewHelpers.Companion.setTextColorFromString
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout

/**
 * Holds views found by position in the array from mapBindings: indices 2, 4 to 8, 16 and 17 go to
 * the base class fields, and the views without ids go to the mboundView fields below.
 */
class ItemQuestionBindingImpl : ItemQuestionBinding {
    /**
     * Starts with every bit set. The constructor's invalidateAll replaces it with 0x80 alone, a
     * bit that every input mask in executeBindings includes, so the first pass binds every view.
     */
    private var mDirtyFlags: Long = -1

    /**
     * Maps the 18 views under root into an array by index. Because both the include and id tables
     * are null, views are found by their binding tags.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes,
            sViewsWithIds)
    )

    /**
     * Passes 3 as the count of observed local fields, matching the LiveData ids 0 to 2 used with
     * updateLiveDataRegistration.
     */
    private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : super(
        bindingComponent,
        root,
        3,
        bindings[8] as QMUIRoundButton?,
        bindings[17] as Button?,
        bindings[16] as FrameLayout?,
        bindings[4] as TextView?,
        bindings[5] as TextView?,
        bindings[6] as TextView?,
        bindings[7] as TextView?,
        bindings[2] as TextView?
    ) {
        // Binding tags are cleared once views are mapped, except on the option views, which get
        // the letters A to D so the option stays readable from the tag of the view handed to the
        // shared click listener.
        this.btnMultConfirm.tag = null
        this.btnUnlock.tag = null
        this.flUnlock.tag = null
        this.mboundView0 = bindings[0] as FrameLayout
        this.mboundView0.tag = null
        this.mboundView1 = bindings[1] as TextView
        this.mboundView1.tag = null
        this.mboundView10 = bindings[10] as LinearLayout
        this.mboundView10.tag = null
        this.mboundView11 = bindings[11] as TextView
        this.mboundView11.tag = null
        this.mboundView12 = bindings[12] as LinearLayout
        this.mboundView12.tag = null
        this.mboundView13 = bindings[13] as TextView
        this.mboundView13.tag = null
        this.mboundView14 = bindings[14] as QMUIRoundLinearLayout
        this.mboundView14.tag = null
        this.mboundView15 = bindings[15] as TextView
        this.mboundView15.tag = null
        this.mboundView3 = bindings[3] as ImageView
        this.mboundView3.tag = null
        this.mboundView9 = bindings[9] as QMUIRoundLinearLayout
        this.mboundView9.tag = null
        this.tvOptionA.tag = "A"
        this.tvOptionB.tag = "B"
        this.tvOptionC.tag = "C"
        this.tvOptionD.tag = "D"
        this.tvQuestionName.tag = null
        // Lets the binding be looked up from its root view.
        this.setRootTag(root)
        // Marks everything dirty and schedules the first executeBindings.
        invalidateAll()
    }

    /**
     * Bit 0x20 reaches every block that reads the view model, so a new view model re-reads all
     * three LiveData values and moves the observers to them.
     */
    override fun setPageViewModel(pageViewModel: QuestionViewModel?) {
        this.mPageViewModel = pageViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x20L
        }
        notifyPropertyChanged(BR.pageViewModel)
        super.requestRebind()
    }

    /**
     * Bit 0x40 only triggers reassigning the listener to the two buttons and four options, under
     * mask 0xc0.
     */
    override fun setOnItemClickListener(onItemClickListener: View.OnClickListener?) {
        this.mOnItemClickListener = onItemClickListener
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x40L
        }
        notifyPropertyChanged(BR.onItemClickListener)
        super.requestRebind()
    }

    /**
     * Bit 0x10 only affects the numbered question text, under mask 0x98.
     */
    override fun setPosition(position: Int) {
        this.mPosition = position
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10L
        }
        notifyPropertyChanged(BR.position)
        super.requestRebind()
    }

    /**
     * Bit 0x8 reaches most views, because the labels, answers, image and option bindings all read
     * the item.
     */
    override fun setItem(item: Question?) {
        this.mItem = item
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        notifyPropertyChanged(BR.item)
        super.requestRebind()
    }

    /**
     * Copies and clears the flags under the lock first, so a setter running meanwhile sets bits
     * for the next pass instead of losing them.
     */
    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val item = this.mItem
        val position = this.mPosition
        val pageViewModel = this.mPageViewModel
        val onItemClickListener = this.mOnItemClickListener

        var result: Int? = null
        var type: Int? = null
        var hasResult = false
        var isMultiple = false
        var dataAnswer: String? = null
        var answerColor: String? = null
        var myAnswer: String? = null
        var concatString: String? = null
        var question: String? = null
        var imageUrl: String? = null
        // 0xb9 covers invalidate, view model, position, item and question flag changes. When item
        // is null, the item-derived values stay null or false.
        if (dirtyFlags and 0xb9L != 0L) {
            if (dirtyFlags and 0x88L != 0L) {
                var itemAnswerTrue: String? = null
                if (item != null) {
                    imageUrl = item.media_url
                    dataAnswer = item.explain
                    itemAnswerTrue = item.answerTrue
                    myAnswer = item.myanswer
                }
                // Correct only when the item has a correct answer equal to myanswer. answerTrue
                // "B" with myanswer "B" picks the first color string; a null answerTrue, or
                // myanswer "C", picks the second.
                val answerCorrect = itemAnswerTrue != null && itemAnswerTrue == myAnswer
                if (dirtyFlags and 0x88L != 0L) {
                    dirtyFlags = dirtyFlags or if (answerCorrect) 0x8000L else 0x4000L
                }
                answerColor = if (answerCorrect) "#FF0095FF" else "#E21818"
            }
            // Example: setPosition alone sets 0x10, which passes 0x98, so question is re-read here
            // for the number prefix.
            if (dirtyFlags and 0x98L != 0L && item != null) {
                question = item.question
            }
            if (dirtyFlags and 0xa9L != 0L) {
                if (item != null) {
                    result = item.result
                    type = item.type
                }

                // Bits 0x800 and 0x400 record whether a result exists; 0x400 later decides whether
                // notQuestionFlag is computed.
                hasResult = result != null

                // A null type unboxes to 0, so isMultiple becomes false.
                val typeValue = safeUnbox(type)

                if (dirtyFlags and 0x2a9L != 0L) {
                    dirtyFlags = if (hasResult) dirtyFlags or 0x800L else dirtyFlags or 0x400L
                }

                // Type 3 is a multiple-choice question
                isMultiple = typeValue == 3

                // 0x2000 marks a multiple-choice item for the question flag re-read further down.
                if (dirtyFlags and 0xa9L != 0L) {
                    dirtyFlags = if (isMultiple) dirtyFlags or 0x2000L else dirtyFlags or 0x1000L
                }
            }
        }

        if (dirtyFlags and 0x98L != 0L) {
            // Position is zero-based, so position 0 with question "Add" gives "1.Add". A null
            // question is formatted as the text null.
            concatString = String.format("%d.%s", position + 1, question)
        }

        var notUnlocked = false
        var gravity = 0
        var pageViewModelQuestionFlag: LiveData<*>? = null
        var questionFlagValue: Boolean? = null
        var questionFlag = false
        var androidXFontSizePageViewModelFontSize = 0
        if (dirtyFlags and 0xafL != 0L) {
            if (dirtyFlags and 0xa9L != 0L) {
                // Observer id 0 ties this LiveData to case 0 of onFieldChange, which sets 0x1 on
                // change. A null view model unregisters it.
                pageViewModelQuestionFlag = if (pageViewModel != null) pageViewModel.questionFlag else null
                updateLiveDataRegistration(0, pageViewModelQuestionFlag)

                questionFlagValue = if (pageViewModelQuestionFlag != null) pageViewModelQuestionFlag.value else null
                // A null flag value counts as false.
                questionFlag = safeUnbox(questionFlagValue)
                if (dirtyFlags and 0xa1L != 0L) {
                    dirtyFlags = if (questionFlag) dirtyFlags or 0x20000L else dirtyFlags or 0x10000L
                }
                if (dirtyFlags and 0xa1L != 0L) {
                    // Gravity is 16 when the flag is set and 17 otherwise; it is only applied to
                    // mboundView10 under mask 0xa1.
                    gravity = if (questionFlag) 16 else 17
                }
            }

            if (dirtyFlags and 0xabL != 0L) {
                val pageViewModelUnlockFlag: LiveData<*>? = if (pageViewModel != null) pageViewModel.unlockFlag else null
                updateLiveDataRegistration(1, pageViewModelUnlockFlag)

                val unlockFlag = safeUnbox(if (pageViewModelUnlockFlag != null) pageViewModelUnlockFlag.value as Boolean? else null)
                // True when unlockFlag is false or null. This sets 0x200, which later allows the
                // unlock frame to show.
                notUnlocked = !unlockFlag

                if (dirtyFlags and 0xabL != 0L) {
                    dirtyFlags = if (!unlockFlag) dirtyFlags or 0x200L else dirtyFlags or 0x100L
                }
            }

            if (dirtyFlags and 0xa4L != 0L) {
                val pageViewModelFontSize: LiveData<*>? = if (pageViewModel != null) pageViewModel.fontSize else null
                updateLiveDataRegistration(2, pageViewModelFontSize)

                // A null font size becomes 0, and that value is then applied as the text size of
                // all five text views.
                androidXFontSizePageViewModelFontSize =
                    safeUnbox(if (pageViewModelFontSize != null) pageViewModelFontSize.value as Int? else null)
            }
        }

        // Runs only when not unlocked: it recomputes hasResult from item.result so that
        // answerVisible can be derived for the unlock frame.
        if (dirtyFlags and 0x200L != 0L) {
            hasResult = (if (item != null) item.result else result) != null

            if (dirtyFlags and 0x2a9L != 0L) {
                dirtyFlags = if (hasResult) dirtyFlags or 0x800L else dirtyFlags or 0x400L
            }
        }

        // For multiple-choice items the question flag is read again, keeping the same observer id
        // 0 registration.
        if (dirtyFlags and 0x2000L != 0L) {
            if (pageViewModel != null) {
                pageViewModelQuestionFlag = pageViewModel.questionFlag
            }
            updateLiveDataRegistration(0, pageViewModelQuestionFlag)

            if (pageViewModelQuestionFlag != null) {
                questionFlagValue = pageViewModelQuestionFlag.value as Boolean?
            }
            questionFlag = safeUnbox(questionFlagValue)
            if (dirtyFlags and 0xa1L != 0L) {
                dirtyFlags = if (questionFlag) dirtyFlags or 0x20000L else dirtyFlags or 0x10000L
            }
        }

        // The confirm button shows only for multiple-choice items while the question flag is true.
        val multConfirmVisible = if (dirtyFlags and 0xa9L != 0L && isMultiple) questionFlag else false

        var notQuestionFlag = false
        // Only items without a result compute notQuestionFlag. With a result it stays false, but
        // answerVisible is already true from hasResult.
        if (dirtyFlags and 0x400L != 0L) {
            if (pageViewModel != null) {
                pageViewModelQuestionFlag = pageViewModel.questionFlag
            }
            updateLiveDataRegistration(0, pageViewModelQuestionFlag)

            questionFlag = safeUnbox(
                if (pageViewModelQuestionFlag != null) pageViewModelQuestionFlag.value as Boolean? else questionFlagValue
            )
            if (dirtyFlags and 0xa1L != 0L) {
                dirtyFlags = if (questionFlag) dirtyFlags or 0x20000L else dirtyFlags or 0x10000L
            }
            notQuestionFlag = !questionFlag
        }

        // Answers show when a result exists or the question flag is off. A null result with the
        // flag true hides them; a null result with the flag false shows them.
        val answerVisible = if (dirtyFlags and 0x2a9L != 0L) (if (hasResult) true else notQuestionFlag) else false

        // The unlock frame shows only when the item is not unlocked and the answer area would be
        // visible.
        val unlockVisible = if (dirtyFlags and 0xabL != 0L && notUnlocked) answerVisible else false

        // The same listener goes to all six views, so the handler has to tell them apart by the
        // view it receives.
        if (dirtyFlags and 0xc0L != 0L) {
            this.btnMultConfirm.setOnClickListener(onItemClickListener)
            this.btnUnlock.setOnClickListener(onItemClickListener)
            this.tvOptionA.setOnClickListener(onItemClickListener)
            this.tvOptionB.setOnClickListener(onItemClickListener)
            this.tvOptionC.setOnClickListener(onItemClickListener)
            this.tvOptionD.setOnClickListener(onItemClickListener)
        }
        if (dirtyFlags and 0xa9L != 0L) {
            ViewBindingUtils.setVisible(this.btnMultConfirm, multConfirmVisible)
            ViewBindingUtils.setVisible(this.mboundView14, answerVisible)
            ViewBindingUtils.setVisible(this.mboundView9, answerVisible)
            // Each option gets its index, 1 to 4, and the current question flag for
            // bindQuestionOption to render with.
            this.tvOptionA.bindQuestionOption(item, 1, questionFlag)
            this.tvOptionB.bindQuestionOption(item, 2, questionFlag)
            this.tvOptionC.bindQuestionOption(item, 3, questionFlag)
            this.tvOptionD.bindQuestionOption(item, 4, questionFlag)
        }
        if (dirtyFlags and 0xabL != 0L) {
            ViewBindingUtils.setVisible(this.flUnlock, unlockVisible)
        }
        if (dirtyFlags and 0x88L != 0L) {
            // Type 2, or any other value including null, shows the single-choice label; 3 shows
            // the multiple label and 1 the true/false label.
            this.mboundView1.setText(
                when (type) {
                    2 -> R.string.question_single
                    3 -> R.string.question_mult
                    1 -> R.string.question_ture_false
                    else -> R.string.question_single
                }
            )
            this.mboundView11.text = if (item != null) item.answerTrue else null
            // The color string comes from answerCorrect in the item block above.
            this.mboundView13.setTextColorFromString(answerColor)
            TextViewBindingAdapter.setText(this.mboundView13, myAnswer)
            TextViewBindingAdapter.setText(this.mboundView15, dataAnswer)
            // The image view is only shown when the question has media
            if (imageUrl != null && imageUrl.length != 0) {
                this.mboundView3.visibility = View.VISIBLE
                // The Glide load is tied to the image view. With a null or empty url the view is
                // hidden and nothing is loaded.
                Glide.with(this.mboundView3).load(imageUrl).into(this.mboundView3)
            } else {
                this.mboundView3.visibility = View.GONE
            }
        }
        if (dirtyFlags and 0xa1L != 0L) {
            this.mboundView10.gravity = gravity
            // mboundView12 follows the question flag directly.
            ViewBindingUtils.setVisible(this.mboundView12, questionFlag)
        }
        if (dirtyFlags and 0xa4L != 0L) {
            // The TextView textSize setter takes the value in sp units.
            this.tvOptionA.textSize = androidXFontSizePageViewModelFontSize.toFloat()
            this.tvOptionB.textSize = androidXFontSizePageViewModelFontSize.toFloat()
            this.tvOptionC.textSize = androidXFontSizePageViewModelFontSize.toFloat()
            this.tvOptionD.textSize = androidXFontSizePageViewModelFontSize.toFloat()
            this.tvQuestionName.textSize = androidXFontSizePageViewModelFontSize.toFloat()
        }
        if (dirtyFlags and 0x98L != 0L) {
            TextViewBindingAdapter.setText(this.tvQuestionName, concatString)
        }
    }

    /**
     * Replaces all flags with 0x80 rather than OR-ing, which drops any branch bits left from a
     * previous pass.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x80L
        }
        requestRebind()
    }

    /**
     * True while any bit is set, that is, until executeBindings clears them.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * localFieldId matches the id given to updateLiveDataRegistration: 0 is the question flag, 1
     * the unlock flag and 2 the font size. Any other id reports no change.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangePageViewModelQuestionFlag(`object` as MutableLiveData<Boolean?>, fieldId)
            }
            1 -> {
                return onChangePageViewModelUnlockFlag(`object` as MutableLiveData<Boolean?>, fieldId)
            }
            2 -> {
                return onChangePageViewModelFontSize(`object` as MutableLiveData<Int?>, fieldId)
            }
        }
        return false
    }

    /**
     * A LiveData change arrives with fieldId BR._all. Bit 0x1 reruns the blocks masked with 0xa1,
     * 0xa9, 0xab, 0xaf and 0xb9.
     */
    private fun onChangePageViewModelQuestionFlag(
        PageViewModelQuestionFlag: MutableLiveData<Boolean?>,
        fieldId: Int
    ): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    /**
     * Bit 0x2 only reaches masks 0xab and 0xaf, so only the unlock frame is updated.
     */
    private fun onChangePageViewModelUnlockFlag(PageViewModelUnlockFlag: MutableLiveData<Boolean?>, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    /**
     * Bit 0x4 only reaches masks 0xa4 and 0xaf, so only the five text sizes are updated.
     */
    private fun onChangePageViewModelFontSize(PageViewModelFontSize: MutableLiveData<Int?>, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    /**
     * Returns false for unknown ids, so callers can tell that the variable does not belong to this
     * layout. A null position fails the Int cast.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            BR.item -> {
                setItem(variable as Question?)
            }
            BR.position -> {
                setPosition(variable as Int)
            }
            BR.pageViewModel -> {
                setPageViewModel(variable as QuestionViewModel?)
            }
            BR.onItemClickListener -> {
                setOnItemClickListener(variable as View.OnClickListener?)
            }
            else -> {
                variableSet = false
            }
        }
        return variableSet
    }

    companion object {
        /**
         * Both are null, so mapBindings receives neither an include table nor an id table.
         */
        private val sViewsWithIds: SparseIntArray?
        private val sIncludes: ViewDataBinding.IncludedLayouts?

        init {
            sIncludes = null
            sViewsWithIds = null
        }
    }

    /**
     * Views without ids, each kept by its index in the mapped array.
     */
    private var mboundView0: FrameLayout
    private var mboundView1: TextView
    private var mboundView10: LinearLayout
    private var mboundView11: TextView
    private var mboundView12: LinearLayout
    private var mboundView13: TextView
    private var mboundView14: QMUIRoundLinearLayout
    private var mboundView15: TextView
    private var mboundView3: ImageView
    private var mboundView9: QMUIRoundLinearLayout
}
