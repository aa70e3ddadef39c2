/*
 * Hosts the medication detail screen. It sets up a toolbar with a back arrow and passes the event
 * from the companion's static field to a view model held in a named Koin scope. It then adds the
 * fragment that shows the event. The fragment opens the same scope by id, so both share one view
 * model. The scope is closed only when the activity is finishing, so a rotation keeps the view
 * model.
 */
package com.ralvinia.home.features.health.medical.medication

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.ralvinia.home.R
import com.ralvinia.home.databinding.ActivityMedicationBinding
import com.ralvinia.home.helpers.FragmentHelpers
import com.ralvinia.home.viewmodels.health.MedicationViewModel
import model.Event
import org.koin.android.ext.android.getKoin
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

class MedicationActivity : AppCompatActivity() {

    private lateinit var binding: ActivityMedicationBinding

    val viewModelScope: Scope = getKoin().getOrCreateScope(MEDICATION_ACTIVITY_SCOPE_ID, TypeQualifier(MedicationActivity::class))

    private val medicationViewModel: MedicationViewModel by lazy {
        viewModelScope.get<MedicationViewModel>()
    }

    companion object {
        const val MEDICATION_ACTIVITY_SCOPE_ID = "MedicationActivity"

        /**
         * The caller sets this before starting the activity, and onCreate reads it once.
         */
        var medicalEvent: Event? = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMedicationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.tbMedicationToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        binding.tbMedicationToolbar.setNavigationIcon(R.drawable.ic_nav_back)


        // This must run before the fragment is added, because the fragment reads it in
        // onActivityCreated and shows nothing when it is null.
        medicationViewModel.selectedMedicationEvent = medicalEvent

        loadMedicationFragment()
    }

    private fun loadMedicationFragment() {

        FragmentHelpers(supportFragmentManager).addFragment(R.id.llMedicationContainer, MedicationFragment(), false)
    }


    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        if (isFinishing) {
            viewModelScope.close()
        }
    }
}
