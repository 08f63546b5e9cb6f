package com.gartatra.jiakao.module

import android.os.Bundle
import android.view.View
import com.gartatra.jiakao.R
import com.gartatra.jiakao.databinding.ActivityCourseBinding
import com.gartatra.jiakao.module.exam.ComponentValueProvider
import com.garvevia.base.base.BaseVmFragment

/**
 * One course of the learn tab, hosted by FragmentAttachActivity (a Fragment despite its name); the
 * course number is the activity's "index" extra.
 */
class CourseActivity : BaseVmFragment<ActivityCourseBinding>() {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Kind 3 reads the host activity's "index" extra, or 0 when it is missing. It must be a
        // valid index into both course arrays.
        val index = ComponentValueProvider(this, 3).invoke() as Int
        requireBinding().tvTitle.text = resources.getStringArray(R.array.course_titles)[index]
        requireBinding().tvContent.text = resources.getStringArray(R.array.course_texts)[index]
    }
}
