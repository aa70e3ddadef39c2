/*
 * Password reset screen. The email field's text is trimmed and posted to the view model. The view
 * model's LiveData then enables the reset button and switches between the loading and success
 * views. Clicking reset hands off to the view model, and back is passed to the activity. A remote
 * config flag decides whether the explanatory message is shown. The binding exists only between
 * onCreateView and onDestroyView, and observers are tied to viewLifecycleOwner so they stop with
 * the view.
 */
package com.ralvinia.home.features.initial.login.forgotpassword

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.ralvinia.home.R
import com.ralvinia.home.common.SimpleApiCallStatus
import com.ralvinia.home.common.fragments.ITaggedFragment
import com.ralvinia.home.common.utilities.safeToast
import com.ralvinia.home.databinding.FragmentForgotPasswordBinding
import com.ralvinia.home.helpers.RemoteConfigHelper
import com.ralvinia.home.model.mapper.setVisibility
import com.ralvinia.home.viewmodels.login.ForgotPasswordViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class ForgotPasswordFragment : Fragment(), ITaggedFragment {

    override val TAG: String = this::class.java.canonicalName

    private val viewModel: ForgotPasswordViewModel by viewModel()

    private var _binding: FragmentForgotPasswordBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so use it only while the view
     * exists.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentForgotPasswordBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Runs after onViewCreated, so the binding is ready. Besides the LiveData observers, this also
     * attaches the email text watcher.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setUpObservers()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnForgotPWReset.setOnClickListener {
            viewModel.resetPassword()
        }

        binding.ivBack.setOnClickListener {
            activity?.onBackPressed()
        }

        binding.tvForgotPasswordMessage.setVisibility(RemoteConfigHelper().isForgotPasswordMessageEnabled())
    }

    private fun setUpObservers() {

        viewModel.resetPasswordButtonStatus.observe(viewLifecycleOwner){ enable->
            binding.btnForgotPWReset.isEnabled = enable
        }

        viewModel.apiCallStatusLiveData.observe(viewLifecycleOwner){ status ->
            when(status){
                SimpleApiCallStatus.IN_PROGRESS -> {
                    binding.lvResetPassword.setVisibility(true)
                }
                // Shows the error toast, then hides the loader and success message through
                // setEmailSent.
                SimpleApiCallStatus.FAILED -> {
                    safeToast(R.string.reset_password_general_error)
                    setEmailSent(false)
                }
                SimpleApiCallStatus.SUCCESS -> {
                    setEmailSent(true)
                }
                else -> {
                }
            }
        }

        (binding.txtForgotPWEmail.tiEditText as TextView).addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Each keystroke pushes the current email to the view model, which decides whether the
            // reset button is enabled.
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

                val email = if (text == null || text.isBlank()) {
                    ""
                }else{
                    text.toString().trim()
                }
                // postValue delivers on the main thread later, and rapid posts may coalesce so
                // only the last value arrives.
                viewModel.emailLiveData.postValue(email)
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })


    }

    /**
     * Hides the loader in both outcomes. The success message shows only when true and is hidden on
     * failure.
     */
    private fun setEmailSent(isSuccessful: Boolean) {

        binding.lvResetPassword.setVisibility(false)
        binding.tvLinkSuccessfully.setVisibility(isSuccessful)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped here to stop holding
        // destroyed views.
        _binding = null
    }
}
