/*
 * Shows one moment in full: a media pager, caption, author, date, location, tagged children, and a
 * live comment list with a comment bar, plus media downloads with progress and retry banners.
 * onCreate inflates the binding, checks the launch intent, starts the loading shimmer and creates
 * MomentDetailsViewModel before it wires observers and views, because both reach the view model.
 * The moment arrives through the view model's LiveData after getModelById. Each new delivery
 * refills the view model's comment list and redraws every section. Comment status updates and
 * download progress arrive through two more observed LiveData streams.
 */
package com.ralvinia.home.features.learning.moments.details

import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.velralin.model.Child
import com.ralvinia.home.R
import com.ralvinia.home.common.ConsumableResponse
import com.ralvinia.home.common.datetime.DateUtilities
import com.ralvinia.home.common.firebase.events.AnalyticEventAction
import com.ralvinia.home.common.firebase.events.AnalyticEventCategory
import com.ralvinia.home.common.firebase.events.AnalyticsEventLogger
import com.ralvinia.home.common.fragments.IShimmerView
import com.ralvinia.home.common.graphics.slideUpFromBottom
import com.ralvinia.home.common.media.VideoPlaybackPageChangeListener
import com.ralvinia.home.common.media.download.DownloadBottomSheetOptions
import com.ralvinia.home.common.media.download.DownloadMediaActivity
import com.ralvinia.home.common.media.download.DownloadMediaBannerHandler
import com.ralvinia.home.common.media.download.IDownloadMediaObserver
import com.ralvinia.home.common.utilities.NotificationDetailsLoadingError
import com.ralvinia.home.databinding.ActivityMomentViewBinding
import com.ralvinia.home.features.learning.moments.CommentViewBuilder
import com.ralvinia.home.features.review.UserReviewHandler
import com.ralvinia.home.model.classes.CommentModel
import com.ralvinia.home.model.classes.CommentStatus
import com.ralvinia.home.model.classes.MomentModel
import com.ralvinia.home.model.mapper.setVisibility
import com.ralvinia.home.repositories.DownloadMediaStatus
import com.ralvinia.home.repositories.ParentGuardianRepository
import com.ralvinia.home.repositories.countStatus
import com.ralvinia.stardust.components.molecules.items.ImageTextListItemView
import com.ralvinia.stardust.interfaces.comments.ICommentView
import model.Media
import model.learning.DocumentComment
import java.util.Locale

const val SCROLL_TO_COMMENTS_TAG = "SCROLL_TO_COMMENTS"

const val SELECTED_MOMENT_ID_TAG = "SELECTED_MOMENT_ID"

const val WIDTH_LETTER_PERCENTAGE = 0.2f

class MomentDetailActivity : DownloadMediaActivity(), IShimmerView, IDownloadMediaObserver {

