/*
 * Fills fragment_result from a ResultViewModel's examReport LiveData and wires the retake button
 * to the ResultFragment. Setters and LiveData changes only set dirty bits and request a rebind;
 * executeBindings then snapshots and clears the bits and redoes just the parts whose bits are set.
 * The LiveData is watched through local field slot 0.
 */
package com.gartatra.question.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import com.gartatra.jiakao.module.exam.ExamCallbacks
import com.gartatra.question.BR
import com.gartatra.question.R
import com.gartatra.question.module.exam.ResultFragment
import com.gartatra.question.module.exam.ResultViewModel

/**
 * fragment_result: 0 root, 1 score, 2 correct count, 3 wrong count, 4 retake button (a new mock exam
 * through ExamCallbacks kind 4), 5 tv_not_answered (id only, filled by ResultFragment).
 */
class FragmentResultBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : FragmentResultBinding(bindingComponent, root, 1, bindings[5] as TextView) {

    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds)
    )

    // dirty flag: 0x1 viewModel.examReport, 0x2 page, 0x4 viewModel, 0x8 invalidateAll
    private var mDirtyFlags = -1L
    private val tvScore = bindings[1] as TextView
    private val tvCorrect = bindings[2] as TextView
    private val tvError = bindings[3] as TextView
    private val btnRetake = bindings[4] as Button

    init {
        (bindings[0] as View).tag = null
        // The marker tags used by mapBindings are cleared so the views' tags are free for other
        // use.
        tvScore.tag = null
        tvCorrect.tag = null
        tvError.tag = null
        btnRetake.tag = null
        setRootTag(root)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) { mDirtyFlags = 0x8L }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean = synchronized(this) { mDirtyFlags != 0L }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            BR.page -> setPage(variable as ResultFragment?)
            BR.viewModel -> setViewModel(variable as ResultViewModel?)
            else -> return false
        }
        return true
    }

    override fun setPage(page: ResultFragment?) {
        mPage = page
        // Only 0x2 is set, so the next pass rebuilds the click listener but leaves the texts
        // alone.
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x2L }
        notifyPropertyChanged(BR.page)
        super.requestRebind()
    }

    override fun setViewModel(viewModel: ResultViewModel?) {
        mViewModel = viewModel
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x4L }
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // Only a whole-value change on slot 0, the examReport LiveData, counts; anything else
        // returns false and asks for no rebind.
        if (localFieldId != 0 || fieldId != BR._all) return false
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x1L }
        return true
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        // Flags are read and zeroed under the lock, so a change during this pass sets fresh bits
        // and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val page = mPage
        // 0xd covers report, viewModel and full invalidation. For example, setPage alone leaves
        // flags at 0x2, and 0x2 and 0xd is 0, so the texts stay as they are.
        if (dirtyFlags and 0xdL != 0L) {
            val examReport = mViewModel?.examReport
            // Moves the slot-0 observer to the current LiveData, or drops it when viewModel or
            // examReport is null.
            updateLiveDataRegistration(0, examReport)
            val report = examReport?.value
            tvScore.text = "${report?.oScore ?: 0}分"
            tvCorrect.text = (report?.oCorrectCount ?: 0).toString()
            tvError.text = (report?.oErrorCount ?: 0).toString()
        }
        // 0xa covers page and full invalidation; with no page the listener is cleared.
        if (dirtyFlags and 0xaL != 0L) {
            btnRetake.setOnClickListener(if (page == null) null else View.OnClickListener { ExamCallbacks(4, page).invoke(null) })
        }
    }

    companion object {
        private val sViewsWithIds = SparseIntArray().apply { put(R.id.tv_not_answered, 5) }
    }
}
