/*
 * Home screen that shows practice figures for a chosen licence and subject and opens exams, guides
 * and tool pages. The layout binding calls back into this page's click methods. Subject and
 * licence live in HomeViewModel as LiveData. Changing the subject updates that LiveData, reloads
 * the figures and saves the choice. The subject observer restyles the two tab labels whenever the
 * value changes.
 */
package com.gartatra.jiakao.module.home

import android.graphics.Typeface
import android.os.Bundle
import android.view.View

import androidx.fragment.app.viewModels

import app.ui.ExamLauncher
import app.util.PrefsHelper.getDefaultPreferences
import com.gartatra.jiakao.R
import com.gartatra.jiakao.databinding.FragmentHomeBinding
import com.gartatra.jiakao.utils.dialog.CommonBindDialog
import com.gartatra.jiakao.utils.startFragmentPage
import dagger.hilt.android.AndroidEntryPoint
import util.Preconditions

@AndroidEntryPoint
class HomeFragment : Hilt_HomeFragment<FragmentHomeBinding>() {

    val viewModel by viewModels<HomeViewModel>()

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so the figures are fetched again each time the page returns to
        // the front.
        viewModel.reload()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Preconditions.transparentStatusBar(requireActivity())
        Preconditions.setStatusBarLightMode(requireActivity())
        // The layout needs the page, the view model and a lifecycle owner; the lifecycle owner
        // lets bound LiveData values update the views.
        requireBinding().page = this
        requireBinding().viewModel = viewModel
        requireBinding().lifecycleOwner = this
        // Highlight the tab of the selected subject
        viewModel.subjectType.observe(viewLifecycleOwner) { subjectType ->
            if (subjectType == 1) {
                // Subject 1 gets the large bold tab; any other value, such as 4, highlights
                // tvSubject4 instead.
                requireBinding().tvSubject1.textSize = 18f
                requireBinding().tvSubject1.typeface = Typeface.DEFAULT_BOLD
                requireBinding().tvSubject4.textSize = 14f
                requireBinding().tvSubject4.typeface = Typeface.DEFAULT
            } else {
                requireBinding().tvSubject1.textSize = 14f
                requireBinding().tvSubject1.typeface = Typeface.DEFAULT
                requireBinding().tvSubject4.textSize = 18f
                requireBinding().tvSubject4.typeface = Typeface.DEFAULT_BOLD
            }
        }
    }

    fun selectSubjectType(subjectType: Int) {
        // Setting the LiveData first fires the subject observer, so the tabs restyle before the
        // reload starts.
        viewModel.subjectType.value = subjectType
        viewModel.reload()
        context?.let {
            val preferences = it.getDefaultPreferences()
            // The choice is saved under "SUBJECT_TYPE", the key HomeViewModel reads at start.
            if (preferences != null) {
                val editor = preferences.edit()
                editor.putInt("SUBJECT_TYPE", subjectType)
                editor.apply()
            }
        }
    }

    fun openExam(examMode: Int) {
        // Uses licence 0 and subject 1 when the LiveData hold null, the same defaults the view
        // model reads from preferences.
        ExamLauncher.launchQuestionFragment(
            this,
            viewModel.licenseType.value ?: 0,
            viewModel.subjectType.value ?: 1,
            examMode
        )
    }

    // Licence dialog: a pick is handled by LicenseItemClick (see LicenseDialogBinder).
    fun onClickLicenseType(view: View) {
        val dialog = CommonBindDialog(R.layout.dialog_select_license_type)
        dialog.show(requireContext(), LicenseDialogBinder(this, dialog))
    }

    /**
     * Targets are given as full class-name strings, so a renamed page class must also be renamed
     * here.
     */
    fun onClickMockExam(view: View) = startFragmentPage("com.gartatra.jiakao.module.exam.ExamFragment")

    fun onClickTrafficSign(view: View) = startFragmentPage("com.gartatra.jiakao.module.ToolImageFragment")

    // The guide page shows guide 0 (sign-up) or 1 (getting the licence).
    fun onClickSignUp(view: View) = startFragmentPage("com.gartatra.jiakao.module.GuideFragment", 0)

    fun onClickGetLicense(view: View) = startFragmentPage("com.gartatra.jiakao.module.GuideFragment", 1)
}
