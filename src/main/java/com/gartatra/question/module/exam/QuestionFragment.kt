/*
 * Runs one question session: onViewCreated picks a query by questionType, posts the list, counts
 * and start index into view-model LiveData, and a ViewPager2 banner and six-column number grid
 * show them. The page callback writes each selected page back to the view model, and
 * onAnswerResult may advance the banner. viewModel.fragment is set before loading because the
 * load's success step reaches the banner through it. Special types add a Timer countdown and a
 * back-press progress sheet. submitReport cancels the timer, stores a ReportCard and opens the
 * result screen.
 */
package com.gartatra.question.module.exam

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.gartatra.jiakao.module.exam.DialogDismissListener as DismissSheetListener
import com.gartatra.jiakao.module.exam.ExamCallbacks
import com.gartatra.jiakao.module.exam.FunctionObserver
import com.gartatra.question.R
import com.gartatra.question.data.bean.Question
import com.gartatra.question.data.bean.ReportCard
import com.gartatra.question.databinding.DialogExamProgressBinding
import com.gartatra.question.databinding.FragmentQuestionBinding
import com.gartatra.question.databinding.ItemQuestionPosBinding
import com.garvevia.base.base.BaseAdapter
import com.garvevia.base.base.BaseVmFragment
import com.garvevia.base.base.FragmentAttachActivity
import com.garvevia.base.util.BaseViewHolder
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import app.anr.ItemClickAction
import p.CollectDataSourceImpl
import p.ReportCardDaoImpl
import helper.ContextHelper
import util.Preconditions
import java.util.Timer

class QuestionFragment : BaseVmFragment<FragmentQuestionBinding>() {

    /**
     * The store owner comes from invoking ArgsProvider(this, 0) and casting the result, so
     * anything other than a ViewModelStoreOwner throws ClassCastException on first access.
     */
    val viewModelLazy = viewModels<QuestionViewModel>(ownerProducer = { ArgsProvider(this, 0)() as ViewModelStoreOwner })

    val viewModel: QuestionViewModel
        /**
         * The JVM name keeps this getter from clashing with getViewModel() below, and both return
         * the same lazily created instance.
         */
        @JvmName("viewModel") get() {
            return viewModelLazy.value
        }

    fun getViewModel() = viewModel

