/*
 * Shows the summary screen of a booking in progress: the selected items in a list, a header with
 * the child and service names, and a footer button that starts request creation. It is the view
 * side of BookingSummaryPresenter, which it creates in onCreate, attaches in onViewCreated and
 * detaches in onDestroyView, and which calls back through IBookingSummaryView. The selections come
 * from the activity-scoped NewBookingViewModel and are handed to the presenter in
 * onActivityCreated, after the list adapter is already in place.
 */
package com.ralvinia.home.features.bookings.booking.create.summary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralvinia.home.R
import com.ralvinia.home.common.firebase.events.AnalyticEventAction
import com.ralvinia.home.common.firebase.events.AnalyticEventCategory
import com.ralvinia.home.common.firebase.events.AnalyticsEventLogger
import com.ralvinia.home.common.fragments.ITaggedFragment
import com.ralvinia.home.common.graphics.GlideImageUtilities
import com.ralvinia.home.databinding.FragmentBookingSummaryBinding
import com.ralvinia.home.features.bookings.booking.create.receipt.BookingReceiptFragment
import com.ralvinia.home.helpers.FragmentHelpers
import com.ralvinia.home.viewmodels.booking.NewBookingViewModel

class BookingSummaryFragment : Fragment(), ITaggedFragment, IBookingSummaryView {
    private var presenter: BookingSummaryPresenter? = null
    private var viewModel: NewBookingViewModel? = null
    private var adapter: BookingSummaryAdapter? = null
    private var _binding: FragmentBookingSummaryBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null then.
     */
    private val binding: FragmentBookingSummaryBinding
        get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        presenter = BookingSummaryPresenter()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentBookingSummaryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Attaching here, before onActivityCreated feeds the presenter, lets the presenter's
        // callbacks reach a view whose binding exists.
        presenter?.setView(this)
        setupToolBar()
        setupSummaryItemsVew()
    }

    /** Setup toolbar */
    private fun setupToolBar() {
        activity?.let {
            val activity = it as AppCompatActivity
            activity.setSupportActionBar(binding.tbBookingSummaryToolbar)
            activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
            activity.supportActionBar?.setDisplayShowHomeEnabled(true)
            binding.tbBookingSummaryToolbar.setNavigationIcon(R.drawable.ic_nav_back)
            activity.supportActionBar?.title = ""
            setHasOptionsMenu(true)
        }
    }

    /** Setup selected summary items view */
    private fun setupSummaryItemsVew() {
        // The adapter is created even without an activity, so updateRecyclerView always has one to
        // update; it is only attached to the list when an activity exists.
        adapter = BookingSummaryAdapter()
        activity?.let {
            binding.rvBookingSummary.layoutManager = LinearLayoutManager(it)
            binding.rvBookingSummary.adapter = adapter
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        activity?.let {
            // Scoped to the activity, so this instance and its selections are shared with the
            // activity's other fragments.
            viewModel = ViewModelProviders.of(it)[NewBookingViewModel::class.java]
        }
        // toMutableList hands the presenter a new list, so changes the presenter makes do not
        // alter the view model's list.
        viewModel?.selectedItems?.let { presenter?.setItems(it.toMutableList()) }
        viewModel?.selectedChild?.let { presenter?.setChild(it) }
        viewModel?.selectedService?.let { presenter?.setService(it) }
        // Runs only after items, child and service have been passed in.
        presenter?.setupHeader()
    }

    override fun setupHeader(childName: String, serviceName: String) {
        // The header is filled only after the view model has been obtained in onActivityCreated.
        if (viewModel != null) {
            binding.tvBookingSummaryServiceName?.text = serviceName
            binding.tvBookingSummaryChildName?.text = childName
        }
    }

    override fun setupFooter(itemCount: Int) {
        // The click listener captures this binding instance instead of reading the getter when
        // clicked.
        val binding = binding
        activity?.let {
            // itemCount both picks the plural form, so 1 selects the singular entry, and fills the
            // format argument.
            binding.footerLayout.setTitle(
                resources.getQuantityString(
                    R.plurals.footer_item_count, itemCount, itemCount
                ))
        }
        binding.footerLayout.button.setOnClickListener {
            // Analytics event
            activity?.let {
                AnalyticsEventLogger(it).logAction(
                    AnalyticEventCategory("bookings", "booking"),
                    AnalyticEventAction("add", "end")
                )
            }
            // Makes lvBookingSummary visible before the presenter starts creating requests.
            binding.lvBookingSummary.visibility = View.VISIBLE
            presenter?.createRequests()
        }
    }

    override fun updateRecyclerView(selectedItems: List<Any>) {
        adapter?.setItems(selectedItems)
    }

    override fun showBookingReceiptView() {
        val fragment = BookingReceiptFragment()
        fragmentManager?.let {
            FragmentHelpers(it).addFragment(R.id.flCreateBookingRootContainer, fragment, true, false)
        }
    }

    override fun setServiceImage(url: String) {
        context?.let {
            GlideImageUtilities.loadUrl(
                it,
                binding.ivBookingSummaryServiceLogo,
                url,
                it.getDrawable(R.drawable.ic_ralvinia)
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        presenter?.detachView()
        // Cleared after detaching, so any later read of binding throws instead of touching a
        // destroyed view.
        _binding = null
    }

    override val TAG: String
        get() = "BookingSummaryFragment"
}
