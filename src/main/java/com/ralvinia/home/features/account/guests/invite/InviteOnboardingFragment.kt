/*
 * Shows the onboarding screen for inviting a hub guest. Its Next button clears the shared guest
 * view model and then pushes AddHubGuestFragment into the hub guest container, on the back stack.
 * The view binding exists only between onCreateView and onDestroyView. The view model is shared
 * with the host activity, so the reset also affects later screens in the flow.
 */
package com.ralvinia.home.features.account.guests.invite

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.ralvinia.home.R
import com.ralvinia.home.common.fragments.ITaggedFragment
import com.ralvinia.home.databinding.FragmentInviteOnboardingBinding
import com.ralvinia.home.helpers.FragmentHelpers
import com.ralvinia.home.viewmodels.guest.HubGuestViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class InviteOnboardingFragment : Fragment(), ITaggedFragment {

    override val TAG = "InviteOnboardingFragment"

    private var _binding: FragmentInviteOnboardingBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so only use it while the view
     * exists.
     */
    private val binding
        get() = _binding!!

    /**
     * sharedViewModel scopes the instance to the activity, so AddHubGuestFragment gets this same
     * object.
     */
    private val viewModel: HubGuestViewModel by sharedViewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        setHasOptionsMenu(true)
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        _binding = FragmentInviteOnboardingBinding.inflate(
            inflater,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
    }

    private fun setupView() {
        binding.tbHGOnboarding.attachToFragment(this)

        // The reset runs before the next fragment is created, so that AddHubGuestFragment starts
        // from an empty state.
        binding.btnNext.setOnClickListener {
            // Reset viewModel
            viewModel.resetViewModel()

            // Launch AddHubGuestFragment
            val fragmentHelpers = FragmentHelpers(parentFragmentManager)
            // Uses parentFragmentManager because flHubGuestContainer belongs to the host, not to
            // this fragment.
            fragmentHelpers.addFragment(
                R.id.flHubGuestContainer,
                AddHubGuestFragment(),
                shouldAddToBackStack = true
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the views because the fragment instance can outlive its view while it sits on the
        // back stack.
        _binding = null
    }

}
