package com.garvevia.base.page

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import javax.inject.Inject

/**
 * View model of the feedback page.
 */
class FeedbackViewModel @Inject constructor(val savedStateHandle: SavedStateHandle) : ViewModel()
