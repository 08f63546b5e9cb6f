package com.gartatra.jiakao.module.exam

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.util.PrefsHelper.getDefaultPreferences
import com.bumptech.glide.AppHelpers
import javax.inject.Inject

/**
 * Mock-exam entry page: the licence and subject the home page saved, which the exam is taken for.
 */
class ExamViewModel @Inject constructor(savedStateHandle: SavedStateHandle) : ViewModel() {
    /**
     * Read once, at creation. Later preference changes are not seen by this instance.
     */
    val licenseType = AppHelpers.getApplication().getDefaultPreferences().getInt("LICENSE_TYPE", 0)
    /**
     * Falls back to 1 when no subject has been saved.
     */
    val subjectType = AppHelpers.getApplication().getDefaultPreferences().getInt("SUBJECT_TYPE", 1)
}
