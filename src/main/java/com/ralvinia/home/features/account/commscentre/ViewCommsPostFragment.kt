/*
 * Shows one comms-centre post and its comments. The post id from the fragment arguments is loaded
 * through the view model once, in onCreate. The fragment then observes the result and fills
 * data-binding fields, a WebView for the HTML body, a horizontal attachment list and a comment
 * list. The loading flag is set in setupView and cleared on error, when the body is null, or when
 * the WebView reports full progress. Comments typed in the input bar go to the view model, and its
 * status LiveData then merges the pending comment and redraws the list.
 */
package com.ralvinia.home.features.account.commscentre

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralvinia.home.R
import com.ralvinia.home.common.ApiResponse
import com.ralvinia.home.common.datetime.DateTimeDisplayUtilities
import com.ralvinia.home.common.datetime.DateUtilities
import com.ralvinia.home.common.firebase.events.AnalyticEventAction
import com.ralvinia.home.common.firebase.events.AnalyticEventCategory
import com.ralvinia.home.common.firebase.events.AnalyticsEventLogger
import com.ralvinia.home.common.fragments.ITaggedFragment
import com.ralvinia.home.common.graphics.GlideImageUtilities
import com.ralvinia.home.common.media.MediaPreviewActivity
import com.ralvinia.home.common.utilities.FileUtilities
import com.ralvinia.home.common.utilities.HtmlUtilities
import com.ralvinia.home.databinding.FragmentViewCommsPostBinding
import com.ralvinia.home.extensions.models.fullAuthorName
import com.ralvinia.home.model.mapper.toMediaModel
import com.ralvinia.home.viewmodels.commscenter.CommsPostDetailsViewModel
import java.util.Locale
import model.Media
import model.commscenter.Attachment
import model.commscenter.CommsCenterComment
import model.commscenter.CommsCenterPost
import model.commscenter.CommsCentreAuthor
import model.commscenter.UpdateLogDetails
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Acts as the click listener for both the comment adapter (retrying a comment) and the attachment
 * adapter (opening a file).
 */
