/*
 * Holds the home screen's state as LiveData. Licence and subject start from saved preferences,
 * with defaults 0 and 1, while the counts and score start at 0. reload starts a coroutine on the
 * main thread that runs StatsLoadTask with this model. The repositories are fetched once for each
 * view model.
 */
package com.gartatra.jiakao.module.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.bumptech.glide.AppHelpers

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import app.util.PrefsHelper.getDefaultPreferences
import repository.RepositoryProvider

class HomeViewModel @Inject constructor(savedStateHandle: SavedStateHandle) : ViewModel() {

    @JvmField val exercisedNum = MutableLiveData(0)
    @JvmField val score = MutableLiveData(0)
    // 当前 驾照类型
    @JvmField val licenseType = MutableLiveData(AppHelpers.getApplication().getDefaultPreferences().getInt("LICENSE_TYPE", 0))

    // 当前 练习科目
    @JvmField val subjectType = MutableLiveData(AppHelpers.getApplication().getDefaultPreferences().getInt("SUBJECT_TYPE", 1))
    @JvmField val allNum = MutableLiveData(0)

    val questionRepository = RepositoryProvider.getInstance(AppHelpers.getApplication()).getQuestionRepository()
    val reportRepository = RepositoryProvider.getInstance(AppHelpers.getApplication()).getReportRepository()

    fun reload() {
        // Runs in viewModelScope, so a reload still running is cancelled when the view model is
        // cleared.
        viewModelScope.launch(Dispatchers.Main) {
            StatsLoadTask(this@HomeViewModel).execute()
        }
    }
}
