/*
 * Timer tick for an exam countdown. Each run posts the remaining time as mm:ss and then decrements
 * it. At zero it stops the timer and, for special exam types, shows a timeout toast and finishes
 * the exam.
 */
package com.gartatra.question.module.exam

import com.gartatra.question.R
import java.util.TimerTask

class CountdownTask(private val viewModel: QuestionViewModel) : TimerTask() {
    override fun run() {
        val minutes: Int = viewModel.examDuration / 60
        val seconds: Int = viewModel.examDuration % 60
        // For example, 125 seconds formats as "02:05", and 3725 gives "62:05" because minutes are
        // not capped at 59.
        val time = String.format("%02d:%02d", minutes, seconds)
        // Uses postValue because run is called on the timer's thread, not the main thread.
        viewModel.oCountdownText.postValue(time)

        if (0 < viewModel.examDuration) {
            viewModel.examDuration -= 1
        } else {
            viewModel.cancelTimer()
            viewModel.fragment?.apply {
                // Inside apply, viewModel is the fragment's own view model
                if (viewModel.isSpecialType) {
                    com.bumptech.glide.AppHelpers.showToast(this, R.string.timeout_tip)
                    finishExam()
                }
            }
        }
    }
}
