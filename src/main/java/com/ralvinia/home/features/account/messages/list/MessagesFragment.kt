/*
 * Shows a paged, swipe-to-refresh list of message summaries and opens a message's details when one
 * is tapped. On view creation it gets the activity-scoped view model, sets up the adapter and
 * layout manager, starts the shimmer and builds a LivePagedList keyed by the guardian's provider
 * id. The list observer attaches error and first-page observers to each new data source, then
 * submits the list. Refreshing invalidates the current source before building fresh LiveData.
 * Scroll position is saved in the view model before a message opens and restored when the recycler
 * view is set up again.
 */
package com.ralvinia.home.features.account.messages.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.facebook.shimmer.ShimmerFrameLayout
import com.ralvinia.home.R
import com.ralvinia.home.common.fragments.IShimmerView
import com.ralvinia.home.common.fragments.ITaggedFragment
import com.ralvinia.home.common.network.PagedListDataSourceResponse
import com.ralvinia.home.common.utilities.safeToast
import com.ralvinia.home.databinding.FragmentMessagesBinding
import com.ralvinia.home.datasources.messages.MessageSummaryDataSourceFactory
import com.ralvinia.home.datasources.messages.MessageSummaryPagedKeyDataSource
import com.ralvinia.home.features.account.messages.view.ViewMessageFragment
import com.ralvinia.home.features.inbox.IInboxListView
import com.ralvinia.home.model.classes.account.message.MessageSummary
import com.ralvinia.home.repositories.ParentGuardianRepository

import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class MessagesFragment : Fragment(), ITaggedFragment, MessagesPagedListAdapter.MessageItemClickListener,
    SwipeRefreshLayout.OnRefreshListener, IShimmerView, MessagesPagedListAdapter.OnPagedListChangedListener,
    IInboxListView {

    companion object {
        const val TAG_MESSAGES_FRAGMENT = "MessagesFragment"
    }

    override val TAG = TAG_MESSAGES_FRAGMENT

    private var _binding: FragmentMessagesBinding? = null

    /**
     * Only valid between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    override var shimmerFrameLayout: ShimmerFrameLayout? = null

    private var viewModel: MessageListViewModel? = null

    private var adapter: MessagesPagedListAdapter? = null

    /**
     * Ends refreshing and shimmer on every emission, but shows the empty view and a toast only for
     * a non-null error.
     */
    private val messageListError: Observer<Error?> by lazy {
        Observer { throwable ->
            refreshCompleted()
            throwable?.let {
                onEmptyList()
                safeToast(R.string.message_load_error)
            }
        }
    }

    /**
     * The empty view shows when the first page succeeds with no items or fails; other responses
     * leave it as it is.
     */
    private val initialLoad: Observer<PagedListDataSourceResponse> by lazy {
        Observer { response ->
            when (response) {
                is PagedListDataSourceResponse.Success -> binding.viewEmptyList.setVisibility(response.isEmpty)
                is PagedListDataSourceResponse.Error -> binding.viewEmptyList.setVisibility(true)
                else -> Unit
            }
        }
    }

    private val messageListDataObserver: Observer<PagedList<MessageSummary>> by lazy {
        Observer {
            it?.run {
                (dataSource as? MessageSummaryPagedKeyDataSource)?.run {
                    error.removeObservers(this@MessagesFragment)
                    error.observe(viewLifecycleOwner, messageListError)
                    initialPageResponse.observe(viewLifecycleOwner, initialLoad)
                }

                adapter?.apply {
                    submitList(it)
                    notifyDataSetChanged()
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentMessagesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.let {
            // Scoped to the activity, so the saved scroll state and the data provider outlive this
            // fragment's view.
            viewModel = ViewModelProviders.of(it).get(MessageListViewModel::class.java)
        }
        setupView()
    }

    private fun setupView() {
        setupListAdapter()
        setupListRecyclerView()
        binding.srlMessagesList.setOnRefreshListener(this)
        shimmerFrameLayout = binding.shimmerViewContainer
        startShimmer()
        reloadList()
    }

    private fun setupListAdapter() {
        adapter = MessagesPagedListAdapter(this).apply {
            setClickListener(this@MessagesFragment)
        }
    }

    private fun setupListRecyclerView() {
        activity?.let {
            binding.rvMessages.layoutManager = LinearLayoutManager(it)
            binding.rvMessages.adapter = adapter
            // Restores the position saved in onMessageClicked, if there is one, after the adapter
            // is attached.
            viewModel?.getListState()?.let { state ->
                binding.rvMessages.layoutManager?.onRestoreInstanceState(state)
            }
        }
    }

    override fun onMessageClicked(message: MessageSummary) {
        // Saves the scroll position first, so the list reopens where it was left.
        binding.rvMessages.layoutManager?.onSaveInstanceState()?.let { state ->
            viewModel?.saveListState(state)
        }
        startActivity(
            getInboxDetailsActivityIntent(
                context,
                ViewMessageFragment::class.java.name,
                Bundle().apply { putString("TAG_ADMIN_POST_SUMMARY", Json.encodeToString(message)) }
            )
        )

    }

    override fun onRefresh() {
        // Old observers are removed and the old source invalidated before reloadList replaces the
        // LiveData, so the previous list stops delivering to this view.
        invalidateDataSource()
        reloadList()
    }

    private fun refreshCompleted() {
        binding.srlMessagesList.isRefreshing = false
        stopShimmer()
    }

    private fun invalidateDataSource() {
        viewModel?.dataProvider?.messageListLiveData?.run {
            removeObservers(this@MessagesFragment.viewLifecycleOwner)
            // Does nothing when no PagedList has been emitted yet.
            value?.dataSource?.invalidate()
        }
    }

    private fun reloadList() {
        val parentGuardianRepository = ParentGuardianRepository()
        // Reads only the repository's current value, so if there is no guardian or no provider id,
        // no list is built and the shimmer keeps running.
        parentGuardianRepository.getParentGuardian().value?.providerId?.let {
            viewModel?.providerId = it.toLong()
            viewModel?.run {
                dataProvider.run {
                    messageListLiveData =
                        LivePagedListBuilder(MessageSummaryDataSourceFactory(it.toLong()), pageConfig).build()
                    messageListLiveData?.observe(viewLifecycleOwner, messageListDataObserver)
                }
            }
        }
    }

    override fun onEmptyList() {
        // Runs the view change on the UI thread, whichever thread calls it.
        activity?.runOnUiThread {
            binding.viewEmptyList.setVisibility(true)
        }
    }

    override fun onFirstPageLoaded() {
        refreshCompleted()
    }

    override fun onLastPageLoaded() {
        activity?.let {
            // Skipped when the fragment is not attached to an activity.
            adapter?.onLastPageLoaded(it)
        }
    }
}
