/*
 * Shows one learning story. A web fragment renders the story page, and a bottom sheet lists the
 * story's learning outcomes, its tagged children and its comments; a comment bar at the bottom
 * posts new comments. onCreate reads the story id and asks the view model to load that story
 * before any views are set up, because setUpWebView builds the page URL from storyId. The view
 * model's currentStory and commentList LiveData drive the bottom sheet sections, which rebuild
 * their lists on each non-null emission. Links tapped in the page never load inside the WebView:
 * observation links open the observation details screen, and all other URLs go to an external
 * viewer.
 */
package com.ralvinia.home.features.learning.stories

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.velralin.model.Child
import com.ralvinia.home.R
import com.ralvinia.home.common.datetime.NewDateUtilities
import com.ralvinia.home.common.firebase.events.AnalyticEventCategory
import com.ralvinia.home.common.firebase.events.AnalyticsEventLogger
import com.ralvinia.home.common.graphics.GlideImageUtilities
import com.ralvinia.home.common.graphics.slideUpFromBottom
import com.ralvinia.home.common.network.getStoryUrl
import com.ralvinia.home.common.utilities.ItemDetailsLoadingError
import com.ralvinia.home.features.learning.observation.ObservationDetailsActivity
import com.ralvinia.home.features.shared.webview.RefreshCookie
import com.ralvinia.home.features.shared.webview.WebViewFragment
import com.ralvinia.home.features.shared.webview.getWebViewListener
import com.ralvinia.home.helpers.FragmentHelpers
import com.ralvinia.home.model.classes.CommentModel
import com.ralvinia.home.model.classes.PublishStatus
import com.ralvinia.home.repositories.ObservationDetailRepository
import com.ralvinia.home.viewmodels.learning.StoryViewModel
import com.ralvinia.stardust.components.atoms.texts.TextLabel
import com.ralvinia.stardust.components.molecules.OutcomesView
import com.ralvinia.stardust.components.molecules.comments.ReceivedCommentView
import com.ralvinia.stardust.components.molecules.comments.SentCommentView
import com.ralvinia.stardust.components.molecules.items.ImageTextListItemView
import com.ralvinia.stardust.interfaces.comments.ICommentView
import kotlinx.android.synthetic.main.activity_story_detail.*
import model.learning.Outcome
import net.cachapa.expandablelayout.ExpandableLayout
import org.jetbrains.anko.sdk27.coroutines.onClick
import org.jetbrains.anko.sdk27.coroutines.onFocusChange
import org.koin.androidx.viewmodel.ext.android.viewModel

class StoryDetailActivity : AppCompatActivity() {

    /**
     * Koin supplies this view model lazily, so it is created on first access in getStoryById.
     */
    private val viewModel by viewModel<StoryViewModel>()

    /**
     * Never reset once read from the intent, so each non-empty comment list that arrives expands
     * the sheet and scrolls to the bottom again.
     */
    private var shouldScrollToComments = false
    /**
     * Stays 0 when the intent has no story id extra.
     */
    private var storyId = 0

    companion object {
        /**
         * Matched case-insensitively against tapped URLs; the run of digits right after this
         * prefix is taken as the observation id.
         */
        const val observationUrl = "ralvinia://observations/"

        const val SELECTED_STORY_ID_TAG = "SELECTED_STORY_ID"
        const val SCROLL_TO_STORY_COMMENTS_TAG = "SCROLL_TO_STORY_COMMENTS"

        /**
         * Fractions of the display height: on a 2000 px tall screen, the web container is 1800 px
         * and the sheet peeks 200 px.
         */
        const val WEB_VIEW_HEIGHT_PERCENTAGE = 0.9
        const val BOTTOM_SHEET_HEIGHT_PERCENTAGE = 0.1
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_story_detail)

        shouldScrollToComments = intent.getBooleanExtra(SCROLL_TO_STORY_COMMENTS_TAG, false)

