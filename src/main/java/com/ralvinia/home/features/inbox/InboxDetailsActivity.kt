/*
 * Shows one detail fragment picked by the launching intent: a string extra names the fragment
 * class, and a bundle extra is handed to the fragment factory that builds it.
 */
package com.ralvinia.home.features.inbox

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.ralvinia.home.R
import com.ralvinia.home.common.GlobalFragmentFactory
import com.ralvinia.home.databinding.ActivityInboxDetailsBinding

class InboxDetailsActivity : AppCompatActivity() {
    companion object {
        const val FRAGMENTS_ARG_KEY = "FRAGMENTS_ARG_KEY"
        const val FRAGMENT_TAG_KEY = "FRAGMENT_TAG_KEY"
    }

    private lateinit var binding: ActivityInboxDetailsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityInboxDetailsBinding.inflate(layoutInflater)

        setContentView(binding.root)

        val fragmentTag = intent.getStringExtra(FRAGMENT_TAG_KEY)
        val fragmentBundle = intent.getBundleExtra(FRAGMENTS_ARG_KEY)

        // Installed before instantiate is called below, so that the fragment is built by this
        // factory with the intent's bundle, which may be null.
        supportFragmentManager.fragmentFactory = GlobalFragmentFactory(
            fragmentBundle
        )

        // Adds the fragment only on first creation, since after recreation the fragment manager
        // restores it. With no tag extra, the container stays empty.
        if (savedInstanceState == null && fragmentTag != null) {
            // The tag is passed to the factory as the fragment's class name.
            val fragment: Fragment? = supportFragmentManager.fragmentFactory.instantiate(
                this.classLoader,
                fragmentTag
            )
            if (fragment != null) {
                supportFragmentManager.beginTransaction()
                    .replace(R.id.flDetailViewContainer, fragment).commit()
            }
        }
    }
}