    val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        // Keeps currentQuestion and currentPosition matched to the shown page; with no list
        // loaded, currentQuestion becomes null.
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            viewModel.currentQuestion.value = viewModel.questionList.value?.get(position)
            viewModel.currentPosition.value = position
        }
    }

    fun onAnswerResult(integer: Int?, position: Int) {
        // Moves on only when autoNext is set and integer is 1, and only inside the list: with 10
        // questions, position 8 goes to 9 and position 9 stays.
        if (viewModel.autoNext && integer != null) {
            if (integer == 1) {
                val nextPos = position + 1
                if (nextPos < (viewModel.questionList.value?.size ?: 0)) {
                    binding.banner.setCurrentItem(nextPos)
                }
            }
        }
    }

    val clickListener = QuestionClickListener(this)

    /**
     * Computed once, on first access to its value, by ArgsProvider(this, 1).
     */
    val answers = lazy(ArgsProvider(this, 1))

    override fun onDestroy() {
        super.onDestroy()
        binding.banner.unregisterOnPageChangeCallback(pageChangeCallback)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Preconditions.transparentStatusBar(requireActivity())
        Preconditions.setStatusBarLightMode(requireActivity())

        binding.page = this
        binding.viewModel = viewModel
        // Must be set before the loading block, whose onSuccess reaches the banner through
        // viewModel.fragment.
        viewModel.fragment = this
        binding.banner.setPageTransformer(CompositePageTransformer())
        binding.banner.registerOnPageChangeCallback(
            pageChangeCallback
        )
        // Six cells per row, so 100 questions fill 17 rows, the last holding 4.
        binding.rvQuestionPos.layoutManager = GridLayoutManager(
            requireContext(),
            6
        )
        binding.rvQuestionPos.adapter = object :
            BaseAdapter<Question>() {
            override fun getLayoutId(): Int {
                return R.layout.item_question_pos
            }

            override fun onBindViewHolder(holder: BaseViewHolder, i: Int) {
                (holder.binding as ItemQuestionPosBinding).pageViewModel = viewModel
                super.onBindViewHolder(holder, i)
                holder.binding.tvPos.text = (i + 1).toString()
            }
        }.apply {
            callback = ItemClickAction(8, this@QuestionFragment)
        }
        with(viewModel) {
            runCatching {
                // A questionDao of another type throws here and lands in onFailure, which posts an
                // empty list.
                val dataSource = questionDao as CollectDataSourceImpl
                // Type 1 loads up to 100 questions, and type 4 up to 100 for subjectType 1 and 50
                // otherwise. Type 2 loads wrong ones, 3 collected ones and 5 a keyword search,
                // while any other type loads all questions.
                val list = when (questionType) {
                    1 -> {
                        dataSource.getLimitedQuestions(subjectType, 100, categoryPattern)
                    }

                    2 -> {
                        dataSource.getWrongQuestions(subjectType, categoryPattern)
                    }

                    3 -> {
                        dataSource.getCollectedQuestions(subjectType, categoryPattern)
                    }

                    4 -> {
                        dataSource.getLimitedQuestions(subjectType, if (subjectType == 1) 100 else 50, categoryPattern)
                    }
                    5 -> {
                        // The keyword is wrapped in % wildcards; a null searchKeyword throws and
                        // ends in onFailure.
                        dataSource.searchQuestions("%${searchKeyword!!}%")
                    }

                    else -> {
                        dataSource.getAllQuestions(
                            subjectType,
                            categoryPattern
                        )
                    }
                }
                if (questionType == 0) {
                    // resume at the first unanswered question, the first one when all are answered
                    var startIndex = 0
                    var loopIndex = 0
                    // For answers [A, B, null, C], loopIndex reaches 2 at the null and startIndex
                    // becomes 2.
                    for (i in list) {
                        if (i.myanswer != null) {
                            ++loopIndex
                        } else {
                            startIndex = loopIndex
                            break
                        }
                    }
                    timeCounter = startIndex
                } else {
                    // Other types clear earlier answers on the loaded objects, so the correct and
                    // wrong counts below come out 0 and every question starts unanswered.
                    list.forEach {
                        if (it.myanswer != null) {
                            it.myanswer = null
                            it.result = null
                        }
                    }
                    timeCounter = 0
                }
                // postValue delivers on the main thread later, so observers see these values only
                // after this block returns.
                questionList.postValue(list.toMutableList())
                // An empty list makes this index throw, so onFailure runs.
                currentQuestion.postValue(list[timeCounter])
                currentPosition.postValue(timeCounter)
                correctCount.postValue(list.count { it.result == 1 })
                wrongCount.postValue(list.count { it.result == 0 })
                allNum.postValue(list.size)
            }.onFailure { e ->
                e.printStackTrace()
                questionList.postValue(mutableListOf())
            }.onSuccess {
                fragment?.let {
                    if (timeCounter != -1) {
                        val position = timeCounter
                        it.binding.banner.postDelayed({
                            it.binding.banner.setCurrentItem(position)
                        }, 500)
                    }
                }
            }
        }
        // Tied to the activity's lifecycle. Each list change calls onAnswerResult with -1, and -1 + 1
        // = 0, so it targets the first page when autoNext is on.
        viewModel.questionList.observe(requireActivity(), FunctionObserver {
            binding.banner.post {
                onAnswerResult(1, -1)
            }
        })
        // Each list change fills the question-number grid.
        viewModel.questionList.observe(viewLifecycleOwner, FunctionObserver(QuestionCallback(this, 0)))

        // Only special types get a countdown ticking every 1000 ms from now. Back presses open the
        // progress sheet instead of leaving.
        if (viewModel.isSpecialType) {
            with(viewModel) {
                // Stored on the view model so submitReport can stop it through cancelTimer; the
                // first tick runs at once.
                timer = Timer()
                timerTask = CountdownTask(this)
                timer?.schedule(timerTask, 0, 1000)
            }
            // Registered with viewLifecycleOwner, so the callback is removed when the view is
            // destroyed.
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressed = QuestionCallback(this, 1))
        }
    }

    fun handleBackPressed() = exitExam()

    fun exitExam() {
        QMUIBottomSheet(requireContext()).apply {
            DataBindingUtil.inflate<DialogExamProgressBinding>(
                layoutInflater, R.layout.dialog_exam_progress, null, false
            ).let { b ->
                addContentView(b.root)
                // Outside touches don't close the sheet.
                setCanceledOnTouchOutside(false)
                // The countdown text is observed only while the sheet is open; the dismiss
                // listener removes the observer, so later ticks no longer reach this binding.
                val countdownObserver = FunctionObserver(ExamCallbacks(3, b))
                viewModel.oCountdownText.observe(viewLifecycleOwner, countdownObserver)
                setOnDismissListener { viewModel.oCountdownText.removeObserver(countdownObserver) }
                val correct = viewModel.correctCount.value ?: 0
                val wrong = viewModel.wrongCount.value ?: 0
                // Progress counts answered questions, so 12 correct and 3 wrong out of 50 reads
                // 15/50.
                val finished = correct + wrong
                b.tvProgress.text = String.format(
                    "%d/%d",
                    finished,
                    (viewModel.questionList.value?.size ?: 0)
                )
                b.btnAbandon.setOnClickListener(
                    SubmitConfirmListener(
                        this@QuestionFragment,
                        this,
                        1
                    )
                )
                b.btnContinue.setOnClickListener(DismissSheetListener(this, 1))
            }
            show()
        }
    }

    fun submitAnswers() = submitReport()

    // Called by the countdown from its timer thread.
    fun finishExam() = submitReport()

    fun submitReport() {
        // Cancels the countdown before anything else, since finishExam also leads here from the
        // timer thread.
        viewModel.cancelTimer()
        // finished holds the correct count. The score counts each correct answer once for
        // subjectType 1 and twice otherwise, so 40 correct gives 40 or 80. The last field is 2700
        // minus examDuration, so 1500 gives 1200.
        val finished = viewModel.correctCount.value ?: 0
        val wrong = viewModel.wrongCount.value ?: 0
        val report = ReportCard(
            System.currentTimeMillis(),
            viewModel.licenseType,
            viewModel.subjectType,
            viewModel.questionList.value?.size ?: 0,
            finished,
            wrong,
            if (viewModel.subjectType == 1) finished else 2 * finished,
            (45 * 60) - viewModel.examDuration
        )

        // If the insert throws, runCatching absorbs it and the result screen never opens.
        runCatching {
            (viewModel.reportDao as ReportCardDaoImpl).insert(report)
        }.onSuccess {
            val bundle = bundleOf("EXAM_REPORT" to report)
            val intent = Intent(ContextHelper.getContext(this), FragmentAttachActivity::class.java)
            // FragmentAttachActivity receives the report under EXAM_REPORT and the fragment class
            // name under fragmentClass; finishing this activity then takes the exam off the back
            // stack.
            bundle.putSerializable("fragmentClass", "com.gartatra.question.module.exam.ResultFragment")
            intent.putExtras(bundle)
            startActivity(intent, null)
            activity?.finish()
        }
    }
}
