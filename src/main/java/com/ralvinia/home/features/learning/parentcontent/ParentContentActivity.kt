/*
 * Hosts the parent-content screens. onCreate copies the optional asset id, category id, child key
 * and open flag from the launching intent's extras into fields. On first creation only, it then
 * adds a single fragment to the root container. With an asset id and the open flag set to true,
 * that asset's ParentContentFragment is shown. Otherwise the timeline fragment is shown for the
 * category and child key, either of which may be null.
 */
package com.ralvinia.home.features.learning.parentcontent

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.ralvinia.home.R
import com.ralvinia.home.databinding.ActivityParentContentBinding
import com.ralvinia.home.helpers.FragmentHelpers

class ParentContentActivity : AppCompatActivity() {

    private lateinit var binding: ActivityParentContentBinding

    private var selectedAssetId: Int? = null
    private var selectedCategoryID: Int? = null
    private var selectedChildFkey: String? = null
    private var openSelectedAsset: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_parent_content
        )

        intent.extras?.let {
            // The containsKey checks keep absent ids null, because getInt returns 0 for a missing
            // key.
            if (it.containsKey(SELECTED_ASSET_ID_TAG)) {
                selectedAssetId = it.getInt(SELECTED_ASSET_ID_TAG)
            }
            if (it.containsKey(SELECTED_CATEGORY_ID_TAG)) {
                selectedCategoryID = it.getInt(SELECTED_CATEGORY_ID_TAG)
            }
            if (it.containsKey(SELECTED_CHILD_FKEY_TAG)) {
                selectedChildFkey = it.getString(SELECTED_CHILD_FKEY_TAG)
            }
            if (it.containsKey(OPEN_SELECTED_ASSET_TAG)) {
                openSelectedAsset = it.getBoolean(OPEN_SELECTED_ASSET_TAG)
            }
        }

        if (savedInstanceState == null) {
            showParentContentFragment()
        }
    }

    private fun showParentContentFragment() {
        val fragment: Fragment = selectedAssetId?.let { id ->
            if (openSelectedAsset) {
                ParentContentFragment.newInstance(id)
            } else {
                null
            }
        } ?: ParentContentTimelineFragment.newInstance(selectedCategoryID, selectedChildFkey)

        FragmentHelpers(supportFragmentManager).addFragment(
            binding.flLearningContentRootContainer.id,
            fragment,
            false
        )
    }
}
