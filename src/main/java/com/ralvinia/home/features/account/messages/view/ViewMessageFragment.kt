/*
 * Shows one admin message (banner image, title, service, author line, body, link) with its comment
 * thread, and lets the user post new comments or retry failed ones. onCreate decodes a
 * MessageSummary from the arguments and posts it to the view model's selectedMessage as a
 * placeholder. It then asks MessagesProvider for the full message and posts that over the
 * placeholder. Each value the view observes goes to ViewMessagePresenter for the content and to
 * MessagesCommentsPresenter for the comments. The fragment attaches itself to both presenters and
 * renders through its IMessageView and ICommentsView setters. Presenters are attached before
 * observers are added and detached before the binding is released.
 */
package com.ralvinia.home.features.account.messages.view

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.ralvinia.home.R
import com.ralvinia.home.common.append
import com.ralvinia.home.common.datetime.DateStringParser
import com.ralvinia.home.common.firebase.events.AnalyticEventAction
import com.ralvinia.home.common.firebase.events.AnalyticEventCategory
import com.ralvinia.home.common.firebase.events.AnalyticsEventLogger
import com.ralvinia.home.common.fragments.ITaggedFragment
import com.ralvinia.home.common.graphics.GlideImageUtilities
import com.ralvinia.home.common.media.MediaPreviewActivity
import com.ralvinia.home.common.utilities.safeToast
import com.ralvinia.home.databinding.FragmentViewMessageBinding
import com.ralvinia.home.features.account.messages.MessagesProvider
import com.ralvinia.home.features.shared.comments.ICommentsView
import com.ralvinia.home.model.classes.CommentModel
import com.ralvinia.home.model.classes.PublishStatus
import com.ralvinia.home.model.classes.account.message.AdminMessage
import com.ralvinia.home.model.classes.account.message.MessageSummary
import com.ralvinia.home.model.mapper.toAdminMessage
import com.ralvinia.home.model.mapper.toCommentModel
import com.ralvinia.stardust.components.molecules.comments.SentCommentView
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import model.Media
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.ocpsoft.prettytime.PrettyTime
import java.util.Locale

/**
 * Implements both view interfaces so the two presenters can render content and comments into the
 * same layout.
 */
class ViewMessageFragment : Fragment(), ITaggedFragment, IMessageView, ICommentsView {

    companion object {
        /**
         * Argument key whose value must be a MessageSummary encoded as JSON with
         * kotlinx.serialization; onCreate reads nothing else.
         */
        const val TAG_ADMIN_POST_SUMMARY = "TAG_ADMIN_POST_SUMMARY"
        private const val VIEW_MESSAGE_TAG = "ViewMessageFragment"
        @JvmStatic
        fun newInstance(args: Bundle?): ViewMessageFragment {
            val fragment = ViewMessageFragment()
            // The bundle is stored as given; without the summary key, onCreate posts nothing and
            // the screen never receives content.
            fragment.arguments = args
            return fragment
        }
    }

    override val TAG: String = "ViewMessageFragment"

    private var _binding: FragmentViewMessageBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView; any setter reached outside that window
     * throws.
     */
    private val binding get() = _binding!!

