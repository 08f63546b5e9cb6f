package com.gartatra.jiakao.module.home

import app.init.AdKeyBinder

// Runs on the IO dispatcher: posts the question counts and the latest exam score for the current license and subject.
internal class StatsQueryBlock(private val viewModel: HomeViewModel) {
    fun execute() {
        // Missing subject type falls back to 1; the report lookup below uses the same default, so
        // all three values describe one subject.
        viewModel.allNum.postValue(viewModel.questionRepository.getTotalCount(licenseKey = AdKeyBinder.codeToTag(viewModel.licenseType.value), subjectType = viewModel.subjectType.value ?: 1))
        viewModel.exercisedNum.postValue(viewModel.questionRepository.getMyansCount(licenseKey = AdKeyBinder.codeToTag(viewModel.licenseType.value), subjectType = viewModel.subjectType.value ?: 1))
        // Unlike the two count queries, this passes the raw license type, defaulting to 0, instead
        // of the mapped license key.
        val latestTestScores = viewModel.reportRepository.findLatestTestByTime(viewModel.licenseType.value ?: 0, viewModel.subjectType.value ?: 1)
        if (latestTestScores != null) {
            viewModel.score.postValue(latestTestScores.oScore)
        } else {
            // With no recorded test, the score is reset to 0 so a value from an earlier license or
            // subject does not linger.
            viewModel.score.postValue(0)
        }
    }
}
