/*
 * Hosts the save-all-media flow: it reads the selected child's key from the launching intent and
 * hands it to an activity-scoped SaveMediaViewModel. It then adds SaveAllMediaFragment into the
 * root container.
 */
package com.ralvinia.home.features.learning.gallery.export

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.ralvinia.home.R
import com.ralvinia.home.helpers.FragmentHelpers
import com.ralvinia.home.viewmodels.gallery.SaveMediaViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class SaveAllMediaActivity : AppCompatActivity() {

    private val sharedViewModel: SaveMediaViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_save_all_media)
        val userFkey = intent.getStringExtra("SELECT_CHILD_FKEY")
        // The key is null when the extra is absent and is passed on unchanged.
        sharedViewModel.setChild(userFkey)
        showSaveAllMediaFragment()
    }

    private fun showSaveAllMediaFragment() {
        FragmentHelpers(supportFragmentManager).addFragment(
            R.id.flSaveAllMediaRootContainer,
            SaveAllMediaFragment(),
            false
        )
    }
}
