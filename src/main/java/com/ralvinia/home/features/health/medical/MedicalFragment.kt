/*
 * Shows a child's medication events and incident records in two tabs, with paged loading and a
 * button to add a medication event. Loading is delegated to MedicalPresenter, which answers
 * through the IMedicalView callbacks (updateView, showEmptyState, showErrorState,
 * showMedicationEvent, showIncidentRecord). The presenter is made in onCreate, gets this view in
 * onCreateView, and is detached in onDestroyView. onViewCreated wires the tabs, list, scroll
 * paging and create button, and onActivityCreated sets the child key and selects the first tab to
 * start the first load. The selected child and service live in a HealthEventsViewModel taken from
 * a Koin scope, and the loading flag is shared between the scroll listener and the presenter
 * callbacks.
 */
package com.ralvinia.home.features.health.medical

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.velralin.model.Service
import com.ralvinia.home.R
import com.ralvinia.home.common.firebase.events.AnalyticEventCategory
import com.ralvinia.home.common.firebase.events.AnalyticsEventLogger
import com.ralvinia.home.common.fragments.ITaggedFragment
import com.ralvinia.home.common.hasMultipleServices
import com.ralvinia.home.common.getServiceChildrenFromChildrenList
import com.ralvinia.home.common.utilities.LanguageUtilities
import com.ralvinia.home.databinding.FragmentMedicalBinding
import com.ralvinia.home.features.health.dashboard.HealthDashboardFragment
import com.ralvinia.home.features.health.medical.incident.IncidentActivity
import com.ralvinia.home.features.health.medical.medication.MedicationActivity
import com.ralvinia.home.features.health.medical.medication.create.NewMedicationActivity
import com.ralvinia.home.features.shared.selection.service.IServiceSelectionBackNavigationClickListener
import com.ralvinia.home.features.shared.selection.service.ServiceSelectionFragment
import com.ralvinia.home.model.classes.MedicalListItemModel
import com.ralvinia.home.model.enums.EnumEventType
import com.ralvinia.home.sputnik.caching.NetworkConnectionManager
import com.ralvinia.home.viewmodels.general.ServiceListViewModel
import com.ralvinia.home.viewmodels.health.HealthEventsViewModel
import com.ralvinia.stardust.utilities.setVisibility
import model.Event
import model.SuccessResponse.SuccessResponseType
import model.incident.IncidentRecord
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.qualifier.named

class MedicalFragment : Fragment(), ITaggedFragment, IMedicalView, MedicalEventsAdapter.MedicalEventClickListener {
    override val TAG: String = "MedicalFragment"

    /**
     * Koin's getOrCreateScope returns the existing scope with this id if there is one, so this
     * fragment shares its HealthEventsViewModel instance with other code that opens the same scope
     * id.
     */
    private val viewModelScope = getKoin().getOrCreateScope("HealthDashboardFragment", named<HealthDashboardFragment>())

    private val healthEventViewModel: HealthEventsViewModel by viewModelScope.inject()

    private lateinit var presenter: MedicalPresenter

    private var _binding: FragmentMedicalBinding? = null

    /**
     * Only valid between onCreateView and onDestroyView; any access outside that window throws on
     * the null binding.
     */
    private val binding: FragmentMedicalBinding
        get() = _binding!!

    /**
     * Scoped to the host activity, so the service list set here stays visible to other fragments
     * of that activity.
     */
    private val serviceListViewModel: ServiceListViewModel by sharedViewModel()

    /**
     * Set when the scroll listener requests another page and cleared by updateView or
     * showErrorState, so repeated scroll events can't fire duplicate page requests while one is
     * pending.
     */
    private var loading = false

