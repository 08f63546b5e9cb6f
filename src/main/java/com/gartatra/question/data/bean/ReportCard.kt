package com.gartatra.question.data.bean

import java.io.Serializable

/**
 * One finished exam: when and for which licence type (0..3) and subject (1/4) it was taken, and its
 * outcome; duration is the time used in seconds.
 */
data class ReportCard(
    val mTime: Long,
    val mLicenseType: Int,
    val mSubjectType: Int,
    val oQuestionCount: Int,
    val oCorrectCount: Int,
    val oErrorCount: Int,
    val oScore: Int,
    val oDuration: Int
) : Serializable
