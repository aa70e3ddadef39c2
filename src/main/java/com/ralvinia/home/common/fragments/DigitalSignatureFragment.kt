/*
 * Shows a signature pad and saves the drawn signature as an encrypted file. Below Android 13 the
 * save first checks write-storage permission and may request it, continuing from the permission
 * callback. The save renders a transparent bitmap, turns it into bytes and encrypts them with
 * PasswordSecurity. It then writes the result under the "signatures" folder in internal storage.
 * The stored path goes to the optional listener, and the fragment navigates back.
 */
package com.ralvinia.home.common.fragments

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.github.gcacace.signaturepad.views.SignaturePad
import com.ralvinia.home.R
import com.ralvinia.home.common.security.PasswordSecurity
import com.ralvinia.home.common.utilities.FileUtilities
import com.ralvinia.home.common.utilities.safeToast
import com.ralvinia.home.databinding.FragmentDigitalSignatureBinding
import kotlinx.coroutines.runBlocking

private const val PERMISSION_REQUEST_WRITE_STORAGE = 4632

class DigitalSignatureFragment: Fragment(), ITaggedFragment {

    interface ISignatureCapture {
        fun onSignatureCaptured(bitmapPath: String)
    }

    companion object {
        const val SIGNATURE_FOLDER_NAME = "signatures"
        @JvmStatic
        fun newInstance(listener: ISignatureCapture? = null) = DigitalSignatureFragment().apply {
            signatureListener = listener
        }
    }

    private lateinit var binding: FragmentDigitalSignatureBinding

    /**
     * Set only through newInstance and kept in a plain field, so a fragment instance rebuilt by
     * the system has no listener and delivers no path.
     */
    private var signatureListener: ISignatureCapture? = null

    /**
     * Used by addFragment as the back-stack entry name when this fragment is added with back-stack
     * support.
     */
    override val TAG: String = DigitalSignatureFragment::class.java.canonicalName as String

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDigitalSignatureBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpViews()
    }

    private fun setUpViews() {
        setupToolbar()
        setOnClickListeners()
    }

    private fun setupToolbar() {
        binding.tbSignatureToolbar.run {
            setNavigationIcon(R.drawable.ic_nav_back)
            title = getString(R.string.med_auth)
            setNavigationOnClickListener { onBackPressed() }
        }
    }

    private fun setOnClickListeners() {
        binding.btnSaveSignature.setOnClickListener { saveSignature() }
        binding.signaturePad.setOnSignedListener(object: SignaturePad.OnSignedListener {
            override fun onStartSigning() {
                // The binding's signing flag becomes true on the first stroke and returns to false
                // only when the pad is cleared.
                binding.setIsSigning(true)
            }

            override fun onSigned() {}

            override fun onClear() {
                binding.setIsSigning(false)
            }
        })
        binding.btnSignatureClear.setOnClickListener { binding.signaturePad.clear() }
    }

    private fun saveSignature() {
        activity?.let {
            // Storage permission is only requested below Android 13
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                || ContextCompat.checkSelfPermission(
                    it, Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                sendSignature()
            } else {
                // This is Fragment's own request method, not the extension with the same name;
                // request code 4632 routes the answer to onRequestPermissionsResult below.
                requestPermissions(
                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    PERMISSION_REQUEST_WRITE_STORAGE
                )
            }
        }
    }
    @Suppress("OVERRIDE_DEPRECATION")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == PERMISSION_REQUEST_WRITE_STORAGE) {
            // Only the first result is checked because a single permission is requested; an empty
            // array, as on a cancelled request, or a denial both lead to the toast.
            grantResults.firstOrNull()?.takeIf { it == PackageManager.PERMISSION_GRANTED }?.let {
                sendSignature()
            } ?: safeToast(R.string.cannot_save_signature)
        }
    }

    private fun sendSignature() {
        binding.lvSignature.visibility = View.VISIBLE
        var bitmapPath = ""
        // getSignatureBitmap does no suspending work, so the block runs to completion on the
        // calling thread before the loader is hidden again.
        runBlocking {
            bitmapPath = this@DigitalSignatureFragment.getSignatureBitmap()
        }
        binding.lvSignature.visibility = View.GONE
        // If saving failed the path is the empty string, and the listener is still called with it
        // before navigating back.
        signatureListener?.onSignatureCaptured(bitmapPath)
        onBackPressed()
    }

    fun getSignatureBitmap(): String {
        val tempBitmap = binding.signaturePad.getTransparentSignatureBitmap(true)
        // A null from the save step becomes "", so callers never receive null.
        return saveSignature(signatureBitmap = tempBitmap) ?: ""
    }

    /**
     * Yields null when the fragment is detached from its activity, when encryption returns null,
     * or when the storage helper returns null; the bitmap is converted to bytes before any of
     * these checks.
     */
    private fun saveSignature(signatureBitmap: Bitmap): String? =
        FileUtilities.convertBitmapToByteArray(signatureBitmap).let { byteArray ->
            activity?.let {
                PasswordSecurity.aesEncryptByteArray(inputByteArray = byteArray, context = it)?.let { encryptedByteArray ->
                    FileUtilities.saveByteArrayToInternalStorage(
                        SIGNATURE_FOLDER_NAME,
                        encryptedByteArray,
                        it
                    )
                }
            }
        }
}
