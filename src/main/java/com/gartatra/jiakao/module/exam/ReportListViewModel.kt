/*
 * Holds the subject choice and the report list for ReportListFragment. The licence and the
 * starting subject are read once from default preferences at construction. refresh reads the
 * current subject, queries the report repository on the IO dispatcher inside viewModelScope, and
 * posts the result to reports, so observers get it on the main thread.
 */
package com.gartatra.jiakao.module.exam

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.util.PrefsHelper.getDefaultPreferences
import com.bumptech.glide.AppHelpers
import com.gartatra.question.data.bean.ReportCard
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import repository.RepositoryProvider

/**
 * Saved exam reports of the current licence for one subject, newest first.
 */
class ReportListViewModel @Inject constructor(savedStateHandle: SavedStateHandle) : ViewModel() {
    /**
     * Read only at construction, so a licence changed elsewhere is seen only by a new view model.
     */
    private val licenseType = AppHelpers.getApplication().getDefaultPreferences().getInt("LICENSE_TYPE", 0)

    // The subject dialog writes a pick here (ExamClickListener) and shows subjectType: one LiveData.
    @JvmField val selectedType = MutableLiveData(AppHelpers.getApplication().getDefaultPreferences().getInt("SUBJECT_TYPE", 1))
    val subjectType: LiveData<Int> = selectedType

    val reports = MutableLiveData<List<ReportCard>>()

    fun refresh() {
        // Read before launching, so the query uses the subject picked at call time; a null value
        // falls back to subject 1.
        val subjectType = selectedType.value ?: 1
        viewModelScope.launch(Dispatchers.IO) {
            reports.postValue(RepositoryProvider.getInstance(AppHelpers.getApplication()).getReportRepository().findAllTestsByTime(licenseType, subjectType))
        }
    }
}
