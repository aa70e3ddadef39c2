/*
 * Shows one learning observation with its media pager, text, tagged children, outcomes, parent
 * learning content and comment thread, and lets the user download the media. onCreate inflates the
 * binding, creates an ObservationPresenter, registers the activity as its view, and forwards an
 * observation to it only when its id matches the one requested in the intent; a LiveData observer
 * applies the same id check to later updates. The IObservationView setters write straight into the
 * bound layout, and the append-style ones (setTaggedChild, setOutcome) rely on their remove
 * counterparts to avoid duplicates. Downloads go from the toolbar icon through an optional sharing
 * alert and a bottom sheet to startDownload, and the presenter's progress LiveData drives the
 * download banners.
 */
package com.ralvinia.home.features.learning.observation

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.velralin.model.Child
import com.ralvinia.home.R
import com.ralvinia.home.common.MediaUtilities
import com.ralvinia.home.common.datetime.DateStringParser
import com.ralvinia.home.common.firebase.events.AnalyticEventAction
import com.ralvinia.home.common.firebase.events.AnalyticEventCategory
import com.ralvinia.home.common.firebase.events.AnalyticsEventLogger
import com.ralvinia.home.common.graphics.GlideImageUtilities
import com.ralvinia.home.common.graphics.slideUpFromBottom
import com.ralvinia.home.common.media.MediaViewPagerAdapter
import com.ralvinia.home.common.media.VideoPlaybackPageChangeListener
import com.ralvinia.home.common.media.download.DownloadBottomSheetOptions
import com.ralvinia.home.common.media.download.DownloadMediaActivity
import com.ralvinia.home.common.media.download.DownloadMediaBannerHandler
import com.ralvinia.home.common.media.download.IDownloadMediaObserver
import com.ralvinia.home.databinding.ActivityObservationDetailsBinding
import com.ralvinia.home.features.learning.parentcontent.LearningContentViewHolder
import com.ralvinia.home.features.learning.parentcontent.ParentContentActivity
import com.ralvinia.home.features.learning.timeline.LearningContentAdapter
import com.ralvinia.home.features.review.UserReviewHandler
import com.ralvinia.home.model.classes.CommentModel
import com.ralvinia.home.model.classes.PublishStatus
import com.ralvinia.home.model.mapper.setVisibility
import com.ralvinia.home.repositories.DownloadMediaStatus
import com.ralvinia.home.repositories.ParentGuardianRepository
import com.ralvinia.home.repositories.countStatus
import com.ralvinia.home.viewmodels.learning.ObservationViewModel
import com.ralvinia.stardust.components.molecules.OutcomesView
import com.ralvinia.stardust.components.molecules.UserInputBarView
import com.ralvinia.stardust.components.molecules.comments.ReceivedCommentView
import com.ralvinia.stardust.components.molecules.comments.SentCommentView
import com.ralvinia.stardust.components.molecules.items.ImageTextListItemView
import com.ralvinia.stardust.interfaces.comments.ICommentView
import java.util.Locale
import model.Media
import model.learning.Observation
import model.learning.Outcome
import model.learningcontent.LearningContentAsset
import org.ocpsoft.prettytime.PrettyTime

/**
 * Intent extra key for scrolling to the comments. onCreate reads the extra with a string literal
 * of the same text, so the two must stay equal.
 */
internal const val BUNDLE_TAG_SCROLL_TO_BOTTOM = "BUNDLE_TAG_SCROLL_TO_BOTTOM"

