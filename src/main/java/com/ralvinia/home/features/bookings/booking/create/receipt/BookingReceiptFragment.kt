/*
 * Shows the receipt screen, with a close toolbar, the selected items, a summary card of booking
 * and request counts, and message pills. The fragment creates BookingReceiptPresenter in onCreate
 * and attaches itself as the view in onViewCreated. In onActivityCreated it passes the presenter
 * the activity and the shared view model's selected items. The presenter then drives the screen
 * through the IBookingReceiptView callbacks. The binding is valid only from onCreateView to
 * onDestroyView, and the presenter is detached before the binding is cleared.
 */
package com.ralvinia.home.features.bookings.booking.create.receipt

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralvinia.home.R
import com.ralvinia.home.common.fragments.ITaggedFragment
import com.ralvinia.home.databinding.FragmentBookingReceiptBinding
import com.ralvinia.home.features.bookings.booking.create.summary.BookingSummaryAdapter
import com.ralvinia.home.viewmodels.booking.NewBookingViewModel

class BookingReceiptFragment : Fragment(), ITaggedFragment, IBookingReceiptView {

    private var _binding: FragmentBookingReceiptBinding? = null
    // This property is only valid between onCreateView and onDestroyView.
    private val binding get() = _binding!!

    private var adapter: BookingSummaryAdapter? = null

    /**
     * Shared with CreateBookingActivity through activity scope, and null until onActivityCreated;
     * until then updateCardView leaves the child and service texts unchanged.
     */
    private var viewModel: NewBookingViewModel? = null

    private var presenter: BookingReceiptPresenter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = BookingReceiptPresenter()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentBookingReceiptBinding.inflate(inflater, container, false)
        val view = binding.root

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter?.setView(this)
        setupToolBar()
        setupReceiptItemsVew()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        activity?.let { it ->
            presenter?.setContext(it)
            viewModel = ViewModelProviders.of(it).get(NewBookingViewModel::class.java)
        }
        // The presenter gets a new mutable copy, so later changes to the view model's
        // selectedItems do not reach it.
        viewModel?.let { viewModel->
            presenter?.setItems(viewModel.selectedItems.toMutableList())
        }
    }

    private fun setupToolBar() {
        activity?.let {
            val appCompatActivity = it as AppCompatActivity

            // The close icon replaces the up arrow; CreateBookingActivity handles its selection
            // and finishes because this fragment is found by its tag.
            binding.tbBookingReceiptToolbar?.let { toolbar ->
                appCompatActivity.setSupportActionBar(toolbar)
                appCompatActivity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
                appCompatActivity.supportActionBar?.setDisplayShowHomeEnabled(true)
                toolbar.setNavigationIcon(R.drawable.ic_close)
                appCompatActivity.supportActionBar?.title = ""
                setHasOptionsMenu(true)
            }
        }
    }

    private fun setupReceiptItemsVew() {
        // The adapter exists only after onViewCreated; updateRecyclerView before then does nothing
        // because adapter is still null.
        this.adapter = BookingSummaryAdapter()
        activity?.let {
            binding.rvBookingReceipt.layoutManager = LinearLayoutManager(it)
            binding.rvBookingReceipt.adapter = this.adapter
        }
    }

    override fun showTopLevelErrorMessage(message: String) {
        activity?.let {
            binding.apply {

                pvBookingSummaryError.visibility = View.VISIBLE
                val errorIcon = ContextCompat.getDrawable(it, R.drawable.ic_sad_msg)
                pvBookingSummaryError.ivPillIcon.setImageDrawable(errorIcon)
                pvBookingSummaryError.tvPillTitle.setTextColor(ContextCompat.getColor(it,R.color.color_mars_red_3))
                pvBookingSummaryError.tvPillTitle.text = message
            }
        }
    }

    /**
     * Example: counts 2 and 1 show both plural texts and the separator; counts 0 and 3 hide the
     * title and show the subtitle. The title is never made visible again once hidden, and the
     * separator is only ever shown, never hidden.
     */
    override fun updateCardView(bookingCount: Int, requestCount: Int) {

        binding.cvBookingReceiptCard.apply {

            if (bookingCount == 0) {
                tvTitle.visibility = View.GONE
            }
            else {
                tvTitle.text = this@BookingReceiptFragment.resources.getQuantityString(R.plurals.booking_count,bookingCount,bookingCount)
            }
            if (requestCount > 0) {
                tvSubtitle.visibility = View.VISIBLE
                tvSubtitle.text = this@BookingReceiptFragment.resources.getQuantityString(R.plurals.request_count,requestCount,requestCount)
            }
            else {
                tvSubtitle.visibility = View.GONE
            }

            if (bookingCount > 0  && requestCount > 0) {
                tvSeparator.visibility = View.VISIBLE
            }

            viewModel?.let {
                tvTime.text = it.selectedChild?.fullName
                // The service name comes from the child's own service entry with the same fkey as
                // the selected service; with no match the text is set to null.
                val service = it.selectedChild?.services?.firstOrNull { service -> service.fkey == it.selectedService?.fkey }
                tvServiceName.text = service?.name
            }
        }
    }

    override fun bookingRequestsMessage(requestCount: Int) {
        activity?.let {
            binding.apply {
                // With no requests the pill is not touched, so it keeps whatever visibility it
                // already had.
                if (requestCount > 0) {
                    pvBookingReceiptMessage.visibility = View.VISIBLE
                    pvBookingReceiptMessage.tvPillTitle.text = resources.getQuantityString(R.plurals.request_pill_view_msg,requestCount, requestCount)
                    val infoIcon = ContextCompat.getDrawable(it, R.drawable.ic_happy_msg)
                    pvBookingReceiptMessage.ivPillIcon.setImageDrawable(infoIcon)
                    pvBookingReceiptMessage.tvPillTitle.setTextColor(ContextCompat.getColor(it,R.color.request_absence_gradient_end_color))
                }
            }
        }
    }

    override fun updateRecyclerView(selectedItems: List<Any>) {
        adapter?.setItems(selectedItems)
    }

    /**
     * This only toggles visibility; the message text and icon are set by showTopLevelErrorMessage.
     */
    override fun setTopLevelErrorVisibility(visible: Boolean) {
        if (visible) {
            binding.pvBookingSummaryError.visibility = View.VISIBLE
        }
        else {
            binding.pvBookingSummaryError.visibility = View.GONE
        }
    }

    override val TAG: String get() {
        // This is the same constant CreateBookingActivity uses to look up this fragment.
        return RECEIPT_FRAGMENT_TAG
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detached while the binding is still valid; any view callback after _binding is cleared
        // would throw through the binding accessor.
        presenter?.detachView()
        _binding = null
    }
}
