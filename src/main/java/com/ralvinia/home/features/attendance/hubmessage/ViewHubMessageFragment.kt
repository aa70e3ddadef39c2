/*
 * Shows a hub message before attendance sign-in or sign-out and sends the user on to the sign-in
 * screen when there is no message, or when they mark it read or skip it. onViewCreated wires the
 * buttons and swipe refresh, then observes hubMessageApiResponse. A Success with at least one
 * message fills in the body and timestamp, and an empty list moves straight on. An Error shows a
 * refresh icon and logs an analytics event, while Loading shows the spinner. Both refresh paths
 * reload the message for the service selected in the attendance view model.
 */
package com.ralvinia.home.features.attendance.hubmessage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.ralvinia.home.R
import com.ralvinia.home.common.ApiResponse
import com.ralvinia.home.common.datetime.DateUtilities
import com.ralvinia.home.common.firebase.events.AnalyticsEventLogger
import com.ralvinia.home.common.fragments.ITaggedFragment
import com.ralvinia.home.databinding.FragmentViewHubMessageBinding
import com.ralvinia.home.features.attendance.NewAttendanceActivity
import com.ralvinia.home.viewmodels.attendance.AttendanceViewModel
import com.ralvinia.home.viewmodels.commscenter.CommsHubMessageViewModel
import java.util.TimeZone
import model.commscenter.CommsCenterHubMessage
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ViewHubMessageFragment : Fragment(), ITaggedFragment, SwipeRefreshLayout.OnRefreshListener {

    companion object {
        val VIEW_HUB_MESSAGE_TAG: String = ViewHubMessageFragment::class.java.canonicalName as String
    }

    private var _binding: FragmentViewHubMessageBinding? = null
    override val TAG: String = VIEW_HUB_MESSAGE_TAG
    private val attendanceViewModel: AttendanceViewModel by sharedViewModel()
    /**
     * Koin's sharedViewModel scopes both view models to the host activity, so other fragments of
     * that activity see the same message state and selected service.
     */
    private val sharedViewModel: CommsHubMessageViewModel by sharedViewModel()
    /**
     * Throws if it is read before onCreateView or after onDestroyView, so it is only valid while
     * the view exists.
     */
    private val binding get() = _binding!!

    ///////////////////////////////////////////////////////////////////////////
    // Fragment Lifecycle
    ///////////////////////////////////////////////////////////////////////////

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_view_hub_message, container, false
        )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
        setupObservers()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unbinding before dropping the reference stops the binding from holding on to the
        // destroyed view hierarchy.
        _binding?.unbind()
        _binding = null
    }

    ///////////////////////////////////////////////////////////////////////////
    // Setup
    ///////////////////////////////////////////////////////////////////////////

    private fun setupView() {
        // The spinner shows until the observer receives its first non-Loading response.
        binding.loading = true
        setupToolbar()
        setupRefreshButton()
        setupMessageReadButton()
        setupRefreshLayout()
        setupSkipSignInOutButton()
    }

    private fun setupObservers() {
        // Observing with viewLifecycleOwner stops callbacks once the view is destroyed, when
        // binding would throw.
        sharedViewModel.hubMessageApiResponse.observe(viewLifecycleOwner) { response ->
            when (response) {
                is ApiResponse.Success -> {
                    binding.srlHubMessage.isRefreshing = false
                    // Only the first message of the list is shown, and any later ones are ignored.
                    val hubMessage = response.value.firstOrNull()
                    // If hub message is not empty show the hub message
                    hubMessage?.let {
                        binding.loading = false
                        setHubMessageDetails(it)
                    } ?: run {
                        // If hub message is empty, move to sign in fragment
                        moveToSignInFragment()
                    }
                }
                is ApiResponse.Error -> handleError()
                is ApiResponse.Loading -> binding.loading = true
            }
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // Logic
    ///////////////////////////////////////////////////////////////////////////

    private fun handleError() {
        binding.loading = false
        binding.srlHubMessage.isRefreshing = false
        // The refresh icon runs the same onRefresh path as a swipe, giving the user a way to retry
        // after a failure.
        binding.ivRefresh.visibility = View.VISIBLE
        binding.viewEmptyPost.tvEmptyDescription.text = getString(R.string.unable_to_load)
        logAnalytics()
    }

    private fun logAnalytics() {
        activity?.let {
            // Nothing is logged if the fragment is detached and activity is null.
            AnalyticsEventLogger(it).logEvent("signinout_msg_error")
        }
    }

    private fun moveToSignInFragment() {
        (activity as? NewAttendanceActivity)?.showSignInFragment()
    }

    private fun setupToolbar() {
        binding.tbHubMessage.attachToFragment(this)
    }

    private fun setupRefreshButton() {
        binding.ivRefresh.setOnClickListener{
            onRefresh()
        }
    }

    private fun setupMessageReadButton() {
        binding.bfvReadMessage.getActionButton().setOnClickListener {
            // The message is marked read before leaving, so the view model records it even though
            // the screen changes right away.
            sharedViewModel.markHubMessageAsRead()
            moveToSignInFragment()
        }
    }

    private fun setupRefreshLayout() {
        binding.srlHubMessage.setOnRefreshListener(this)
    }

    private fun setupSkipSignInOutButton() {
        binding.skipSignInOut.getActionButton().setOnClickListener {
            moveToSignInFragment()
        }
    }

    private fun setHubMessageDetails(hubMessage: CommsCenterHubMessage) {
        binding.messageBody = hubMessage.body
        // The date and time are set only when both lastUpdatedBy and its timestamp are non-null,
        // and are otherwise left unset.
        hubMessage.lastUpdatedBy?.let { updateLogDetails ->
            updateLogDetails.timestamp?.let { date ->
                setMessageTimeStamp(date)
            }
        }
    }

    private fun setMessageTimeStamp(date: String) {
        // The string is parsed as UTC, with 'Z' matched as a literal character, so it must carry
        // exactly this seconds-precision shape.
        val messageDate = DateUtilities.getDateFromString(
            date, "yyyy-MM-dd'T'HH:mm:ss'Z'", TimeZone.getTimeZone("UTC")
        )
        // "hh:mm a" gives a 12-hour clock time with an AM/PM marker, and "dd MMM yyyy" gives a
        // two-digit day, an abbreviated month and the year.
        binding.messageFormattedTime =
            DateUtilities.getDateTimeByTimeStamp(messageDate.time, "hh:mm a")
        binding.messageFormattedDate = DateUtilities.getDateTimeByTimeStamp(
            messageDate.time, "dd MMM yyyy"
        )
    }

    fun resetStates() {
        // Resetting finishes the whole host activity rather than clearing the fragment's own
        // state.
        activity?.finish()
    }

    ///////////////////////////////////////////////////////////////////////////
    // Swipe Refresh
    ///////////////////////////////////////////////////////////////////////////

    override fun onRefresh() {
        val currentService = attendanceViewModel.selectedService
        // Without a selected service no request is made, so the observer receives no new response.
        currentService?.let {
            sharedViewModel.loadCommsHubMessage(it.fkey)
        }
    }
}
