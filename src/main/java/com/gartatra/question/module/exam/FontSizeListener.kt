/*
 * Seek bar callback that applies a font size chosen by the user to the view model and saves it to
 * the default preferences under FONT_SIZE.
 */
package com.gartatra.question.module.exam

import android.widget.SeekBar
import app.util.PrefsHelper.getDefaultPreferences

/**
 * 字体大小调整监听器
 */
class FontSizeListener(
    private val fragment: QuestionFragment
) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // Programmatic setProgress calls pass fromUser as false, so loading the saved size into
        // the bar writes nothing back.
        if (fromUser) {
            fragment.viewModel.fontSize.value = progress
            val prefs = this.fragment.requireContext().getDefaultPreferences()
            with(prefs.edit()) {
                putInt("FONT_SIZE", progress)
                // apply commits in memory at once and writes to disk in the background.
                apply()
            }
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {

    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {

    }
}
