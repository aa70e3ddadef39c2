package com.ralvinia.home.features.attendance.barcodes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.velralin.model.Service
import com.ralvinia.home.common.ApiResponse
import com.ralvinia.home.common.fragments.ITaggedFragment
import com.ralvinia.home.databinding.FragmentBarcodeReaderBinding
import com.ralvinia.home.features.attendance.NewAttendanceActivity
import com.ralvinia.home.repositories.ParentGuardianRepository
import com.ralvinia.home.viewmodels.attendance.AttendanceViewModel
import com.ralvinia.home.viewmodels.commscenter.CommsHubMessageViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Scans the service's sign-in code. The camera decoder hands each decoded code to onBarcodeDetected,
 * which passes the code on as the sign-in location token and the service it names to the sign-in
 * screens, after the service's hub messages have loaded.
 */
class AttendanceBarcodeScannerFragment : Fragment(), ITaggedFragment {

    override val TAG: String = "AttendanceBarcodeScannerFragment"

    private val attendanceViewModel: AttendanceViewModel by sharedViewModel()
    private val commsHubMessageViewModel: CommsHubMessageViewModel by sharedViewModel()

    private var _binding: FragmentBarcodeReaderBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentBarcodeReaderBinding.inflate(inflater, container, false)
        binding.loadingHubMessages = false
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    fun onBarcodeDetected(code: String) {
        // Only the first code is used; later frames are ignored once the hub messages are loading.
        if (attendanceViewModel.geolocation != null) return
        val service = ParentGuardianRepository().getParentGuardian().value?.children
            ?.flatMap { it.services.orEmpty() }?.firstOrNull { it.fkey == code } ?: Service(fkey = code)
        attendanceViewModel.geolocation = code
        attendanceViewModel.selectedService = service

        commsHubMessageViewModel.hubMessageApiResponse.observe(viewLifecycleOwner) { response ->
            val activity = activity as? NewAttendanceActivity ?: return@observe
            when (response) {
                is ApiResponse.Loading -> binding.loadingHubMessages = true
                is ApiResponse.Success -> if (response.value.isEmpty()) activity.showSignInFragment() else activity.showHubMessage()
                is ApiResponse.Error -> activity.showHubMessage()
            }
        }
        commsHubMessageViewModel.loadCommsHubMessage(service.fkey)
    }
}
