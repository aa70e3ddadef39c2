package com.ralvinia.home.features.initial.welcome

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.preference.PreferenceManager
import androidx.viewpager.widget.ViewPager
import com.ralvinia.home.R
import com.ralvinia.home.databinding.ActivityWelcomeBinding
import com.ralvinia.home.features.initial.login.LoginActivity
import com.ralvinia.home.helpers.SharedPreferencesHelpers

/**
 * [AppCompatActivity] subclass that shows the welcome and onboarding
 * pages before the user continues to the login screen
 */
class WelcomeActivity : AppCompatActivity() {
    /**
     * Positions run from 0 to 5, and the last one is the login action page. Each position needs
     * its own onboarding_*_N assets and resources.
     */
    private val totalPageCount = 6
    private lateinit var binding: ActivityWelcomeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies the fade animation for the transition into this activity.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        // Set the theme for this screen
        setTheme(R.style.Home_Dark_NoActionBar)

        // The theme is set before inflation so the inflated views pick up its attributes.
        binding = ActivityWelcomeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupView()
    }

    /**
     * Sets up the primary [View]s on the [WelcomeActivity]
     */
    private fun setupView() {
        // Setup the adapter for the view pager
        val adapter = OnboardingPageAdapter(supportFragmentManager)
        binding.vpOnboarding.adapter = adapter
        // Setting up the page indicator
        binding.piOnboarding.setViewPager(binding.vpOnboarding)
        // Setup the skip button for the fragments to hit the final position
        binding.tvOnboardingSkip.setOnClickListener {
            // Jumps to index 5, the last of six pages. The scroll listener then fades in the login
            // actions.
            binding.vpOnboarding.currentItem = (totalPageCount - 1)
        }
        // Setup the onboarding button for going to the main part of the application
        binding.btnOnboardingLogin.setOnClickListener {
            // Set the welcome configuration
            val sharedPreferencesHelpers =
                    SharedPreferencesHelpers(PreferenceManager.getDefaultSharedPreferences(this))
            // Records that the welcome screen should not be displayed again before moving to
            // login.
            sharedPreferencesHelpers.setDisplayWelcomeScreen(false)

            // Handle the launching of the new Activity
            Intent(this, LoginActivity::class.java).also {
                startActivity(it)
                // Finishing removes this activity from the back stack, so pressing back from login
                // does not return here.
                finish()
            }
        }
        binding.vpOnboarding.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // position is the left page of the current scroll. Dragging back from the last
                // page by even a pixel reports position 4, which fades the actions out again.
                if (position == (totalPageCount - 1)) {
                    // Fade out the onboarding
                    binding.clOnboarding.animate()?.alpha(0.0f)?.setDuration(500)
                    // Show the onboarding action
                    binding.clOnboardingAction.animate()?.alpha(1.0f)?.setDuration(500)?.withStartAction {
                        // Made visible when the fade starts so the fade-in can be seen. The else
                        // branch sets GONE after fading out, so the invisible actions cannot take
                        // clicks.
                        binding.clOnboardingAction.visibility = View.VISIBLE
                    }
                } else {
                    // Fade in the onboarding
                    binding.clOnboarding.animate()?.alpha(1.0f)?.setDuration(500)
                    // Hide the onboarding action
                    binding.clOnboardingAction.animate().alpha(0.0f).setDuration(500)?.withEndAction {
                        binding.clOnboardingAction.visibility = View.GONE
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) { }

            override fun onPageSelected(position: Int) { }
        })

        //region "Links"
        binding.tvOnboardingPrivacy.setOnClickListener {
            // startActivity throws if no installed app can handle the link.
            val browserIntent = Intent(Intent.ACTION_VIEW)
            browserIntent.data = Uri.parse("https://www.provider.example/termsofservice/")
            startActivity(browserIntent)
        }
        binding.tvOnboardingTerms.setOnClickListener {
            val browserIntent = Intent(Intent.ACTION_VIEW)
            browserIntent.data = Uri.parse("https://www.provider.example/termsofservice/")
            startActivity(browserIntent)
        }
        //endregion "Links"
    }

    /**
     * Private inner class of the [WelcomeActivity] that supplies the
     * [OnboardingFragment]s shown in the view pager
     *
     * @param fm the [FragmentManager] that can be used for setting up the
     * [FragmentStatePagerAdapter]
     */
    private inner class OnboardingPageAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {
        /**
         * Gets the [Fragment] at the given position
         *
         * @param position The position of the item within the adapter's data set of the item whose
         * view we want
         *
         * @return A [Fragment] at the given position based on the position provided
         */
        override fun getItem(position: Int): Fragment {
            // Create the fragment
            val onboardingFragment = OnboardingFragment()
            // Handle creating the arguments
            val bundle = Bundle()
            // Set the key and the position value
            bundle.putInt(OnboardingFragment.VIEW_POSITION_KEY, position)
            // The index goes in the arguments rather than a constructor parameter so it survives
            // when the fragment is recreated.
            onboardingFragment.arguments = bundle

            return onboardingFragment
        }

        /**
         * Gets the total number of pages that the [WelcomeActivity] needs to show
         * based upon the property [totalPageCount]
         *
         * @return A [Int] that represents the total number of [Fragment]s that need
         * to be created and used as part of the walk-through screens
         */
        override fun getCount(): Int {
            // Reading totalPageCount keeps the page count, the skip target and the last-page check
            // in agreement.
            return totalPageCount
        }
    }
}
