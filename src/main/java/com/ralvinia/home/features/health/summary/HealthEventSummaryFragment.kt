/*
 * Shows the day's event summary list inside the health details flow, reading its state from a
 * HealthEventDetailsViewModel held in a named Koin scope tied to HealthEventDetailsActivity. When
 * the view is created it builds the adapter from the view model's selected date, category and
 * parent key, then passes it the selected events. Tapping a row stores that event on the view
 * model and adds a details fragment. The view binding exists only between onCreateView and
 * onDestroyView.
 */
package com.ralvinia.home.features.health.summary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralvinia.home.R
import com.ralvinia.home.databinding.FragmentHealthEventDailySummaryBinding
import com.ralvinia.home.features.health.details.HealthEventDetailsActivity
import com.ralvinia.home.features.health.details.HealthEventDetailsFragment
import com.ralvinia.home.helpers.FragmentHelpers
import com.ralvinia.home.viewmodels.health.HealthEventDetailsViewModel
import model.Event
import org.koin.android.ext.android.getKoin
import org.koin.core.qualifier.TypeQualifier

class HealthEventSummaryFragment : Fragment(), IHealthEventSummaryView,
    HealthEventSummaryAdapter.ItemClickListener {

    companion object {
        const val TAG = "HealthEventSummaryFragment"
    }

    private var _binding: FragmentHealthEventDailySummaryBinding? = null
    /**
     * This throws if read before onCreateView or after onDestroyView, because _binding is null
     * then.
     */
    private val binding get() = _binding!!
    private var adapter: HealthEventSummaryAdapter? = null
    /**
     * getOrCreateScope returns the existing scope for this id if one is open, so this fragment
     * gets the same view model instance as others using that scope.
     */
    private val viewModelScope = getKoin().getOrCreateScope(
        "HealthEventDetailsActivity",
        TypeQualifier(HealthEventDetailsActivity::class)
    )

    private val healthEventDetailsViewModel: HealthEventDetailsViewModel by lazy {
        viewModelScope.get<HealthEventDetailsViewModel>()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentHealthEventDailySummaryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        // Without a selected date no adapter is created, so the setEventList call below does
        // nothing and the list stays empty.
        healthEventDetailsViewModel.selectedDate?.let {
            adapter = HealthEventSummaryAdapter(
                eventCategory = healthEventDetailsViewModel.selectedEventCategory,
                selectedDate = it,
                parentFkey = healthEventDetailsViewModel.parentFkey
            )
            binding.rvHealthEventSummary.layoutManager = LinearLayoutManager(activity)
            binding.rvHealthEventSummary.adapter = adapter
            adapter?.setItemClickListener(this)
        }
        healthEventDetailsViewModel.selectedHealthEvents?.let {
            adapter?.setEventList(it)
        }
    }

    override fun onEventClicked(event: Event) {
        // The event is stored on the shared view model before the details fragment is added.
        healthEventDetailsViewModel.selectedEvent = event

        // When the fragment has no fragmentManager, the tap has no further effect.
        fragmentManager?.let { fragmentManager ->
            FragmentHelpers(fragmentManager).addFragment(
                R.id.llHealthEventsDayViewContainer,
                HealthEventDetailsFragment(),
                true
            )
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view references so the fragment does not hold the destroyed view hierarchy.
        _binding = null
    }
}
