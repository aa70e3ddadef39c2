/*
 * Shows one learning document. The body loads in an embedded web view fragment, and a bottom sheet
 * lists the learning outcomes, tagged children and comments. onCreate reads the document type, id
 * and a scroll flag from the launching intent and asks the view model to load the document. Two
 * LiveData observers then rebuild the sheet's lists whenever the view model emits new values, and
 * the comment bar posts new comments back through the view model. documentType must be resolved
 * first, because the load, the observers and the web view URL all read it. Links to observations
 * inside the document open ObservationDetailsActivity, and any other link goes to an external
 * viewer.
 */
package com.ralvinia.home.features.learning.learningdocument

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.velralin.model.Child
import com.ralvinia.home.R
import com.ralvinia.home.common.datetime.NewDateUtilities
import com.ralvinia.home.common.firebase.events.AnalyticEventCategory
import com.ralvinia.home.common.firebase.events.AnalyticsEventLogger
import com.ralvinia.home.common.graphics.GlideImageUtilities
import com.ralvinia.home.common.graphics.slideUpFromBottom
import com.ralvinia.home.common.network.getLearningTableUrl
import com.ralvinia.home.common.network.getStoryUrl
import com.ralvinia.home.common.utilities.ItemDetailsLoadingError
import com.ralvinia.home.databinding.ActivityLearningDocumentDetailBinding
import com.ralvinia.home.features.learning.observation.ObservationDetailsActivity
import com.ralvinia.home.features.shared.webview.RefreshCookie
import com.ralvinia.home.features.shared.webview.WebViewFragment
import com.ralvinia.home.features.shared.webview.getWebViewListener
import com.ralvinia.home.helpers.FragmentHelpers
import com.ralvinia.home.model.classes.CommentModel
import com.ralvinia.home.model.classes.PublishStatus
import com.ralvinia.home.repositories.ObservationDetailRepository
import com.ralvinia.home.viewmodels.learning.LearningDocumentViewModel
import com.ralvinia.stardust.components.molecules.comments.ReceivedCommentView
import com.ralvinia.stardust.components.molecules.comments.SentCommentView
import com.ralvinia.stardust.components.molecules.items.ImageTextListItemView
import com.ralvinia.stardust.components.molecules.OutcomesView
import com.ralvinia.stardust.interfaces.comments.ICommentView

import model.enums.EnumDocumentType
import model.learning.Outcome

import net.cachapa.expandablelayout.ExpandableLayout

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Activity which shows the [Learning document] with relevant details (tagged children, learning outcomes, comments).
 * This activity also allows the user to upload new [CommentModel]'s
 */
class LearningDocumentDetailActivity : AppCompatActivity() {
    /**
     * The three string keys are the intent extras callers supply. The two percentages scale the
     * screen height in setUpWebView and setupBottomSheetView.
     */
    companion object {
        /** Url scheme used for links to observations inside a document */
        const val observationUrl = "ralvinia://observations/"

        /** Key to get the document id of the selected item */
        const val SELECTED_DOCUMENT_ID_TAG = "SELECTED_DOCUMENT_ID"

        /** Key to get the type of the selected item */
        const val DOCUMENT_TYPE = "DOCUMENT_TYPE"

        /** Key to get the boolean value to scroll bottom sheet to comments is expanded */
        const val SCROLL_TO_DOCUMENT_COMMENTS_TAG = "SCROLL_TO_DOCUMENT_COMMENTS"

        /** Height percentage for the WebView fragment container */
        const val WEB_VIEW_HEIGHT_PERCENTAGE = 0.9

        /** Percentage value for the collapsed height bottom sheet [BottomSheet] */
        const val BOTTOM_SHEET_HEIGHT_PERCENTAGE = 0.1
    }

    private val viewModel: LearningDocumentViewModel by viewModel()

