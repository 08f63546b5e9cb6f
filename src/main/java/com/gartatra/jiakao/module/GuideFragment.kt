package com.gartatra.jiakao.module

import android.os.Bundle
import android.view.View
import com.gartatra.jiakao.R
import com.gartatra.jiakao.databinding.FragmentGuideBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * Guide page opened from home: guide 0 (sign-up) or 1 (getting the licence), by the "index" argument.
 */
@AndroidEntryPoint
class GuideFragment : Hilt_GuideFragment<FragmentGuideBinding>() {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Falls back to 0 when there are no arguments or no "index". The value must be a valid
        // index into both guide arrays.
        val index = arguments?.getInt("index") ?: 0
        requireBinding().tvTitle.text = resources.getStringArray(R.array.guide_titles)[index]
        requireBinding().tvContent.text = resources.getStringArray(R.array.guide_texts)[index]
    }
}
