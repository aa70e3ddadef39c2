package com.ralvinia.home.features.account.guests.invite

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.ralvinia.home.R
import com.ralvinia.home.common.fragments.ITaggedFragment
import com.ralvinia.home.databinding.FragmentHubGuestConfirmationBinding
import com.ralvinia.home.viewmodels.guest.HubGuestViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

const val HUB_GUEST_CONFIRMATION_FRAGMENT_TAG = "HubGuestConfirmationFragment"

class HubGuestConfirmationFragment : Fragment(), ITaggedFragment {

    override val TAG: String = HUB_GUEST_CONFIRMATION_FRAGMENT_TAG

    /**
     * Scoped to the activity, so the guest and back-stack index set on earlier screens are visible
     * here.
     */
    private val viewModel: HubGuestViewModel by sharedViewModel()

    private var _binding: FragmentHubGuestConfirmationBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentHubGuestConfirmationBinding.inflate(inflater, container, false)
        val view = binding.root
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activity?.let {
            // getString needs an attached context, hence the activity check.
            binding.tvMessage.text = getString(R.string.hg_confirm, viewModel.hubGuest.firstName)
        }

        binding.footerView.getActionButton().setOnClickListener {
            fragmentManager?.let {
                // A value of -1 means no entry was recorded. Flag 0 pops everything above that
                // entry and leaves it showing.
                if (viewModel.fragmentBackStackEntryIndex > -1) {
                    it.popBackStack(viewModel.fragmentBackStackEntryIndex, 0)
                }
            }
        }
    }

    /**
     * Called when the view previously created by [.onCreateView] has
     * been detached from the fragment.  The next time the fragment needs
     * to be displayed, a new view will be created.  This is called
     * after [.onStop] and before [.onDestroy].  It is called
     * *regardless* of whether [.onCreateView] returned a
     * non-null view.  Internally it is called after the view's state has
     * been saved but before it has been removed from its parent.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped to release the view
        // hierarchy.
        _binding = null
    }
}
