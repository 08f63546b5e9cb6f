package com.gartatra.jiakao.module

import android.os.Bundle
import android.view.View
import com.gartatra.jiakao.databinding.FragmentLearnBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * Second main tab: course entries; the binding opens course n through ViewHelpers.startCourseActivity.
 */
@AndroidEntryPoint
class LearnFragment : Hilt_LearnFragment<FragmentLearnBinding>() {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireBinding().page = this
    }
}