class ViewCommsPostFragment : Fragment(), ITaggedFragment,
    CommentsRecyclerViewAdapter.CommsCommentClickListener,
    CommsAttachmentAdapter.AttachmentClickListener {

    /**
     * Non-null only between onCreateView and onDestroyView; binding's !! throws if it is read
     * outside that window.
     */
    private var _binding: FragmentViewCommsPostBinding? = null
    private val binding
        get() = _binding!!

    private lateinit var commentsAdapter: CommentsRecyclerViewAdapter
    private lateinit var attachmentsAdapter: CommsAttachmentAdapter

    override val TAG: String = VIEW_COMMS_POST_DETAILS_TAG

    /**
     * Resolved through Koin and scoped to this fragment, so it outlives view recreation and keeps
     * the loaded post.
     */
    private val viewModel: CommsPostDetailsViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this argument nothing is requested, and the loading flag set in setupView is
        // never cleared.
        arguments?.getString(TAG_COMMS_POST_ID)?.let {
            viewModel.loadCommsPostDetails(it)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentViewCommsPostBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Destroy and free up associated resources
        _binding?.wvCommsPostBody?.destroy()
        // Cleared after the WebView is destroyed so that no reference to the old view hierarchy
        // survives.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before setupObservers: the adapters are lateinit and are created here, and both
        // observers end up calling into them.
        setupView()
        setupObservers()

        // Log analytic event
        activity?.let {
            val eventLogger = AnalyticsEventLogger(it)
            eventLogger.logPageView(
                AnalyticEventCategory("account", "comms", "viewmessage"), "childview"
            )
        }
    }

    override fun onPause() {
        super.onPause()

        // Hide Keyboard
        activity?.let {
            val imm = ContextCompat.getSystemService(it, InputMethodManager::class.java)
            // When nothing has focus the window token is null, so there is no window to hide the
            // keyboard from.
            imm?.hideSoftInputFromWindow(it.currentFocus?.windowToken, 0)
        }
    }

    private fun setupView() {
        // Show loading
        binding.loading = true

        // Setup ToolBar
        setUpToolBar()

        // Setup cover photo click listener
        setUpCoverImageClickListener()

        // Setup web view
        setUpWebView()

        // Setup attachments
        setUpAttachmentsView()

        // Setup comment bar
        setupCommentBar()

        // Setup comments
        setUpCommentsView()
    }

    private fun setupObservers() {
        // Observe model data
        viewModel.selectedPost.observe(viewLifecycleOwner) { response ->
            when (response) {
                is ApiResponse.Success -> {
                    updateViewWithPostDetails(response.value)
                }
                is ApiResponse.Error -> {
                    // Clearing item empties the bound post fields so nothing from an earlier
                    // success stays on screen.
                    binding.item = null
                    binding.loading = false
                }
                is ApiResponse.Loading -> {
                    binding.loading = true
                }
            }
        }

        // Observe on comment status
        viewModel.postCommentStatusLiveData.observe(
            viewLifecycleOwner
        ) {
            // The view model folds the posted or failed comment into its list before setComments
            // reads that list.
            viewModel.updatePendingComment(it)
            setComments()
            // Posted to the view queue so the scroll runs after the list has laid out its new row
            // and the content height includes it.
            binding.svPostContainer.post { binding.svPostContainer.fullScroll(View.FOCUS_DOWN) }
        }
    }

    private fun setUpToolBar() {
        (activity as? AppCompatActivity)?.let { activity ->
            (activity.setSupportActionBar(binding.tbViewMessage))
            activity.supportActionBar?.apply {
                setDisplayHomeAsUpEnabled(true)
                setDisplayShowHomeEnabled(true)
                title = resources.getString(R.string.admin_post_title)
            }
            binding.tbViewMessage.setNavigationIcon(R.drawable.ic_nav_back)
            binding.tbViewMessage.setNavigationOnClickListener {
                this@ViewCommsPostFragment.activity?.onBackPressed()
            }
            // Requires a running AppCompatActivity; with any other host the toolbar stays
            // unconfigured.
            setHasOptionsMenu(true)
        }
    }

    private fun setUpCoverImageClickListener() {
        binding.ivBannerImage.setOnClickListener {
            val response = viewModel.selectedPost.value
            // Taps before a successful load, after an error, or on a post without a cover photo do
            // nothing.
            if (response != null && response is ApiResponse.Success) {
                response.value.coverPhoto?.let { coverPhoto ->
                    openMediaViewer(coverPhoto.toMediaModel())
                }
            }
        }
    }

    private fun setUpWebView() {
        binding.wvCommsPostBody.setBackgroundColor(Color.TRANSPARENT)
        // LoadingWebClient turns off the loading flag once the body has finished rendering.
        binding.wvCommsPostBody.webChromeClient = LoadingWebClient()
    }

    private fun setUpAttachmentsView() {
        attachmentsAdapter = CommsAttachmentAdapter(this)
        with(binding.rvAttachments) {
            layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
            adapter = attachmentsAdapter
        }
    }

    private fun setupCommentBar() {
        // Setup Comment Input Bar
        binding.uibCommentBar.setSubmitButtonText(
            resources.getString(R.string.post_comment_button_title)
                .uppercase(Locale.getDefault())
        )

        // Hide the back button
        binding.uibCommentBar.setShowBackButton(false)

        // A null submission is ignored and never reaches the view model.
        binding.uibCommentBar.setInputSubmitListener { comment ->
            comment?.let {
                onClickPostComment(it)
            }
        }
    }

    private fun setUpCommentsView() {
        // The adapter receives the view model's key once at setup, so later changes to that key do
        // not reach it.
        commentsAdapter =
            CommentsRecyclerViewAdapter(viewModel.getParentGuardianFkey(), this)
        with(binding.rvComments) {
            layoutManager = LinearLayoutManager(activity)
            adapter = commentsAdapter
        }
    }

    /**
     * Each successful emission rewrites every section. Author and date are filled only when
     * createdBy and the matching inner field are present, so missing data leaves the earlier
     * values in place.
     */
    private fun updateViewWithPostDetails(postDetails: CommsCenterPost) {
        // Update Data Binding
        binding.item = postDetails

        // Format date time
        postDetails.createdBy?.let {
            it.author?.let { author ->
                updateAuthorDetails(author)
            }

            it.timestamp?.let { timeStamp ->
                updatePostUpdateLogDetails(timeStamp, postDetails.lastUpdatedBy)
            }
        }

        // Update webView text
        postDetails.body?.let {
            // With no body the WebView never loads, so loading must be cleared here instead of by
            // the progress callback.
            updateWebView(it)
        } ?: run { binding.loading = false }

        // Setup comments
        val comments = postDetails.comments?.toMutableList() ?: mutableListOf()
        // Comments are stored even when commenting is disabled. The list is only drawn when
        // commenting is allowed; otherwise the title explains that comments are off.
        viewModel.updateComments(comments)
        if (postDetails.isCommentAllowed) {
            setComments()
        } else {
            binding.tvCommentsTitle.text = getString(R.string.comments_disabled)
        }

        // Show Attachments
        setAttachments(postDetails.attachments)
    }

    private fun updatePostUpdateLogDetails(messageTime: String, lastUpdateLog: UpdateLogDetails?) {
        // If lastUpdatedBy or its timestamp is null, postDate shows the creation time.
        val timeStamp = lastUpdateLog?.timestamp
        // The update label is used only when a last-update timestamp exists and isDateBefore
        // returns true for it against the creation time; in every other case the creation time is
        // shown.
        if (
            timeStamp != null &&
            DateUtilities.isDateBefore(
                timeStamp, messageTime, "yyyy-MM-dd'T'HH:mm:ss'Z'"
            )
        ) {
            binding.postDate =
                getString(
                    R.string.comms_messages_post_last_update_timestamp,
                    getPrettyLocalDate(timeStamp)
                )
        } else {
            binding.postDate = getPrettyLocalDate(messageTime)
        }
    }

    private fun getPrettyLocalDate(utcTime: String): String {
        // Falls back to the raw UTC string when conversion returns null or the fragment has no
        // context.
        return DateUtilities.convertUTCToLocal(utcTime, "yyyy-MM-dd'T'HH:mm:ss'Z'")
            ?.let { localDate ->
                context?.let { context ->
                    DateTimeDisplayUtilities.getTimeAgoFormatted(
                        context,
                        localDate,
                        "dd MMM yyyy"
                    )
                }
            } ?: utcTime
    }

    private fun updateAuthorDetails(author: CommsCentreAuthor) {
        binding.authorName = author.fullAuthorName
        loadAuthorProfilePic(author)
    }

    private fun loadAuthorProfilePic(author: CommsCentreAuthor) {
        // When the fragment is detached the avatar is left unchanged; the initials from first and
        // last name are passed as the fallback for the image.
        context?.let { context ->
            GlideImageUtilities.loadProfileImage(
                context,
                binding.ivAuthorAvatar,
                author.image,
                GlideImageUtilities.getInitials(author.firstName, author.lastName)
            )
        }
    }

    private fun updateWebView(htmlBody: String) {
        val mimeType = FileUtilities.FileType.HTML
        val htmlDataWithoutImages =
            HtmlUtilities.setStyleSheetToHtml(htmlBody, "comms_style.css")
        // With the assets folder as base URL, relative references in the page, including the
        // stylesheet name set above, resolve against the app's bundled assets.
        binding.wvCommsPostBody.loadDataWithBaseURL(
            "file:///android_asset/",
            htmlDataWithoutImages, mimeType.mimeType, "UTF-8", null
        )
    }

    private fun setAttachments(attachments: List<Attachment>?) {
        // A null list keeps whatever the adapter already shows.
        attachments?.let { attachmentsAdapter.attachmentList = it }
    }

    private fun setComments() {
        // The adapter is only updated when the list is non-empty, so an empty list changes the
        // title but leaves existing rows in place.
        if (viewModel.commentList.isEmpty()) {
            binding.tvCommentsTitle.text = getString(R.string.no_comments_yet)
        } else {
            binding.tvCommentsTitle.text = getString(R.string.obs_comments)
            commentsAdapter.comments = viewModel.commentList
        }
    }

    private fun openMediaViewer(media: Media) {
        // Open activity
        activity?.let {
            val intent = Intent(it, MediaPreviewActivity::class.java)
            // The media is handed over through a static field on MediaPreviewActivity, which must
            // be set before the activity starts; only the id travels as an intent extra.
            MediaPreviewActivity.mediaList = arrayListOf(media)
            intent.putExtra(MediaPreviewActivity.KEY_SELECTED_MEDIA_ITEM_ID, media.id)
            it.startActivity(intent)
        }
    }

    // region Comms Attachments Adapter Listener
    override fun onAttachmentClick(attachment: Attachment) {
        val supportedImageTypes = setOf(
            FileUtilities.FileType.PNG.mimeType,
            FileUtilities.FileType.JPEG.mimeType
        )
        // Only PNG and JPEG attachments open in the in-app viewer. Every other type is handed to
        // whichever app handles ACTION_VIEW for its file path; when no app does, the tap does
        // nothing.
        if (attachment.fileType in supportedImageTypes) {
            openMediaViewer(attachment.toMediaModel())
        } else {
            val browserIntent = Intent(Intent.ACTION_VIEW)
            // The raw file path becomes the intent data, so the receiving app decides how to open
            // it.
            browserIntent.data = Uri.parse(attachment.filePath)
            try {
                startActivity(browserIntent)
            } catch (e: ActivityNotFoundException) {
            }
        }
    }
    // endregion

    private fun onClickPostComment(commentString: String) {
        // The analytics action is logged right after the request is handed off, whatever the
        // outcome of the post.
        viewModel.postComment(commentString)
        // Log analytic event
        activity?.let {
            val eventLogger = AnalyticsEventLogger(it)
            eventLogger.logAction(
                AnalyticEventCategory("account", "comms", "comment"),
                AnalyticEventAction("add")
            )
        }
    }

    // region Comms Comments Adapter Listener
    override fun onRefreshClickListener(commsComment: CommsCenterComment) {
        // A retry re-posts the same text with the comment's own key; a comment without text is
        // ignored.
        commsComment.comment?.let {
            viewModel.postComment(it, commsComment.fkey)
        }
    }
    // endregion

    inner class LoadingWebClient : WebChromeClient() {

        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            // Only an exact report of 100 clears the flag; intermediate progress values leave the
            // spinner showing.
            if (newProgress == HIDE_LOADING_PERCENTAGE) binding.loading = false
        }

        override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
            consoleMessage?.message()?.let {
                // Page console output goes to standard output; the default handling still runs
                // afterwards.
                println(it)
            }

            return super.onConsoleMessage(consoleMessage)
        }
    }

    companion object {
        /**
         * Serves as the fragment's TAG; the cast makes the nullable canonical name non-null.
         */
        val VIEW_COMMS_POST_DETAILS_TAG = ViewCommsPostFragment::class.java.canonicalName as String

        /**
         * Argument key whose string value onCreate passes to loadCommsPostDetails.
         */
        const val TAG_COMMS_POST_ID = "COMMS_POST_FKEY"

        /**
         * WebView progress value, on a 0 to 100 scale, at which the loading indicator is hidden.
         */
        const val HIDE_LOADING_PERCENTAGE = 100

        /**
         * The supplied bundle becomes the arguments as given; it must carry a string under
         * TAG_COMMS_POST_ID for anything to load.
         */
        @JvmStatic
        fun newInstance(args: Bundle?) = ViewCommsPostFragment().apply { arguments = args }
    }
}
