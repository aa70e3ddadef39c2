/*
 * Shows one booking's details as the view half of BookingDetailsPresenter. The presenter is
 * created in onCreate and attached in onCreateView. In onActivityCreated it gets the activity
 * context and then the summary from the activity-scoped ViewModel, and it is detached in
 * onDestroyView. The presenter fills the screen through the IBookingDetailsView callbacks below,
 * which write into the view binding. The lateness button swaps in a lateness request fragment, and
 * the absence button goes through the presenter, which may lead to showCreateNewAbsence opening
 * the leave request activity.
 */
package com.ralvinia.home.features.bookings.booking.details

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.bumptech.glide.Glide
import com.ralvinia.home.R
import com.ralvinia.home.common.fragments.ITaggedFragment
import com.ralvinia.home.common.utilities.IntentActions
import com.ralvinia.home.common.utilities.safeToast
import com.ralvinia.home.databinding.FragmentBookingDetailsBinding
import com.ralvinia.home.features.bookings.request.create.lateness.CreateLatenessRequestFragment
import com.ralvinia.home.features.bookings.request.create.leave.NewLeaveRequestActivity
import com.ralvinia.home.helpers.FeatureAccessController
import com.ralvinia.home.model.enums.bookings.EnumInputRangeType
import com.ralvinia.home.viewmodels.booking.BookingDetailsViewModel
import com.ralvinia.stardust.components.atoms.texts.KerningTextView
import com.ralvinia.stardust.components.atoms.texts.TextLabel
import com.ralvinia.stardust.components.molecules.items.BookingAttendanceItem
import com.ralvinia.stardust.components.molecules.items.BookingDetailItem
import com.ralvinia.stardust.utilities.setVisibility
import java.net.URLEncoder

class BookingDetailsFragment : Fragment(), ITaggedFragment, IBookingDetailsView {
    private var _binding: FragmentBookingDetailsBinding? = null
    private var bookingDetailsViewModel: BookingDetailsViewModel? = null

    /**
     * Non-null only between onCreateView and onDestroyView. Any callback that runs outside that
     * window throws NullPointerException.
     */
    private val binding get() = _binding!!

