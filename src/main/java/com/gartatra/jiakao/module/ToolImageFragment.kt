/*
 * Fills the grid of fragment_tool_image with one centred TextView per entry of sign_names. Each
 * view shows the picture at the same index of sign_pics above its name and is a third of the
 * screen width wide. The TypedArray is read while the views are built and recycled after the loop.
 */
package com.gartatra.jiakao.module

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.gartatra.jiakao.R
import com.gartatra.jiakao.databinding.FragmentToolImageBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * Traffic-sign pictures with their names, three to a row.
 */
@AndroidEntryPoint
class ToolImageFragment : Hilt_ToolImageFragment<FragmentToolImageBinding>() {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val names = resources.getStringArray(R.array.sign_names)
        val pictures = resources.obtainTypedArray(R.array.sign_pics)
        // Integer division: a 1080-pixel-wide screen gives 360-pixel cells.
        val width = resources.displayMetrics.widthPixels / 3
        for (i in names.indices) {
            requireBinding().grid.addView(TextView(requireContext()).apply {
                text = names[i]
                gravity = Gravity.CENTER
                setPadding(0, 24, 0, 24)
                // Index i of sign_pics must line up with sign_names; a missing entry yields 0,
                // which draws no picture.
                setCompoundDrawablesWithIntrinsicBounds(0, pictures.getResourceId(i, 0), 0, 0)
            }, ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        pictures.recycle()
    }
}
