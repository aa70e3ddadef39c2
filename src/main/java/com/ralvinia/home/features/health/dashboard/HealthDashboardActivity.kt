/*
 * Hosts the health dashboard. It passes an optional child id from the launching intent to
 * HealthDashboardFragment and keeps the shared children list in step with the parent guardian's
 * data. The fragment is added only on first creation, and the guardian is observed for the
 * activity's lifetime.
 */
package com.ralvinia.home.features.health.dashboard

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.ralvinia.home.R
import com.ralvinia.home.databinding.ActivityHealthDashboardBinding
import com.ralvinia.home.helpers.FragmentHelpers
import com.ralvinia.home.viewmodels.general.ChildrenListViewModel
import com.ralvinia.home.viewmodels.general.ParentGuardianViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class HealthDashboardActivity: AppCompatActivity() {

    private lateinit var binding: ActivityHealthDashboardBinding
    private val childrenListViewModel: ChildrenListViewModel by viewModel()
    private val parentGuardianViewModel: ParentGuardianViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityHealthDashboardBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val childIdFromIntent = intent.getStringExtra(HEALTH_JOURNEY_CHILD_FKEY)
        // Stays null when the intent carries no child id, so the fragment then gets no arguments
        // bundle.
        var bundle: Bundle? = null
        if (childIdFromIntent!=null) {
            bundle = Bundle()
            bundle.putString(HEALTH_JOURNEY_CHILD_FKEY, childIdFromIntent)
        }

        // On recreation the fragment manager restores the fragment itself, and adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            FragmentHelpers(supportFragmentManager).addFragment(
                R.id.flFragmentContainer,
                HealthDashboardFragment.newInstance(bundle)
            )
        }

        updateChildrenList()

    }

    private fun updateChildrenList() {
        // Observing with the activity as owner stops updates once it is destroyed; a null guardian
        // or children list leaves the list unchanged.
        parentGuardianViewModel.getParentGuardian().observe(this){guardian ->
            guardian?.children?.let {childList->
                childrenListViewModel.updateChildrenList(childList)
            }
        }
    }

    companion object {
        /**
         * The same key names both the intent extra and the fragment argument.
         */
        const val HEALTH_JOURNEY_CHILD_FKEY = "health_journey_child_fkey"
    }
}