    private var adapter: MedicalEventsAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created here rather than in onCreateView so the presenter and its paging state survive
        // recreation of the view.
        presenter = MedicalPresenter()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentMedicalBinding.inflate(inflater, container, false)
        (activity as AppCompatActivity).setSupportActionBar(binding.tbMedicalToolbar)
        presenter.setView(this)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.tbMedicalToolbar.setNavigationIcon(R.drawable.ic_nav_back)
        binding.tbMedicalToolbar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }

        addLiveDataObservers()

        setupTabView()

        adapter = MedicalEventsAdapter(presenter.getParentFkey())
        binding.rvMedical.adapter = adapter
        adapter?.setClickListener(this)
        val mLayoutManager = LinearLayoutManager(requireActivity())
        binding.rvMedical.layoutManager = mLayoutManager
        addNetworkObserver()

        binding.rvMedical.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            // Loads the next page of the selected tab once the last item is fully visible
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                adapter?.let { adapter ->
                    if (mLayoutManager.findLastCompletelyVisibleItemPosition() == adapter.itemCount - 1 && !loading) {
                        loading = true
                        // The placeholder row is added before the request, so the loading row
                        // appears at the bottom while the page is fetched.
                        adapter.addEmptyItemForLoadingView()

                        // Tab positions follow the order in setupTabView: 0 is medicine, 1 is
                        // incidents.
                        when (binding.tlMedical.selectedTabPosition) {
                            0 -> {
                                presenter.getMedicationEvents()
                            }
                            1 -> {
                                presenter.getIncidentRecords()
                            }
                        }
                    }
                }
            }
        })

        binding.btnCreateNewMedicationEvent.setOnClickListener {
            healthEventViewModel.selectedChild?.let {
                // A child with several services needs the user to pick one, so only that child's
                // services are offered in the selection dialog.
                if (it.hasMultipleServices()) {
                    serviceListViewModel.setServiceList(listOf(it).getServiceChildrenFromChildrenList())
                    ServiceSelectionFragment.newInstance(object : IServiceSelectionBackNavigationClickListener {
                        override fun onServiceSelected(service: Service) {
                            healthEventViewModel.selectedService = service
                            gotoNewMedicationActivity()
                        }

                        override fun onBackClicked() {
                        }
                    }, false, false).show(parentFragmentManager, "")
                } else {
                    // With a single service, that service is used directly; it is null when the
                    // child has no services.
                    healthEventViewModel.selectedService = it.services?.firstOrNull()
                    gotoNewMedicationActivity()
                }
            }
        }
    }

    private fun gotoNewMedicationActivity() {
        // The activity starts only when safeLet receives the child, the service and the activity.
        LanguageUtilities.safeLet(healthEventViewModel.selectedChild, healthEventViewModel.selectedService, activity) { child, service, activity ->
            val intent = Intent(activity, NewMedicationActivity::class.java)
            intent.putExtra("TAG_CHILD_FKEY", child.fkey)
            intent.putExtra("TAG_SERVICE_FKEY", service.fkey)
            // The request code lets onActivityResult tell this return apart from other results.
            startActivityForResult(intent, MEDICAL_FRAGMENT_NEW_EVENT_REQUEST)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result for this request code reloads. The presenter's medication paging is
        // reset before the request, so the list is fetched again from its reset state.
        // showMedicationEvent uses the same code, so an OK return from MedicationActivity also
        // reloads.
        if (requestCode == MEDICAL_FRAGMENT_NEW_EVENT_REQUEST && resultCode == Activity.RESULT_OK) {
            binding.lvMedical.setVisibility(true)
            presenter.resetMedicationPageInfo()
            presenter.getMedicationEvents()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The child key is set before tab 0 is selected, because selecting the tab triggers a
        // load. The analytics page view is logged whenever an activity exists, even if there is no
        // child key.
        activity?.let {
            healthEventViewModel.selectedChild?.let {
                it.fkey?.let {
                    presenter.setChildFKey(it)
                    binding.tlMedical.selectTab(binding.tlMedical.getTabAt(0))
                }
            }

            AnalyticsEventLogger(it).logPageView(AnalyticEventCategory("health", "medicalrecords"), "childview")
        }
    }

    private fun addLiveDataObservers() {
        // The create button is enabled only while connected; null statuses leave it unchanged.
        NetworkConnectionManager.getNetworkConnectionStatusLiveData().observe(viewLifecycleOwner) { isConnected ->
            isConnected?.let {
                binding.btnCreateNewMedicationEvent.isEnabled = it
            }
        }
    }

    private fun setupTabView() {
        // The order of these two calls defines the positions 0 and 1 used by the scroll listener
        // and onMedicalTabSelected.
        binding.tlMedical.addTab(binding.tlMedical.newTab().setText(resources.getString(R.string.medicine)))
        binding.tlMedical.addTab(binding.tlMedical.newTab().setText(resources.getString(R.string.incidents)))

        binding.tlMedical.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                onMedicalTabSelected(tab)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}

            // Reselecting reloads too. TabLayout already selects the first tab when it is added,
            // so selectTab on tab 0 in onActivityCreated arrives here and still loads.
            override fun onTabReselected(tab: TabLayout.Tab?) {
                onMedicalTabSelected(tab)
            }
        })
    }

    /**
     * Shows the loader, then requests the data for the tab. The create button is shown only on the
     * medicine tab. A null tab or another position only shows the loader.
     */
    private fun onMedicalTabSelected(tab: TabLayout.Tab?) {
        binding.lvMedical.visibility = View.VISIBLE
        when (tab?.position) {
            0 -> {
                presenter.getMedicationEvents()
                binding.btnCreateNewMedicationEvent.visibility = View.VISIBLE
            }
            1 -> {
                presenter.getIncidentRecords()
                binding.btnCreateNewMedicationEvent.visibility = View.GONE
            }
        }
    }

    /**
     * Clears the pending-page flag, hides the loader and empty state, and hands the list to the
     * adapter. eventType is not used here.
     */
    override fun updateView(medicalEvents: MutableList<MedicalListItemModel?>, eventType: EnumEventType) {
        loading = false
        binding.lvMedical.visibility = View.GONE

        adapter?.setEvents(medicalEvents)
        binding.rvMedical.scrollBy(0, 0)

        binding.llMedicalEmpty.visibility = View.GONE
    }

    override fun showMedicationEvent(event: Event) {
        // The event is passed through a static field on MedicationActivity instead of intent
        // extras, so the field must be set before the activity starts.
        MedicationActivity.medicalEvent = event
        startActivityForResult(Intent(activity, MedicationActivity::class.java), MEDICAL_FRAGMENT_NEW_EVENT_REQUEST)
    }

    override fun showIncidentRecord(incident: IncidentRecord) {
        activity?.let { activity ->
            incident.child?.let {
                // The incident's child receives the services of the currently selected child
                // before the incident is handed over through IncidentActivity's static field. No
                // result is expected back.
                it.services = healthEventViewModel.selectedChild?.services
            }
            IncidentActivity.incident = incident
            startActivity(Intent(activity, IncidentActivity::class.java))
        }
    }

    override fun onMedicalEventClicked(type: SuccessResponseType, id: Int) {
        // Item types other than MEDICAL and INCIDENTS are ignored.
        when (type) {
            SuccessResponseType.MEDICAL -> {
                presenter.getSelectedMedicationEvent(id)
            }
            SuccessResponseType.INCIDENTS -> {
                presenter.getSelectedIncidentRecord(id)
            }
            else -> {}
        }
    }

    /**
     * Clears the adapter's list and shows the empty message. For INCIDENT, both texts are
     * formatted with the incident_records string.
     */
    override fun showEmptyState(eventType: EnumEventType) {
        adapter?.removeEventsList()
        binding.lvMedical.visibility = View.GONE

        binding.llMedicalEmpty.visibility = View.VISIBLE

        context?.let {
            val medicalTypeName = getMedicalTypeName(eventType)

            binding.tvMedialEmptyTitle.text = getString(R.string.medical_empty_state_title, medicalTypeName)
            binding.tvMedialEmptyDesc.text = getString(R.string.medical_empty_state_description, medicalTypeName)
        }
    }

    /**
     * Any event type other than MEDICINE or INCIDENT gives an empty string, so the formatted
     * messages get no type name.
     */
    private fun getMedicalTypeName(eventType: EnumEventType): String {
        return when (eventType) {
            EnumEventType.MEDICINE -> {
                getString(R.string.medical_events)
            }
            EnumEventType.INCIDENT -> {
                getString(R.string.incident_records)
            }
            else -> ""
        }
    }

    /**
     * Unlike the empty state, this keeps the adapter's current items and resets the loading flag.
     * Only the title names the event type.
     */
    override fun showErrorState(eventType: EnumEventType) {
        loading = false
        binding.lvMedical.visibility = View.GONE
        binding.llMedicalEmpty.visibility = View.VISIBLE

        context?.let {
            val medicalTypeName = getMedicalTypeName(eventType)

            binding.tvMedialEmptyTitle.text = getString(R.string.medical_error_state_title, medicalTypeName)
            binding.tvMedialEmptyDesc.text = getString(R.string.medical_error_state_description)
        }
    }

    private fun addNetworkObserver() {
        NetworkConnectionManager.getNetworkConnectionStatusLiveData().observe(viewLifecycleOwner) { isConnected ->
            isConnected?.let {
                binding.btnCreateNewMedicationEvent.isEnabled = it
            }
        }
    }

    /**
     * The presenter is detached before the binding is cleared, so no presenter callback reaches
     * the binding getter after the view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        presenter.removeView()
        this._binding = null
    }

    companion object {
        private const val MEDICAL_FRAGMENT_NEW_EVENT_REQUEST = 5697
    }
}
