/*
 * A one-argument callback whose kind chooses both the target's type and the action: start an exam,
 * fill the report list, show countdown text, relaunch questions from a result, or handle back
 * presses. The target must match the kind, or the cast fails.
 */
package com.gartatra.jiakao.module.exam

import com.gartatra.jiakao.module.exam.ExamFragment
import com.gartatra.question.data.bean.ReportCard
import com.gartatra.question.databinding.DialogExamProgressBinding
import com.gartatra.question.module.exam.ResultFragment
import com.garvevia.base.base.BaseMainActivity
import com.bumptech.glide.AppHelpers
import app.ui.ExamLauncher

class ExamCallbacks(val kind: Int, val target: Any) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        // Kind 2 and any kind above 4 fall through to the back-press branch.
        when (kind) {
            0 -> (target as ExamFragment).startExam()
            1 -> (target as ReportListAdapter).submitList(arg as List<ReportCard>)
            3 -> (target as DialogExamProgressBinding).tvCountdown.text = arg as String
            4 -> {
                val fragment = target as ResultFragment
                // Reuses the report's licence and subject, using 0 and 1 when no report is loaded,
                // and passes mode 4; the result screen's activity is then finished.
                ExamLauncher.launchQuestionFragment(
                    fragment,
                    fragment.viewModel.examReport.value?.mLicenseType ?: 0,
                    fragment.viewModel.examReport.value?.mSubjectType ?: 1,
                    4,
                )
                fragment.activity?.finish()
            }
            else -> {
                // A second back press within two seconds closes the activity
                val currentTime = System.currentTimeMillis()
                val activity = target as BaseMainActivity<*>
                // The first press stores its time on the activity. A press 1500 ms later gives a
                // gap of 1500, which is not above 2000, so finish runs.
                if (currentTime - activity.backPressedTime > 2000L) {
                    AppHelpers.showToast(activity, "\u518d\u6b21\u70b9\u51fb\u8fd4\u56de\u952e\u9000\u51fa\u5e94\u7528")
                    activity.backPressedTime = currentTime
                } else {
                    activity.finish()
                }
            }
        }
    }
}
