/*
 * Handles a checked-state change according to kind. Kind 0 records the auto-advance choice. Any
 * other kind passes the event to the target Chip through reflection.
 */
package com.gartatra.question.module.exam

import android.widget.CompoundButton
import com.google.android.material.chip.Chip
import app.util.PrefsHelper.getDefaultPreferences

class AutoNextCheckListener(private val kind: Int, private val target: Any?) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (kind) {
            0 -> {
                val fragment = target as QuestionFragment
                fragment.getViewModel().autoNext = (isChecked)
                val prefs = fragment.requireContext().getDefaultPreferences().edit()
                prefs.putBoolean("AUTO_NEXT", isChecked)
                // apply writes in the background; the same AUTO_NEXT key sets
                // QuestionViewModel.autoNext when the view model is next created.
                prefs.apply()
            }

            // Chip's own checked-change lambda: forwards to its internal and user listeners
            else -> Chip::class.java.getDeclaredMethod("lambda\$new\$0", CompoundButton::class.java, Boolean::class.javaPrimitiveType)
                .apply { isAccessible = true }.invoke(target as Chip, buttonView, isChecked)
        }
    }

}
