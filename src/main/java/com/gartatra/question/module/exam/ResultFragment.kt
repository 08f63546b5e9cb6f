/*
 * Shows the exam report page. It makes the status bar transparent with light mode off for the
 * detected ROM, binds itself and ResultViewModel to the layout, and fills in the not-answered
 * count from the report passed in through saved state.
 */
package com.gartatra.question.module.exam

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.gartatra.question.data.bean.ReportCard
import com.gartatra.question.databinding.FragmentResultBinding
import com.garvevia.base.base.BaseVmFragment
import util.Preconditions

class ResultFragment : BaseVmFragment<FragmentResultBinding>() {

    val viewModel by viewModels<ResultViewModel>()


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Preconditions.transparentStatusBar(requireActivity())
        // Apply the status bar mode matching the detected ROM type
        val activity = requireActivity()
        // ROM types other than 2, 3 and 4 keep only the transparent bar.
        when (Preconditions.romType) {
            2 -> Preconditions.setMiuiLightMode(activity.window, false)
            3 -> Preconditions.setFlymeLightMode(activity.window, false)
            4 -> Preconditions.setAndroidMLightMode(activity.window, false)
        }
        (getBinding() as FragmentResultBinding).page = this
        val binding = getBinding() as FragmentResultBinding
        binding.viewModel = viewModel
        (getBinding() as FragmentResultBinding).lifecycleOwner = this
        // The value is read once here, so a report that arrives later leaves the not-answered text
        // unset.
        val report: ReportCard? = viewModel.examReport.value
        if (report != null) {
            // Example: 100 questions with 8 errors and 85 correct gives 7 not answered.
            val notAnswer: Int = report.oQuestionCount - report.oErrorCount - report.oCorrectCount
            (getBinding() as FragmentResultBinding).tvNotAnswered.text = notAnswer.toString()
        }
    }
}