        // Must run before setUpViews, because setUpWebView reads storyId to build the page URL.
        getStoryById()
        addObservers()
        setUpViews()
    }

    override fun onStart() {
        super.onStart()

        // Runs on every onStart, so returning to this screen from another one logs a second page
        // view.
        AnalyticsEventLogger(this).logPageView(AnalyticEventCategory("learning", "documentation"), "childview")
    }

    /** Fetch the story id from the intent and load the story; close the screen if the id is missing */
    private fun getStoryById() {
        if (intent.hasExtra(SELECTED_STORY_ID_TAG)) {
            storyId = intent.getIntExtra(SELECTED_STORY_ID_TAG, 0)

            viewModel.getStoryById(storyId)
        } else {
            Toast.makeText(this, getString(R.string.empty_id_error_message), Toast.LENGTH_LONG).show()
            FirebaseCrashlytics.getInstance().recordException(ItemDetailsLoadingError("Empty Story ID"))
            finish()
        }
    }

    /** Update the views when the current story or its comments change */
    private fun addObservers() {
        // Both observers are tied to this activity's lifecycle; null values are ignored, so the
        // views already shown stay in place.
        viewModel.currentStory.observe(this@StoryDetailActivity, Observer {
            if (it != null) {
                // Show list of learning outcomes if any.
                setLearningOutcomes(it.learningOutcomes)

                // Show list of tagged children if any.
                setTaggedChildren(it.children)
            }
        })

        viewModel.commentList.observe(this@StoryDetailActivity, Observer {
            if (it != null) {
                setComments(it)
            }
        })
    }

    /** Show list of learning outcomes if any. Otherwise, hide the section */
    private fun setLearningOutcomes(outcomes: List<Outcome>) {
        if (outcomes.isEmpty())
            // Every lookup is a safe call, so a missing bottomSheet or child view makes the line
            // do nothing instead of crashing.
            bottomSheet?.findViewById<ConstraintLayout>(R.id.clOutcomesRootContainer)?.visibility = View.GONE
        else {
            bottomSheet?.findViewById<ConstraintLayout>(R.id.clOutcomesRootContainer)?.visibility = View.VISIBLE
            // Cleared first so that a repeated currentStory emission replaces the rows rather than
            // appending duplicates.
            bottomSheet?.findViewById<LinearLayout>(R.id.llOutcomes)?.removeAllViews()

            // The count both picks the plural form and fills the format argument, e.g. 3 outcomes
            // selects the plural text with 3 inserted.
            bottomSheet?.findViewById<TextLabel>(R.id.tvOutcomes)?.text = resources.getQuantityString(R.plurals.obs_outcome_count, outcomes.size, outcomes.size)

            outcomes.forEach { outcome ->
                OutcomesView(this).run {
                    tvOutcomeName.text = outcome.name.trim()

                    bottomSheet?.findViewById<LinearLayout>(R.id.llOutcomes)?.addView(this)
                }
            }
        }
    }

    /** Show list of tagged children, the current user's children first */
    private fun setTaggedChildren(children: List<Child>) {
        bottomSheet?.findViewById<LinearLayout>(R.id.llTagsContainer)?.removeAllViews()
        bottomSheet?.findViewById<TextLabel>(R.id.tvTaggedChildren)?.text = resources.getQuantityString(R.plurals.obs_tagged_children_count, children.size, children.size)

        // groupBy splits children by whether their fkey belongs to the current user; a group with
        // no members has no key at all, hence the safe calls below. Order within each group
        // follows the input list.
        val currentUsersChildren = viewModel.getCurrentUsersChildFkeys()

        val groupedChildren = children.groupBy {
            currentUsersChildren.contains(it.fkey)
        }

        groupedChildren[true]?.forEach { child ->
            setTaggedChild(child, true)
        }

        groupedChildren[false]?.forEach { child ->
            setTaggedChild(child, false)
        }
    }

    private fun setTaggedChild(child: Child, isChildOfCurrentUser: Boolean) {
        ImageTextListItemView(this).run {
            // Splits on single spaces: "Ana Maria Lopez" gives "Ana" and "Maria" as initials
            // sources. A null fullName makes the list null, so the initials get null parts.
            val childNameList = child.fullName?.split(" ")

            // The user's own children show the full name and two initials; other children show
            // only the first word of the name and one initial.
            if (isChildOfCurrentUser) {
                GlideImageUtilities.loadProfileImage(
                    this@StoryDetailActivity,
                    ivItemImage as ImageView,
                    child.image,
                    GlideImageUtilities.getInitials(childNameList?.get(0), childNameList?.getOrNull(1))
                )

                tvItemTitle.text = child.fullName.orEmpty()
            } else {
                GlideImageUtilities.loadProfileImage(
                    this@StoryDetailActivity,
                    ivItemImage as ImageView,
                    child.image,
                    GlideImageUtilities.getInitials(childNameList?.get(0), "")
                )

                tvItemTitle.text = childNameList?.get(0)
            }

            bottomSheet?.findViewById<LinearLayout>(R.id.llTagsContainer)?.addView(this)
        }
    }

    private fun setComments(commentList: List<CommentModel>) {
        bottomSheet?.findViewById<LinearLayout>(R.id.llComments)?.removeAllViews()

        if (commentList.isEmpty())
            // The list was already cleared above, so an empty result shows only this header,
            // upper-cased with the default locale.
            bottomSheet?.findViewById<TextLabel>(R.id.tvComments)?.text = getString(R.string.no_comments_yet).toUpperCase()
        else {
            // Compared against each comment's author to decide between sent and received styling.
            val parentGuardianUserRef = viewModel.getParentGuardianUserRef()

            bottomSheet?.findViewById<LinearLayout>(R.id.llComments)?.let { commentsLayout ->
                commentList.forEach {
                    commentsLayout.addView(getCommentView(it, parentGuardianUserRef) as View)
                }

                if (shouldScrollToComments) {
                    bottomSheet?.setStateExpanded()

                    // Posting defers the scroll until after layout, so fullScroll sees the height
                    // that includes the newly added comments.
                    svParent?.post {
                        svParent.fullScroll(View.FOCUS_DOWN)
                    }
                }
            }
        }
    }

    /**
     * A comment counts as the user's own only when its author userRef equals the guardian ref; if
     * that ref is null, only authors with a null userRef match.
     */
    private fun getCommentView(commentModel: CommentModel, parentGuardianUserRef: String?): ICommentView {
        val comment = commentModel.comment
        val content = comment.content

        return if (comment.author.userRef == parentGuardianUserRef)
            getSendCommentView(commentModel).apply { setContent(content) }
        else
            getReceiveCommentView(commentModel).apply { setContent(content) }
    }

    private fun getSendCommentView(commentModel: CommentModel): ICommentView {
        val comment = commentModel.comment

        return SentCommentView(this).apply {
            // Only Failed marks the view as unpublished. Pending shows the posting message,
            // Published shows the formatted time, and Failed leaves the timestamp unset.
            setIsPublished(commentModel.status != PublishStatus.Failed)

            when (commentModel.status) {
                PublishStatus.Pending -> timestampTextLabel.text = resources.getString(R.string.posting_comment_message) // Show posting message
                PublishStatus.Published -> setDateAndTime(NewDateUtilities.getPrettyDateTimeString(comment.insertedAt, "yyyy-MM-dd'T'HH:mm:ss'Z'"))
                else -> {}
            }

            // The retry listener is set for every status and posts the same content again, passing
            // the comment id converted to Int.
            setOnRetryClickListener {
                viewModel.postComment(comment.content, comment.id.toInt())
            }
        }
    }

    private fun getReceiveCommentView(commentModel: CommentModel): ICommentView {
        val comment = commentModel.comment

        return ReceivedCommentView(this).apply {
            // Only the first word of the author name is shown; a null name leaves the author label
            // unset.
            comment.author.name?.split(" ")?.firstOrNull()?.let { authorName ->
                setAuthorName(authorName)
            }

            authorImageView?.let {
                // The first word of the name, or "" when the name is null, serves as the image
                // fallback.
                GlideImageUtilities.loadProfileImage(this@StoryDetailActivity, it as ImageView, comment.author.image, comment.author.name?.split(" ")?.firstOrNull() ?: "")
            }

            // The type is compared case-insensitively; any other value, including null, gets the
            // parent background.
            if (comment.author.type?.equals("educator", true) == true)
                setBackgroundDrawable(R.drawable.bg_comment_type_other_educator)
            else
                setBackgroundDrawable(R.drawable.bg_comment_type_other_parent)

            // The timestamp is parsed as UTC ISO-8601 with a literal Z, e.g.
            // "2020-01-31T08:15:00Z".
            setDateAndTime(NewDateUtilities.getPrettyDateTimeString(comment.insertedAt, "yyyy-MM-dd'T'HH:mm:ss'Z'"))
        }
    }

    /** Set up main views */
    private fun setUpViews() {
        // Setup Tagged Children listener to expand and collapse the section
        bottomSheet?.findViewById<TextLabel>(R.id.tvTaggedChildren)?.onClick {
            onTextLabelClicked(
                bottomSheet?.findViewById<ExpandableLayout>(R.id.elTags),
                bottomSheet?.findViewById<ImageView>(R.id.ivTaggedMoreArrow)
            )
        }

        // Setup Outcomes listener to expand and collapse the section
        bottomSheet?.findViewById<TextLabel>(R.id.tvOutcomes)?.onClick {
            onTextLabelClicked(
                bottomSheet?.findViewById<ExpandableLayout>(R.id.elOutcomes),
                bottomSheet?.findViewById<ImageView>(R.id.ivOutcomesArrow)
            )
        }

        // Setup webview
        setUpWebView()

        // The sheet peek height and the comment bar listeners are set before the bar slides into
        // view.
        setupBottomSheetView()
        setupCommentBar()
        showCommentBar()
    }

    /**
     * Toggling first and then reading isExpanded makes the arrow rotation match the new state; a
     * null layout falls through to the up rotation.
     */
    private fun onTextLabelClicked(expandableLayout: ExpandableLayout?, arrowIcon: ImageView?) {
        expandableLayout?.toggle()

        if (expandableLayout?.isExpanded == true) {
            val statusChangeAnimation = AnimationUtils.loadAnimation(this@StoryDetailActivity, R.anim.dropdown_down_rotation)

            arrowIcon?.startAnimation(statusChangeAnimation)
        } else {
            val statusChangeAnimation = AnimationUtils.loadAnimation(this@StoryDetailActivity, R.anim.dropdown_up_rotation)

            arrowIcon?.startAnimation(statusChangeAnimation)
        }
    }

    private fun setUpWebView() {
        val dm = resources.displayMetrics
        // Fixes the fragment container at WEB_VIEW_HEIGHT_PERCENTAGE of the screen height, leaving
        // the rest for the peeking sheet.
        val height = (dm.heightPixels * WEB_VIEW_HEIGHT_PERCENTAGE).toInt()
        val params = flFragmentContainer?.layoutParams
        params?.height = height
        flFragmentContainer?.layoutParams = params

        val webView = WebViewFragment()
        val bundle = Bundle()

        // The cookie and cookie_url keys are added only when the view model has a refresh cookie;
        // the URL and token are always set.
        bundle.putString("access_token", viewModel.getAccessToken())
        viewModel.getRefreshCookie()?.let {
            val cookie = RefreshCookie(it)
            bundle.putString("cookie", cookie.toString())
            bundle.putString("cookie_url", cookie.domain)
        }

        // Uses storyId as read in getStoryById, which is 0 when the extra was absent.
        bundle.putString("url", getStoryUrl(storyId))

        webView.arguments = bundle

        webView.apply {
            addWebViewClient(object : WebViewClient() {

                override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                    if (url?.contains(observationUrl, true) == true) {
                        val id = url.substring(url.indexOf(observationUrl, ignoreCase = true) + observationUrl.length)
                            .takeWhile { it.isDigit() }

                        ObservationDetailRepository().getObservation(id.toInt())

                        Intent(this@StoryDetailActivity, ObservationDetailsActivity::class.java).run {
                            startActivity(this)
                        }
                    } else if (url != null) {
                        // Any other URL goes to the system as an ACTION_VIEW intent; if no app can
                        // handle it, the exception is caught and nothing happens.
                        Intent(Intent.ACTION_VIEW).run {
                            data = Uri.parse(url)

                            try {
                                startActivity(this)
                            } catch (e: ActivityNotFoundException) {
                            }
                        }
                    }

                    // Returning true for every URL, including null, stops the WebView from ever
                    // navigating itself.
                    return true
                }
            })

            setWebViewListener(getWebViewListener(this@StoryDetailActivity))
        }

        // The fragment is attached only after its arguments and client are in place.
        FragmentHelpers(supportFragmentManager).addFragment(R.id.flFragmentContainer, webView)
    }

    private fun setupBottomSheetView() {
        bottomSheet?.run {
            val behavior = BottomSheetBehavior.from(this)
            val dm = resources.displayMetrics
            // The collapsed sheet shows BOTTOM_SHEET_HEIGHT_PERCENTAGE of the screen height.
            behavior.peekHeight = (dm.heightPixels * BOTTOM_SHEET_HEIGHT_PERCENTAGE).toInt()
        }
    }

    private fun showCommentBar() {
        uibStoryCommentBar?.slideUpFromBottom()
    }

    private fun setupCommentBar() {
        uibStoryCommentBar?.run {
            setSubmitButtonText(resources.getString(R.string.post_comment_button_title).toUpperCase())

            setShowBackButton(false)

            // Scroll to the bottom when the comment input gains focus
            onFocusChange { _, focusGained ->
                if (focusGained == true) {
                    // Posted so the scroll runs after the layout change that focusing may cause,
                    // such as the keyboard resizing the view.
                    svParent?.post {
                        svParent?.fullScroll(View.FOCUS_DOWN)
                    }
                }
            }

            // A null input is not posted, but the add-comment event is still logged.
            setInputSubmitListener { commentInput ->
                commentInput?.let {
                    viewModel.postComment(it)
                }

                AnalyticsEventLogger(this@StoryDetailActivity).logEvent("learning_documentation_add_comment")
            }
        }
    }
}
