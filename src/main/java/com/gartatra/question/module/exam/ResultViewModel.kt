package com.gartatra.question.module.exam

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.gartatra.question.data.bean.ReportCard

/**
 * 仅负责接收并持有 ReportCard 数据
 */
class ResultViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {
    // 定义一个可观察的变量，用于接收 ReportCard 对象
    // 我们将在这里利用 SavedStateHandle 来安全地获取数据
    val examReport = savedStateHandle.getLiveData<ReportCard>("EXAM_REPORT")
}
