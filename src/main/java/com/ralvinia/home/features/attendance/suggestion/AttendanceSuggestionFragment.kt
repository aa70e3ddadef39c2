/*
 * Lists booking suggestions for the child attendance held in an activity-shared
 * AttendanceViewModel and leaves loading and selection to a presenter. onCreate builds the
 * presenter. onViewCreated builds the list and attaches this view. onActivityCreated passes the
 * selected attendance and service and asks for suggestions. The presenter answers through the
 * IAttendanceSuggestionView callbacks: fill the list, toggle loading, show the empty state, or
 * return an updated attendance. A tapped row goes to the presenter. The attendance it returns is
 * written back to the view model before the fragment pops itself off the back stack.
 */
package com.ralvinia.home.features.attendance.suggestion

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralvinia.home.common.fragments.ITaggedFragment
import com.ralvinia.home.databinding.FragmentAttendanceSuggestionBinding
import com.ralvinia.home.model.classes.attendance.ChildAttendance
import com.ralvinia.home.model.classes.bookings.SuggestionSummary
import com.ralvinia.home.viewmodels.attendance.AttendanceViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class AttendanceSuggestionFragment : Fragment(), ITaggedFragment, IAttendanceSuggestionView,
    AttendanceSuggestionAdapter.ISuggestionClickListener {
    override val TAG = TAG_ATTENDANCE_SUGGESTION_FRAGMENT

    private var _binding : FragmentAttendanceSuggestionBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any read outside that window throws.
     */
    private val binding get() = _binding!!
    private var presenter : AttendanceSuggestionPresenter? = null
    private var adapter : AttendanceSuggestionAdapter? = null
    /**
     * Scoped to the activity, so values written here are visible to the screen underneath.
     */
    private val viewModel : AttendanceViewModel by sharedViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = AttendanceSuggestionPresenter()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAttendanceSuggestionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tbAttendanceSuggestion.attachToFragment(this)
        setupView()
        // This runs after setupView, so the adapter already exists when presenter callbacks
        // arrive.
        presenter?.setView(this@AttendanceSuggestionFragment)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The attendance is passed only when one is selected, but suggestions are requested either
        // way.
        viewModel.selectedChildAttendance?.let {
            presenter?.setChildAttendance(it)
        }
        presenter?.getSuggestions(viewModel.selectedService)
    }

    fun setupView() {
        adapter = AttendanceSuggestionAdapter()
        adapter?.setListener(this)
        // The layout manager and adapter are attached only while the fragment has an activity.
        activity?.let {
            binding.rvAttendanceSuggestions.layoutManager = LinearLayoutManager(it)
            binding.rvAttendanceSuggestions.adapter = adapter
        }
    }

    override fun updateRecyclerView(suggestionList: List<SuggestionSummary>) {
        adapter?.setSuggestionList(suggestionList)
    }

    override fun showEmptyStateView() {
        // Hides the list content and shows the empty layout; no code here switches back.
        binding.group1.visibility = View.GONE
        binding.viewEmptySuggestion.root.visibility = View.VISIBLE
    }

    override fun setLoadingViewVisibility(isVisible: Boolean) {
        binding.lvAttendanceSuggestion.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun onSuggestionClicked(item: SuggestionSummary) {
        presenter?.updateChildAttendance(item)
    }

    override fun returnToSignInFrgament(childAttendance: ChildAttendance) {
        // The attendance is stored before popping, so the previous screen reads the updated value
        // when it resumes.
        viewModel.selectedChildAttendance = childAttendance
        fragmentManager?.popBackStack()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The presenter is detached here because every view callback reads binding, which is null
        // from the next line on.
        presenter?.detachView()
        _binding = null
    }
}
