package com.ralvinia.home.features.account.commscentre.commslist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.ralvinia.home.common.fragments.ITaggedFragment
import com.ralvinia.home.common.network.PagedListDataSourceResponse
import com.ralvinia.home.databinding.FragmentCommsPreviewsBinding
import com.ralvinia.home.datasources.commsmessages.CommsCenterPreviewsPagedKeyDataSource
import com.ralvinia.home.features.account.commscentre.ViewCommsPostFragment
import com.ralvinia.home.features.inbox.IInboxListView
import com.ralvinia.home.viewmodels.commscenter.CommsPreviewsListViewModel
import com.ralvinia.home.viewmodels.general.ServiceListViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Comms centre post list of the service picked in the shared service list.
 */
class CommsPreviewsFragment : Fragment(), ITaggedFragment, IInboxListView,
    CommsPreviewsPagedListAdapter.MessageItemClickListener, SwipeRefreshLayout.OnRefreshListener {

    companion object {
        const val TAG_COMMS_PREVIEW_FRAGMENT = "CommsPreviewsFragment"
    }

    override val TAG = TAG_COMMS_PREVIEW_FRAGMENT

    private val viewModel: CommsPreviewsListViewModel by viewModel()
    private val serviceListViewModel: ServiceListViewModel by sharedViewModel()

    private var _binding: FragmentCommsPreviewsBinding? = null
    private val binding get() = _binding!!

    private val adapter = CommsPreviewsPagedListAdapter(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentCommsPreviewsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvMessages.layoutManager = LinearLayoutManager(context)
        binding.rvMessages.adapter = adapter
        binding.srlMessagesList.setOnRefreshListener(this)
        binding.isInitialLoadingFinished = false

        viewModel.previewListLiveData.observe(viewLifecycleOwner) { previews ->
            (previews.dataSource as? CommsCenterPreviewsPagedKeyDataSource)?.run {
                initialLoad.observe(viewLifecycleOwner) { response ->
                    if (response != PagedListDataSourceResponse.Loading) {
                        binding.srlMessagesList.isRefreshing = false
                        binding.isEmptyList = (response as? PagedListDataSourceResponse.Success)?.isEmpty ?: true
                        binding.isInitialLoadingFinished = true
                    }
                }
                networkState.observe(viewLifecycleOwner) { response ->
                    binding.isPaginationLoading = response == PagedListDataSourceResponse.Loading
                }
            }
            adapter.submitList(previews)
        }

        serviceListViewModel.selectedService.observe(viewLifecycleOwner) { service ->
            service?.fkey?.let { viewModel.setServiceFkey(it) }
        }
    }

    override fun onRefresh() {
        viewModel.previewListLiveData.value?.dataSource?.invalidate()
            ?: run { binding.srlMessagesList.isRefreshing = false }
    }

    override fun onPreviewClick(postFkey: String) {
        startActivity(
            getInboxDetailsActivityIntent(
                context,
                ViewCommsPostFragment::class.java.name,
                Bundle().apply { putString(ViewCommsPostFragment.TAG_COMMS_POST_ID, postFkey) }
            )
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
