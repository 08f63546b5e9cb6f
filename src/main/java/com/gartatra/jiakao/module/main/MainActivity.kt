/*
 * Builds a bottom tab bar from a fixed list of three tabs and swaps fragments in one container as
 * the user checks them. onCreate adds one RadioButton per tab, registers the listener, then checks
 * the default tab, which fires onCheckedChanged to show the first fragment. Each switch hides
 * every fragment, caps the others at STARTED and resumes only the chosen one.
 */
package com.gartatra.jiakao.module.main

import android.os.Bundle
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.view.get
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.lifecycle.Lifecycle
import app.init.AdKeyBinder
import com.gartatra.jiakao.R
import com.gartatra.jiakao.databinding.ActivityMainBinding
import dagger.hilt.android.AndroidEntryPoint
import navigation.FragmentFactory
import navigation.MainTab
import splitties.views.dsl.core.view
import util.Preconditions

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity<ActivityMainBinding>(), RadioGroup.OnCheckedChangeListener {
    companion object {
        const val defaultIndex = 0
    }

    /**
     * List order sets button order and the index that defaultIndex refers to; each title also
     * serves as its fragment tag, so titles must stay unique.
     */
    private val tabs = listOf<MainTab>(
        MainTab(
            "首页",
            R.drawable.main_tab_1,
            FragmentFactory(0),
            R.drawable.main_tab_1_checked
        ),
        MainTab(
            "违章学法",
            R.drawable.main_tab_2,
            FragmentFactory(1),
            R.drawable.main_tab_2_checked
        ),
        MainTab(
            "我的",
            R.drawable.main_tab_3,
            FragmentFactory(2),
            R.drawable.main_tab_3_checked
        )
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Preconditions.transparentStatusBar(this)
        Preconditions.setStatusBarLightMode(this)

        for (tab in tabs) {
            // Width 0 with weight 1 splits the bar evenly among the buttons.
            binding.radioGroup.addView(view<RadioButton> {
                text = tab.title
                setCompoundDrawablesWithIntrinsicBounds(null, tab.iconDrawable, null, null)
                setTextColor(tab.textColor)
                // The tab is stored as the view tag so onCheckedChanged can get back its title and
                // fragment factory.
                setTag(tab)
                setButtonDrawable(null)
                setBackgroundResource(0)
                setGravity(Gravity.CENTER)
            }, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f))
        }
        // The listener must be set before the default button is checked, or no fragment would
        // appear at start.
        binding.radioGroup.setOnCheckedChangeListener(this)
        binding.radioGroup[defaultIndex].apply {
            (this as RadioButton).isChecked = true
        }
    }

    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        val radioButton = group.findViewById<RadioButton>(checkedId)
        // Returns early when the id matches no button or the tag is not a MainTab, as when the
        // group clears its check with id -1.
        val mainTab = radioButton?.tag as? MainTab ?: return
        val tag = mainTab.title
        val createFragment = mainTab.createFragment
        val fragment = supportFragmentManager.findFragmentByTag(tag)
        // Reuses a fragment already registered under the title, such as one the FragmentManager
        // restored, and creates one only otherwise.
        var fragment1: Fragment = fragment ?: createFragment.invoke()
        val containerViewId = R.id.attach_layout
        // allowStateLoss lets the switch commit even after state is saved, at the cost of that
        // change being lost on restore.
        supportFragmentManager.commit(allowStateLoss = true) {
            for (f in supportFragmentManager.fragments) {
                hide(f)
                if (f != fragment1) {
                    setMaxLifecycle(f, Lifecycle.State.STARTED)
                }
            }
            if (fragment1.isAdded) {
                show(fragment1)
            } else {
                add(containerViewId, fragment1, tag)
            }
            setMaxLifecycle(fragment1, Lifecycle.State.RESUMED)
        }
        // An interstitial ad call follows every switch, including the initial check from onCreate.
        AdKeyBinder.showInterstitialAd(this@MainActivity, "show_inter_on_main_switch_tab")
    }
}