    /**
     * Created in onCreate before setupObservers; every observer and click handler reads it, so
     * nothing may touch it earlier.
     */
    private lateinit var viewModel: MomentDetailsViewModel
    lateinit var binding: ActivityMomentViewBinding
    override var shimmerFrameLayout: ShimmerFrameLayout? = null
    private val downloadMediaHandler = DownloadMediaBannerHandler(lifecycleScope)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMomentViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        checkForMomentID()
        setupToolbar()
        shimmerFrameLayout = binding.shimmerMomentLoading
        // The loading shimmer stays on until the first unconsumed moment delivery calls
        // hideLoadingView.
        startShimmer()
        // Must come before setupObservers, setupView and setOnClickListeners, which reach
        // viewModel directly or from their listeners.
        viewModel = ViewModelProviders.of(this).get(MomentDetailsViewModel::class.java)
        setupObservers()
        setupView()
        setOnClickListeners()
    }

    override fun onStart() {
        super.onStart()
        // Logged on every onStart, so each return to the screen counts as another page view.
        AnalyticsEventLogger(this).logPageView(
            AnalyticEventCategory("learning", "moment"),
            "childview"
        )
    }

    private fun setupObservers() {
        // The observers are attached before getModelById is called, so the requested moment is
        // picked up when the repository publishes it.
        observeMoment()
        observeComments()
        // Reads the same extra that checkForMomentID tested; an absent extra yields the default 0.
        val selectedMomentID = intent.getIntExtra("SELECTED_MOMENT_ID", 0)
        viewModel.getModelById(selectedMomentID)

        // Each update carries the whole download queue. It is narrowed to this moment's items and
        // reduced to three counts for the banners; for example, two finished items and one failed
        // item give success 2, failed 1, pending 0.
        viewModel.downloadProgressLiveData.observe(this) { statuses ->
            val items = viewModel.getMomentDownloadItems(statuses)
            downloadMediaHandler.updateDownloadBanners(
                this@MomentDetailActivity,
                binding.momentDownloadBanner,
                binding.momentRetryDownloadBanner,
                items.countStatus(DownloadMediaStatus.SUCCESS),
                items.countStatus(DownloadMediaStatus.FAILED),
                items.countStatus(DownloadMediaStatus.PENDING)
            )
        }
    }

    private fun checkForMomentID() {
        // Without the id extra, it warns the user with a long toast, records a
        // NotificationDetailsLoadingError in Crashlytics and finishes the activity.
        if (!intent.hasExtra("SELECTED_MOMENT_ID")) {
            Toast.makeText(
                this,
                getString(R.string.empty_moment_id_error_message),
                Toast.LENGTH_LONG
            ).show()
            FirebaseCrashlytics.getInstance()
                .recordException(
                    NotificationDetailsLoadingError("Empty Moment ID")
                )
            finish()
        }
    }

    private fun observeMoment() {
        // The LiveData is shared through MomentsRepository and can redeliver a response that was
        // already shown; the isConsumed flag on the response makes each response apply only once.
        viewModel.momentModelLiveData.observe(this) { consumable: ConsumableResponse<MomentModel?> ->
            if (!consumable.isConsumed) {
                val moment = consumable.response
                consumable.isConsumed = true
                // Comments go into the view model first because setMoment ends in setComments,
                // which renders viewModel.commentList; a null moment or null comments give an
                // empty list.
                viewModel.updateComments(moment?.comments ?: ArrayList())
                setMoment(moment)
                // The loading view is hidden even when the response holds no moment, and in that
                // case setMoment draws nothing.
                hideLoadingView()
            }
        }
    }

    private fun observeComments() {
        // Each status first updates the matching pending comment in the view model, and then the
        // whole comment section is rebuilt from that list.
        viewModel.getCommentStatusLiveData().observe(this) { commentStatus: CommentStatus ->
            viewModel.updatePendingComment(commentStatus)
            setComments()
        }
    }

    private fun setMoment(moment: MomentModel?) {
        if (moment != null) {
            setMedia(moment)
            setCaption(moment.caption)
            setParentName(moment)
            setDateTime(moment)
            setLocation(moment.location)
            setTaggedChildren(moment.children)
            setComments()
        }
    }

    private fun setOnClickListeners() {
        binding.tvMomentTaggedChildren.setOnClickListener {
            // The toggle runs first so that isExpanded already shows the new state when the arrow
            // animation is chosen: down rotation on expand, up rotation on collapse.
            binding.elMomentTags.toggle()
            val animation = AnimationUtils.loadAnimation(
                this, if (binding.elMomentTags.isExpanded)
                    R.anim.dropdown_down_rotation
                else
                    R.anim.dropdown_up_rotation
            )
            binding.ivMomentTaggedMoreArrow.startAnimation(animation)
        }
    }

    private fun setupView() {
        binding.tvMomentTaggedChildren.letterSpacing = 0.2f
        // Tints the location text's compound drawables with a color resource in SRC_IN mode, so
        // each drawable keeps its shape but takes the tint color.
        binding.tvMomentLocation.setSupportCompoundDrawablesTintList(
            ColorStateList.valueOf(ContextCompat.getColor(this, R.color.color_hull_orange_6))
        )
        binding.tvMomentLocation.setSupportCompoundDrawablesTintMode(PorterDuff.Mode.SRC_IN)
        setupCaptionView()
        setupCommentBar()
        // The comment bar is shown and slid up at creation, before any moment data has arrived.
        showCommentBar()
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.tbMomentToolbar)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = ""
        binding.tbMomentToolbar.setNavigationIcon(R.drawable.ic_nav_back)
        binding.ivDownloadIcon.setOnClickListener {
            // Whether the download sheet offers a download-all choice is worked out again on every
            // tap from the pager's current contents.
            hasDownloadAllButton = hasMultipleMediaItems(binding.vpMomentMedia)
            setPositiveButtonText(binding.vpMomentMedia)
            showDownloadOptionBottomSheet()
        }
    }

    private fun setupCaptionView() {
        binding.tvMomentCaption.copyTextColor =
            ContextCompat.getColor(this, R.color.color_cosmic_shade_0)
        binding.tvMomentCaption.dropCapTextColor =
            ContextCompat.getColor(this, R.color.color_cosmic_shade_0)
        binding.tvMomentCaption.dropCapTextSize =
            resources.getDimension(R.dimen.obs_drop_cap_text_size)
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up navigation behaves exactly like the back button.
        onBackPressed()
        return true
    }

    private fun setCaption(caption: String?) {
        // A null caption hides the caption view instead of showing empty text.
        caption?.let {
            binding.tvMomentCaption.text = it
        } ?: binding.tvMomentCaption.setVisibility(false)
    }

    private fun setParentName(moment: MomentModel) {
        // Uses the first contributor whose action is the literal created; when none matches, the
        // parent text is left as it was.
        moment.contributors?.find {
            it.action == "created"
        }?.let {
            binding.tvMomentParent.text =
                resources.getString(R.string.moment_created_by, viewModel.formatParentName(it))
        }
    }

    private fun setDateTime(moment: MomentModel) {
        // Formats createdAt with the pattern EEEE, dd MMM, which gives a full weekday name
        // followed by the day and a short month, and inserts that into the ob_date string.
        val momentDateTime = DateUtilities.getDateTimeByTimeStamp(
            moment.createdAt,
            "EEEE, dd MMM"
        )
        binding.tvMomentDate.text = resources.getString(R.string.ob_date, momentDateTime)
    }

    private fun setLocation(location: String?) {
        // Same rule as the caption: a null location hides the location view.
        location?.let {
            binding.tvMomentLocation.text = it
        } ?: binding.tvMomentLocation.setVisibility(false)
    }

    private fun setMediaViewVisibility(isVisible: Boolean) {
        binding.vpMomentMedia.setVisibility(isVisible)
        binding.piMomentMediaIndicator.setVisibility(isVisible)
        if (!isVisible) {
            // Without media the caption moves up to sit just below the toolbar
            binding.tbMomentToolbar.post {
                val layoutParams =
                    binding.tvMomentCaption.layoutParams as? LinearLayout.LayoutParams
                layoutParams?.topMargin = binding.tbMomentToolbar.height
                binding.tvMomentCaption.layoutParams = layoutParams
            }
        }
    }

    private fun setMedia(moment: MomentModel) {
        // Pager and indicator visibility follow whether the moment has media, and the adapter is
        // built only when there is something to page through.
        setMediaViewVisibility(moment.media.isNotEmpty())
        val media = moment.media.map { it.media }
        if (media.isNotEmpty()) {
            setMediaAdapter(media)
        }
    }

    private fun setMediaAdapter(media: List<Media>) {
        val mediaAdapter = viewModel.getMediaViewPagerAdapter(this, media)
        binding.vpMomentMedia.adapter = mediaAdapter
        // The page-change listener is given the same adapter instance that the pager uses.
        binding.vpMomentMedia
            .addOnPageChangeListener(VideoPlaybackPageChangeListener(mediaAdapter))
        binding.piMomentMediaIndicator.attachToPager(binding.vpMomentMedia)
    }

    private fun removeTaggedChildrenViews() {
        binding.llMomentTagsContainer.removeAllViews()
    }

    private fun setTaggedChildrenCount(childrenCount: Int) {
        // The quantity string chooses singular or plural wording by count, and the count also
        // fills the format argument, so 3 children gives the plural form showing 3.
        binding.tvMomentTaggedChildren.text = resources.getQuantityString(
            R.plurals.obs_tagged_children_count,
            childrenCount,
            childrenCount
        )
    }

    private fun setTaggedChildren(children: List<Child>) {
        // Old rows are removed first, so a later delivery replaces the list instead of adding to
        // it.
        removeTaggedChildrenViews()
        setTaggedChildrenCount(children.size)
        // Fetched once for the whole loop. A child counts as the current user's when its fkey is
        // in this list, and the list is empty when no parent guardian is loaded.
        val currentUserChildfKeys = viewModel.getCurrentUsersChildFkeys()
        children.forEach { child ->
            setTaggedChild(child, currentUserChildfKeys.contains(child.fkey))
        }
    }

    private fun setTaggedChild(child: Child, isChildOfCurrentUser: Boolean) {
        // The last name is only shown for the current user's own children
        val field = if (isChildOfCurrentUser) child.lastName else ""
        // The same field value drives both the profile initials and the shown name, so another
        // user's child named Ana shows as Ana followed by a space, because formatChildName joins
        // the first name with an empty last name.
        val childView = ImageTextListItemView(this)
        viewModel.loadProfileImage(this, childView, child, field)
        childView.tvItemTitle.text = viewModel.formatChildName(child.firstName, field)
        binding.llMomentTagsContainer.addView(childView)
    }

    private fun hideLoadingView() {
        stopShimmer()
        binding.llMomentLoading.setVisibility(false)
    }

    private fun showCommentBar() {
        binding.uibMomentCommentBar.setVisibility(true)
        binding.uibMomentCommentBar.slideUpFromBottom()
    }

    private fun setupCommentBar() {
        binding.uibMomentCommentBar.setSubmitButtonText(
            resources.getString(R.string.post_comment_button_title).uppercase(Locale.getDefault())
        )
        binding.uibMomentCommentBar.setShowBackButton(false)
        // When the input gains focus, the scroll view jumps to the bottom; posting lets the scroll
        // run after the current layout work, so the comment area stays in view.
        binding.uibMomentCommentBar.setOnFocusChangeListener { _, hasFocus: Boolean ->
            if (hasFocus) {
                binding.svMomentDetails.post {
                    binding.svMomentDetails.fullScroll(View.FOCUS_DOWN)
                }
            }
        }
        // A null comment is not posted, but the add-comment analytics action is still logged on
        // every submit; blank text is filtered out later in postComment.
        binding.uibMomentCommentBar.setInputSubmitListener { comment: String? ->
            comment?.let {
                viewModel.postComment(it)
            }
            AnalyticsEventLogger(this).logAction(
                AnalyticEventCategory("learning", "moment", "comment"),
                AnalyticEventAction("add")
            )
        }
    }

    /**
     * Rebuilds the comment section from viewModel.commentList on every call, so it can follow any
     * change to that list, whether from a delivery, a post or a status update.
     */
    fun setComments() {
        binding.llMomentComments.removeAllViews()
        // With no comments, the header says so and the method returns before the scroll check, so
        // an empty list never scrolls on its own.
        if (viewModel.commentList.isEmpty()) {
            binding.tvMomentComments.text = getString(R.string.no_comments_yet)
            return
        } else {
            binding.tvMomentComments.text = resources.getQuantityString(
                R.plurals.number_comments,
                viewModel.commentList.size,
                viewModel.commentList.size
            )
        }
        // The current user's ref, or null when no parent guardian is loaded, is passed to
        // CommentViewBuilder for every comment.
        val userRefForUser =
            ParentGuardianRepository().getParentGuardian().value?.userRef
        viewModel.commentList.forEach { model ->
            val comment = model.comment
            // Each view gets a retry listener bound to its own comment.
            val commentView = getCommentView(
                userRefForUser,
                model,
                getOnRefreshCommentClick(comment)
            )
            commentView.setContent(comment.content)
            binding.llMomentComments.addView(commentView as View)
        }
        // The SCROLL_TO_COMMENTS extra stays on the intent, so every rebuild with comments scrolls
        // to the bottom, not just the first one.
        if (intent.getBooleanExtra("SCROLL_TO_COMMENTS", false)) {
            binding.svMomentDetails.post {
                binding.svMomentDetails?.fullScroll(View.FOCUS_DOWN)
            }
        }
    }

    private fun getOnRefreshCommentClick(comment: DocumentComment): View.OnClickListener {
        // Reposts the comment's content under its existing id. Since that id is already in
        // commentList, postComment does not add a second copy. The Long id is narrowed to Int to
        // fit postComment.
        return View.OnClickListener { _: View? ->
            viewModel.postComment(comment.content, comment.id.toInt())
        }
    }

    private fun getCommentView(
        parentGuardianUserRef: String?,
        commentModel: CommentModel,
        onRefreshClickListener: View.OnClickListener
    ): ICommentView {
        return CommentViewBuilder.build(
            this, parentGuardianUserRef, commentModel,
            onRefreshClickListener
        )
    }

    override fun startDownload(downloadOption: DownloadBottomSheetOptions) {
        // All downloads every item the pager holds. SINGLE downloads only the page at currentItem
        // and is skipped when that index is outside the list. Any other option does nothing, and
        // so does a null item list.
        when (downloadOption) {
            DownloadBottomSheetOptions.All -> {
                val mediaItems = getMediaItems(binding.vpMomentMedia)
                mediaItems?.let {
                    viewModel.downloadAllMediaItems(it, this)
                }
            }
            DownloadBottomSheetOptions.SINGLE -> {
                val viewPager = binding.vpMomentMedia
                val mediaItems = getMediaItems(viewPager)
                mediaItems?.let {
                    val currentPosition = viewPager.currentItem
                    if (currentPosition in it.indices) {
                        viewModel.downloadSingleMediaItem(it[currentPosition], this)
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * Fills the failure count into a plural title, so 2 gives the plural form showing 2, and wires
     * both buttons before showing the banner. Retry restarts this moment's downloads and Discard
     * drops the FAILED entries; either button then hides the banner.
     */
    override fun displayRetryBanner(failures: Int) {
        binding.momentRetryDownloadBanner.apply {
            tvUploadTitle.text =
                resources.getQuantityString(R.plurals.download_failed, failures, failures)

            btnRetryAll.setOnClickListener {
                viewModel.retryDownload(context)
                setVisibility(false)
            }

            btnDiscard.setOnClickListener {
                viewModel.discardDownloads(DownloadMediaStatus.FAILED)
                setVisibility(false)
            }

            setVisibility(true)
        }
    }

    override fun clearDownloadSuccessStates() {
        // Clears the SUCCESS entries for this moment, then asks for an app review through
        // UserReviewHandler.
        viewModel.discardDownloads(DownloadMediaStatus.SUCCESS)
        val userReviewHandler = UserReviewHandler(this)
        userReviewHandler.requestAppReview()
    }
}
