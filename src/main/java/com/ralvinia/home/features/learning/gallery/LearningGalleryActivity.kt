/*
 * Hosts the learning gallery screen. On creation it reads a child key from the launching intent
 * and looks that child up in the parent/guardian view model's current value. It stores the result
 * on the shared gallery view model, and only then adds the gallery fragment to the root container.
 */
package com.ralvinia.home.features.learning.gallery

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.ralvinia.home.R
import com.ralvinia.home.helpers.FragmentHelpers
import com.ralvinia.home.model.mapper.getChildByFkey
import com.ralvinia.home.viewmodels.gallery.LearningGallerySharedViewModel
import com.ralvinia.home.viewmodels.general.ParentGuardianViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

const val SELECT_CHILD_FKEY_TAG = "SELECT_CHILD_FKEY"

class LearningGalleryActivity : AppCompatActivity() {

    private val sharedViewModel: LearningGallerySharedViewModel by viewModel()
    private val parentViewModel: ParentGuardianViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_learning_gallery)

        val selectedChildFkey = intent.getStringExtra(SELECT_CHILD_FKEY_TAG)
        // If parentGuardian holds no value yet, the safe call leaves selectedChild null rather
        // than failing.
        sharedViewModel.selectedChild = parentViewModel.parentGuardian.value?.getChildByFkey(selectedChildFkey)

        showLearningGalleryFragment()
    }

    private fun showLearningGalleryFragment() {
        val fragmentHelper = FragmentHelpers(supportFragmentManager)
        fragmentHelper.addFragment(
            R.id.flLearningGalleryRootContainer,
            LearningGalleryFragment(),
            false
        )
    }
}
