/*
 * Shows a screen explaining why permissions are needed and reports the outcome to the launching
 * activity as a result code. onCreate reads the permission names and description from the intent.
 * The grant button then runs requestAccess, which either asks the system or finishes early.
 * onRequestPermissionsResult turns the system's reply into a granted or denied result, and
 * pressing back always finishes with the denied code.
 */
package com.ralvinia.home.features.shared.permissions

import android.content.pm.PackageManager
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import com.ralvinia.home.databinding.ActivityPermissionRequestBinding

class RequestPermissionActivity : AppCompatActivity() {
    private lateinit var binding: ActivityPermissionRequestBinding
    private lateinit var permissionManager: PermissionManager

    private var requestedPermissions: Array<String> = arrayOf()
    private var requestDescription = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityPermissionRequestBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.ltbToolbar.attachToActivity(this)

        intent.getStringArrayExtra(REQUEST_TYPES_KEY)?.let {
            requestedPermissions = it
        }

        intent.getStringExtra(REQUEST_DESCRIPTION_KEY)?.let {
            requestDescription = it
        }

        setupView()
        // This works only because the manager is first used in the button's click handler, which
        // cannot run before onCreate returns.
        permissionManager = PermissionManager(this)
    }

    private fun setupView() {
        binding.tvRequestDetail.text = requestDescription
        binding.btnGrantAccess.setOnClickListener {
            requestAccess()
        }

        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    setResult(PERMISSIONS_DENIED_RESULT_CODE)
                    finish()
                }
            },
        )
    }

    /**
     * Stops at the first permission not yet granted. If a rationale should be shown, it finishes
     * with the no-dialog denied code without asking; otherwise it requests the whole array,
     * including permissions already granted. If all are already granted, nothing happens and the
     * screen stays open.
     */
    private fun requestAccess() {
        requestedPermissions.forEach { permission ->
            if (!permissionManager.checkPermissionGranted(permission)) {
                if (permissionManager.shouldShowRationaleDialog(permission)) {
                    setResult(PERMISSIONS_DENIED_NO_DIALOG_RESULT_CODE)
                    finish()
                    return
                } else {
                    permissionManager.requestPermissions(requestedPermissions, REQUEST_RESULT_KEY)
                    return
                }
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (requestCode == REQUEST_RESULT_KEY) {
            // An empty grantResults means the request was cancelled, so no result is set and the
            // activity stays open for another tap.
            if (grantResults.isNotEmpty()) {
                val allGranted = grantResults.all { it == PackageManager.PERMISSION_GRANTED }
                if (allGranted) {
                    setResult(PERMISSIONS_GRANTED_RESULT_CODE)
                } else {
                    setResult(PERMISSIONS_DENIED_RESULT_CODE)
                }
                finish()
            }
        }
    }

    companion object {
        const val REQUEST_PERMISSION_ACTIVITY_CODE = 6234
        const val REQUEST_RESULT_KEY = 7456
        const val PERMISSIONS_GRANTED_RESULT_CODE = 2533
        const val PERMISSIONS_DENIED_RESULT_CODE = 8277

        const val PERMISSIONS_DENIED_NO_DIALOG_RESULT_CODE = 7234
        const val REQUEST_TYPES_KEY = "request_types"
        const val REQUEST_DESCRIPTION_KEY = "request_description"
    }
}