    /**
     * Both presenters live as long as the fragment, not the view, so setupView re-attaches the
     * same instances when the view is recreated.
     */
    private var presenter: ViewMessagePresenter = ViewMessagePresenter()
    private var commentPresenter: MessagesCommentsPresenter = MessagesCommentsPresenter()
    private val viewModel: MessagesViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A malformed JSON string makes decodeFromString throw here, and nothing catches it.
            val adminPostSummary = it.getString(TAG_ADMIN_POST_SUMMARY)?.let { postSummary ->
                Json.decodeFromString<MessageSummary>(postSummary)
            }
            adminPostSummary?.let { summary ->
                viewModel.selectedMessage.postValue(AdminMessage(summary))
                val messagesProvider = MessagesProvider()
                messagesProvider.getMessage(summary.id, summary.service.fkey) { adminPost, resultError ->
                    if (resultError != null) {
                        // On error the placeholder built from the summary stays on screen.
                        safeToast("There was an error retrieving the admin post")
                    }
                    // Checked separately from the error, so a result that carries both an error
                    // and a message still replaces the placeholder.
                    if (adminPost != null) {
                        val selectedMessage = adminPost.toAdminMessage()
                        viewModel.selectedMessage.postValue(selectedMessage)
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentViewMessageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // setupView attaches the presenters, so it must run before addDataObservers; otherwise the
        // first emitted message could reach a detached presenter.
        setupView()
        setupToolBar()
        setupCommentBar()
        addDataObservers()

        activity?.let { activity ->
            val eventLogger = AnalyticsEventLogger(activity)
            val category = AnalyticEventCategory("account", "messages", "viewmessage")
            eventLogger.logPageView(category, "childview")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Teardown order matters: presenters are detached before the binding is nulled, because a
        // presenter callback arriving after that would hit the throwing binding getter.
        removeAndResetDataObservers()
        presenter.detachView()
        commentPresenter.detachView()
        _binding = null
    }

    override fun onDestroy() {
        viewModel.selectedMessage.value = null
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        activity?.let { activity ->
            val imm = ContextCompat.getSystemService(activity, InputMethodManager::class.java)
            // Uses whichever view currently holds focus; if none has focus the token is null.
            imm?.hideSoftInputFromWindow(activity.currentFocus?.windowToken, 0)
        }
    }

    private fun setupView() {
        presenter.attachView(this)
        commentPresenter.attachView(this)

        // Only a shrinking bottom edge triggers the scroll, for example 1800 to 1100; growth is
        // ignored, so the newest comments and the comment bar stay in view.
        binding.svMessageContentContainer.addOnLayoutChangeListener { _, _, _, _, bottom, _, _, _, oldBottom ->
            if (oldBottom > bottom) {
                binding.svMessageContentContainer.fullScroll(View.FOCUS_DOWN)
            }
        }

        binding.ivBannerImage.setOnClickListener {
            presenter.onClickBannerImage()
        }
    }

    private fun setupToolBar() {
        (activity as? AppCompatActivity)?.let { activity ->
            activity.setSupportActionBar(binding.tbViewMessage)
            activity.supportActionBar?.let { supportBar ->
                supportBar.setDisplayHomeAsUpEnabled(true)
                supportBar.setDisplayShowHomeEnabled(true)
                // Set after setSupportActionBar, because supportActionBar refers to the toolbar
                // only from that call on.
                supportBar.title = this.resources.getString(R.string.admin_post_title)
            }
            binding.tbViewMessage.setNavigationIcon(R.drawable.ic_nav_back)
            binding.tbViewMessage.setNavigationOnClickListener {
                this.activity?.onBackPressed()
            }
            // Enables the options-menu callbacks for this fragment while it uses the activity's
            // toolbar.
            setHasOptionsMenu(true)
        }
    }

    private fun addDataObservers() {
        // Bound to the view lifecycle, so it stops delivering when the view is destroyed and a
        // recreated view gets the current value again.
        viewModel.selectedMessage.observe(viewLifecycleOwner) {
            it?.let { post ->
                val comments = post.comments
                presenter.setMessageContent(post)
                // Mapped comments are reversed before display, so a stored order a, b, c is shown
                // as c, b, a.
                commentPresenter.setComments(comments.map { c -> c.toCommentModel() }.reversed())
            }
        }
    }

    /**
     * The value is kept while only the view is destroyed, so a view recreated from the back stack
     * renders the loaded message again. It is cleared in onDestroy. The null check in the observer
     * skips a cleared state.
     */
    private fun removeAndResetDataObservers() {
        viewModel.selectedMessage.removeObservers(this)
    }

    override fun onBannerImageClicked(imageUrl: String) {
        activity?.let { activity ->
            val intent = Intent(activity, MediaPreviewActivity::class.java)
            // A single-item list; its position 0 is the index passed as KEY_SELECTED_MEDIA_ITEM_ID
            // below. The list is handed over through a static field on MediaPreviewActivity rather
            // than through the intent.
            val mediaItemList = arrayListOf(Media(0, imageUrl, imageUrl, null, "image/jpeg", null, null, null, null, imageUrl, null))
            MediaPreviewActivity.mediaList = mediaItemList
            intent.putExtra(MediaPreviewActivity.KEY_SELECTED_MEDIA_ITEM_ID, 0)
            activity.startActivity(intent)
        }
    }

    override fun setBannerImageUrl(url: String) {
        activity?.let { activity ->
            GlideImageUtilities.loadNonProfilePictureMediaItem(activity, binding.ivBannerImage, url, R.drawable.ic_text_observation)
        }
    }

    override fun setHasImageAttachment(hasBannerImage: Boolean) {
        binding.ivBannerImage.visibility = if (hasBannerImage) View.VISIBLE else View.GONE
    }

    override fun setTitle(title: String) {
        binding.tlMessageTitle.text = title
    }

    override fun setServiceName(serviceName: String) {
        binding.tlServiceName.text = serviceName
    }

    override fun setAuthorDetails(imageUrl: String?, name: String, date: String) {
        imageUrl?.let { url ->
            activity?.let { activity ->
                GlideImageUtilities.loadProfileImage(activity, binding.ivAuthorAvatar, url, name.first().toString())
            }
        }

        binding.tlAuthorDateTime.text = name.append(date, resources.getString(R.string.dot_separator))
    }

    override fun setMessageBody(body: String) {
        binding.tlMessageBody.text = body
    }

    override fun setHasLinkAttachment(hasLinkAttachment: Boolean) {
        binding.llLinksContainer.visibility = if (hasLinkAttachment) View.VISIBLE else View.GONE
    }

    override fun setLinkUrl(url: String) {
        binding.tlLink.text = url
        // Each call replaces the previous listener, so a tap always opens the most recently set
        // url.
        binding.tlLink.setOnClickListener {
            activity?.let { activity ->
                val intent = Intent(Intent.ACTION_VIEW).apply {
                    data = Uri.parse(url)
                }
                try {
                    activity.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    // No app can open the link; the tap does nothing.
                }
            }
        }
    }

    override fun setCommentBarVisibility(isVisible: Boolean) {
        binding.uibAdminCommentBar.visibility = if (isVisible) View.VISIBLE else View.GONE
        // Clearing focus on both show and hide keeps a hidden bar from holding focus or the
        // keyboard.
        binding.uibAdminCommentBar.clearFocus()
    }

    override fun setCommentCount(count: Int) {
        // Zero gets its own string, because quantity strings do not pick a zero form in every
        // locale. Otherwise count is passed twice, once to choose the plural form and once as the
        // format argument: 3 gives the "other" form filled with 3.
        binding.tvMessageCommentTitle.text = if (count == 0) {
            resources.getString(R.string.no_comments_yet)
        } else {
            resources.getQuantityString(R.plurals.number_comments, count, count)
        }
    }

    override fun setComments(comments: List<CommentModel>, isRefreshingView: Boolean?) {
        activity?.let { activity ->
            binding.llMessageComments.removeAllViews()

            comments.forEach { commentModel ->
                val comment = commentModel.comment
                val commentView = SentCommentView(activity).apply {
                    // Only Failed shows as unpublished; Pending and Published both count as
                    // published here.
                    this.setIsPublished(commentModel.status != PublishStatus.Failed)

                    if(commentModel.status == PublishStatus.Pending) {
                        timestampTextLabel.text = resources.getString(R.string.posting_comment_message)
                    }

                    if(commentModel.status == PublishStatus.Published) {
                        // The pattern's Z expects a numeric offset such as +0000 at the end of
                        // insertedAt.
                        val date = DateStringParser(comment.insertedAt, "yyyy-MM-dd'T'HH:mm:ssZ").toDateTime()
                        // Turns the parsed date into a relative phrase measured from now.
                        val prettyTime = PrettyTime().format(date.toDate())
                        this.setDateAndTime(prettyTime)
                    }
                    // Retry posting a failed comment
                    setOnRetryClickListener {
                        val adminPost = presenter.adminPost
                        if(adminPost != null) {
                            commentPresenter.postComment(adminPost.summary.id, adminPost.summary.service.fkey, comment.content, comment.id.toInt(), true)
                        }
                    }

                }

                commentView.setContent(comment.content)
                binding.llMessageComments.addView(commentView)
            }
        }

        // Only an explicit true scrolls; null and false leave the scroll position as it is.
        if (isRefreshingView == true) {
            binding.svMessageContentContainer.fullScroll(View.FOCUS_DOWN)
        }
    }

    private fun setupCommentBar() {
        setCommentBarVisibility(true)
        // Button text is upper-cased with the device locale, so case rules follow the user's
        // language.
        binding.uibAdminCommentBar.submitButtonText = resources.getString(R.string.post_comment_button_title).uppercase(Locale.getDefault())
        binding.uibAdminCommentBar.showBackButton = false
        // Focusing the input scrolls to the end so the latest comments sit right above the bar.
        binding.uibAdminCommentBar.setOnFocusChangeListener { view, focused ->
            if (focused) binding.svMessageContentContainer.fullScroll(View.FOCUS_DOWN)
        }


        binding.uibAdminCommentBar.setInputSubmitListener{ text ->
            if (text != null) {
                presenter.adminPost?.let { post ->
                    commentPresenter.postComment(post.summary.id, post.summary.service.fkey, text, null, false)
                    binding.svMessageContentContainer.fullScroll(View.FOCUS_DOWN)
                    val imm: InputMethodManager = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(binding.uibAdminCommentBar.windowToken, 0)
                    activity?.let { activity ->
                            val eventLogger = AnalyticsEventLogger(activity)
                            val category = AnalyticEventCategory("account", "messages", "comment")
                            // Logged only after postComment has been called, so tapping submit
                            // with no loaded message records no event.
                            eventLogger.logAction(category, AnalyticEventAction("add"))
                    }
                }
            }
        }
    }
}
