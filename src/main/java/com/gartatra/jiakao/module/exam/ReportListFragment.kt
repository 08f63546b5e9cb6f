/*
 * Shows saved exam reports in a list and lets the subject be switched through a dialog.
 * onViewCreated sets up the RecyclerView and adapter and opens the subject dialog from tvSubject.
 * It then observes the view model: subjectType sets the label, and each reports value goes both to
 * the adapter (through FunctionObserver) and to the empty hint. refresh starts the first load once
 * the observers are set.
 */
package com.gartatra.jiakao.module.exam

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.gartatra.jiakao.R
import com.gartatra.jiakao.databinding.FragmentListReportBinding
import com.gartatra.jiakao.utils.dialog.CommonBindDialog
import dagger.hilt.android.AndroidEntryPoint

/**
 * Saved exam reports, filtered by the subject picked in the subject dialog.
 */
@AndroidEntryPoint
class ReportListFragment : Hilt_ReportListFragment<FragmentListReportBinding>() {

    // Kept by the host activity (ComponentValueProvider kind 0).
    val viewModel by viewModels<ReportListViewModel>(ownerProducer = { ComponentValueProvider(this, 0).invoke() as ViewModelStoreOwner })

    /**
     * Created with the fragment rather than the view, so onViewCreated attaches the same adapter
     * to each new RecyclerView.
     */
    private val adapter = ReportListAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = requireBinding()
        binding.rvReport.layoutManager = LinearLayoutManager(requireContext())
        binding.rvReport.adapter = adapter
        binding.tvSubject.setOnClickListener {
            val dialog = CommonBindDialog(R.layout.dialog_select_subject_type)
            dialog.show(requireContext(), SubjectDialogBinder(this))
        }
        viewModel.subjectType.observe(viewLifecycleOwner) {
            binding.tvSubject.setText(if (it == 1) R.string.subject_1 else R.string.subject_4)
        }
        viewModel.reports.observe(viewLifecycleOwner, FunctionObserver(ExamCallbacks(1, adapter)))
        // An empty list from refresh makes tvEmpty visible; any report hides it.
        viewModel.reports.observe(viewLifecycleOwner) { binding.tvEmpty.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE }
        viewModel.refresh()
    }
}
