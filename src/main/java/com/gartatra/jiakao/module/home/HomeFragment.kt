package com.gartatra.jiakao.module.home

import android.graphics.Typeface
import android.os.Bundle
import android.view.View

import androidx.fragment.app.viewModels

import com.gartatra.jiakao.databinding.FragmentHomeBinding
import dagger.hilt.android.AndroidEntryPoint
import launcher.ExamLauncher
import prefs.PrefsUtils
import v3.deepOperate
import v3.windowController

@AndroidEntryPoint
class HomeFragment : Hilt_HomeFragment<FragmentHomeBinding>() {

    val viewModel by viewModels<HomeViewModel>()

    override fun onResume() {
        super.onResume()
        viewModel.reload()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Window and deep setup run on the activity before the binding is filled.
        requireActivity().windowController()
        requireActivity().deepOperate()
        requireBinding().page = this
        requireBinding().viewModel = viewModel
        // Needed for LiveData bound in the layout to refresh the views.
        requireBinding().lifecycleOwner = this
        // Highlight the tab of the selected subject
        viewModel.subjectType.observe(viewLifecycleOwner) { subjectType ->
            if (subjectType == 1) {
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
        // The value is set before reload so the reload uses the new subject.
        viewModel.subjectType.value = subjectType
        viewModel.reload()
        context?.let {
            val preferences = PrefsUtils.getPreferences(it)
            // The choice is saved under "SUBJECT_TYPE", the key HomeViewModel reads at start, only
            // when preferences exist; otherwise it lasts only for this view model.
            if (preferences != null) {
                val editor = preferences.edit()
                editor.putInt("SUBJECT_TYPE", subjectType)
                editor.apply()
            }
        }
    }

    fun openExam(examMode: Int) {
        ExamLauncher.launchExam(
            this,
            viewModel.licenseType.value ?: 0,
            viewModel.subjectType.value ?: 1,
            examMode
        )
    }
}