    override val TAG = "BookingDetailsFragment"
    private var presenter: BookingDetailsPresenter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        presenter = BookingDetailsPresenter()
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentBookingDetailsBinding.inflate(inflater, container, false)
        // Attached after the binding is assigned, so the presenter never reaches this view before
        // the binding exists.
        presenter?.attachView(this)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupView()
    }

    private fun setupView() {

        binding.btnBookingDetailsLate.setOnClickListener {
            val fragment = CreateLatenessRequestFragment()

            // Replaces the details fragment in the container the activity uses and records the
            // change on the back stack, so back returns to the details. If the fragment is
            // detached, fragmentManager is null and nothing happens.
            fragmentManager
                    ?.beginTransaction()
                    ?.replace(R.id.llBookingDetailsContainer, fragment, fragment.TAG)
                    ?.addToBackStack(fragment.TAG)
                    ?.commit()
        }

        binding.btnBookingDetailsAbsent.setOnClickListener {
            presenter?.showAbsentRequest()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        activity?.let { activity ->
            bookingDetailsViewModel = ViewModelProviders.of(activity).get(BookingDetailsViewModel::class.java)
            presenter?.setContext(activity)
        }

        binding.btnBookingDetailsLate.setVisibility(FeatureAccessController.isLatenessEnabled())
        binding.btnBookingDetailsAbsent.setVisibility(FeatureAccessController.isLeaveEnabled())

        // Get booking summary
        bookingDetailsViewModel?.let {
            // The context is set first, so the presenter already has it when the summary arrives.
            // Without a summary, setBookingSummary is not called and the presenter receives no
            // data.
            it.bookingSummary?.let{
                presenter?.setBookingSummary(it)
            }
        }

        activity?.let {
            (it as AppCompatActivity).run {
                setSupportActionBar(binding.tbBookingDetailsToolbar)
                supportActionBar?.setDisplayHomeAsUpEnabled(true)
                supportActionBar?.setDisplayShowHomeEnabled(true)
                binding.tbBookingDetailsToolbar.setNavigationIcon(R.drawable.ic_nav_back)
                supportActionBar?.title = ""
            }
        }
    }

    override fun addItemView(itemView: BookingDetailItem) {
        binding.viewBookingDetails.run {
            llBookingDetailsItemContainer.addView(itemView)
        }
    }

    override fun setTitle(title: String) {
        binding.viewBookingDetails.run {
            tvBookingDetailsTitle.setText(title)
        }
    }

    override fun inflateDateTimeRangeView(start: String?, end: String) {
        activity?.let {
            // View.inflate with a parent attaches the new layout to that container and returns the
            // container. Each call therefore appends another row, and findViewById searches the
            // whole container.
            View.inflate(it, R.layout.view_booking_details_range, binding.viewBookingDetails.llBookingDetailsDateTimeRangeContainer).run {
                findViewById<TextLabel>(R.id.tvBookingDetailsStartTime).setText(start)
                findViewById<TextLabel>(R.id.tvBookingDetailsEndTime).setText(end)
            }
        }
    }

    override fun setAttendanceViewVisibility(isVisible: Boolean) {
        binding.viewBookingDetails.run {
            llBookingDetailsAttendanceContainer.visibility = if (isVisible) View.VISIBLE else View.GONE
        }
    }

    override fun setActionsViewVisibility(isVisible: Boolean) {
        binding.run {
            cvBookingDetailsActionsContainer.visibility = if (isVisible) View.VISIBLE else View.GONE
        }
    }

    override fun inflateDateView(date: String?) {
        activity?.let {
            (View.inflate(it, R.layout.view_booking_details_date, binding.viewBookingDetails.llBookingDetailsDateTimeRangeContainer).findViewById<View>(R.id.tvBookingDetailsStartDate) as? KerningTextView)?.run {
                setText(date)
            }
        }
    }

    override fun addAttendanceView(attendanceView: BookingAttendanceItem) {
        binding.viewBookingDetails.run {
            llBookingDetailsAttendanceItemContainer.addView(attendanceView)
        }
    }

    override fun setComment(comment: String) {
        binding.viewBookingDetails.run {
            // The comment block becomes visible only when this is called.
            llCommentContainer.visibility = View.VISIBLE
            tvBookingDetailsComment.setText(comment)
        }
    }

    override fun setBackgroundImage(imageDrawable: Drawable?) {
        // The image is loaded through Glide, and onDestroyView clears that request before the
        // binding is dropped.
        Glide.with(this)
                .load(imageDrawable)
                .into(binding.ivBookingDetails as ImageView)
    }

    override fun inflateTimeView(time: String) {
        activity?.let {
            (View.inflate(it, R.layout.view_booking_details_time, binding.viewBookingDetails.llBookingDetailsDateTimeRangeContainer).findViewById<View>(R.id.tvBookingDetailsTime) as? TextLabel)?.run {
                setText(time)
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Pops the latest back-stack transaction. Returning true marks the item as handled.
            fragmentManager?.popBackStack()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun showCreateNewAbsence(
            childFkey: String,
            bookingDate: String?,
            bookingStartTime: String,
            bookingEndTime: String,
            bookingFkey: String?,
            serviceFkey: String?
    ) {
        activity?.let { activity->
            activity.run {
                var intent = Intent(this, NewLeaveRequestActivity::class.java)
                // These extra keys and values prefill the leave request as a time range on the
                // booking's date, with its start and end times, child, booking and service.
                intent.putExtra("inputRangeType", EnumInputRangeType.TIME)
                intent.putExtra("startDate", bookingDate)
                intent.putExtra("startTime", bookingStartTime)
                intent.putExtra("endTime", bookingEndTime)
                intent.putExtra("selectedChildFkey", childFkey)
                intent.putExtra("bookingFkey", bookingFkey)
                intent.putExtra("selectedServiceFkey", serviceFkey)
                startActivity(intent)
                // Plays the bottom-up entry animation, and the current screen uses the nothing
                // animation.
                overridePendingTransition(R.anim.bottom_up, R.anim.nothing)
            }
        }
    }

    override fun handleClickOnTelephoneNumber(textLabel: TextLabel, contactNo: String) {
        // The label opens the dialer only when tapped. IntentActions.startAction is given the DIAL
        // action with the parsed number.
        textLabel.setOnClickListener {
            try {
                activity?.let { activity ->
                    val phoneIntent = IntentActions.parseTelephone(contactNo)
                    activity.run {
                        IntentActions.startAction(this, "android.intent.action.DIAL", phoneIntent)
                    }
                }
            } catch (e: ActivityNotFoundException) {
                // Shown when no activity can handle the dial request.
                e.printStackTrace()
                safeToast(R.string.cannot_find_dialer_error)
            }
        }
    }

    override fun handleClickOnServiceName(textLabel: TextLabel, serviceName: String) {
        textLabel.setOnClickListener {
            // The service name is URL-encoded as a maps search query, so "Little Oaks" becomes
            // query=Little+Oaks.
            val gmmIntentUri = Uri.parse("https://www.google.com/maps/search/?api=1&query=${URLEncoder.encode(serviceName, "utf-8")}")
            val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
            startActivity(mapIntent)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Detaching comes before the binding is released, and the pending Glide load on the image
        // view is cleared for the same reason. Setting the binding to null then frees the view
        // hierarchy while the fragment itself may stay on the back stack.
        presenter?.removeView()
        Glide.with(this).clear(binding.ivBookingDetails)
        _binding = null
    }
}