    private lateinit var binding: ActivityLearningDocumentDetailBinding
    /**
     * Stays 0 until getDocumentById reads the extra. setUpWebView builds the URL from it, so
     * onCreate calls getDocumentById before setUpViews.
     */
    private var documentId = 0
    /**
     * Read once from the intent. While true, every non-empty comment list that arrives expands the
     * sheet and scrolls to the last comment.
     */
    private var shouldScrollToComments = false
    /**
     * Assigned only when the type resolves; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var documentType: EnumDocumentType

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLearningDocumentDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        shouldScrollToComments = intent.getBooleanExtra(SCROLL_TO_DOCUMENT_COMMENTS_TAG, false)

        // A null type means the extra was missing or unknown, and the activity closes without
        // loading anything.
        val type = getEnumDocumentType()
        if (type != null) {
            documentType = type
            getDocumentById()
            addObservers()
            setUpViews()
        } else {
            Toast.makeText(this, getString(R.string.empty_type_error_message), Toast.LENGTH_LONG)
                .show()
            finish()
        }
    }

    /**
     * Uppercases the extra so a value like "learning_story" matches LEARNING_STORY. An unknown
     * name makes valueOf throw IllegalArgumentException, which is caught and recorded, and the
     * method returns null. A missing extra also returns null, after recording
     * ItemDetailsLoadingError.
     */
    private  fun getEnumDocumentType(): EnumDocumentType? {
        var type: EnumDocumentType? = null
        try{
            type = intent.getStringExtra(DOCUMENT_TYPE)?.uppercase()?.let { EnumDocumentType.valueOf(it) }
            if (type == null) {
                FirebaseCrashlytics.getInstance().recordException(ItemDetailsLoadingError("Empty Learning Document type"))
            }
        } catch (exception: Exception) {
            FirebaseCrashlytics.getInstance().recordException(exception)
        }
        return type
    }

    override fun onStart() {
        super.onStart()

        // Runs on every onStart, so coming back from an opened observation logs another page view.
        AnalyticsEventLogger(this).logPageView(AnalyticEventCategory("learning", "documentation"), "childview")
    }

    private fun getDocumentById() {
        // hasExtra is checked because getIntExtra returns the default 0, which can't be told apart
        // from a real id of 0.
        if (intent.hasExtra(SELECTED_DOCUMENT_ID_TAG)){
            documentId = intent.getIntExtra(SELECTED_DOCUMENT_ID_TAG, 0)
            viewModel.getLearningDocumentById(documentId, documentType)
        } else {
            Toast.makeText(this, getString(R.string.empty_id_error_message), Toast.LENGTH_LONG)
                .show()
            FirebaseCrashlytics.getInstance().recordException(ItemDetailsLoadingError("Empty Learning Document ID"))
            finish()
        }
    }

    private fun addObservers() {
        // A null document is ignored, so views built from an earlier emission stay as they are.
        viewModel.currentDocument.observe(this) { document ->
            if (document != null) {
                setLearningOutcomes(document.learningOutcomes)
                setTaggedChildren(document.children)
            }
        }

        viewModel.commentList.observe(this) { commentList ->
            if (commentList != null) setComments(commentList)
        }
    }
    /**
     * An empty list hides the whole outcomes section. Otherwise old rows are removed first, so
     * repeated emissions don't duplicate them; for example, 3 outcomes give a plural label for 3
     * and three OutcomesView rows.
     */
    private fun setLearningOutcomes(learningOutcomes: List<Outcome>) {
        if (learningOutcomes.isEmpty()) {
            binding.bottomSheet.binding.clOutcomesRootContainer.visibility = View.GONE
        } else {
            binding.bottomSheet.binding.clOutcomesRootContainer.visibility = View.VISIBLE
            binding.bottomSheet.binding.llOutcomes.removeAllViews()
            binding.bottomSheet.binding.tvOutcomes.text = resources.getQuantityString(
                R.plurals.obs_outcome_count,
                learningOutcomes.size,
                learningOutcomes.size
            )
            for (element in learningOutcomes) {
                val outcomesView = OutcomesView(this)
                outcomesView.tvOutcomeName.text = element.name.trim()
                binding.bottomSheet.binding.llOutcomes.addView(outcomesView)
            }
        }
    }

