/*
 * Shows a bottom sheet that lists services from a view model shared with the host activity, and
 * writes the tapped service back into that view model. The adapter is built in onViewCreated.
 * Observers attached afterwards in onActivityCreated push the selected service and each non-null
 * service list into it. Picking a service updates the view model, tells the optional listener,
 * then dismisses the sheet. The title works as a back button only when allowed.
 */
package com.ralvinia.home.features.shared.selection.service

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.velralin.model.Service
import com.ralvinia.home.R
import com.ralvinia.home.databinding.FragmentServiceSelectionBinding
import com.ralvinia.home.features.shared.selection.provider.ProviderSelectionActivity
import com.ralvinia.home.model.classes.ServiceChildren
import com.ralvinia.home.repositories.ContextRepository
import com.ralvinia.home.viewmodels.general.ServiceListViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ServiceSelectionFragment : BottomSheetDialogFragment(), IServiceSelectionView, ServiceSelectionAdapter.ServiceSelectionListener {
    private var _binding: FragmentServiceSelectionBinding? = null
    /**
     * Throws if read outside the window from onCreateView to onDestroyView, because _binding is
     * null then.
     */
    private val binding get() = _binding!!

    /**
     * Koin scopes this view model to the host activity, so the selection written here is visible
     * to other screens of that activity.
     */
    private val viewModel: ServiceListViewModel by sharedViewModel()

    private var adapter: ServiceSelectionAdapter? = null

    private var listenerBackNavigation: IServiceSelectionBackNavigationClickListener? = null
    private var allowBackNavigation = false
    private var showProviderSwitcherOption = true

    companion object {
        val TAG: String = ServiceSelectionFragment::class.java.canonicalName!!

        /**
         * Copies the options into fields before the fragment is shown; setupView reads them when
         * the view is built.
         */
        fun newInstance(
            listenerBackNavigation: IServiceSelectionBackNavigationClickListener?,
            allowBackNavigation: Boolean,
            showProviderSwitcherOption: Boolean
        ): ServiceSelectionFragment {
            val newInstance = ServiceSelectionFragment()
            newInstance.listenerBackNavigation = listenerBackNavigation
            newInstance.allowBackNavigation = allowBackNavigation
            newInstance.showProviderSwitcherOption = showProviderSwitcherOption
            return newInstance
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentServiceSelectionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
    }

    fun setupView() {
        adapter = ServiceSelectionAdapter()
        adapter?.setListener(this)
        // The switcher row appears only when the caller asks for it and ContextRepository reports
        // more than one provider context; for example, true with a single context hides it.
        adapter?.showProviderSwitcher(showProviderSwitcherOption && ContextRepository.hasMultipleProviderContexts)

        binding.serviceSelectionView.rvChildrenList.layoutManager = LinearLayoutManager(activity)
        binding.serviceSelectionView.rvChildrenList.adapter = adapter

        // set back listener
        if (allowBackNavigation) {
            // Draws a back arrow at the start of the title; a tap notifies the listener first and
            // then closes the sheet.
            binding.serviceSelectionView.tvChildSelectionTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_nav_back, 0, 0, 0)
            binding.serviceSelectionView.tvChildSelectionTitle.setOnClickListener {
                listenerBackNavigation?.onBackClicked()
                dismiss()
            }
        }
    }

    override fun updateServiceList(serviceList: List<ServiceChildren>) {
        adapter?.setServiceList(serviceList)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        activity?.let {
            // Observing with viewLifecycleOwner ties both observers to the view, so they stop when
            // the view is destroyed.
            viewModel.selectedService.observe(viewLifecycleOwner) { service -> adapter?.setSelectedService(service) }
            viewModel.serviceList.observe(viewLifecycleOwner) { serviceList ->
                serviceList?.let {
                    updateServiceList(it)
                }
            }
        }
    }

    override fun onServiceSelected(service: Service) {
        // Order matters here: the view model is written first, then the listener is told, and the
        // sheet closes last.
        viewModel.setSelectedService(service)
        listenerBackNavigation?.onServiceSelected(service)
        dismiss()
    }

    override fun onProviderSwitcherClicked() {
        activity?.let {
            val intent = Intent(it, ProviderSelectionActivity::class.java)
            // The result returns to this fragment's onActivityResult and is matched by this
            // request code.
            startActivityForResult(intent, 7834)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so that the fragment keeps no reference to views it no longer shows.
        _binding = null
    }
}
