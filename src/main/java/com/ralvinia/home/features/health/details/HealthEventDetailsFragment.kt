/*
 * Shows one selected health event and lets the user edit or delete it. The fragment attaches
 * itself to HealthEventsDetailsPresenter in onCreate. setupView hands the shared view model's
 * selected event to it, and the overridden view methods below fill the binding with what they are
 * given. The view model comes from a Koin scope keyed to HealthEventDetailsActivity, so the
 * fragment and its host share selectedEvent and the delete status. A successful delete, or an edit
 * screen returning RESULT_OK, ends the host activity with RESULT_OK, while network status and
 * delete progress switch the edit and delete buttons on and off.
 */
package com.ralvinia.home.features.health.details

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.bumptech.glide.request.RequestOptions
import com.ralvinia.home.R
import com.ralvinia.home.common.SimpleApiCallStatus
import com.ralvinia.home.common.firebase.events.AnalyticsEventLogger
import com.ralvinia.home.common.graphics.GlideImageUtilities
import com.ralvinia.home.databinding.FragmentHealthEventDetailsBinding
import com.ralvinia.home.features.health.events.AddEditHealthEventActivity
import com.ralvinia.home.features.health.events.nutrition.NewNutritionEventActivity
import com.ralvinia.home.model.enums.EnumEventCategory
import com.ralvinia.home.model.mapper.setVisibility
import com.ralvinia.home.sputnik.caching.NetworkConnectionManager
import com.ralvinia.home.viewmodels.health.HealthEventDetailsViewModel
import org.koin.android.ext.android.getKoin
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

class HealthEventDetailsFragment: Fragment(), IHealthEventDetailsView {
    private var _binding: FragmentHealthEventDetailsBinding? = null
    /**
     * Non-null accessor over _binding; it throws if touched before onCreateView or after
     * onDestroyView, so every view method below must only run while the view exists.
     */
    private val binding: FragmentHealthEventDetailsBinding get() = _binding!!

    companion object {
        const val TAG = "HealthEventDetailsFragment"
    }

    /**
     * Created in onCreate and detached in onDestroyView; nullable so presenter calls are simply
     * skipped when it is absent.
     */
    private var presenter: HealthEventsDetailsPresenter? = null

