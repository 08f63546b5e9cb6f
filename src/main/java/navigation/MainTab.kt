package navigation

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import androidx.core.content.ContextCompat
import com.gartatra.jiakao.R
import com.garvevia.base.base.BaseApplication

/**
 * One main tab. The icon and text colour follow the radio button's checked state; they are built
 * on use from the application, since the tabs are created before the activity has a context.
 */
class MainTab(val title: String, val iconRes: Int, val createFragment: FragmentFactory, val checkedIconRes: Int) {
    /**
     * Each read builds a new drawable, so a caller that needs one instance has to keep it.
     */
    val iconDrawable: Drawable?
        get() = StateListDrawable().apply {
            // The checked state is added first because the first matching state wins. The empty
            // state set matches everything, so it must come last.
            addState(intArrayOf(android.R.attr.state_checked), ContextCompat.getDrawable(BaseApplication.application, checkedIconRes))
            addState(intArrayOf(), ContextCompat.getDrawable(BaseApplication.application, iconRes))
        }

    /**
     * Each read builds a new list. Its entries follow the drawable's order: checked first, then
     * the catch-all.
     */
    val textColor: ColorStateList
        get() = ColorStateList(
            arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf()),
            intArrayOf(
                ContextCompat.getColor(BaseApplication.application, R.color.main_tab_text_checked),
                ContextCompat.getColor(BaseApplication.application, R.color.main_tab_text)
            )
        )
}
