/*
 * Hosts the screen for adding or editing a nutrition event for one child. Intent extras are copied
 * into a shared view model taken from a Koin scope with a fixed id. When editing, the event is
 * taken from the health event details view model's scope. The activity then asks for the available
 * nutrition items and waits for them. Only when the LiveData emits does it hide the loader, set
 * the toolbar and add either the photo upload fragment or the list fragment.
 */
package com.ralvinia.home.features.health.events.nutrition

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.ralvinia.home.R
import com.ralvinia.home.databinding.ActivityNewNutritionEventBinding
import com.ralvinia.home.features.health.details.HealthEventDetailsActivity
import com.ralvinia.home.helpers.FragmentHelpers
import com.ralvinia.home.model.mapper.setVisibility
import com.ralvinia.home.viewmodels.health.HealthEventDetailsViewModel
import com.ralvinia.home.viewmodels.health.NewNutritionSharedViewModel
import org.koin.android.ext.android.getKoin
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

class NewNutritionEventActivity : AppCompatActivity() {

    private lateinit var binding: ActivityNewNutritionEventBinding

    /**
     * Created when the activity is constructed, under a fixed scope id, so any code that asks Koin
     * for this id gets the same NewNutritionSharedViewModel until onDestroy closes the scope.
     */
    val viewModelScope: Scope =
        getKoin()
            .getOrCreateScope(
                NEW_NUTRITION_ACTIVITY_SCOPE_ID,
                named<NewNutritionEventActivity>(),
            )

    // region view model configuration
    private val viewModel: NewNutritionSharedViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        viewModelScope.get<NewNutritionSharedViewModel>()
    }

    // In case we're editing a nutrition amount, we need to use the details view model's state so
    // we can persist changes
    private val healthEventViewModelScope: Scope =
        getKoin()
            .getOrCreateScope(
                "HealthEventDetailsActivity",
                named<HealthEventDetailsActivity>(),
            )

    /**
     * Lazy, so the details scope's view model is resolved only when isEditing() is true in
     * onCreate.
     */
    private val healthEventDetailsViewModel: HealthEventDetailsViewModel by lazy {
        healthEventViewModelScope.get<HealthEventDetailsViewModel>()
    }

    companion object {
        const val NEW_NUTRITION_ACTIVITY_SCOPE_ID = "NewNutritionEventActivity"
    }
    // endregion

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNewNutritionEventBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Each key is copied only if present, so a missing extra leaves the view model's existing
        // value instead of overwriting it with null.
        intent.extras?.let { bundle ->
            if (bundle.containsKey("CHILD_FKEY")) {
                viewModel.childFkey = bundle.getString("CHILD_FKEY")
            }
            if (bundle.containsKey("SERVICE_FKEY")) {
                viewModel.serviceFkey = bundle.getString("SERVICE_FKEY")
            }
            if (bundle.containsKey("CHILD_NAME")) {
                viewModel.childName = bundle.getString("CHILD_NAME")
            }
            if (bundle.containsKey("CONTRIBUTOR_ACTION")) {
                viewModel.contributorAction = bundle.getString("CONTRIBUTOR_ACTION")
            }
        }

        // The edited event is copied before the observers and the fetch are set up, so later steps
        // already see it.
        if (viewModel.isEditing()) {
            viewModel.editedEvent = healthEventDetailsViewModel.selectedEvent
        }
        setUpObservers()
        setUpViewModel()
    }

    private fun setUpObservers() {
        // Toolbar and fragment setup wait for the items to arrive; the loader is hidden on each
        // emission.
        viewModel.availableNutritionItemsLiveData.observe(this) {
            binding.lvNewNutritionActivity.setVisibility(false)
            setUpView()
        }
    }

    private fun setUpViewModel() {
        viewModel.fetchAvailableNutritionItems(this)
    }

    private fun setUpView() {
        setSupportActionBar(binding.tbNewNutritionEvent)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(
            ContextCompat.getDrawable(
                this,
                R.drawable.ic_nav_back,
            ),
        )
        // Both titles are formatted with childName, which stays null when CHILD_NAME was not
        // passed.
        supportActionBar?.title =
            if (viewModel.isEditing()) {
                getString(
                    R.string.edit_nutrition_event_title,
                    viewModel.childName,
                )
            } else {
                getString(
                    R.string.new_nutrition_event_title,
                    viewModel.childName,
                )
            }

        addFragment()
    }

    private fun addFragment() {
        // Editing a photo item opens the upload fragment; every other case, new or edited, opens
        // the list.
        val fragmentToAdd: Fragment =
            if (viewModel.isEditingPhotoItem()) {
                UploadNutritionPhotoFragment.newInstance()
            } else {
                NutritionListFragment()
            }
        FragmentHelpers(supportFragmentManager).addFragment(
            R.id.flNewNutritionContainer,
            fragmentToAdd,
            false,
        )
    }

    override fun onSupportNavigateUp(): Boolean {
        // The toolbar's up arrow acts the same as the back button.
        onBackPressed()
        return true
    }

    override fun onDestroy() {
        // Closing the scope means a later launch with the same scope id gets a new shared view
        // model rather than this one's state.
        viewModelScope.close()
        super.onDestroy()
    }
}
