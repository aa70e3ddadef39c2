/*
 * Shows a pull-to-refresh list of finance service summaries and opens FinanceActivity for the
 * service a user taps. The binding exists only between onCreateView and onDestroyView, and
 * onViewCreated sets up the toolbar and adapter before it starts observing, because the observer
 * writes into the adapter. A reload starts when the shared parent/guardian LiveData emits, on
 * swipe-to-refresh, or from the failure banner's retry button. Each financeSummaries result
 * updates the loading flag, the empty-state flag and the adapter list, and an Error result also
 * shows any summaries it carries together with a dismissible banner.
 */
package com.ralvinia.home.features.account.finance

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralvinia.home.R
import com.ralvinia.home.common.utilities.LanguageUtilities
import com.ralvinia.home.databinding.FragmentFinanceServiceBinding
import com.ralvinia.home.features.account.finance.dashboard.FinanceDashboardFragment
import com.ralvinia.home.features.account.finance.summary.AccountSummaryFragment
import com.ralvinia.home.features.finance.FinanceSummaryAdapter
import com.ralvinia.home.model.mapper.setVisibility
import com.ralvinia.home.viewmodels.finance.FinanceServiceViewModel
import com.ralvinia.home.viewmodels.finance.FinanceServiceViewModel.FinanceSummaryResponse
import com.ralvinia.home.viewmodels.general.ParentGuardianViewModel
import com.ralvinia.stardust.components.atoms.decorators.ItemSpacingDecorator
import com.ralvinia.stardust.components.atoms.texts.TextLabel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class FinanceServiceFragment : Fragment() {

    private var _binding: FragmentFinanceServiceBinding? = null
    /**
     * Non-null accessor, valid only while the view exists; reading it before onCreateView or after
     * onDestroyView throws because _binding is null.
     */
    val binding: FragmentFinanceServiceBinding get() = _binding!!

    private val viewModel: FinanceServiceViewModel by viewModel()
    /**
     * Koin's sharedViewModel scopes this to the host activity, so other fragments of that activity
     * see the same parent/guardian data.
     */
    private val parentGuardianViewModel: ParentGuardianViewModel by sharedViewModel()

    /**
     * Assigned in setupRecyclerView; the observers use it, so setupViews must run before
     * setupDataObservers.
     */
    private lateinit var financeSummaryAdapter: FinanceSummaryAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentFinanceServiceBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the reference is dropped here to avoid holding the
        // destroyed view hierarchy.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupDataObservers()
    }

    private fun setupViews() {
        setupActionbar()
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        // A row tap opens FinanceActivity with the service key and FinanceDashboardFragment's
        // class name as "fragment-classname". Pay Now opens it with AccountSummaryFragment's class
        // name instead.
        financeSummaryAdapter = FinanceSummaryAdapter(
            onItemClicked = { serviceFKey ->
                LanguageUtilities.safeLet(context, serviceFKey) { safeContext, safeServiceFKey ->
                    val intent =
                        Intent(safeContext, FinanceActivity::class.java).also { intent ->
                            intent.putExtra("service-fkey", safeServiceFKey)
                        }.putExtra(
                            "fragment-classname",
                            FinanceDashboardFragment::class.java.name
                        )
                    startActivity(intent)
                }
            },

            onPayNowClick = { serviceFKey ->
                LanguageUtilities.safeLet(context, serviceFKey) { safeContext, safeServiceFKey ->
                    val intent = Intent(safeContext, FinanceActivity::class.java).also { intent ->
                        intent.putExtra("fragment-classname", AccountSummaryFragment::class.java.name)
                        intent.putExtra("service-fkey", safeServiceFKey)
                        // Pay Now also passes a "fragment-args" bundle with
                        // SELECTED_SHOW_AMOUNT_ENTRY_SCREEN set to true.
                        intent.putExtra("fragment-args", Bundle().also { bundle ->
                            bundle.putBoolean("SELECTED_SHOW_AMOUNT_ENTRY_SCREEN", true)
                        })
                    }
                    startActivity(intent)
                }
            }
        ).also { adapter ->
            binding.srlFinanceSummary.setOnRefreshListener {
                // This only requests a reload. The spinner is stopped in the financeSummaries
                // observer when the next response arrives.
                viewModel.loadFinanceSummaries()
            }
            binding.rvFinanceSummary.apply {
                layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                this.adapter = adapter
                // Top, left and right use the horizontal margin, and bottom uses the item spacing
                // dimension.
                ItemSpacingDecorator(
                    top = resources.getDimensionPixelSize(R.dimen.finance_summary_item_horizontal_margin),
                    bottom = resources.getDimensionPixelSize(R.dimen.finance_summary_item_spacing),
                    left = resources.getDimensionPixelSize(R.dimen.finance_summary_item_horizontal_margin),
                    right = resources.getDimensionPixelSize(R.dimen.finance_summary_item_horizontal_margin)
                ).also { decorator -> addItemDecoration(decorator) }
            }
        }
    }

    private fun setupActionbar() {
        (activity as? AppCompatActivity)?.setSupportActionBar(binding.tbFinance)
        setHasOptionsMenu(true)
    }

    private fun setupDataObservers() {
        // Safe casts chained with ?: pick a single branch per response type; a subtype matching
        // none of them only stops the refresh spinner. The spinner is also stopped on Loading,
        // while isContentLoading takes over the loading display.
        viewModel.financeSummaries.observe(viewLifecycleOwner) { summaryResponse ->
            binding.srlFinanceSummary.isRefreshing = false
            ((summaryResponse as? FinanceSummaryResponse.Success)?.let { response ->
                binding.hasFinanceSummaries = response.summaries.isNotEmpty()
                financeSummaryAdapter.financeSummaries = response.summaries
                binding.isContentLoading = false
            } ?: ((summaryResponse as? FinanceSummaryResponse.Loading)?.let {
                binding.isContentLoading = true
            } ?: ((summaryResponse as? FinanceSummaryResponse.Error)?.let { response ->
                showSummaryFetchFailedBanner()
                // An Error still fills the list with whatever summaries it holds, so the empty
                // state appears only when that list is empty.
                binding.hasFinanceSummaries = response.summariesWithMissingData.isNotEmpty()
                financeSummaryAdapter.financeSummaries = response.summariesWithMissingData
                binding.isContentLoading = false
            })))
        }

        parentGuardianViewModel.getParentGuardian().observe(viewLifecycleOwner) {
            // LiveData hands its current value to a newly active observer, so this also loads
            // summaries when the view is first created, and again on every later parent/guardian
            // change.
            viewModel.loadFinanceSummaries()
        }
    }

    private fun showSummaryFetchFailedBanner() {
        binding.rubvSummaryFetchFailed.apply {
            // Texts and listeners are set each time the banner is shown, so showing it again is
            // harmless.
            tvUploadTitle.text = context.getText(R.string.health_journey_fetch_failed)
            btnRetryAll.text = context.getText(R.string.retry)
            btnDiscard.text = context.getText(R.string.dismiss)
            findViewById<TextLabel>(R.id.tvUploadBannerSubtitle).text =
                context.getText(R.string.health_journey_fetch_failed_subtitle)
            btnRetryAll.setOnClickListener {
                viewModel.loadFinanceSummaries()
                // Retry hides the banner. It reappears if the reload ends in another Error,
                // because the observer calls this method again.
                setVisibility(false)
            }
            btnDiscard.setOnClickListener {
                setVisibility(false)
            }
            setVisibility(true)
        }
    }
}
