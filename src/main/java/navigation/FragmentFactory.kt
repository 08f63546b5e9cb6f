package navigation

import androidx.fragment.app.Fragment
import com.gartatra.jiakao.module.LearnFragment
import com.gartatra.jiakao.module.home.HomeFragment
import com.gartatra.jiakao.module.main.MineFragment

/**
 * Creates the fragment of one main tab: 0 home, 1 learn, 2 mine.
 */
class FragmentFactory(val kind: Int) : () -> Fragment {
    /**
     * Any kind other than 0 or 1, negative values included, gives the mine tab.
     */
    override fun invoke(): Fragment = when (kind) {
        0 -> HomeFragment()
        1 -> LearnFragment()
        else -> MineFragment()
    }
}
