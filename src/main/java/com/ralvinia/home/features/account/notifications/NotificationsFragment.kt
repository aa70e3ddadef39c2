/*
 * Shows the account notifications list and opens the matching screen when a notification is tapped
 * or arrives as a push. The fragment is the view side of a NotificationsPresenter. It creates the
 * presenter in onCreate, attaches it while a view exists and detaches it in onDestroyView. It asks
 * the presenter to load notifications from the activity's assets and gets the results back through
 * INotificationView callbacks, which fill the adapter, toggle the shimmer and loading views, or
 * launch detail screens. A push payload held in the shared NotificationsViewModel goes to the
 * presenter once the view is set up, and again after a profile switch succeeds. If the switch
 * fails, the user can retry or pick a provider, and that result returns under request code 7834.
 */
package com.ralvinia.home.features.account.notifications

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.facebook.shimmer.ShimmerFrameLayout
import com.velralin.model.Child
import com.ralvinia.home.R
import com.ralvinia.home.common.createSystemNotificationsIntent
import com.ralvinia.home.common.firebase.events.AnalyticEventCategory
import com.ralvinia.home.common.firebase.events.AnalyticsEventLogger
import com.ralvinia.home.common.fragments.IShimmerView
import com.ralvinia.home.common.fragments.ITaggedFragment
import com.ralvinia.home.common.utilities.safeToast
import com.ralvinia.home.databinding.FragmentNotificationsBinding
import com.ralvinia.home.features.HomeActivity
import com.ralvinia.home.features.account.commscentre.ViewCommsPostFragment
import com.ralvinia.home.features.account.finance.payment.SetupPaymentActivity
import com.ralvinia.home.features.account.guests.HubGuestActivity
import com.ralvinia.home.features.account.messages.view.MessagesViewModel
import com.ralvinia.home.features.account.messages.view.ViewMessageFragment
import com.ralvinia.home.features.account.notifications.unsupported.UnsupportedNotificationFragment
import com.ralvinia.home.features.bookings.booking.details.BookingDetailsActivity
import com.ralvinia.home.features.health.details.HealthEventDetailsActivity
import com.ralvinia.home.features.health.medical.incident.IncidentActivity
import com.ralvinia.home.features.health.medical.medication.MedicationActivity
import com.ralvinia.home.features.inbox.IInboxListView
import com.ralvinia.home.features.inbox.messages.EduCommsMessagesFragment
import com.ralvinia.home.features.inbox.messages.EnumEduCommsScreens
import com.ralvinia.home.features.learning.learningdocument.LearningDocumentDetailActivity
import com.ralvinia.home.features.learning.livelesson.LiveLessonActivity
import com.ralvinia.home.features.learning.moments.details.MomentDetailActivity
import com.ralvinia.home.features.learning.observation.ObservationDetailsActivity
import com.ralvinia.home.features.shared.selection.provider.ProviderSelectionActivity
import com.ralvinia.home.model.classes.account.notifications.NotificationSummary
import com.ralvinia.home.model.classes.bookings.BookingSummary
import com.ralvinia.home.model.enums.EnumEventCategory
import com.ralvinia.home.model.mapper.toAdminMessage
import com.ralvinia.home.model.mapper.toMessageSummary
import com.ralvinia.home.repositories.ContextRepository
import com.ralvinia.home.viewmodels.notifications.NotificationsViewModel
import com.ralvinia.stardust.components.molecules.InfoMessageBubble
import com.ralvinia.stardust.extensions.setIsVisible
import java.text.SimpleDateFormat
import java.util.Locale
import model.Event
import model.incident.IncidentRecord
import model.messages.AdminPost
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * The presenter calls back through INotificationView, and the adapter reports taps through
 * ItemClickListener, so both reach the same instance.
 */