    /**
     * Unlike outcomes, the header count is shown even for an empty list.
     */
    private fun setTaggedChildren(taggedChildren: List<Child>) {
        binding.bottomSheet.binding.llTagsContainer.removeAllViews()
        binding.bottomSheet.binding.tvTaggedChildren?.text = resources.getQuantityString(
            R.plurals.obs_tagged_children_count,
            taggedChildren.size,
            taggedChildren.size
        )

        val childFkeys = viewModel.getCurrentUsersChildFkeys()
            // Groups by whether the child belongs to the current user and adds that group first,
            // keeping the original order within each group. For example, [A other, B own, C other]
            // is shown as B, A, C.
            taggedChildren.groupBy { child -> childFkeys.contains(child.fkey) }
            .let { groupedChildren ->
                groupedChildren[true]?.forEach { child ->
                    setTaggedChild(child, true)
                }
                groupedChildren[false]?.forEach { child ->
                    setTaggedChild(child, false)
                }
            }
    }

    /**
     * fullName is split on single spaces. The user's own children get their full name and initials
     * from the first two words; other children show only their first word and a single initial.
     */
    private fun setTaggedChild(child: Child, isChildOfCurrentUser: Boolean) {
        val imageTextListItemView = ImageTextListItemView(this)
        val childName = child.fullName?.split(" ")
        if (isChildOfCurrentUser) {
            GlideImageUtilities.loadProfileImage(
            context = this,
            imageView = imageTextListItemView.ivItemImage,
            userImageUrl = child.image,
            userInitials = GlideImageUtilities.getInitials(childName?.get(0), childName?.getOrNull(1))
            )
            imageTextListItemView.tvItemTitle.text = child.fullName.toString()
        } else {
            GlideImageUtilities.loadProfileImage(
                context = this,
                imageView = imageTextListItemView.ivItemImage,
                userImageUrl = child.image,
                userInitials = GlideImageUtilities.getInitials(childName?.get(0), "")
            )
            imageTextListItemView.tvItemTitle.text = childName?.get(0)
        }

        binding.bottomSheet.binding.llTagsContainer.addView(imageTextListItemView)
    }

    private fun setComments(commentList: List<CommentModel>) {
        // Cleared before rebuilding so each emission replaces the list rather than appending to
        // it.
        binding.bottomSheet.binding.llComments.removeAllViews()
        if (commentList.isEmpty()) {
            // An empty list shows only this label and never triggers the scroll below.
            binding.bottomSheet.binding.tvComments.text = getString(R.string.no_comments_yet).uppercase()
        } else {
            binding.bottomSheet.binding.tvComments.text = resources.getQuantityString(
                R.plurals.number_comments,
                commentList.size,
                commentList.size
            )
            // Read once per rebuild and compared with each comment's author userRef to choose the
            // sent or received style.
            val parentGuardianUserRef = viewModel.getParentGuardianUserRef()
            commentList.forEach {
                binding.bottomSheet.binding.llComments.addView(getCommentView(it, parentGuardianUserRef))
            }

            if (shouldScrollToComments) {
                binding.bottomSheet.setStateExpanded()
                // post defers the scroll until after the layout pass, so the newly added comment
                // views have been measured and the scroll reaches the real bottom.
                binding.bottomSheet.binding.svParent.post(Runnable {
                    binding.bottomSheet.binding.svParent.fullScroll(View.FOCUS_DOWN)
                })
            }
        }
    }

    private fun getCommentView(commentModel: CommentModel, parentGuardianUserRef: String?): View {
        val comment = commentModel.comment

        // The comment is shown as sent when the author's userRef equals the current parent's ref,
        // and as received otherwise.
        val commentView = if (comment.author.userRef == parentGuardianUserRef) {
            getSendCommentView(commentModel)
        } else {
            getReceiveCommentView(commentModel)
        }

        commentView.setContent(comment.content)
        // The cast assumes the ICommentView returned by the helpers is also a View.
        return commentView as View
    }

