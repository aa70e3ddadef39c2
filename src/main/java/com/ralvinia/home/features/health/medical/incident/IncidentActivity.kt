/*
 * Hosts the incident screen by copying the incident from the companion field into an
 * activity-scoped view model and then adding the fragment that displays it. The fragment reads the
 * record back from that same view model.
 */
package com.ralvinia.home.features.health.medical.incident

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProviders
import com.ralvinia.home.R
import com.ralvinia.home.databinding.ActivityIncidentBinding
import com.ralvinia.home.helpers.FragmentHelpers
import com.ralvinia.home.viewmodels.health.IncidentViewModel
import model.incident.IncidentRecord

class IncidentActivity : AppCompatActivity() {

    companion object {
        /**
         * Must be set before this activity starts, because onCreate reads it once; the view model
         * keeps the copy across configuration changes.
         */
        var incident: IncidentRecord? = null
    }

    private lateinit var binding: ActivityIncidentBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityIncidentBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.tbIncidentToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        binding.tbIncidentToolbar.setNavigationIcon(R.drawable.ic_nav_back)
        supportActionBar?.title = ""

        val viewModel = ViewModelProviders.of(this).get(IncidentViewModel::class.java)
        // The fragment gets this same view model instance through the activity, which is how the
        // record reaches it.
        viewModel.incident = incident

        // On recreation the fragment manager restores the existing fragment, so adding one again
        // would stack a duplicate.
        if (savedInstanceState == null) {
            this.loadIncidentFragment()
        }
    }

    private fun loadIncidentFragment() {
        val fragment = IncidentFragment()
        FragmentHelpers(supportFragmentManager).addFragment(R.id.llIncidentContainer, fragment, false)
    }

    /**
     * Makes the toolbar's up arrow behave exactly like the back button.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
