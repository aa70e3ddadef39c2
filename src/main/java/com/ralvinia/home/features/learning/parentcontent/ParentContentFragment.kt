/*
 * Shows one parent learning content asset: a header with cover image or video indicator that opens
 * the media player, an article body rendered in a WebView, and a list of related assets. The asset
 * id arrives in the fragment arguments and is handed to the view model in onCreate. The view model
 * publishes ApiResponse states on parentContentLiveData, and one observer turns each state into
 * binding variables and the adapter's list. Tapping a related item only assigns a new id to the
 * same view model, so the fragment reacts to whatever that view model emits next instead of
 * opening another screen.
 */
package com.ralvinia.home.features.learning.parentcontent

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import android.webkit.WebView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.ralvinia.home.R
import com.ralvinia.home.common.ApiResponse
import com.ralvinia.home.common.firebase.events.AnalyticsEventLogger
import com.ralvinia.home.common.fragments.ITaggedFragment
import com.ralvinia.home.common.learningcontent.containsPlayableMedia
import com.ralvinia.home.common.media.VideoPlayerActivity
import com.ralvinia.home.common.utilities.FileUtilities
import com.ralvinia.home.common.utilities.HtmlUtilities
import com.ralvinia.home.databinding.FragmentParentContentBinding
import com.ralvinia.home.features.learning.timeline.LearningContentAdapter
import com.ralvinia.home.helpers.FragmentHelpers
import com.ralvinia.home.viewmodels.parentContent.ParentContentViewModel

import model.learningcontent.LearningContentAsset
import model.learningcontent.LearningContentAssetType

import org.koin.androidx.viewmodel.ext.android.viewModel

class ParentContentFragment : Fragment(), ITaggedFragment, LearningContentViewHolder.ParentContentClickListener {

    companion object {
        /**
         * Bundle key shared by newInstance, which writes the id, and onCreate, which reads it
         * back.
         */
        private const val TAG_PARENT_CONTENT_ID = "PARENT_CONTENT_ID"

        @JvmStatic
        fun newInstance(parentContentId: Int) = ParentContentFragment().apply {
            arguments = bundleOf(TAG_PARENT_CONTENT_ID to parentContentId)
        }
    }

    /**
     * canonicalName is non-null for this named top-level class, so the !! does not throw here.
     */
    override val TAG: String = ParentContentFragment::class.java.canonicalName!!

    private val viewModel: ParentContentViewModel by viewModel()

    private lateinit var binding: FragmentParentContentBinding
    private lateinit var learningContentAdapter: LearningContentAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments the view model's parentContentId is left at whatever value it already
        // holds.
        arguments?.let {
            viewModel.parentContentId = it.getInt(TAG_PARENT_CONTENT_ID)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_parent_content, container, false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: the observer writes learningContentAdapter, which is lateinit, so
        // setUpRecyclerView must run before setUpObservers.
        setUpView()
        setUpRecyclerView()
        setUpObservers()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The WebView is destroyed with the view; binding still refers to it until the next
        // onCreateView replaces it.
        binding.wvArticleBody.destroy()
    }

    private fun setUpRecyclerView() {
        learningContentAdapter = LearningContentAdapter(this)
        with(binding.rvParentContentRelatedLearning) {
            layoutManager = LinearLayoutManager(activity)
            adapter = learningContentAdapter
        }
    }

    private fun setUpView() {
        val toolbar = binding.tbParentContent
        (activity as? AppCompatActivity)?.let { activity ->
            activity.setSupportActionBar(toolbar)
            // Title display is turned off, so the toolbar shows only the back arrow and the
            // layout's own content.
            activity.supportActionBar?.let { actionBar ->
                actionBar.setDisplayHomeAsUpEnabled(true)
                actionBar.setDisplayShowHomeEnabled(true)
                actionBar.setDisplayShowTitleEnabled(false)
            }
            // The icon and click listener are set after setSupportActionBar so they apply to the
            // toolbar now acting as the action bar.
            toolbar.setNavigationIcon(R.drawable.ic_nav_back)
            toolbar.setNavigationOnClickListener {
                activity.onBackPressed()
            }
        }
        binding.tvRelatedLearningViewAll.setOnClickListener {
            logParentContentViewAll()
            openParentContentTimelineFragment()
        }
        binding.ivVideoIndicator.setOnClickListener {
            openMediaView()
        }
        binding.ivCoverImage.setOnClickListener {
            openMediaView()
        }
    }

