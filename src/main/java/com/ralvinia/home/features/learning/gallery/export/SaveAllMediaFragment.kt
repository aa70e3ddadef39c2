/*
 * Shows a single screen that offers to email all of a child's media and then confirms the request.
 * It shares SaveMediaViewModel with its host activity. The action button calls sendEmail, and the
 * email status LiveData switches the screen to a success state or shows a failure toast. Each
 * state rewrites the same button, text, animation and toolbar title through small setters, so what
 * the button does on click changes with the state.
 */
package com.ralvinia.home.features.learning.gallery.export

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.ralvinia.home.R
import com.ralvinia.home.common.SimpleApiCallStatus
import com.ralvinia.home.common.firebase.events.AnalyticsEventLogger
import com.ralvinia.home.common.fragments.ITaggedFragment
import com.ralvinia.home.common.utilities.safeToast
import com.ralvinia.home.databinding.FragmentExportMediaBinding
import com.ralvinia.home.viewmodels.gallery.SaveMediaViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class SaveAllMediaFragment : Fragment(), ITaggedFragment {


    private lateinit var binding: FragmentExportMediaBinding
    override val TAG = SaveAllMediaFragment::class.java.canonicalName!!
    /**
     * sharedViewModel scopes this to the host activity, so it is the same instance that received
     * the child key.
     */
    private val sharedViewModel: SaveMediaViewModel by sharedViewModel()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_export_media, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ltbToolbar.attachToFragment(this)
        setupView()
        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed and
        // are added again with each new view.
        setObservers()
    }

    private fun setupView() {
        showInitialState()
    }

    private fun setObservers() {
        // A null status, or any status other than SUCCESS or FAILED, leaves the screen unchanged.
        sharedViewModel.emailSendStatus.observe(viewLifecycleOwner) {
            it?.let {
                when (it) {
                    SimpleApiCallStatus.SUCCESS -> showSuccessState()
                    SimpleApiCallStatus.FAILED -> showFailureState()
                    else -> Unit
                }
            }
        }

        sharedViewModel.continueButtonStatus.observe(viewLifecycleOwner) {
            // Whether the button is enabled follows the view model flag, whichever state the
            // button currently shows.
            binding.btnActionButton.isEnabled = it
        }

        sharedViewModel.networkLiveData.observe(viewLifecycleOwner) {
            // Only a false value (offline) shows a toast; coming back online is silent.
            if (it.not()) {
                safeToast(R.string.offline_message, Toast.LENGTH_SHORT)
            }
        }
    }

    private fun showInitialState() {
        val startText = getString(R.string.send_email)
        setActionButton(startText) {
            // The analytics event is logged on every tap, after sendEmail is called, and only
            // while an activity is attached.
            sharedViewModel.sendEmail()
            activity?.let { hostActivity -> AnalyticsEventLogger(hostActivity).logEvent("learning_learninggallery_bulkdownload") }
        }
        // Falls back to generic wording when the view model has no child name or user email; for
        // example, a null email shows the your_email string.
        val childName = sharedViewModel.getChildName() ?: getString(R.string.your_child)
        val userMail = sharedViewModel.currentUserEmail ?: getString(R.string.your_email)
        val descriptionText = getString(R.string.save_all_media_text, childName, userMail)
        setDescriptionText(descriptionText)
        val title = getString(R.string.learning_archive)
        setToolbarTitle(title)
        setAnimatedImage("onboarding_animation_0.json")

    }

    private fun showFailureState() {
        // A failure keeps the initial screen, so the user can tap send again.
        safeToast(R.string.unable_to_send_email, Toast.LENGTH_SHORT)
    }

    private fun showSuccessState() {
        binding.ivImageView.setBackgroundResource(R.drawable.bg_white_circle)
        val buttonText = getString(R.string.back_to_gallery)
        // In the success state the button closes the whole activity instead of sending again.
        setActionButton(buttonText) { activity?.finish() }
        val childName = sharedViewModel.getChildName() ?: getString(R.string.your_child)
        val message = getString(R.string.save_media_successs_text, childName)
        setDescriptionText(message)
        setAnimatedImage("tick_rocket.json")
        val title = getString(R.string.preparing_all_media)
        setToolbarTitle(title)
    }

    private fun setDescriptionText(description: String) {
        binding.tvDetail.text = description
    }

    private fun setAnimatedImage(assetName: String) {
        binding.ivImageView.setAnimation(assetName)
    }

    private fun setActionButton(title: String, onClickListener: View.OnClickListener) {
        binding.btnActionButton.text = title
        binding.btnActionButton.setOnClickListener(onClickListener)
    }

    private fun setToolbarTitle(title: String) {
        binding.ltbToolbar.setTitle(title)
    }
}
