/*
 * Shows the account's hub guests in a list, with a shimmer loading state, an empty state and an
 * error state, and lets the user add or edit guests. The presenter is created in onCreate and
 * attached to this view once the binding exists. The provider ID is then set from the parent
 * guardian view model, and the list is fetched again on resume and on swipe-to-refresh. The
 * IHubGuestView methods below switch the screen between the list, empty and error layouts. The
 * menu item opens the invite onboarding flow, and tapping an editable guest opens the edit screen
 * through the shared guest view model.
 */
package com.ralvinia.home.features.account.guests

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.facebook.shimmer.ShimmerFrameLayout
import com.ralvinia.home.R
import com.ralvinia.home.common.firebase.events.AnalyticEventAction
import com.ralvinia.home.common.firebase.events.AnalyticEventCategory
import com.ralvinia.home.common.firebase.events.AnalyticsEventLogger
import com.ralvinia.home.common.fragments.IShimmerView
import com.ralvinia.home.common.fragments.ITaggedFragment
import com.ralvinia.home.databinding.FragmentHubGuestBinding
import com.ralvinia.home.features.account.guests.invite.AddHubGuestFragment
import com.ralvinia.home.features.account.guests.invite.InviteOnboardingFragment
import com.ralvinia.home.helpers.FragmentHelpers
import com.ralvinia.home.viewmodels.general.ParentGuardianViewModel
import com.ralvinia.home.viewmodels.guest.HubGuestViewModel
import model.hubguest.HubGuest
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class HubGuestFragment:
    Fragment(),
    IHubGuestView,
    SwipeRefreshLayout.OnRefreshListener,
    IShimmerView, ITaggedFragment,
    HubGuestAdapter.HubGuestClickListener
{

    override val TAG = "HubGuestFragment"

    override var shimmerFrameLayout: ShimmerFrameLayout? = null

    private var _binding: FragmentHubGuestBinding? = null
    // Valid only between onCreateView and onDestroyView; reading it outside that window throws
    // because _binding is null.
    private val binding get() = _binding!!
    private var adapter: HubGuestAdapter? = null
    // Created in onCreate, so it outlives view recreation; only its view attachment follows the
    // view lifecycle.
    private var presenter: HubGuestPresenter? = null
    // Shared with the activity so the add/edit guest screens see the same state
    private val viewModel : HubGuestViewModel by sharedViewModel()
    private val parentGuardianViewModel : ParentGuardianViewModel by viewModel()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = HubGuestPresenter()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Without this, onCreateOptionsMenu is never called and the add-guest menu item does not
        // appear.
        setHasOptionsMenu(true)
        _binding = FragmentHubGuestBinding.inflate(inflater, container, false)
        // Attached after inflation so that presenter callbacks can already reach the bound views.
        presenter?.attachView(this)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Reads the current value once. If the parent or its providerId is null, no provider ID is
        // set and no load starts here.
        val parent = parentGuardianViewModel.getParentGuardian().value
        parent?.let {
            it.providerId?.let {
                presenter?.setProviderID(it.toLong())
                presenter?.getHubGuestList()
            }

        }

    }

    override fun onResume() {
        super.onResume()
        // The shimmer starts before every resume fetch, so the loading placeholder shows while the
        // list is requested.
        startShimmer()
        presenter?.getHubGuestList()

    }

    private fun setupView() {
        binding.tbHubGuests.attachToFragment(this)
        // Points the IShimmerView property at this layout's shimmer container.
        shimmerFrameLayout = binding.shimmerViewContainer
        binding.srlHubGuestsList.setOnRefreshListener(this)
        adapter = HubGuestAdapter(this)
        // The layout manager and adapter are set only while an activity is attached. The adapter
        // field is created either way.
        activity?.let {
            binding.rvHubGuests.layoutManager = LinearLayoutManager(it, RecyclerView.VERTICAL, false)
            binding.rvHubGuests.adapter = adapter
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_hub_guests, menu);
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {


        when(item.itemId) {
            R.id.menuItemHubGuests -> {
                (fragmentManager)?.let {
                    activity?.let {
                        val analyticsLogger = AnalyticsEventLogger(it)
                        analyticsLogger.logAction(
                                eventCategory = AnalyticEventCategory("account", "hubguests"),
                                action = AnalyticEventAction("add", "start"))
                    }
                    // Here `it` is the fragment manager from the outer let, because the activity
                    // let above has already closed.
                    val fragmentHelpers = FragmentHelpers(it)
                    fragmentHelpers.addFragment(R.id.flHubGuestContainer,InviteOnboardingFragment(),true)
                }

            }
        }

        // The superclass result is returned even when the add item was handled above.
        return super.onOptionsItemSelected(item)
    }


    override fun updateRecyclerView(guestList: List<HubGuest>) {
        binding.llHubGuestList.visibility = View.VISIBLE
        binding.llHubGuestListEmpty.visibility = View.GONE
        adapter?.setGuestList(guestList)
    }

    override fun onRefresh() {
        presenter?.getHubGuestList()
    }

    // For example, true shows the shimmer and the refresh spinner and hides the list and message.
    // False does the reverse, which also ends a swipe-refresh spinner.
    override fun setLoadingViewVisibility(isVisible: Boolean) {
        binding.run {
            shimmerViewContainer.visibility = if (isVisible) View.VISIBLE else View.GONE
            rvHubGuests.visibility = if (isVisible) View.GONE else View.VISIBLE
            srlHubGuestsList.isRefreshing = isVisible
            tvHubGuestMessage.visibility = if (isVisible) View.GONE else View.VISIBLE
        }
    }

    override fun startShimmer() {
        // Delegates explicitly to the interface's default implementation.
        super<IShimmerView>.startShimmer()
    }

    override fun stopShimmer() {
        super<IShimmerView>.stopShimmer()
    }

    // Shares the same container as the error state. Only the title and description strings differ.
    override fun showEmptyStateView() {
        binding.llHubGuestListEmpty.visibility = View.VISIBLE
        binding.llHubGuestList.visibility = View.GONE
        binding.tvHGEmptyTitle.text = getString(R.string.hub_guest_list_empty_state_title)
        binding.tvHGEmptyDesc.text = getString(R.string.hub_guest_list_empty_state_desc)
    }

    override fun showErrorStateView() {
        binding.llHubGuestListEmpty.visibility = View.VISIBLE
        binding.llHubGuestList.visibility = View.GONE
        binding.tvHGEmptyTitle.text = getString(R.string.hub_guest_list_error_state_title)
        binding.tvHGEmptyDesc.text = getString(R.string.hub_guest_list_error_state_desc)
    }

    override fun onHubGuestSelected(hubGuest: HubGuest) {
        hubGuest.address?.let { address ->
            address.isUpdateble?.let {
                // Only a flag of exactly 1 opens the editor. A null address, a null flag or any
                // other value, such as 0, ignores the tap.
                if(it ==1) {
                        // Cleared first so the edit screen starts from this guest alone, with no
                        // state left from an earlier add or edit.
                        viewModel.resetViewModel()
                        viewModel.hubGuest = hubGuest
                        viewModel.isInEditMode = true
                        val fragmentHelpers = FragmentHelpers(parentFragmentManager)
                        fragmentHelpers.addFragment(R.id.flHubGuestContainer, AddHubGuestFragment(), true)
                }
            }
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detached before the binding is cleared, so later presenter calls do not reach the views
        // being destroyed.
        presenter?.detachView()
        _binding = null
    }
}