    // Shares the view model scope of the hosting activity
    private val viewModelScope: Scope = getKoin().getOrCreateScope(
        "HealthEventDetailsActivity",
        TypeQualifier(HealthEventDetailsActivity::class)
    )
    /**
     * Resolved from the activity-keyed scope, so selectedEvent, selectedEventCategory and the
     * delete status seen here are the same ones the host activity uses.
     */
    private val healthEventDetailsViewModel: HealthEventDetailsViewModel by viewModelScope.inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = HealthEventsDetailsPresenter().apply {
            setView(this@HealthEventDetailsFragment)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentHealthEventDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // isConsumed makes each status object act once: it is marked before handling, so a value
        // redelivered to a new view lifecycle (for example after rotation) does not finish the
        // activity or show the toast a second time.
        healthEventDetailsViewModel.deleteApiStatusLiveData.observe(viewLifecycleOwner) { response ->
            if (!response.isConsumed) {
                response.isConsumed = true
                when(response.status) {
                    SimpleApiCallStatus.SUCCESS -> {
                        // SUCCESS ends the host with RESULT_OK and then logs the category-specific
                        // analytics event.
                        finishActivityWithResultOk()
                        logAnalytics()
                    }
                    SimpleApiCallStatus.FAILED -> {
                        // Only updates the UI while attached to a context: hides the loading view,
                        // re-enables both buttons and shows the error toast.
                        context?.apply {
                            binding.lvHealthEventDetails.setVisibility(false)
                            setButtonsEnabled(true)
                            Toast.makeText(this, getString(R.string.delete_event_error_message), Toast.LENGTH_LONG).show()
                        }
                    }
                    SimpleApiCallStatus.IN_PROGRESS -> {
                        // While deleting, the loading view is shown and both buttons are disabled,
                        // so edit or a second delete cannot start meanwhile.
                        binding.lvHealthEventDetails.setVisibility(true)
                        setButtonsEnabled(false)
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Edit and delete always share one enabled state; both the delete status observer and the
     * network observer call this, so the last one to fire decides, e.g. a network update during a
     * delete can re-enable the buttons.
     */
    private fun setButtonsEnabled(isEnabled: Boolean) {
        binding.bfDeleteHealthEvent.isEnabled = isEnabled
        binding.bfEditHealthEvent.isEnabled = isEnabled
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are registered before setupView wires the click listeners.
        addLiveDataObservers()
        setupView()
    }

    private fun setupView() {
        // The presenter gets the event only when the fragment has an activity and the view model
        // holds a selected event; otherwise the screen stays unfilled.
        activity?.let { activity ->
            healthEventDetailsViewModel.selectedEvent?.let {
                presenter?.setEvent(it, activity)
            }
        }
        binding.bfEditHealthEvent.setOnClickListener {
            openEditEventScreen()
        }
        binding.bfDeleteHealthEvent.setOnClickListener {
            context?.apply {
                showDeleteConfirmationDialog(this)
            }
        }
    }

    private fun addLiveDataObservers() {
        // A null status is ignored; true enables and false disables the edit and delete buttons.
        NetworkConnectionManager.networkConnectionStatusLiveData.observe(viewLifecycleOwner) {
            if (it != null) {
                setButtonsEnabled(it)
            }
        }
    }

    private fun showDeleteConfirmationDialog(context: Context) {
        val builder = AlertDialog.Builder(context).apply {
            setTitle(getString(R.string.delete_event_dialog_title)).create()
            setMessage(getString(R.string.delete_event_dialog_message))
            setPositiveButton(getString(R.string.delete_event_dialog_delete_action)) { dialog, _ ->
                deleteSelectedEvent()
                dialog.dismiss()
            }
            setNegativeButton(getString(R.string.delete_event_dialog_cancel_action)) { dialog, _ ->
                dialog.dismiss()
            }
        }

        // Set text color programmatically
        val alertDialog = builder.create()
        // Dialog buttons exist only once the dialog is shown, so their text colour is set in the
        // show listener rather than before show().
        alertDialog.setOnShowListener {
            alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(context, R.color.color_hull_orange_8))
            alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(context, R.color.color_hull_orange_8))
        }
        alertDialog.show()
    }

    /**
     * Builds the extras for the edit screen: category, child key and name, and service key are
     * added only when present, while CONTRIBUTOR_ACTION is always "updated".
     */
    private fun openEditEventScreen() {
        val bundle = Bundle()
        healthEventDetailsViewModel.selectedEventCategory?.let { category ->
            bundle.putSerializable("SELECTED_CATEGORY", category)
        }

        healthEventDetailsViewModel.selectedEvent?.let {
            bundle.apply {
                it.child?.let { child ->
                    putString("CHILD_FKEY", child.fkey)
                    putString("CHILD_NAME", child.firstName)
                }
            }
        }
        healthEventDetailsViewModel.selectedEvent?.serviceFkey?.let { serviceFkey ->
            bundle.putString("SERVICE_FKEY", serviceFkey)
        }
        bundle.putString("CONTRIBUTOR_ACTION", "updated")

        // NUTRITION opens the nutrition editor; any other category, including a null one, opens
        // the generic add/edit screen.
        val intent = if (healthEventDetailsViewModel.selectedEventCategory == EnumEventCategory.NUTRITION) {
            Intent(activity, NewNutritionEventActivity::class.java)
        } else {
            Intent(activity, AddEditHealthEventActivity::class.java)

        }

        intent.apply {
            putExtras(bundle)
        }
        // Request code 5151 is the one onActivityResult checks for.
        startActivityForResult(intent,
            5151,
            )

    }

    private fun deleteSelectedEvent() {
        healthEventDetailsViewModel.deleteSelectedHealthEvent()
    }

    /**
     * Only SLEEP and TOILET/NAPPY deletions are logged; every other category logs nothing, and
     * nothing is logged once the fragment has no activity.
     */
    private fun logAnalytics() {
        val context = activity

        if (context != null) {
            when (healthEventDetailsViewModel.selectedEventCategory) {
                EnumEventCategory.SLEEP -> {
                    AnalyticsEventLogger(context).logEvent("health_delete_sleep_event")
                }
                EnumEventCategory.TOILET, EnumEventCategory.NAPPY -> {
                    AnalyticsEventLogger(context).logEvent("health_delete_toileting_event")
                }
                else -> {}
            }
        }
    }


    /**
     * Skipped when detached; AppCompatResources is used so vector drawable resources also load.
     */
    override fun setIcon(resID: Int) {
        val context = activity
        if (context != null) {
                binding.hvHealthEventDetails.ivEventIcon.setImageDrawable(
                    AppCompatResources.getDrawable(
                        context,
                        resID
                    )
                )
        }
    }

    /**
     * Loads into the same ImageView as setIcon, so whichever of the two runs later decides what is
     * shown.
     */
    override fun setPhoto(url: String) {
        val requestOptions = RequestOptions()
            .circleCrop() // this creates the 'circular' crop
            .error(R.drawable.ic_nutrition_default) // set on error image
            .fallback(R.drawable.ic_nutrition_default) // set on missing url
        context?.let { context ->
            GlideImageUtilities.loadMediaItem(
                context,
                binding.hvHealthEventDetails.ivEventIcon,
                url,
                null,
                requestOptions
            )
        }
    }

    override fun setEventCreatedAtTime(createdAt: String?) {
        binding.tvHealthEventTime.text = getString(R.string.created_at, createdAt)
    }

    override fun setEventUpdatedAtTime(updatedAt: String?) {
        // The icon and the text are hidden for a null or empty value, but the text is still
        // formatted and set on the hidden view.
        binding.ivUpdatedTimeIcon.setVisibility(!updatedAt.isNullOrEmpty())
        binding.tvHealthEventUpdatedTime.setVisibility(!updatedAt.isNullOrEmpty())
        binding.tvHealthEventUpdatedTime.text = getString(R.string.last_updated_at, updatedAt)
    }

    override fun setTitle(title: String) {
        binding.tvHealthEventDetailsEventType.text = title
    }

    override fun setCreator(educator: String) {
        // The safe call skips the update when this view is absent from the inflated layout.
        binding.tvHealthEventDetailsEducatorTime?.text = educator
    }

    /**
     * One-way: false hides the summary title and meals container, and true changes nothing, so a
     * hidden section is never shown again here.
     */
    override fun setDetailsSectionVisibility(isVisible: Boolean) {
        if (!isVisible) {
            binding.tvHealthEventDetailsSummaryTitle.visibility = View.GONE
            binding.llHealthEventDetailsMealsContainer.visibility = View.GONE
        }
    }

    /**
     * Same one-way rule: false hides the comment icon, comment text and tv2, and true leaves them
     * as they are.
     */
    override fun setCommentsVisibility(isVisible: Boolean) {
        if (!isVisible) {
            binding.ivIcon.visibility = View.GONE
            binding.tvHealthEventDetailsComment.visibility = View.GONE
            binding.tv2.visibility = View.GONE
        }
    }

    /**
     * The separator is visible exactly when the delete button is, as DELETE_ONLY shows.
     */
    override fun setBottomBarVisibility(visibility: BottomBarVisibility) {
        when (visibility) {
            BottomBarVisibility.GONE -> {
                binding.bfEditHealthEvent.setVisibility(false)
                binding.bfDeleteHealthEvent.setVisibility(false)
                binding.bottomBarSeparator.setVisibility(false)

            }
            BottomBarVisibility.VISIBLE -> {
                binding.bfEditHealthEvent.setVisibility(true)
                binding.bfDeleteHealthEvent.setVisibility(true)
                binding.bottomBarSeparator.setVisibility(true)
            }
            BottomBarVisibility.DELETE_ONLY -> {
                binding.bfEditHealthEvent.setVisibility(false)
                binding.bfDeleteHealthEvent.setVisibility(true)
                binding.bottomBarSeparator.setVisibility(true)
            }
            else -> {}
        }
    }

    override fun setEventNote(note: String) {
        binding.tvHealthEventDetailsComment.text = note
    }

    /**
     * Joins the spans into one text so each item keeps its own styling; an empty list yields empty
     * text.
     */
    override fun setFoodItemComments(commentList: List<SpannableString>) {
        binding.tvHealthEventDetailsComment.setText(
            TextUtils.concat(
                *commentList.toTypedArray()
            ), TextView.BufferType.SPANNABLE
        )
    }

    /**
     * Appends without clearing the container, so calling this twice duplicates the rows.
     */
    override fun setFoodItemViews(foodViews: List<DetailItemView>) {
        for (foodItemView in foodViews) {
            binding.llHealthEventDetailsMealsContainer.addView(foodItemView)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result from the edit screen finishes the host; a cancelled edit leaves the
        // details on screen.
        if (requestCode == 5151 && resultCode == Activity.RESULT_OK) {
            finishActivityWithResultOk()
        }
    }
    /**
     * Shared by delete success and edit success, so the caller receives RESULT_OK in both cases;
     * does nothing when detached.
     */
    private fun finishActivityWithResultOk() {
        activity?.apply {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The presenter is detached and the binding dropped here, so no view reference outlives
        // the view; binding throws from now on.
        presenter?.detachView()
        _binding = null
    }
}
