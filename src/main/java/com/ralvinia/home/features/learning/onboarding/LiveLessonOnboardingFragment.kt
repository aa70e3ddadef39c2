/*
 * Shows the live-lesson onboarding screen inside LiveLessonActivity. The binding is inflated in
 * onCreateView and released in onDestroyView, so it is only usable between those two callbacks.
 * onViewCreated attaches the toolbar to this fragment and wires the next button. Tapping that
 * button passes false to setDisplayLiveLessonOnboarding on the default shared preferences, then
 * calls the host activity's showLiveLessonFragment.
 */
package com.ralvinia.home.features.learning.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager
import com.ralvinia.home.R
import com.ralvinia.home.databinding.FragmentLiveLessonOnboardingBinding
import com.ralvinia.home.features.learning.livelesson.LiveLessonActivity
import com.ralvinia.home.helpers.SharedPreferencesHelpers
import com.ralvinia.stardust.components.molecules.headers.LargeTitleToolbar

class LiveLessonOnboardingFragment : Fragment() {

    private var _binding: FragmentLiveLessonOnboardingBinding? = null
    /**
     * Non-null accessor that throws if it is read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentLiveLessonOnboardingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val toolbar = view.findViewById<LargeTitleToolbar>(R.id.ltbToolbar)
        toolbar.attachToFragment(this)

        setupView()
    }

    private fun setupView() {
        // If the fragment is detached or hosted by another activity, the safe cast yields null and
        // the tap does nothing.
        binding.btnLiveLessonNext.setOnClickListener {
            (activity as? LiveLessonActivity)?.let {
                val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(it)
                SharedPreferencesHelpers(sharedPreferences).setDisplayLiveLessonOnboarding(false)
                it.showLiveLessonFragment()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not held while the fragment
        // instance lives on.
        _binding = null
    }
}
