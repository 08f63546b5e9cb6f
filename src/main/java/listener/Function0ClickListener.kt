package listener

import android.view.View

/**
 * Click listener that runs [function].
 */
class Function0ClickListener(private val function: () -> Unit) : View.OnClickListener {
    override fun onClick(v: View) {
        // The clicked view is ignored, so every view this listener is set on runs the same
        // function.
        function()
    }
}
