package util

import android.content.Context
import androidx.fragment.app.Fragment

/** The context of an attached fragment. */
val Fragment.ctx: Context
    get() = requireContext()
