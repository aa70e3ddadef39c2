/*
 * Drives a sign-in screen for a selected service's attendable bookings as the passive view of
 * SignInPresenter: it forwards lifecycle events, list clicks and footer presses to the presenter,
 * and the presenter calls back through ISignInView to fill the list, toggle the overlay and
 * loader, and show errors. The attendance list, selected service, geolocation and selected item
 * sit in an AttendanceViewModel shared across the activity's fragments. The presenter is created
 * in onCreate, attached in onViewCreated, given location and service in onActivityCreated and
 * detached in onDestroyView. The host activity finishes itself five minutes after creation.
 */
package com.ralvinia.home.features.attendance.signin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralvinia.home.R
import com.ralvinia.home.common.firebase.events.AnalyticEventAction
import com.ralvinia.home.common.firebase.events.AnalyticEventCategory
import com.ralvinia.home.common.firebase.events.AnalyticsEventLogger
import com.ralvinia.home.common.fragments.ITaggedFragment
import com.ralvinia.home.common.graphics.GlideImageUtilities
import com.ralvinia.home.common.utilities.postDelayed
import com.ralvinia.home.databinding.FragmentSigninBinding
import com.ralvinia.home.features.attendance.IAttendanceItemClickListener
import com.ralvinia.home.features.attendance.suggestion.AttendanceSuggestionFragment
import com.ralvinia.home.helpers.FragmentHelpers
import com.ralvinia.home.model.classes.attendance.ChildAttendance
import com.ralvinia.home.viewmodels.attendance.AttendanceViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class SignInFragment : Fragment(), ITaggedFragment, ISignInView, IAttendanceItemClickListener {

    /**
     * Koin's sharedViewModel scopes this to the host activity, so the suggestion fragment and this
     * one see the same list and selection.
     */
    private val viewModel: AttendanceViewModel by sharedViewModel()
    private var _binding: FragmentSigninBinding? = null
    /**
     * Non-null accessor that throws if used before onCreateView or after onDestroyView clears the
     * backing field, so view callbacks from the presenter must stop once detachView runs.
     */
    private val binding get() = _binding!!
    private var presenter: SignInPresenter? = null
    private var adapter: SignInAdapter? = null
    /**
     * In milliseconds: 300000 ms is five minutes from onCreate until the host activity is
     * finished, and nothing in this class restarts the timer.
     */
    private val autoCloseDuration = 300000L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = SignInPresenter()
        startAutoCloseTimer()
    }

    private fun startAutoCloseTimer() {
        lifecycleScope.postDelayed({
            // If the fragment is no longer attached by then, activity is null and nothing happens.
            activity?.finish()
        }, autoCloseDuration)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentSigninBinding.inflate(inflater, container, false)
        val root: View = binding.root

        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
        // setView runs after setupView, so the adapter and footer button exist before the
        // presenter can call back.
        presenter?.setView(this)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Runs after onViewCreated, so the presenter already has its view when location and
        // service arrive; each is skipped when the view model holds null.
        viewModel.geolocation?.let { geolocation ->
            presenter?.setLocationToken(geolocation)
        }

        viewModel.selectedService?.let { service ->
            presenter?.setService(service)
        }
    }

    override fun setServiceLogo(serviceLogoURL: String) {
        activity?.let {
            val imageView = binding.hvSignInDetails.ivEventIcon
            GlideImageUtilities.loadProfileImage(it, imageView, serviceLogoURL, "")
        }
    }

    override fun onResume() {
        super.onResume()
        // An empty cached list means nothing is loaded yet, so the loader is shown and bookings
        // for the service's fkey are fetched; a non-empty list, for example after returning from
        // the suggestion screen, goes back to the presenter without a refetch. With an empty list
        // and no selected service nothing happens.
        if (viewModel.childAttendanceList.isEmpty()) {
            viewModel.selectedService?.let { service ->
                binding.lvSignIn.visibility = View.VISIBLE
                presenter?.getAttendableBookings(service.fkey)
            }
        } else {
            presenter?.setChildAttendanceList(viewModel.childAttendanceList)
        }
    }

    override fun setServiceName(name: String) {
        binding.tvSignInServiceName.text = name
    }

    private fun setupView() {
        binding.apply {
            activity?.let {
                (it as AppCompatActivity).run {
                    setSupportActionBar(tbSignInToolbar)
                    supportActionBar?.setDisplayHomeAsUpEnabled(true)
                    supportActionBar?.setDisplayShowHomeEnabled(true)
                    tbSignInToolbar.setNavigationIcon(R.drawable.ic_nav_back)
                    supportActionBar?.title = ""
                    setHasOptionsMenu(true)
                    // Back navigation goes through resetStates, which discards the cached list so
                    // the next opening fetches again.
                    tbSignInToolbar.setNavigationOnClickListener { resetStates() }
                }
                adapter = SignInAdapter().apply {
                    setItemClickListener(this@SignInFragment)
                }
                rvSignIn.layoutManager = LinearLayoutManager(it)
                rvSignIn.adapter = adapter
            }
            footerLayout.getActionButton().setOnClickListener {
                // Once setViewActiveState(true) has marked the flow completed, a press logs the
                // end event and closes; before that, a press sends the attendances and locks the
                // screen behind the overlay with the loader shown.
                if (presenter?.isAttendanceFlowCompleted() == true) {
                    activity?.let {
                        AnalyticsEventLogger(it).logAction(
                            AnalyticEventCategory("signinout"),
                            AnalyticEventAction("signinout", "end")
                        )

                    }
                    activity?.finish()
                } else {
                    context?.run {
                        presenter?.sendAttendances(this@run)
                    }
                    setViewActiveState(false, null)
                }
            }
        }
    }

    override fun setViewActiveState(isActive: Boolean, closeButtonTitleRes: Int?) {
        binding.also {
            if (isActive) {
                // Reactivating marks the flow completed, which turns the next footer press into
                // the close action.
                presenter?.setAttendanceFlowCompleted(true)
                activateConfirmButton(true)
                it.overlay.visibility = View.GONE
            } else {
                activateConfirmButton(false)
                it.overlay.visibility = View.VISIBLE
                it.hvSignInDetails.ivEventIcon.visibility = View.GONE
                it.hvSignInDetails.avLoading.visibility = View.VISIBLE
            }
            // Null keeps the current button title.
            closeButtonTitleRes?.let {
                setBottomButtonTitle(it)
            }
        }

    }

    override fun setSignInCompleteAnimation() {
        binding.hvSignInDetails.let {
            it.avLoading.setAnimation("tick_rocket.json")
            // Zero repeats plays the tick animation once.
            it.avLoading.repeatCount = 0
            it.avLoading.playAnimation()
        }
    }

    /**
     * Clears both the presenter's state and the shared copy of the list before finishing.
     */
    fun resetStates() {
        presenter?.resetChildAttendanceListState()
        viewModel.childAttendanceList = emptyList()
        activity?.finish()
    }

    override fun updateRecyclerView(childAttendanceList: List<ChildAttendance>) {
        adapter?.setChildAttendanceList(childAttendanceList)
    }

    override fun onItemClicked(item: ChildAttendance) {
        presenter?.onAttendanceStateChanged(item)
    }

    override fun activateConfirmButton(activate: Boolean) {
        binding.footerLayout.getActionButton().isEnabled = activate
    }

    override fun setBottomButtonTitle(resID: Int) {
        binding.footerLayout.getActionButton().text = getString(resID)
    }

    /**
     * The selection is stored in the shared view model before the suggestion fragment is added
     * into flFragmentContainer; without a fragmentManager neither happens.
     */
    override fun showSuggestionFragment(childAttendance: ChildAttendance) {
        fragmentManager?.let {
            viewModel.selectedChildAttendance = childAttendance
            FragmentHelpers(it).addFragment(
                R.id.flFragmentContainer,
                AttendanceSuggestionFragment(),
                true
            )
        }
    }

    /**
     * Hides the loader and caches the list in the shared view model, which is what lets onResume
     * skip refetching.
     */
    override fun updateChildAttendances(childAttendanceList: List<ChildAttendance>) {
        binding.lvSignIn.visibility = View.GONE
        viewModel.childAttendanceList = childAttendanceList
    }

    /**
     * Swaps in a new completion adapter that is given no click listener, so onItemClicked no
     * longer fires for this list.
     */
    override fun setSignInCompletionRecyclerView(childAttendanceList: List<ChildAttendance>) {
        binding.apply {
            val adapterCompletion = SignInCompletionAdapter()
            rvSignIn.adapter = adapterCompletion
            adapterCompletion.setChildAttendanceList(childAttendanceList)
        }
    }

    override fun setErrorIconToHeader() {

        activity?.let {
            // The failed-upload drawable replaces the loader's content in the header.
            binding.hvSignInDetails.avLoading.setImageDrawable(
                ContextCompat.getDrawable(
                    it,
                    R.drawable.ic_failed_upload
                )
            )
        }
    }

    override fun setNoServiceAvailable() {
        binding.vEmptyView.root.visibility = View.VISIBLE
        binding.vContainerView.visibility = View.GONE
        binding.vEmptyView.tlTitleLabel.text =
            resources.getString(R.string.attendance_no_service_info_available_title)
        binding.vEmptyView.tlDescriptionLabel.text =
            resources.getString(R.string.attendance_no_service_info_available_description)

    }

    /**
     * Same swap from the container to the empty view as setNoServiceAvailable, but the description
     * shows the given message.
     */
    override fun setErrorMessage(message: String) {
        binding.vEmptyView.root.visibility = View.VISIBLE
        binding.vContainerView.visibility = View.GONE
        binding.vEmptyView.tlTitleLabel.text =
            resources.getString(R.string.attendance_no_service_info_available_title)
        binding.vEmptyView.tlDescriptionLabel.text = message
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the presenter before _binding is nulled, since any view call after that would
        // throw in the binding getter.
        presenter?.detachView()
        _binding = null
    }

    override val TAG: String
        get() = TAG_SIGN_IN_FRAGMENT

}
