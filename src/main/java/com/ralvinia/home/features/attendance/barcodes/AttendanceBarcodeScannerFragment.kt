package com.ralvinia.home.features.attendance.barcodes

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.velralin.model.Service
import com.ralvinia.home.common.ApiResponse
import com.ralvinia.home.common.fragments.ITaggedFragment
import com.ralvinia.home.databinding.FragmentBarcodeReaderBinding
import com.ralvinia.home.features.attendance.NewAttendanceActivity
import com.ralvinia.home.repositories.ParentGuardianRepository
import com.ralvinia.home.viewmodels.attendance.AttendanceViewModel
import com.ralvinia.home.viewmodels.commscenter.CommsHubMessageViewModel
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Scans the service's sign-in code. The camera's preview shows on tvCameraView and its frames go to
 * [analyzer], which hands each decoded code to onBarcodeDetected on the main thread; that passes
 * the code on as the sign-in location token and the service it names to the sign-in screens,
 * after the service's hub messages have loaded.
 */
class AttendanceBarcodeScannerFragment : Fragment(), ITaggedFragment {

    override val TAG: String = "AttendanceBarcodeScannerFragment"

    private val attendanceViewModel: AttendanceViewModel by sharedViewModel()
    private val commsHubMessageViewModel: CommsHubMessageViewModel by sharedViewModel()

    private var _binding: FragmentBarcodeReaderBinding? = null
    private val binding get() = _binding!!
    private val analysisExecutor: ExecutorService = Executors.newSingleThreadExecutor()

    /** Decodes the camera's frames into onBarcodeDetected. */
    val analyzer = QrCodeAnalyzer { code -> activity?.runOnUiThread { onBarcodeDetected(code) } }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentBarcodeReaderBinding.inflate(inflater, container, false)
        binding.loadingHubMessages = false
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        startCamera()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        analysisExecutor.shutdown()
    }

    /** Binds the preview and the code analysis to the back camera for as long as the view lives. */
    private fun startCamera() {
        val context = requireContext()
        val preview = Preview.Builder().build().also { it.setSurfaceProvider(binding.tvCameraView.surfaceProvider) }
        val analysis = ImageAnalysis.Builder()
            .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
            .build()
            .also { it.setAnalyzer(analysisExecutor, analyzer) }
        try {
            val cameraProvider = ProcessCameraProvider.getInstance(context)
            cameraProvider.addListener({
                try {
                    cameraProvider.get().bindToLifecycle(viewLifecycleOwner, CameraSelector.DEFAULT_BACK_CAMERA, preview, analysis)
                } catch (e: Exception) {
                    Log.w(TAG, "No back camera to scan with", e)
                }
            }, ContextCompat.getMainExecutor(context))
        } catch (e: IllegalStateException) {
            // CameraX finds no camera implementation on this device
            Log.w(TAG, "No camera to scan with", e)
        }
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