class NotificationsFragment : Fragment(), ITaggedFragment, INotificationView,
    SwipeRefreshLayout.OnRefreshListener, IShimmerView,
    NotificationsAdapter.ItemClickListener, IInboxListView {
    /**
     * Filled from the binding in setupView, just before the first startShimmer call there.
     */
    override var shimmerFrameLayout: ShimmerFrameLayout? = null

    /**
     * Koin's sharedViewModel scopes this to the hosting activity, so the pending push bundle and
     * the system-notification flag outlive this fragment's view.
     */
    private val notificationsViewModel by sharedViewModel<NotificationsViewModel>()

    private var adapter: NotificationsAdapter? = null
    /**
     * Created once per fragment instance in onCreate, then attached to and detached from each view
     * this fragment builds.
     */
    private var presenter: NotificationsPresenter? = null

    private var _binding: FragmentNotificationsBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; reading it outside that window throws,
     * because _binding is null then.
     */
    private val binding get() = _binding!!

    override val TAG: String = "NotificationsFragment"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = NotificationsPresenter()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentNotificationsBinding.inflate(inflater, container, false)
        // Attached before the view is returned, so presenter callbacks can reach this fragment
        // from the first lifecycle step onward.
        presenter?.attachView(this)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The presenter is detached first and the binding dropped after; the view callbacks read
        // binding and would throw once it is null.
        presenter?.detachView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter, list and shimmer must exist before observers fire and before a pending push
        // can trigger presenter callbacks into them.
        setupView()
        setupObservers()
        handleNotification()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Initial load; the asset manager is handed to the presenter as its source.
        activity?.let { activity ->
            presenter?.getNotifications(activity.assets)
        }
    }

    private fun handleNotification() {
        // A pending push payload stays until the presenter clears the arguments (routed, or not
        // routable), so a push for another profile is routed once the switch to it succeeds.
        // If there is no activity or the bundle is empty, it stays for a later call.
        notificationsViewModel.pushNotificationBundle?.let { bundle ->
            activity?.let { activity ->
                if (!bundle.isEmpty) {
                    // The presenter receives the raw bundle plus the activity, which it needs to
                    // route or switch profile.
                    presenter?.handleIncomingNotification(bundle, activity)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Rechecked on every resume, because the user may have changed the permission in system
        // settings through the banner action. With no context it falls back to true, which hides
        // the banner.
        notificationsViewModel.setSystemNotificationsEnabled(
            context?.let {
                NotificationManagerCompat.from(it).areNotificationsEnabled()
            } ?: true
        )
    }

    private fun setupObservers() {
        // Bound to viewLifecycleOwner, so the observer stops with the view; the banner is visible
        // only while notifications are disabled.
        notificationsViewModel.isSystemNotificationsEnabled.observe(viewLifecycleOwner) {
            binding.ibNotificationDisabled.setIsVisible(!it)
        }
    }

    private fun setupView() {
        binding.srlNotificationsList.setOnRefreshListener(this)

        shimmerFrameLayout = binding.shimmerViewContainer
        startShimmer()

        // A fresh adapter is made for each view; the layout manager and adapter are set on the
        // list only when an activity is present.
        adapter = NotificationsAdapter()

        activity?.let {
            binding.rvNotifications.layoutManager = LinearLayoutManager(
                it,
                LinearLayoutManager.VERTICAL, false
            )
            binding.rvNotifications.adapter = adapter
        }

        adapter?.setClickListener(this)

        binding.ibNotificationDisabled.setOnActionListener(object :
            InfoMessageBubble.OnActionListener {
            // Nothing happens when createSystemNotificationsIntent returns null.
            override fun onActionClicked() {
                activity?.let { activity ->
                    createSystemNotificationsIntent(activity)?.let { intent ->
                        startActivity(intent)
                    }
                }
            }
        })

        binding.lytEmpty.apply {
            setTitle(resources.getString(R.string.no_notifications_title))
            setDescription(resources.getString(R.string.no_notifications_desc))
        }
    }

    override fun onRefresh() {
        activity?.let { activity ->
            presenter?.getNotifications(activity.assets)
        }
    }

    override fun updateNotificationsRecyclerView(notificationsList: List<NotificationSummary>) {
        // Stops the swipe spinner on every list delivery, whether the load was started by refresh
        // or not.
        binding.srlNotificationsList.isRefreshing = false

        adapter?.setNotificationList(notificationsList)
        // The empty-state layout is shown only for a list of zero items; three items give GONE.
        binding.lytEmpty.root.visibility =
            if (notificationsList.isEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * The shimmer and the list are mutually exclusive: one is VISIBLE while the other is GONE.
     */
    override fun setShimmerViewVisibility(isVisible: Boolean) {
        if (isVisible) {
            binding.shimmerViewContainer.visibility = View.VISIBLE
            binding.rvNotifications.visibility = View.GONE
            startShimmer()
        } else {
            binding.shimmerViewContainer.visibility = View.GONE
            binding.rvNotifications.visibility = View.VISIBLE
            stopShimmer()
        }
    }

    override fun onNotificationClicked(notification: NotificationSummary) {
        activity?.let { activity ->
            presenter?.routeNotification(notification, activity, true)
        }
    }

    override fun refreshView() {
        // Redraws every row without giving the adapter a new list.
        adapter?.notifyDataSetChanged()
    }

    override fun onSwitchContextSuccess() {
        activity?.let { activity ->
            presenter?.getNotifications(activity.assets)
            // After the switch, the list is reloaded and the pending push is handed to the
            // presenter again, now under the new profile.
            handleNotification()
        }
    }

    override fun onSwitchContextFailure() {
        // The failure is reported twice, first as a toast and then as a dialog. Try again re-runs
        // handleNotification, and Cancel opens provider selection.
        safeToast(R.string.unable_to_switch_profile)

        activity?.let {
            val dialog = AlertDialog.Builder(it)
                .setMessage(getString(R.string.unable_to_switch_profile))
                .setPositiveButton(R.string.try_again) { _, _ ->
                    handleNotification()
                }
                .setNegativeButton(R.string.cancel) { _, _ ->
                    showProfileContext()
                }
                .create()

            // Colours are set in the show listener because AlertDialog.getButton returns the
            // buttons only once the dialog is shown.
            dialog.setOnShowListener {
                dialog.getButton(AlertDialog.BUTTON_NEGATIVE)
                    .setTextColor(resources.getColor(R.color.color_hull_orange_3))
                dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                    .setTextColor(resources.getColor(R.color.color_hull_orange_3))
            }

            dialog.show()
        }
    }

    private fun showProfileContext() {
        activity?.let {
            val intent = Intent(it, ProviderSelectionActivity::class.java).apply {
                // The selection screen is opened with this flag set to false.
                putExtra("ALLOW_BACK_NAVIGATION", false)
            }
            // Result is handled in onActivityResult under the same request code
            startActivityForResult(intent, 7834)
        }
    }

    override fun clearArguments() {
        // Clears in place the arguments this fragment was created with, and the pending push, so
        // routing data in them is not reused on a later start.
        arguments?.clear()
        // The view model's copy is reset too, so handleNotification finds nothing to route
        // afterwards.
        notificationsViewModel.resetPushNotificationBundle()
    }

    override fun setLoadingViewVisibility(isVisible: Boolean) {
        // This loading view is separate from the shimmer and is toggled on its own.
        binding.lvNotifications.visibility =
            if (isVisible) View.VISIBLE
            else View.GONE
    }

    override fun showErrorMessage(message: String) {
        activity?.let {
            // Shown as a long toast, and only when an activity is attached.
            Toast.makeText(it, message, Toast.LENGTH_LONG).show()
        }
    }

    override fun showNotificationLoadingErrorMessage(message: String) {
        safeToast(message)
    }

    override fun showObservationActivity(gotoComments: Boolean, observationId: Int) {
        activity?.let {
            val intent = Intent(it, ObservationDetailsActivity::class.java).apply {
                putExtra("observation_id", observationId)
                if (gotoComments) {
                    // The scroll extra is added only when gotoComments is true; otherwise the key
                    // is absent.
                    putExtra("BUNDLE_TAG_SCROLL_TO_BOTTOM", true)
                }
            }
            startActivity(intent)
        }
    }

    override fun showMomentActivity(momentID: Long, scrollToComments: Boolean) {
        activity?.let {
            val intent = Intent(it, MomentDetailActivity::class.java).apply {
                // toInt keeps the low 32 bits of the Long id, so the extra is an Int.
                putExtra("SELECTED_MOMENT_ID", momentID.toInt())
                putExtra("SCROLL_TO_COMMENTS", scrollToComments)
            }
            startActivity(intent)
        }
    }

    override fun showLearningDocumentActivity(
        documentID: Int,
        documentType: String,
        scrollToComments: Boolean
    ) {
        activity?.let {
            val intent = Intent(it, LearningDocumentDetailActivity::class.java).apply {
                putExtra(
                    "SELECTED_DOCUMENT_ID",
                    documentID
                )
                putExtra(
                    "SCROLL_TO_DOCUMENT_COMMENTS",
                    scrollToComments
                )
                putExtra(
                    "DOCUMENT_TYPE",
                    documentType
                )
            }
            startActivity(intent)
        }
    }

    override fun showHealthEventActivity(event: Event, eventCategory: EnumEventCategory) {
        activity?.let { activity ->
            val bundle = Bundle().apply {
                // The ordinal of DETAILS is passed, so the value depends on that enum's
                // declaration order.
                putInt(
                    "DAY_VIEW_TYPE",
                    HealthEventDetailsActivity.EventDayViewType.DETAILS.ordinal
                )
                putSerializable(
                    "SELECTED_CATEGORY",
                    eventCategory
                )
                // eventDate must be in yyyy-MM-dd form; otherwise SimpleDateFormat.parse throws
                // ParseException before the screen starts. The parsed Date goes in as a
                // Serializable.
                putSerializable(
                    "SELECTED_DATE",
                    SimpleDateFormat(
                        "yyyy-MM-dd",
                        Locale.getDefault()
                    ).parse(event.eventDate)
                )
            }

            // The event is handed over through a static field set before launch, as a one-item
            // list.
            HealthEventDetailsActivity.eventList = listOf(event)

            activity.startActivity(
                Intent(activity, HealthEventDetailsActivity::class.java).apply {
                    putExtras(bundle)
                }
            )
        }
    }

    override fun showIncidentRecordActivity(incidentRecord: IncidentRecord) {
        activity?.let {
            // Same static handoff: the record is stored on IncidentActivity before the intent
            // starts it.
            IncidentActivity.incident = incidentRecord
            startActivity(
                Intent(it, IncidentActivity::class.java)
            )
        }
    }

    override fun showMedicalMedicationActivity(event: Event) {
        activity?.let { activity ->
            MedicationActivity.medicalEvent = event

            startActivity(
                Intent(activity, MedicationActivity::class.java)
            )
        }
    }

    override fun showBookingsTab() {
        activity?.let { activity ->
            val intent = Intent(activity, HomeActivity::class.java).apply {
                // HomeActivity is started with the bookings menu item id as its starting tab.
                putExtra("STARTING_TAB", R.id.menuItemBookings)
            }
            startActivity(intent)
        }
    }

    override fun showNewsFeedActivity(message: AdminPost) {
        // Posted to the activity-scoped MessagesViewModel. postValue delivers on the main thread
        // later, not at once.
        activity?.let { activity ->
            ViewModelProviders.of(activity)[MessagesViewModel::class.java].selectedMessage.postValue(
                message.toAdminMessage()
            )
        }
        // The fragment class name and the post summary, encoded as JSON, are passed to
        // getInboxDetailsActivityIntent.
        startActivity(
            getInboxDetailsActivityIntent(
                context,
                ViewMessageFragment::class.java.name,
                Bundle().apply { putString(ViewMessageFragment.TAG_ADMIN_POST_SUMMARY, Json.encodeToString(message.toMessageSummary())) }
            )
        )
    }

    override fun showBookingDetailsActivity(bookingSummary: BookingSummary, child: Child) {
        val activity = activity
        // Booking and child are handed over through static fields on BookingDetailsActivity, set
        // before the start.
        BookingDetailsActivity.bookingSummary = bookingSummary
        BookingDetailsActivity.selectedChild = child
        startActivity(
            Intent(activity, BookingDetailsActivity::class.java)
        )
    }

    override fun showHubGuestsListActivity() {
        activity?.let {
            startActivity(
                Intent(it, HubGuestActivity::class.java)
            )
        }
    }

    override fun showPaymentSetup(url: String) {
        activity?.let {
            val intent = Intent(it, SetupPaymentActivity::class.java)
            // The payment screen gets the url under url_key.
            intent.putExtra("url_key", url)
            startActivity(intent)
        }
    }

    override fun showLiveLessonActivity(accessToken: String?, errorCode: Int?) {
        activity?.let { activity ->
            AnalyticsEventLogger(activity).logPageView(
                AnalyticEventCategory(
                    "account",
                    "notifications",
                    "livelearning"
                ),
                "begin"
            )
            Intent(activity, LiveLessonActivity::class.java).apply {
                // Token and error code are added only when non-null, so either, both or neither
                // may be present.
                accessToken?.let {
                    putExtra("SESSION_TOKEN", it)
                }
                errorCode?.let {
                    putExtra("ERROR_CODE", it)
                }
            }.let { startActivity(it) }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 7834 matches the request code used in showProfileContext.
        if (requestCode == 7834) {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    // Only RESULT_OK is handled, and only when a current context now exists does
                    // the reload and push routing run. Other result codes are ignored.
                    if (ContextRepository().getCurrentContext() != null) {
                        onSwitchContextSuccess()
                    }
                }
            }
        }
    }

    override fun showUnsupportedNotificationMessage() {
        // Opens UnsupportedNotificationFragment with no extras.
        startActivity(
            getInboxDetailsActivityIntent(
                context,
                UnsupportedNotificationFragment::class.java.name
            )
        )
    }

    override fun showCommsCentreMessage(postFkey: String) {
        // The post key goes under COMMS_POST_FKEY to ViewCommsPostFragment.
        val extras = Bundle().apply { putString("COMMS_POST_FKEY", postFkey) }
        startActivity(
            getInboxDetailsActivityIntent(
                context,
                ViewCommsPostFragment::class.java.name,
                extras
            )
        )
    }

    override fun showEduCommsMessage(messageId: Long, isScrollToComment: Boolean) {
        // The Long id is narrowed with toInt to build the screen value, which is passed as a
        // Serializable under screen_arg_key.
        val screen = EnumEduCommsScreens.getViewMessageScreen(messageId.toInt(), isScrollToComment)
        startActivity(
            getInboxDetailsActivityIntent(
                context,
                EduCommsMessagesFragment::class.java.name,
                Bundle().apply { putSerializable("screen_arg_key", screen) }
            )
        )
    }
}