    private fun setUpObservers() {
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so the
        // observer never touches a stale binding.
        viewModel.parentContentLiveData.observe(viewLifecycleOwner) { response ->
            when (response) {
                is ApiResponse.Error -> {
                    // Error and Loading both clear learningContent, so no content from an earlier
                    // asset stays on screen.
                    binding.isErrorState = true
                    binding.learningContent = null
                }
                ApiResponse.Loading -> {
                    binding.learningContent = null
                    binding.isErrorState = false
                }
                is ApiResponse.Success -> {
                    // The same scroll view is reused when a related item is opened, so it is
                    // returned to the top for every new asset.
                    binding.svLearningContent.fullScroll(View.FOCUS_UP)
                    response.value.let { content ->
                        if (content.type == LearningContentAssetType.ARTICLE) {
                            // The client is reattached on each article load, and isArticleLoaded is
                            // cleared so a second article starts as not yet loaded.
                            binding.isArticleLoaded = false
                            setUpWebView()
                            // When documentHtml is null, nothing is loaded and isArticleLoaded
                            // stays false.
                            content.documentHtml?.let { loadArticle(it) }
                        }
                        binding.learningContent = content
                        binding.isErrorState = false
                        // A null relatedAssets list shows as an empty list rather than keeping the
                        // previous asset's items.
                        learningContentAdapter.learningContentList = content.relatedAssets ?: emptyList()
                        // For example, null gives false, an empty list gives false, and a list
                        // with one asset gives true.
                        binding.containsRelatedLearning = content.relatedAssets?.isNotEmpty() ?: false
                        // Only the first category is shown; the value is null when categories is
                        // null or empty.
                        binding.categoryTag = content.categories?.firstOrNull()?.name
                    }
                }
            }
        }
    }

    private fun setUpWebView() {
        // A colour of 0 is fully transparent, so the layout behind the WebView shows through.
        binding.wvArticleBody.setBackgroundColor(0)
        binding.wvArticleBody.webChromeClient = LoadingWebClient()
    }

    private fun loadArticle(htmlBody: String) {
        val formattedHtml =
            HtmlUtilities.setStyleSheetToHtml(htmlBody, "parent_content_article_style.css")
        // The base URL points at the app's assets folder, so the stylesheet link added by
        // setStyleSheetToHtml can resolve to a bundled file.
        binding.wvArticleBody.loadDataWithBaseURL(
            "file:///android_asset/",
            formattedHtml,
            FileUtilities.FileType.HTML.mimeType,
            "UTF-8",
            null
        )
    }

    override fun onParentContentItemClicked(item: LearningContentAsset) {
        // Items without an id are ignored, and no analytics event is logged for them.
        item.id?.let { selectedContentId ->
            logOpenParentContent()
            loadSelectedAsset(selectedContentId.toInt())
        }
    }

    // Load and replace content for clicked item
    private fun loadSelectedAsset(selectedContentId: Int) {
        viewModel.parentContentId = selectedContentId
    }

    // Open Parent Learning Content Timeline View
    private fun openParentContentTimelineFragment() {
        // The timeline fragment goes into the shared root container, with flags passed to keep
        // this transaction off the back stack.
        FragmentHelpers(parentFragmentManager).addFragment(
            containerId = R.id.flLearningContentRootContainer,
            fragment = ParentContentTimelineFragment(),
            shouldAddToBackStack = false,
            shouldRemoveBackStack = true
        )
    }

    // Open media player view
    private fun openMediaView() {
        (viewModel.parentContentLiveData.value as? ApiResponse.Success)?.value?.let { asset ->
            if (asset.containsPlayableMedia()) {
                // Taps while loading or in error do nothing because the current value is not
                // Success, and assets without playable media are also ignored.
                activity?.apply {
                    val mediaIntent = Intent(this, VideoPlayerActivity::class.java).apply {
                        putExtra("MEDIA_URL", asset.documentUrl)
                        putExtra("OBSERVATION_TITLE", asset.title)
                        // These string keys must match the ones VideoPlayerActivity reads.
                        putExtra("WHEN_READY", true)
                        // Add placeholder imagery for audio files
                        if (asset.type == LearningContentAssetType.PODCAST) {
                            // Only podcasts get a thumbnail to show while the audio plays; other
                            // media types send no placeholder.
                            putExtra("PLACEHOLDER_URL", asset.thumbnailUrl)
                        }
                    }
                    startActivity(mediaIntent)
                }
            }
        }
    }

    private fun logOpenParentContent() {
        context?.let {
            // A new logger is built for each event from the fragment's current context, and
            // nothing is logged once the fragment is detached.
            val analytics = AnalyticsEventLogger(it)
            analytics.logEvent("learning_content", bundleOf("from" to "learning_content_asset"))
        }
    }

    private fun logParentContentViewAll() {
        context?.let {
            val analytics = AnalyticsEventLogger(it)
            analytics.logEvent("learning_viewall", bundleOf("from" to "learning_content_asset"))
        }
    }

    /**
     * Declared inner so it can set flags on the fragment's binding.
     */
    inner class LoadingWebClient: WebChromeClient() {
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            // Only a progress of exactly 100 marks the article as loaded; the flag is cleared
            // before each new article.
            if (newProgress == 100) {
                binding.isArticleLoaded = true
            }
        }

        override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
            consoleMessage?.message()?.let { message ->
                println(message)
            }
            // The base class decides the return value, so the WebView still handles the message as
            // it does by default.
            return super.onConsoleMessage(consoleMessage)
        }
    }

}