class ObservationDetailsActivity : DownloadMediaActivity(),
    IObservationView,
    IDownloadMediaObserver,
    LearningContentViewHolder.ParentContentClickListener {
    companion object {
        /**
         * Intent extra key holding the id of the observation to show, read as an Int.
         */
        const val OBSERVATION_ID = "observation_id"
    }

    /**
     * Inflated first in onCreate; every setter below reads it, so none may run before that.
     */
    private lateinit var binding: ActivityObservationDetailsBinding

    /**
     * Nullable, so every call goes through ?. and does nothing while the presenter is absent.
     */
    var presenter: ObservationPresenter? = null
    /**
     * Holds the selected observation id and the cached observation; a ViewModel obtained this way
     * is kept across configuration changes.
     */
    private var observationViewModel: ObservationViewModel? = null
    /**
     * Read from the intent once; setComments checks it after each rebuild of the comment list.
     */
    private var shouldScrollToBottom = false
    private var commentBarView: UserInputBarView? = null
    private lateinit var learningContentAdapter: LearningContentAdapter

    /**
     * Built when the activity is constructed, using the activity's lifecycleScope.
     */
    private val downloadMediaHandler: DownloadMediaBannerHandler =
        DownloadMediaBannerHandler(lifecycleScope)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityObservationDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The presenter gets its view before anything else, so calls it makes during
        // setObservation can reach this activity.
        presenter = ObservationPresenter()
        presenter?.setView(this)

        shouldScrollToBottom =
            intent.getBooleanExtra(
                "BUNDLE_TAG_SCROLL_TO_BOTTOM",
                false
            )
        observationViewModel = ViewModelProviders.of(this).get(ObservationViewModel::class.java)
        if (intent.hasExtra(OBSERVATION_ID)) {
            // hasExtra is checked first, so -1 is used only when the extra is present but is not
            // an Int. Without the extra, the view model keeps whatever id it already had.
            val observationId = intent.getIntExtra(OBSERVATION_ID, -1)
            observationViewModel?.selectedObservationId = observationId
        }
        // Cached data is reused only when its id matches. For example, if the view model still
        // holds observation 12 but the intent asks for 15, nothing is forwarded and the screen
        // waits for the LiveData below.
        val observation = observationViewModel?.getObservation()
        if (observation != null && observation.id == observationViewModel?.selectedObservationId) {
            presenter?.setObservation(observation)
        }
        commentBarView =
            findViewById(R.id.uibCommentBar)

        // setUpObservers also creates learningContentAdapter, so it must run before
        // setParentContent can touch that lateinit field.
        setUpObservers()
        setupView()

    }

    private fun setUpObservers() {
        // On each download queue change, the presenter's items for this observation are counted by
        // SUCCESS, FAILED and PENDING, and the counts go to the banner handler. A null item list
        // leaves the banners as they are.
        presenter?.getDownloadProgressLiveData()?.observe(this, Observer { downloadQueue ->
            presenter?.let { presenter ->
                presenter.getObservationDownloadItems(downloadQueue)?.let {
                    downloadMediaHandler.updateDownloadBanners(
                        this@ObservationDetailsActivity,
                        binding.observationDownloadBanner,
                        binding.observationRetryDownloadBanner,
                        it.countStatus(
                            DownloadMediaStatus.SUCCESS
                        ),
                        it.countStatus(
                            DownloadMediaStatus.FAILED
                        ),
                        it.countStatus(
                            DownloadMediaStatus.PENDING
                        )
                    )
                }
            }
        })
        // Ignores emissions for any other observation id, so an observation loaded for a different
        // screen is not shown here.
        observationViewModel?.observationLiveData?.observe(this, Observer { observation ->
            if (observation != null && observation.id == observationViewModel?.selectedObservationId) {
                presenter?.setObservation(observation)
            }
        })
        setUpLearningContent()
    }

    private fun setUpLearningContent() {
        // The adapter receives the activity, which implements ParentContentClickListener and
        // handles taps in onParentContentItemClicked.
        learningContentAdapter = LearningContentAdapter(this)
        binding.rvObservationLearningContent.layoutManager = LinearLayoutManager(this)
        binding.rvObservationLearningContent.adapter = learningContentAdapter
    }

    fun setupView() {

            val toolbar = findViewById<Toolbar>(R.id.tbObsToolbar)
            // The toolbar becomes the support action bar, so onSupportNavigateUp below handles the
            // back arrow.
            setSupportActionBar(toolbar)

        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = ""
        toolbar.setNavigationIcon(R.drawable.ic_nav_back)

        binding.ivDownloadIcon.setOnClickListener {
            // The download-all option and the positive button text are worked out from the pager
            // at click time, so they match the media currently loaded.
            hasDownloadAllButton = hasMultipleMediaItems(binding.vpObservationMedia)
            setPositiveButtonText(binding.vpObservationMedia)
            // The when subject is a nullable Boolean. Only true shows the sharing alert; false, or
            // null when there is no presenter, goes straight to the bottom sheet.
            when (presenter?.hasNotCurrentUserChildrenTagged()) {
                true ->
                    MediaUtilities.showSharingNotPermittedAlert(this) { shouldDownloadAll ->
                        if (shouldDownloadAll) continueEvenIfSharingNotPermitted()
                    }
                else -> showDownloadOptionBottomSheet()
            }
        }


        binding.tvObsTaggedChildren.setOnClickListener {
                binding.elObsTags.toggle()
                // isExpanded is read after toggle, so the arrow animation matches the new state.
                if (binding.elObsTags.isExpanded) {
                    val animation =
                        AnimationUtils.loadAnimation(this, R.anim.dropdown_down_rotation)
                    binding.ivObsTaggedMoreArrow.startAnimation(animation)
                } else {
                    val animation = AnimationUtils.loadAnimation(this, R.anim.dropdown_up_rotation)
                    binding.ivObsTaggedMoreArrow.startAnimation(animation)
                }
        }

        binding.tvObsOutcomes.setOnClickListener {
            binding.elObsOutcomes.toggle()

            if (binding.elObsOutcomes.isExpanded) {
                val animation =
                    AnimationUtils.loadAnimation(this, R.anim.dropdown_down_rotation)
                binding.ivObsOutcomesArrow.startAnimation(animation)
            } else {
                val animation = AnimationUtils.loadAnimation(this, R.anim.dropdown_up_rotation)
                binding.ivObsOutcomesArrow.startAnimation(animation)
            }
        }

        // Letter spacing is in ems, so 0.27f adds about a quarter of the text size between
        // letters.
        binding.tvObsComments.letterSpacing = 0.27f
        binding.tvObsTaggedChildren.letterSpacing = 0.27f
        binding.tvObsOutcomes.letterSpacing = 0.20f

        // The description view takes separate colours and a size for its drop cap and body text.
        binding.tvObsDescription.setCopyTextColor(
            ContextCompat.getColor(
                this,
                R.color.color_cosmic_shade_0
            )
        )

        binding.tvObsDescription.setDropCapTextColor(
            ContextCompat.getColor(
                this,
                R.color.color_cosmic_shade_0
            )
        )

        binding.tvObsDescription.setDropCapTextSize(
            resources.getDimension(
                R.dimen.obs_drop_cap_text_size
            )
        )
        // The bar is configured before it slides in, and showCommentBar also hides the reaction
        // button.
        setupCommentBar()
        showCommentBar()
    }


    override fun onStart() {
        super.onStart()
        // Logged on every onStart, so coming back to this screen from another activity logs
        // another page view.
        AnalyticsEventLogger(this).logPageView(
            AnalyticEventCategory(
                "learning",
                "observation"
            ), "childview"
        )
    }


    override fun onDestroy() {
        // The presenter drops its view before the activity is torn down, so it does not keep
        // calling into a destroyed activity.
        presenter?.removeView()
        super.onDestroy()
    }

    private fun setupCommentBar() {
        // The button label is upper-cased using the device's default locale.
        this.commentBarView?.setSubmitButtonText(
            resources.getString(R.string.post_comment_button_title)
                .uppercase(
                    Locale.getDefault()
                )
        )
        this.commentBarView?.setShowBackButton(false)
        // When the input gains focus, the parent scroll view moves down by its own height so the
        // comment list comes closer to the bar.
        this.commentBarView?.setOnFocusChangeListener { _, hasFocus: Boolean ->
            if (hasFocus) {
                binding.svObsParent.scrollTo(0, binding.svObsParent.height)
            }
        }
        // A null submission posts nothing, but the analytics action is still logged.
        this.commentBarView?.setInputSubmitListener { text ->
            text?.let {
                presenter?.postComment(it)
            }
            AnalyticsEventLogger(this).logAction(
                AnalyticEventCategory(
                    "learning",
                    "observation",
                    "comment"
                ), AnalyticEventAction("add")
            )
        }
    }

    private fun showCommentBar() {
        binding.fabAddReaction.hide()
        commentBarView?.slideUpFromBottom()
    }

    override fun setTitle(title: String) {
        binding.tvObsTitle.text = title
    }

    override fun setEducatorName(name: String) {
        binding.tvObsEducator.text = name
    }

    override fun setDateTime(date: String) {
        // The date string is inserted into the R.string.ob_date format rather than shown on its
        // own.
        binding.tvObsDate.text = getString(R.string.ob_date, date)
    }

    override fun setDescription(description: String) {
        binding.tvObsDescription.text = description
    }

    override fun setFuturePlanVisibility(isVisible: Boolean) {
        binding.llObsFuture.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun setWhatNext(text: String) {
        binding.tvObsFuture.text = text
    }

    override fun setTaggedChild(child: Child, isChildOfCurrentUser: Boolean) {
        val child1View = ImageTextListItemView(this)
        // Children of the current user show their full name and two-part initials; other children
        // show only the first name, and their initials come from the first name alone.
        if (isChildOfCurrentUser) {
            GlideImageUtilities.loadProfileImage(
                this, child1View.ivItemImage, child.image, GlideImageUtilities.getInitials(
                    child.firstName, child.lastName
                )
            )
            child1View.tvItemTitle.text = child.firstName + " " + child.lastName
        } else {
            GlideImageUtilities.loadProfileImage(
                this, child1View.ivItemImage, child.image, GlideImageUtilities.getInitials(
                    child.firstName, ""
                )
            )
            child1View.tvItemTitle.text = child.firstName
        }
        binding.llObsTagsContainer.addView(child1View)
    }

    override fun removeTaggedChildrenViews() {
        binding.llObsTagsContainer.removeAllViews()
    }

    override fun setTaggedChildrenCount(count: Int) {
        // count is passed twice: once to pick the plural form and once as the format argument, so
        // 1 gives the singular string and 3 gives the plural string with "3" filled in.
        binding.tvObsTaggedChildren.text = resources.getQuantityString(
            R.plurals.obs_tagged_children_count,
            count,
            count
        )
    }

    override fun setMediaViewVisibility(isVisible: Boolean) {
        // Either the pager indicator and download icon are shown, or the placeholder is, never
        // both.
        if (isVisible) {
            binding.piObsMediaIndicator.visibility = View.VISIBLE
            binding.ivDownloadIcon.visibility = View.VISIBLE
            binding.mediaPlaceholder.visibility = View.GONE
        } else {
            binding.piObsMediaIndicator.visibility = View.GONE
            binding.ivDownloadIcon.visibility = View.GONE
            binding.mediaPlaceholder.visibility = View.VISIBLE
        }
    }

    override fun setMedia(mediaList: List<Media>) {
        // Each call builds a new adapter. It passes the observation id and a flag that falls back
        // to false when there is no presenter, which makes the sharing flag false in that case.
        val mediaAdapter =
            MediaViewPagerAdapter(
                this,
                mediaList,
                true,
                MediaViewPagerAdapter.Config(
                    videoAutoplayEnabled = true,
                    galleryViewEnabled = true,
                    showMediaControls = false,
                    playAudio = true,
                    zoomEnabled = false,
                    isErrorMessageViewEnabled = true
                ),
                presenter?.getObservationId(),
                presenter?.hasNotCurrentUserChildrenTagged() ?: false
            )
        binding.vpObservationMedia.adapter = mediaAdapter
        binding.vpObservationMedia.addOnPageChangeListener(
            VideoPlaybackPageChangeListener(
               mediaAdapter
            )
        )
        // Resets the pager to the first item before the indicator is attached, so the indicator
        // starts on page one.
        binding.vpObservationMedia.currentItem = 0
        binding.piObsMediaIndicator.attachToPager(binding.vpObservationMedia)
    }

    override fun setComments(comments: List<CommentModel>) {
        // The user reference comes from the repository's current LiveData value and is null if
        // that value has not loaded. A comment whose author userRef is also null then counts as
        // the user's own.
        val userRef = (ParentGuardianRepository().getParentGuardian().value)?.userRef

        val llObsComments = binding.llObsComments
            // The whole list is rebuilt on each call, so repeated calls do not duplicate comments.
            llObsComments.removeAllViews()

            for (commentModel in comments) {
                val comment = commentModel.comment
                val isCurrentUsersComment = comment.author.userRef == userRef
                var commentView: ICommentView
                if (isCurrentUsersComment) {
                    val sentCommentView = SentCommentView(this)
                    // Own comments show their publish state: Failed shows as unpublished, Pending
                    // shows the posting message instead of a time, and only Published gets a
                    // relative time from PrettyTime, such as "5 minutes ago".
                    sentCommentView.setIsPublished(commentModel.status != PublishStatus.Failed)
                    if (commentModel.status == PublishStatus.Pending) {
                        sentCommentView.timestampTextLabel.text =
                            sentCommentView.resources.getString(R.string.posting_comment_message)
                    }
                    if (commentModel.status == PublishStatus.Published) {
                        val timeAgo =
                            DateStringParser(
                                comment.insertedAt,
                                "yyyy-MM-dd'T'HH:mm:ss'Z'"
                            )
                                .toDateTime()
                        val timeAgoStr = PrettyTime().format(timeAgo.toDate())
                        sentCommentView.setDateAndTime(timeAgoStr)
                    }

                    // Retry posts the same content again with the existing comment id converted to
                    // Int, so the presenter can match the retried comment.
                    sentCommentView.setOnRetryClickListener {
                        presenter?.postComment(
                            comment.content, comment.id.toInt()
                        )
                    }
                    commentView = sentCommentView
                } else {
                    val receivedCommentView = ReceivedCommentView(this)
                    // Only the first word of the author's name is shown. A null name sets no name,
                    // and the image falls back to an empty string for initials.
                    comment.author.name?.split(" ")?.firstOrNull()?.let {
                        receivedCommentView.setAuthorName(it)
                    }
                    receivedCommentView.authorImageView?.let {
                        GlideImageUtilities.loadProfileImage(
                            this,
                            it,
                            comment.author.image,
                            comment.author.name?.split(" ")?.firstOrNull() ?: ""
                        )
                    }
                    // An author type of "educator" in any letter case gets the educator
                    // background; a null or any other type gets the parent background.
                    if (comment.author.type?.equals("educator", ignoreCase = true) == true) {
                        receivedCommentView.setBackgroundDrawable(R.drawable.bg_comment_type_other_educator)
                    } else {
                        receivedCommentView.setBackgroundDrawable(R.drawable.bg_comment_type_other_parent)
                    }
                    val timeAgo = DateStringParser(
                        comment.insertedAt,
                        "yyyy-MM-dd'T'HH:mm:ss'Z'"
                    ).toDateTime()
                    val timeAgoStr = PrettyTime().format(timeAgo.toDate())
                    receivedCommentView.setDateAndTime(timeAgoStr)
                    commentView = receivedCommentView
                }
                commentView.setContent(comment.content)
                llObsComments.addView(commentView as View)
            }
            // The scroll is posted so it runs after the newly added comment views have been laid
            // out.
            if (shouldScrollToBottom) {
                binding.svObsParent.post { binding.svObsParent.fullScroll(View.FOCUS_DOWN) }
            }

    }



    override fun setHasComments(hasComments: Boolean, count: Int) {
        // With no comments, the container is cleared and count is ignored; the header shows the
        // upper-cased "no comments" text instead of a plural.
        if (!hasComments) {
            binding.llObsComments.removeAllViews()
            binding.tvObsComments.text = getString(R.string.no_comments_yet).uppercase(Locale.getDefault())
        } else {
            binding.tvObsComments.text = resources.getQuantityString(
                R.plurals.number_comments,
                count, count
            )
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // The toolbar's up arrow behaves exactly like the back button.
        onBackPressed()
        return true
    }

    override fun setLoadingViewVisibility(isVisible: Boolean) {
        if (isVisible) {
            // evObs is the loading view; its root is shown or removed from layout entirely.
            binding.evObs.root.visibility = View.VISIBLE
        } else {
            binding.evObs.root.visibility = View.GONE
        }
    }

    /**
     * Passes the observation to the view model.
     */
    override fun updateViewModel(observation: Observation) {
        observationViewModel?.setObservation(observation)
    }

    /**
     * Has no body, so requests to show or hide additional content have no effect.
     */
    override fun setAdditionalContentViewVisibility(isVisible: Boolean) {
    }

    override fun setOutcomeViewVisibility(isVisible: Boolean) {
        if (isVisible) {
            binding.clObsOutcomesRootContainer.visibility = View.VISIBLE
            // toggle flips the expandable state rather than setting it, so a second call with true
            // collapses the outcomes again.
            binding.elObsOutcomes.toggle()

        } else {
            binding.clObsOutcomesRootContainer.visibility = View.GONE
        }
    }

    override fun setParentContent(parentContent: List<LearningContentAsset>) {
        // The container is made visible on every call, even for an empty list, and the adapter's
        // list is replaced.
        binding.clParentContentContainer.setVisibility(true)
        learningContentAdapter.learningContentList = parentContent
        binding.tvObservationLearningContentViewAll.setOnClickListener {
            logParentContentViewAll()
            // View all opens ParentContentActivity with no extras, unlike an item tap.
            startActivity(Intent(this, ParentContentActivity::class.java))
        }
    }
    override fun setOutcome(outcome: Outcome) {
        val outcomeView = OutcomesView(this)
        // Names are trimmed so surrounding whitespace does not shift the label.
        outcomeView.tvOutcomeName.text = outcome.name.trim()
        binding.llObsOutcomes.addView(outcomeView)
    }

    override fun removeOutcomeViews() {
        binding.llObsOutcomes.removeAllViews()
    }


    override fun setOutcomeCount(count: Int) {
        binding.tvObsOutcomes.text = resources.getQuantityString(
            R.plurals.obs_outcome_count,
            count, count
        )
    }


    override fun startDownload(downloadOption: DownloadBottomSheetOptions) {
        when (downloadOption) {
            // SINGLE downloads only the page currently shown; the index is bounds-checked, so with
            // 3 items the valid pages are 0 to 2 and anything else downloads nothing.
            DownloadBottomSheetOptions.SINGLE -> {
                getMediaItems(binding.vpObservationMedia)?.let { observationMediaList ->
                    val currentItemIndex = binding.vpObservationMedia.currentItem

                    if (currentItemIndex >= 0 && currentItemIndex < observationMediaList.size) {
                        presenter?.downloadSingleMediaItem(
                            observationMediaList[currentItemIndex],
                            this
                        )
                    }
                }
            }

            // All hands the pager's whole media list to the presenter; if getMediaItems returns
            // null, neither option does anything.
            DownloadBottomSheetOptions.All ->
                getMediaItems(binding.vpObservationMedia)?.let { observationMediaList ->
                    presenter?.downloadAllMediaItems(
                        observationMediaList,
                        this@ObservationDetailsActivity
                    )
                }
            DownloadBottomSheetOptions.CANCEL -> {}
        }
    }

    override fun continueEvenIfSharingNotPermitted() {
        // Reached once the user accepts the sharing alert; it goes on to the same bottom sheet as
        // the unrestricted path.
        showDownloadOptionBottomSheet()
    }

    override fun displayRetryBanner(
        failures: Int
    ) {
        val observationRetryDownloadBanner = binding.observationRetryDownloadBanner
        // The title uses the failure count for both the plural form and the number shown.
        observationRetryDownloadBanner.tvUploadTitle.text =
            observationRetryDownloadBanner.resources.getQuantityString(
                R.plurals.download_failed,
                failures,
                failures
            )
        // Retry hands the failed downloads back to the presenter and hides the banner; each call
        // to this method replaces both click listeners.
        observationRetryDownloadBanner.btnRetryAll.setOnClickListener {
            presenter?.retryDownload(observationRetryDownloadBanner.context)
            observationRetryDownloadBanner.setVisibility(isVisible = false)

        }
        observationRetryDownloadBanner.btnDiscard.setOnClickListener {
            // Discard drops only the FAILED entries and hides the banner.
            presenter?.discardDownloads(DownloadMediaStatus.FAILED)
            observationRetryDownloadBanner.setVisibility(isVisible = false)
        }
        observationRetryDownloadBanner.setVisibility(isVisible = true)
    }

    override fun clearDownloadSuccessStates() {
        // Successful entries are cleared, then an app review is requested unless the activity is
        // already finishing.
        presenter?.discardDownloads(DownloadMediaStatus.SUCCESS)
        if (!isFinishing) {
            UserReviewHandler(this).requestAppReview()
        }
    }

    override fun onParentContentItemClicked(item: LearningContentAsset) {
        // A null id does nothing. Otherwise the id goes to ParentContentActivity along with a flag
        // that asks it to open that asset directly.
        item.id?.toInt()?.let { parentContentId ->
            logOpenParentContent()
            Intent(this, ParentContentActivity::class.java).apply {
                putExtra("SELECTED_LEARNING_CONTENT_ID", parentContentId)
                putExtra("OPEN_SELECTED_ASSET", true)
                startActivity(this)
            }
        }
    }

    private fun logOpenParentContent() {
        // Both analytics events tag their source as "observation", so parent-content opens from
        // this screen can be told apart.
        val params = Bundle().apply {
            putString("from", "observation")
        }
        AnalyticsEventLogger(this).logEvent("learning_content", params)
    }

    private fun logParentContentViewAll() {
        val params = Bundle().apply {
            putString("from", "observation")
        }
        AnalyticsEventLogger(this).logEvent("learning_viewall", params)
    }

}
