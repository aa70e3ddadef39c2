/*
 * Hosts either a summary fragment or a single-event details fragment for one day of health events.
 * Callers set the companion eventList and pass the view type ordinal, the selected date and an
 * optional category as extras. onCreate copies these into a Koin-scoped view model that the chosen
 * fragment can share, then adds the fragment once. The scope is closed only when the activity is
 * finishing, so the view model outlives configuration changes.
 */
package com.ralvinia.home.features.health.details

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.ralvinia.home.R
import com.ralvinia.home.databinding.ActivityHealthEventDayViewBinding
import com.ralvinia.home.features.health.summary.HealthEventSummaryFragment
import com.ralvinia.home.helpers.FragmentHelpers
import com.ralvinia.home.model.enums.EnumEventCategory
import com.ralvinia.home.viewmodels.health.HealthEventDetailsViewModel
import java.util.Date
import model.Event
import org.koin.android.ext.android.getKoin
import org.koin.core.qualifier.TypeQualifier

class HealthEventDetailsActivity : AppCompatActivity() {

    private lateinit var binding: ActivityHealthEventDayViewBinding

    companion object {
        const val TAG_DAY_VIEW_TYPE = "DAY_VIEW_TYPE"
        const val TAG_SELECTED_DATE = "SELECTED_DATE"
        const val TAG_SELECTED_CATEGORY = "SELECTED_CATEGORY"
        /**
         * Passed outside the intent and must be set before launch: summary mode takes the whole
         * list, and details mode takes its first element.
         */
        var eventList: List<Event>? = null
        const val SCOPE_ID = "HealthEventDetailsActivity"
    }


    enum class EventDayViewType {
        SUMMARY,
        DETAILS
    }

    /**
     * Because the scope id is fixed, a recreated activity gets the same open scope, and so the
     * same view model, until onDestroy closes it.
     */
    private val viewModelScope = getKoin()
        .getOrCreateScope(SCOPE_ID, TypeQualifier(HealthEventDetailsActivity::class))

    private val eventsDetailsViewModel: HealthEventDetailsViewModel
        by viewModelScope.inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityHealthEventDayViewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(this.binding.tbHealthEventDayViewToolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        // getInt returns 0 when the key is absent, which equals SUMMARY's ordinal, so a missing
        // type is treated as summary.
        val dayViewType = intent.extras?.getInt(TAG_DAY_VIEW_TYPE)
        when (dayViewType) {
            EventDayViewType.SUMMARY.ordinal -> {
                eventsDetailsViewModel.selectedHealthEvents = eventList
            }
            EventDayViewType.DETAILS.ordinal -> {
                eventsDetailsViewModel.selectedEvent = eventList?.get(0)
            }
        }

        if (intent.extras != null && intent.extras!!.containsKey(TAG_SELECTED_CATEGORY)) {
            eventsDetailsViewModel.selectedEventCategory =
                intent.extras?.getSerializable(
                    TAG_SELECTED_CATEGORY
                ) as EnumEventCategory
        }

        eventsDetailsViewModel.selectedDate =
            intent.extras?.getSerializable(
                TAG_SELECTED_DATE
            ) as Date

        val frag: Fragment? = when (intent.extras?.getInt(TAG_DAY_VIEW_TYPE)) {
            EventDayViewType.SUMMARY.ordinal -> HealthEventSummaryFragment()
            EventDayViewType.DETAILS.ordinal -> HealthEventDetailsFragment()
            else -> null
        }

        // On recreation the fragment manager restores the existing fragment, so adding it again
        // would stack a duplicate.
        if (frag != null && savedInstanceState == null){
            FragmentHelpers(supportFragmentManager)
                .addFragment(R.id.llHealthEventsDayViewContainer, frag,true)
        }



    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Skipped on rotation, so the scoped view model and its state carry over to the new
        // instance.
        if (isFinishing) {
            viewModelScope.close()
        }
    }
}
