/*
 * Shows the attendance onboarding screen. It inflates a view binding, attaches the large title
 * toolbar, fills the detail text from a string template and sends scan button taps to the host
 * activity. The binding is only usable between onCreateView and onDestroyView. setupView runs from
 * onViewCreated, so the binding already exists when it is called.
 */
package com.ralvinia.home.features.attendance.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.ralvinia.home.R
import com.ralvinia.home.databinding.FragmentAttendanceOnboardingBinding
import com.ralvinia.home.features.attendance.NewAttendanceActivity
import com.ralvinia.home.repositories.UserRepository
import com.ralvinia.stardust.components.molecules.headers.LargeTitleToolbar

class AttendanceOnboardingFragment : Fragment() {
    private var _binding: FragmentAttendanceOnboardingBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that window.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentAttendanceOnboardingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val ltbToolbar: LargeTitleToolbar = view.findViewById(R.id.ltbToolbar)
        ltbToolbar.attachToFragment(this)
        setupView()
    }

    private fun setupView() {
        // Both branches fill the same template. Only the inserted string depends on whether the
        // user origin is QK; any other origin gets the ralvinia text.
        val message = if (UserRepository().getUserOriginType() == UserRepository.EnumUserOriginType.QK) {
            getString(R.string.attendance_onboarding_message, getString(R.string.attendance_onboarding_message_qk))
        } else {
            getString(R.string.attendance_onboarding_message, getString(R.string.attendance_onboarding_message_ralvinia))
        }

        binding.tvDetail.text = message
        // The tap only acts when the host is NewAttendanceActivity; under any other activity it
        // does nothing.
        binding.btnScanCode.setOnClickListener {
            val currentActivity = activity
            if (currentActivity is NewAttendanceActivity) {
                currentActivity.showBarcodeScannerOrRequestPermission()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so dropping the binding here lets the old view
        // hierarchy be released.
        _binding = null
    }
}
