package com.ralvinia.home.features.initial.welcome

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.ralvinia.home.databinding.FragmentOnboardingBinding

/**
 * [Fragment] subclass representing the onboarding screen for the
 * application.  This Fragment is meant to be repeated to show the
 * welcome experience
 */
class OnboardingFragment : Fragment() {
    companion object {
        /**
         * Bundle key for the page index. OnboardingPageAdapter writes it and onCreate reads it
         * back.
         */
        const val VIEW_POSITION_KEY = "VIEW_POSITION_KEY"
    }

    /**
     * Page index that picks the animation file and all four resource names below. It stays 0 when
     * no argument is passed.
     */
    private var viewPosition: Int = 0

    private var _binding: FragmentOnboardingBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. Reading it outside that window throws.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // If the arguments or the key are missing, the fragment falls back to page 0 and shows
            // the first page's content.
            viewPosition = it.getInt(VIEW_POSITION_KEY, 0)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        _binding = FragmentOnboardingBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
    }

    /**
     * Setups up the [View] for the [OnboardingFragment] to at least have
     * the values that will be consistent across all [OnboardingFragment]s
     */
    private fun setupView() {
        val lottieAnimationName = getLottieAnimationName()
        // Loads the file from the assets folder by name, so position 2 loads
        // onboarding_animation_2.json.
        binding.lvOnboarding.setAnimation(lottieAnimationName)

        // Text and color lookups need a Context for the package name. When the fragment has no
        // activity, the laid-out defaults stay in place.
        activity?.let {
            val onboardingTitle = getTitleName()
            binding.tvOnboardingTitle.text =
                    getString(getResourceIdentifier(onboardingTitle, "string", it))
            // Set the color for the TextView
            binding.tvOnboardingTitle.setTextColor(ContextCompat.getColor(it,
                    getResourceIdentifier(getColorName(), "color", it)))

            // Set the subtitle
            binding.tvOnboardingSubtitle.text =
                    getString(getResourceIdentifier(getSubTitleName(), "string", it))

            binding.tvOnboardingDesc.text =
                    getString(getResourceIdentifier(getDescName(), "string", it))
        }
    }

    /**
     * Gets the resource identifier for a given input value.
     *
     * @param input the value that is intended to be used as the resource value
     * @param type  the type of the resource that is going to be obtained (Ex: "string","color")
     * @param context the [Context] that can be used to get the resources
     *
     * @return Returns the integer identifier that can be used for obtaining the resource identifier
     */
    private fun getResourceIdentifier(input: String, type: String, context: Context): Int {
        // Returns 0 when no resource has that name and type, and getString or getColor then throw.
        // So every page index needs a title, subtitle, description and color entry.
        return resources.getIdentifier(input, type, context.packageName)
    }

    /**
     * Gets the name of the animation file from within the assets folder based
     * on the [viewPosition] property
     */
    private fun getLottieAnimationName(): String {
        return "onboarding_animation_${viewPosition}.json"
    }

    /**
     * Gets the string resource identifier name for the header title
     */
    private fun getTitleName(): String {
        return "onboarding_title_${viewPosition}"
    }

    /**
     * Gets the string resource identifier name for the sub title
     */
    private fun getSubTitleName(): String {
        return "onboarding_sub_title_${viewPosition}"
    }

    /**
     * Gets the string resource identifier name for the description text
     */
    private fun getDescName(): String {
        return "onboarding_desc_${viewPosition}"
    }

    /**
     * Gets the color resource name for setting the title
     */
    private fun getColorName(): String {
        return "onboarding_color_${viewPosition}"
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not keep the destroyed view tree alive while the
        // pager holds on to it.
        _binding = null
    }
}
