package com.gartatra.jiakao.utils

import android.content.Intent
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.garvevia.base.base.FragmentAttachActivity

/**
 * Opens the fragment named [fragmentClass] in FragmentAttachActivity, the way
 * ViewHelpers.startCourseActivity opens a course: the extras ("index" and "fragmentClass") become its
 * arguments.
 */
fun Fragment.startFragmentPage(fragmentClass: String, index: Int = 0) {
    val bundle = bundleOf("index" to index)
    // The class name goes in as a Serializable String next to "index", which defaults to 0.
    bundle.putSerializable("fragmentClass", fragmentClass)
    // requireContext throws if the fragment is not attached.
    startActivity(Intent(requireContext(), FragmentAttachActivity::class.java).putExtras(bundle))
}