    private fun getSendCommentView(commentModel: CommentModel): ICommentView {
        val comment = commentModel.comment
        val view = SentCommentView(this)
        // Only Failed shows the unpublished state. Pending shows a posting message instead of a
        // time, Published shows the formatted insertion time, and Failed leaves the timestamp
        // label untouched.
        view.setIsPublished(commentModel.status != PublishStatus.Failed)
        when(commentModel.status){
            PublishStatus.Pending -> view.timestampTextLabel.text = view.resources.getString(R.string.posting_comment_message)
            PublishStatus.Published -> view.setDateAndTime(NewDateUtilities.getPrettyDateTimeString(comment.insertedAt, "yyyy-MM-dd'T'HH:mm:ss'Z'"))
            else -> {}
        }

        // Retry posts the same content again and passes the comment's id converted to Int.
        view.setOnRetryClickListener {
            viewModel.postComment(comment.content, comment.id.toInt())
        }
        return view
    }

    private fun getReceiveCommentView(commentModel: CommentModel): ICommentView {
        val comment = commentModel.comment

        val view = ReceivedCommentView(this).apply {
            // Only the author's first word is used as the display name and for the initials. A
            // null name leaves the author name unset.
            comment.author.name?.split(" ")?.firstOrNull()?.let { this.setAuthorName(it) }
            this.authorImageView?.let { authorImageView ->
                GlideImageUtilities.loadProfileImage(
                    context = this@LearningDocumentDetailActivity,
                    imageView = authorImageView,
                    userImageUrl = comment.author.image,
                    userInitials = comment.author.name?.split(" ")?.firstOrNull() ?: ""
                )
            }
            // Adding the corresponding background drawable
            if (comment.author.type?.equals("educator", true) == true) {
                this.setBackgroundDrawable(R.drawable.bg_comment_type_other_educator)
            } else {
                this.setBackgroundDrawable(R.drawable.bg_comment_type_other_parent)
            }
        }
        // insertedAt is parsed as a UTC timestamp in ISO form with a literal Z.
        view.setDateAndTime(NewDateUtilities.getPrettyDateTimeString(comment.insertedAt, "yyyy-MM-dd'T'HH:mm:ss'Z'"))

        return view
    }

    /**
     * The header listeners are wired first. The comment bar is configured before showCommentBar
     * slides it in, so it is already set up when it appears.
     */
    private fun setUpViews() {

        binding.bottomSheet.binding.tvTaggedChildren.setOnClickListener {
            onTextLabelClicked(binding.bottomSheet.binding.elTags, binding.bottomSheet.binding.ivTaggedMoreArrow,)
        }

        binding.bottomSheet.binding.tvOutcomes.setOnClickListener {
            onTextLabelClicked(binding.bottomSheet.binding.elOutcomes, binding.bottomSheet.binding.ivOutcomesArrow,)
        }

        setUpWebView()
        setupBottomSheetView()
        setupCommentBar()
        showCommentBar()
    }

    /**
     * Toggles first and then reads isExpanded, so the arrow animation matches the new state, not
     * the old one.
     */
    private fun onTextLabelClicked(expandableLayout: ExpandableLayout?, arrowIcon: ImageView?) {
        expandableLayout?.toggle()
        if (expandableLayout?.isExpanded == true) {
            // Rotating the arrow upside down
            val rotationAnimation = AnimationUtils.loadAnimation(this, R.anim.dropdown_down_rotation)
            arrowIcon?.startAnimation(rotationAnimation)
        } else {
            // Rotating the arrow right side up
            val rotationAnimation = AnimationUtils.loadAnimation(this, R.anim.dropdown_up_rotation)
            arrowIcon?.startAnimation(rotationAnimation)
        }
    }

