/*
 * Shows the account screen: a header with the user's name and picture, an optional provider
 * switcher, and a list of account features whose taps open other screens, a dialog or external
 * links. The fragment is the view for AccountPresenter, which is created and attached in
 * onViewCreated and detached in onDestroyView, and the presenter answers through the IAccountView
 * callbacks. Two shared view models feed the screen: parent-guardian updates go to the presenter,
 * and the current user decides whether the back arrow shows. View access goes through the binding,
 * which exists only between onCreateView and onDestroyView.
 */
package com.ralvinia.home.features.account

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralvinia.home.R
import com.ralvinia.home.common.firebase.events.AnalyticEventCategory
import com.ralvinia.home.common.firebase.events.AnalyticsEventLogger
import com.ralvinia.home.common.fragments.ITaggedFragment
import com.ralvinia.home.common.graphics.GlideImageUtilities
import com.ralvinia.home.databinding.FragmentAccountBinding
import com.ralvinia.home.features.HomeActivity
import com.ralvinia.home.features.account.contacts.ContactsFlutterActivity
import com.ralvinia.home.features.account.profile.UserProfileFragment
import com.ralvinia.home.features.account.settings.SettingsFragment
import com.ralvinia.home.features.inbox.InboxActivity
import com.ralvinia.home.features.initial.login.LoginActivity
import com.ralvinia.home.features.shared.selection.children.EAVChildSelectionFragment
import com.ralvinia.home.features.shared.selection.provider.ProviderSelectionActivity
import com.ralvinia.home.helpers.FeatureAccessController
import com.ralvinia.home.helpers.FragmentHelpers
import com.ralvinia.home.helpers.RemoteConfigHelper
import com.ralvinia.home.model.classes.account.AccountFeature
import com.ralvinia.home.model.enums.account.EnumAccountFeature
import com.ralvinia.home.repositories.UserRepository
import com.ralvinia.home.viewmodels.general.ParentGuardianViewModel
import com.ralvinia.home.viewmodels.general.UserViewModel
import model.stargate.ContextBody
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class AccountFragment : Fragment(), IAccountView, ITaggedFragment,
    AccountFeatureAdapter.ItemClickListener {

    private val parentGuardianViewModel: ParentGuardianViewModel by sharedViewModel()
    private val userViewModel: UserViewModel by sharedViewModel()

    private var presenter: AccountPresenter? = null

    private var featureAdapter: AccountFeatureAdapter? = null

    private var _binding: FragmentAccountBinding? = null

    /**
     * checkNotNull throws IllegalStateException when the binding is read before onCreateView or
     * after onDestroyView has cleared it, so a callback that arrives outside that window crashes
     * instead of doing nothing.
     */
    private val binding get() = checkNotNull(_binding)

    override val TAG = "AccountFragment"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        _binding = FragmentAccountBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A fresh presenter is built for each new view; setupView and setupObservers run before
        // setView, so they call the presenter before this fragment is attached to it.
        presenter = AccountPresenter()

        setupView()
        setupObservers()
        presenter?.setView(this)
    }

    override fun onStart() {
        super.onStart()

        // This runs on every onStart, so contexts are requested again, the click listener is reset
        // and a page view is logged each time the screen returns to the foreground.
        setupProviderSwitcher()
        activity?.let { ctx ->
            AnalyticsEventLogger(ctx).logPageView(AnalyticEventCategory("account"), "rootview")
        }
    }

    // Initial UI setup
    private fun setupView() {
        binding.viewAccountHeader.tvAccountEdit.setOnClickListener {
            FragmentHelpers(parentFragmentManager).addFragment(
                R.id.flFragmentContainer,
                UserProfileFragment(),
                true
            )
        }

        binding.viewAccountHeader.ivBack.setOnClickListener {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }

        // The adapter is created and attached before the presenter is asked for features, so
        // updateFeaturesRecyclerView has a list to fill.
        featureAdapter = AccountFeatureAdapter().also { it.setClickListener(this) }
        activity?.let { ctx ->
            binding.rvAccountFeatures.layoutManager = LinearLayoutManager(activity)
            binding.rvAccountFeatures.adapter = featureAdapter
            // The presenter reads the feature list from the app's assets; nothing is requested if
            // the fragment has no activity.
            presenter?.getAccountFeatures(ctx.assets)
        }
    }

    private fun setupObservers() {
        parentGuardianViewModel.getParentGuardian().observe(viewLifecycleOwner) {
            // Null values are skipped; each non-null parent guardian replaces the one the
            // presenter holds and triggers a full view update.
            it?.let { parentGuardian ->
                presenter?.setParentGuardian(parentGuardian)
                presenter?.updateView()
            }
        }
        userViewModel.currentUser.observe(viewLifecycleOwner) { data ->
            val user = data?.first
            // The arrow shows only when a user exists, the toolbar is not allowed for them and the
            // attendance tab is; with no user, for example, it is GONE.
            binding.viewAccountHeader.ivBack.visibility =
                if (user != null && !FeatureAccessController.canShowToolBar(user) &&
                    FeatureAccessController.shouldShowAttendanceTab(user)
                ) View.VISIBLE
                else
                    View.GONE
        }
    }

    // IAccountView methods
    override fun onFetchListContexts(contexts: List<ContextBody>?) {
        // A null or empty list leaves the switcher as it was, since this method only ever makes it
        // visible and never hides it.
        if (contexts.isNullOrEmpty()) return
        binding.viewProviderSwitcher.visibility = View.VISIBLE
        setProviderName()
    }

    private fun setupProviderSwitcher() {
        // Only users whose origin is RALVINIA or QK fetch contexts, so other users never have the
        // switcher made visible. The click listener is still set for everyone.
        if (UserRepository().getUserOriginType() == UserRepository.EnumUserOriginType.RALVINIA ||
            UserRepository().getUserOriginType() == UserRepository.EnumUserOriginType.QK
        )
            presenter?.getListOfContext()
        binding.viewProviderSwitcher.setOnClickListener {
            activity?.let { ctx ->
                val intent = Intent(ctx, ProviderSelectionActivity::class.java)
                startActivity(intent)
            }
        }
    }

    private fun setProviderName() {
        // Without a current context from the presenter, the provider name is left unchanged.
        val currentContext = presenter?.getCurrentContextBody() ?: return
        // joinToString uses its default ", " separator, so services ["A", "B"] show as "A, B".
        binding.viewProviderSwitcher.setProviderName(currentContext.service.joinToString { it })
    }

    override fun setProfileImage(url: String?, initials: String) {
        activity?.let { ctx ->
            GlideImageUtilities.loadProfileImage(
                ctx.applicationContext,
                binding.viewAccountHeader.ivAccountUserProfilePic,
                url,
                initials
            )
        }
    }


    override fun setName(name: String) {
        binding.viewAccountHeader.tvAccountUserName.text = name
    }

    override fun goToLoginScreen() {
        // Only a HomeActivity host is sent to login; under any other host this does nothing.
        if (activity !is HomeActivity) return

        val context = activity as HomeActivity
        val intent = Intent(context, LoginActivity::class.java)
        // CLEAR_TOP plus finishing the home activity makes login replace the current screen rather
        // than stack on top of it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
        context.finish()
    }

    override fun updateFeaturesRecyclerView(features: List<AccountFeature>) {
        featureAdapter?.setFeatureList(features)
    }

    // AccountFeatureAdapter.ItemClickListener
    override fun onFeatureClicked(feature: AccountFeature) {
        // Any id that matches none of these branches is ignored.
        when (feature.id) {
            EnumAccountFeature.INBOX.id -> {
                handleInboxClick()
            }

            EnumAccountFeature.CONTACTS.id -> {
                handleContactsClick()
            }

            EnumAccountFeature.SETTINGS.id -> {
                activity?.let { AnalyticsEventLogger(it).logPageView(AnalyticEventCategory("account", "ralvinia", "settings"), "childview") }
                // If the fragment manager is null, the return leaves onFeatureClicked after the
                // settings page view has already been logged, and no fragment is added.
                FragmentHelpers(fragmentManager ?: return).addFragment(
                    R.id.flFragmentContainer,
                    SettingsFragment(),
                    true
                )
            }

            EnumAccountFeature.HELP.id -> {
                activity?.let {
                    AnalyticsEventLogger(it).logPageView(AnalyticEventCategory("account", "ralvinia", "help"), "childview")
                    val intent = Intent(Intent.ACTION_VIEW).apply {
                        // The support URL comes from remote config and is opened with ACTION_VIEW,
                        // so whichever app handles that URL takes over.
                        data = Uri.parse(RemoteConfigHelper().getSupportUrl())
                    }
                    it.startActivity(intent)
                }
            }

            EnumAccountFeature.FEEDBACK.id -> {
                activity?.let {
                    AnalyticsEventLogger(it).logPageView(AnalyticEventCategory("account", "ralvinia", "feedback"), "childview")
                    val intent = Intent(Intent.ACTION_VIEW).apply {
                        // Same pattern as help, but with the feedback URL from remote config.
                        data = Uri.parse(RemoteConfigHelper().getFeedbackUrl())
                    }
                    it.startActivity(intent)
                }
            }

            EnumAccountFeature.ATTENDANCE_VERIFICATION.id -> {
                handleAttendanceVerificationClick()
            }
        }
    }

    // Navigate to InboxActivity
    private fun handleInboxClick() {
        activity?.let {
            Intent(it, InboxActivity::class.java).also { startActivity(it) }
        }
    }

    // Show the child selection dialog for attendance verification
    private fun handleAttendanceVerificationClick() {
        // The dialog is shown on the activity's fragment manager under a fixed tag, not on this
        // fragment's own manager.
        activity?.let { ctx ->
            EAVChildSelectionFragment.newInstance().show(
                ctx.supportFragmentManager,
                "EAVChildSelectionFragment"
            )
        }
    }

    // Navigate to ContactsFlutterActivity
    private fun handleContactsClick() {
        // This uses the fragment's context rather than its activity; the Contacts screen opens
        // only while the fragment is attached.
        context?.let {
            val intent = Intent(it, ContactsFlutterActivity::class.java)
            startActivity(intent)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The presenter is detached before the binding is cleared, and the next onViewCreated
        // builds and attaches a new one.
        presenter?.removeView()
        _binding = null
    }
}
