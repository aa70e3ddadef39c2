/*
 * Screen that lists the user's contexts and lets one be chosen as the current one. On creation it
 * builds a presenter, attaches itself as that presenter's view and asks it for the context list.
 * The presenter reports back through the view methods. Tapping a row takes one of two paths. A
 * launch marked as coming from login stores the context locally and closes. Any other launch asks
 * the presenter to switch, and the screen closes with RESULT_OK only once the switch succeeds.
 * Back navigation stays blocked while no context is stored or after a failed switch.
 */
package com.ralvinia.home.features.shared.selection.provider

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ralvinia.home.R
import com.ralvinia.home.common.utilities.ProviderSelectionErrors
import com.ralvinia.home.common.utilities.safeToast
import com.ralvinia.home.databinding.ActivityProviderSelectionBinding
import com.ralvinia.home.repositories.ContextRepository
import com.ralvinia.home.sputnik.AuthenticationManager
import com.ralvinia.home.sputnik.SputnikClient
import com.ralvinia.home.sputnik.getAccountDetails
import model.stargate.ContextBody

class ProviderSelectionActivity : AppCompatActivity(), IProviderSelectionView {

    private var presenter: ProviderSelectionPresenter? = null
    private var adapter: ProviderSelectionAdapter? = null
    /**
     * Starts from the launch extra (true when absent). It is set to false after a failed switch
     * and never turned back on, so back stays blocked for the rest of this activity's life.
     */
    private var isBackNavigationAllowed = true
    private lateinit var binding: ActivityProviderSelectionBinding

    companion object {
        const val PROVIDER_SELECTION_REQUEST_CODE = 7834
        const val REQUEST_CODE = "requestCode"
        /**
         * Value a caller puts under REQUEST_CODE to mark a launch from login, which bypasses the
         * presenter's switch.
         */
        const val PROVIDER_SELECTION_LOGIN_REQUEST_CODE = 7835
        /**
         * A result for this request code triggers a forced reload of the context list.
         */
        const val PROVIDER_LINK_ACCOUNTS_REQUEST_CODE = 7836
        const val FORCE_REFRESH_CONTEXT_LIST = "FORCE_REFRESH_CONTEXT_LIST"
        const val ALLOW_BACK_NAVIGATION_TAG = "ALLOW_BACK_NAVIGATION"
        const val AUTO_SELECT_FIRST_PROVIDER_TAG = "AUTO_SELECT_FIRST_PROVIDER"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityProviderSelectionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The view is attached before the presenter is first called below.
        presenter = ProviderSelectionPresenter().also {
            it.view = this
        }

        isBackNavigationAllowed = intent.getBooleanExtra(ALLOW_BACK_NAVIGATION_TAG, true)

        setupView()
        // Missing extras default to a forced refresh with no auto-selection.
        presenter?.getContextList(
            intent.getBooleanExtra(FORCE_REFRESH_CONTEXT_LIST, true),
            intent.getBooleanExtra(AUTO_SELECT_FIRST_PROVIDER_TAG, false),
            this
        )
    }

    private fun setupView() {
        // Setup user name
        val userName =
            (SputnikClient.authenticationManager as? AuthenticationManager)?.getAccountDetails()?.first
        // The label is only set when the cast and the account lookup both yield a name, so
        // otherwise it keeps the layout's text.
        userName?.let {
            binding.tvProviderSelectionRalviniaID.text = userName
        }

        // Setup toolbar
        binding.tbProviderSelection.attachToActivity(this)

        // Setup recycler view
        adapter = ProviderSelectionAdapter()
        binding.rvProviders.layoutManager = LinearLayoutManager(this)
        binding.rvProviders.adapter = adapter

        adapter?.setItemSelectListener(object : IProviderSelectListener {
            override fun onProviderSelected(provider: ContextBody) {
                // The login path writes the context straight to the repository and finishes
                // without waiting on any result.
                if (requestFromLogin()) {
                    val contextRepository = ContextRepository()
                    contextRepository.setCurrentContext(provider)
                    closeActivity()
                } else {
                    presenter?.switchContext(provider)
                }
            }
        })

        // setCurrentProvider does not refresh rows, so this stored context only shows as
        // highlighted on rows bound after this point.
        val contextRepository = ContextRepository()
        val previousSelectedProvider = contextRepository.getCurrentContext()
        previousSelectedProvider?.let {
            adapter?.setCurrentProvider(it)
        }
    }

    private fun closeActivity() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    private fun requestFromLogin(): Boolean {
        // A missing extra reads as -1, which never matches the login code, so such launches take
        // the presenter path.
        val requestCode = intent.getIntExtra(REQUEST_CODE, -1)
        return requestCode == PROVIDER_SELECTION_LOGIN_REQUEST_CODE
    }

    override fun onBackPressed() {
        val contextRepository = ContextRepository()
        val currentContext = contextRepository.getCurrentContext()

        // Either condition keeps the user here. It shows a toast and records a non-fatal exception
        // instead of calling super.
        if (!isBackNavigationAllowed || currentContext == null) {
            safeToast(R.string.please_select_add_profile)
            val errorMessage = "Unable to navigate back, context not selected"
            FirebaseCrashlytics.getInstance().recordException(ProviderSelectionErrors(errorMessage))
            return
        }

        super.onBackPressed()
    }

    override fun updateContextListVew(providerContextList: List<ContextBody>?) {
        adapter?.setProviderList(providerContextList)
    }

    override fun onSwitchContextSuccess() {
        closeActivity()
    }

    override fun onSwitchContextFailure() {
        // After this point back stays blocked even if an earlier context is still stored.
        isBackNavigationAllowed = false
        safeToast(R.string.unable_to_switch_profile)
        val errorMessage = "Unable to switch the context"
        FirebaseCrashlytics.getInstance().recordException(ProviderSelectionErrors(errorMessage))
    }

    override fun setLoadingViewVisibility(isVisible: Boolean) {
        binding.lvProviderSelection.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results for other request codes are ignored. This reload always forces a refresh,
        // whatever FORCE_REFRESH_CONTEXT_LIST was at launch.
        if (requestCode == PROVIDER_LINK_ACCOUNTS_REQUEST_CODE) {
            presenter?.getContextList(
                true,
                intent.getBooleanExtra(AUTO_SELECT_FIRST_PROVIDER_TAG, false),
                this
            )
        }
    }

    /**
     * Like the setup call, this only changes the highlight of rows bound afterwards.
     */
    override fun setSelectedContext(contextBody: ContextBody) {
        adapter?.setCurrentProvider(contextBody)
    }
}