    /**
     * Function to set up the web view that holds the learning story/learning table
     */
    private fun setUpWebView() {
        // Setting the height of the webView container to 90% of the device height
        val height = ((resources.displayMetrics.heightPixels*WEB_VIEW_HEIGHT_PERCENTAGE))
        val layoutParams = binding.flFragmentContainer.layoutParams
        layoutParams?.height= height.toInt()
        binding.flFragmentContainer.layoutParams = layoutParams

        // Only stories and tables have a URL builder, and both use the documentId read from the
        // intent.
        val documentUrl =   when (documentType) {
            EnumDocumentType.LEARNING_STORY -> getStoryUrl(documentId)
            EnumDocumentType.LEARNING_TABLE -> getLearningTableUrl(documentId)
            else -> ""
        }

        // Creating a bundle to be sent to the web view fragment
        val bundle = Bundle()
        // These bundle keys are what WebViewFragment reads. The cookie and its domain are added
        // only when the view model has a refresh cookie.
        bundle.putString("access_token", viewModel.getAccessToken())
        viewModel.getRefreshCookie()?.let {
            val refreshCookie = RefreshCookie(it)
            bundle.putString("cookie", refreshCookie.toString())
            bundle.putString("cookie_url", refreshCookie.domain)
        }
        bundle.putString("url", documentUrl)
        bundle.putBoolean("is_zoom_enabled", true)
        val webViewFragment = WebViewFragment().apply { arguments = bundle }

        webViewFragment.addWebViewClient( object : WebViewClient() {
            // This adds the webview client to the document webview so that
            // when the user clicks on the attached observations link, the user is navigated
            // to the observation
            override fun shouldOverrideUrlLoading(view: WebView,url: String?): Boolean {

                if (url?.contains(observationUrl, ignoreCase = true) == true) {

                    url.substring(url.indexOf(observationUrl, ignoreCase = true) + observationUrl.length)
                        .takeWhile { it.isDigit() }.let {
                        ObservationDetailRepository().getObservation(it.toInt())
                        // start Observation detail activity here
                        val intentObservationDetails = Intent(this@LearningDocumentDetailActivity,
                            ObservationDetailsActivity::class.java)

                        // key for getting the id of selected observation
                        intentObservationDetails.putExtra("observation_id", it.toInt())

                        startActivity(intentObservationDetails)

                    }
                } else if (url != null) {
                    // Creates a web intent rather than having to navigate to a link outside the webView
                    // in which there is no navigation
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(url)
                    try {
                        // If no app can handle the URL, the exception is recorded and the tap does
                        // nothing.
                        startActivity(intent)
                    } catch (exception: ActivityNotFoundException) {
                        FirebaseCrashlytics.getInstance().recordException(exception)
                    }
                }
                // Always returning true tells the WebView never to load a clicked URL itself, so
                // every link navigation is handled by the branches above.
                return true
            }
        })

        // The client and listener are attached before the fragment is added to the container.
        webViewFragment.setWebViewListener(getWebViewListener(this))
        FragmentHelpers(supportFragmentManager).addFragment(R.id.flFragmentContainer, webViewFragment)
    }

    private fun setupBottomSheetView() {
        val bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheet)
        // For example, a 2000 px screen leaves 200 px of the sheet visible while collapsed.
        bottomSheetBehavior.peekHeight = (resources.displayMetrics.heightPixels * BOTTOM_SHEET_HEIGHT_PERCENTAGE).toInt()
    }

    private fun showCommentBar() {
        binding.bottomSheet.binding.uibDocumentCommentBar?.slideUpFromBottom()
    }

    private fun setupCommentBar() {
        binding.bottomSheet.binding.apply {
            uibDocumentCommentBar?.setSubmitButtonText(resources.getString(R.string.post_comment_button_title).uppercase())
            uibDocumentCommentBar.setShowBackButton(false)
            // When the comment input gains focus, the sheet scrolls to its bottom after layout, so
            // the latest comments stay in view.
            uibDocumentCommentBar.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    svParent.post(Runnable {
                        svParent.fullScroll(View.FOCUS_DOWN)
                    })

                }
            }

            // Null content is not posted, but the analytics event is logged on every submit either
            // way.
            uibDocumentCommentBar.setInputSubmitListener { content ->
                content?.let { viewModel.postComment(it) }
                AnalyticsEventLogger(this@LearningDocumentDetailActivity).logEvent("learning_documentation_add_comment")
            }
        }
    }
}
