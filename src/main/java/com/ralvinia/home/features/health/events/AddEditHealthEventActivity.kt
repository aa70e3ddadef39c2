/*
 * Hosts the screen for adding or editing one health event for a child. onCreate reads optional
 * launch extras into nullable fields, then setUpView uses the category and child name to title the
 * toolbar. addFragment then picks an event fragment by category and places it in
 * flFragmentContainer. The child and service keys, and an optional contributor action, are
 * forwarded to that fragment as arguments. Both steps depend on the extras, so the fields must be
 * filled before setUpView runs.
 */
package com.ralvinia.home.features.health.events

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.ralvinia.home.R
import com.ralvinia.home.common.utilities.LanguageUtilities
import com.ralvinia.home.databinding.ActivityAddEditHealthEventBinding
import com.ralvinia.home.features.health.events.sleep.SleepEventFragment
import com.ralvinia.home.features.health.events.toileting.ToiletingEventFragment
import com.ralvinia.home.helpers.FragmentHelpers
import com.ralvinia.home.model.enums.EnumEventCategory

class AddEditHealthEventActivity : AppCompatActivity() {

    companion object {
        val TAG: String = AddEditHealthEventActivity::class.java.canonicalName as String
        /**
         * The child key, service key and contributor action keys are reused as the names of the
         * fragment's arguments, so the fragments read them under the same strings.
         */
        const val TAG_SELECTED_CATEGORY = "SELECTED_CATEGORY"
        const val TAG_SELECTED_CHILD_FKEY = "CHILD_FKEY"
        const val TAG_SELECTED_SERVICE_FKEY = "SERVICE_FKEY"
        const val TAG_SELECTED_CHILD_NAME = "CHILD_NAME"
        const val TAG_CONTRIBUTOR_ACTION = "CONTRIBUTOR_ACTION"
    }

    private lateinit var binding: ActivityAddEditHealthEventBinding
    private var selectedEventCategory: EnumEventCategory? = null
    private var childFkey: String? = null
    private var serviceFkey: String? = null
    private var childName: String? = null
    private var contributorAction: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddEditHealthEventBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Each extra is read only if its key is present, so missing ones leave the field null.
        // Without a category, no title is set and no fragment is added.
        intent.extras?.let {
            if (it.containsKey(TAG_SELECTED_CATEGORY)) {
                selectedEventCategory = it.getSerializable(TAG_SELECTED_CATEGORY) as EnumEventCategory
            }
            if (it.containsKey(TAG_SELECTED_CHILD_FKEY)) {
                childFkey = it.getString(TAG_SELECTED_CHILD_FKEY)
            }
            if (it.containsKey(TAG_SELECTED_SERVICE_FKEY)) {
                serviceFkey = it.getString(TAG_SELECTED_SERVICE_FKEY)
            }
            if (it.containsKey(TAG_SELECTED_CHILD_NAME)) {
                childName = it.getString(TAG_SELECTED_CHILD_NAME)
            }
            if (it.containsKey(TAG_CONTRIBUTOR_ACTION)) {
                contributorAction = it.getString(TAG_CONTRIBUTOR_ACTION)
            }
        }
        setUpView()
    }

    private fun setUpView() {
        setSupportActionBar(binding.tbAddHealthEventToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        selectedEventCategory?.let { category ->
            supportActionBar?.title = when (category) {
                EnumEventCategory.TOILET,
                EnumEventCategory.NAPPY -> {
                    childName
                }
                else -> {
                    getString(
                        R.string.add_health_event_title,
                        category.toString().capitalize(),
                        childName
                    )
                }
            }
        }
        addFragment()
    }

    private fun addFragment() {
        // NAPPY and TOILET share ToiletingEventFragment. Any other category, or none, yields null,
        // and the screen stays empty.
        val fragment = when (selectedEventCategory) {
            EnumEventCategory.NAPPY,
            EnumEventCategory.TOILET -> ToiletingEventFragment()
            EnumEventCategory.SLEEP -> SleepEventFragment()
            else -> null
        }

        // The empty-container check keeps a second fragment from being added when one is already
        // there, such as one the fragment manager restored after the activity was recreated.
        if (fragment != null && supportFragmentManager.findFragmentById(R.id.flFragmentContainer) == null) {
            // Arguments are only set when both keys are present
            LanguageUtilities.safeLet(this.childFkey, this.serviceFkey) { childFkey, serviceFkey ->
                val bundle = Bundle()
                bundle.putString(TAG_SELECTED_CHILD_FKEY, childFkey)
                bundle.putString(TAG_SELECTED_SERVICE_FKEY, serviceFkey)
                contributorAction?.let {
                    bundle.putString(TAG_CONTRIBUTOR_ACTION, it)
                }
                fragment.arguments = bundle
            }

            val fragmentHelpers = FragmentHelpers(supportFragmentManager)
            fragmentHelpers.addFragment(R.id.flFragmentContainer, fragment, false)
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up navigation reuses back handling instead of starting a parent activity. Returning true
        // reports the event as handled.
        onBackPressed()
        return true
    }
}
