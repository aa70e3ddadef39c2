/*
 * Hosts the new-medication screen. onCreate copies the child key, service key and editing flag
 * from the launching intent into the view model. If a caller has set the shared companion field
 * selectedEvent, it passes that event on as well. It then sets up the toolbar and, only on a fresh
 * start, adds the medication list fragment. onDestroy clears selectedEvent, so a caller has to set
 * it again before each launch.
 */
package com.ralvinia.home.features.health.medical.medication.create

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.ralvinia.home.R
import com.ralvinia.home.databinding.ActivityNewMedicationBinding
import com.ralvinia.home.helpers.FragmentHelpers
import com.ralvinia.home.viewmodels.health.NewMedicationViewModel
import model.Event
import org.koin.androidx.viewmodel.ext.android.viewModel

class NewMedicationActivity : AppCompatActivity() {

    private val viewModel: NewMedicationViewModel by viewModel()
    private lateinit var binding: ActivityNewMedicationBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNewMedicationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A missing extra becomes an empty string or false, so the view model always gets a value
        // rather than null.
        viewModel.setChild(intent.getStringExtra(TAG_CHILD_FKEY) ?: "")
        viewModel.setServiceFkey(intent.getStringExtra(TAG_SERVICE_FKEY) ?: "")
        viewModel.setIsEditing(intent.getBooleanExtra(TAG_IS_EDITING,false))
        selectedEvent?.let {
            viewModel.setEvent(it)
        }

        setupToolbar()
        // After recreation the fragment manager restores the list fragment itself, so adding it
        // again would stack a duplicate.
        if (savedInstanceState == null) {
            loadMedicationListFragment()
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.tbNewMedication)
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setHomeAsUpIndicator(ContextCompat.getDrawable(this,R.drawable.ic_nav_back))
            // The child can be null, so the title may be formatted with a null name.
            val childName = viewModel.getChild()?.firstName
            it.title = resources.getString(R.string.medication_title,childName)
        }
    }

    private fun loadMedicationListFragment() {
        FragmentHelpers(supportFragmentManager)
            .addFragment(R.id.flNewMedicationContainer, MedicationListFragment(),false)
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        selectedEvent = null
    }

    companion object {

        var selectedEvent: Event? = null
        const val REFRESH_LIST_FOR_MEDICATION_REQUEST_CODE: Int = 5697
        const val  TAG_SERVICE_FKEY : String = "TAG_SERVICE_FKEY"
        const val  TAG_CHILD_FKEY : String = "TAG_CHILD_FKEY"
        const val  TAG_IS_EDITING : String = "TAG_IS_EDITING"
    }
}
