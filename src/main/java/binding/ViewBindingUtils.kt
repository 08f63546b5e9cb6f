/*
 * Shows a view, or hides it with GONE so it takes no layout space.
 */
package binding

import android.view.View

object ViewBindingUtils {
    @JvmStatic
    fun setVisible(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
