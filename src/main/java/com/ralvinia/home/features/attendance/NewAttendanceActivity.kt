/*
 * Hosts the attendance flow in one fragment container. On first creation it shows onboarding once,
 * using a flag in the default shared preferences, and otherwise shows the barcode scanner. When
 * camera access is missing it first goes through RequestPermissionActivity. That result returns
 * through onActivityResult under request code 6234, which either adds the scanner or finishes the
 * activity. showSignInFragment and showHubMessage add their fragments over the current one, and a
 * back press on either resets that fragment's state instead of leaving.
 */
package com.ralvinia.home.features.attendance

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.PreferenceManager
import com.ralvinia.home.R
import com.ralvinia.home.common.createSystemSettingsIntent
import com.ralvinia.home.common.utilities.safeToast
import com.ralvinia.home.features.attendance.barcodes.AttendanceBarcodeScannerFragment
import com.ralvinia.home.features.attendance.hubmessage.ViewHubMessageFragment
import com.ralvinia.home.features.attendance.onboarding.AttendanceOnboardingFragment
import com.ralvinia.home.features.attendance.signin.SignInFragment
import com.ralvinia.home.features.shared.permissions.PermissionManager
import com.ralvinia.home.features.shared.permissions.RequestPermissionActivity
import com.ralvinia.home.helpers.FragmentHelpers
import com.ralvinia.home.helpers.SharedPreferencesHelpers

class NewAttendanceActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_attendance)
        // After recreation the fragment manager restores the fragments already added, so skipping
        // setup keeps another one from being added on top.
        if (savedInstanceState == null) {
            setup()
        }
    }

    private fun setup() {
        val sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this)
        val helper = SharedPreferencesHelpers(sharedPrefs)
        // showOnBoardingFragment clears this flag, so later launches go straight to the scanner or
        // permission path.
        if (helper.getDisplayQRCodeOnBoarding()) {
            showOnBoardingFragment()
        } else {
            showBarcodeScannerOrRequestPermission()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar up arrow takes the same path as the system back button.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Checked in order. If the suggestion fragment is present, normal back handling runs.
     * Otherwise an open hub message or sign-in fragment has its state reset and the activity
     * stays. The default back handling runs only when none of them is found.
     */
    override fun onBackPressed() {
        val attendanceSuggestionFragment =
            supportFragmentManager.findFragmentByTag("AttendanceSuggestionFragment")
        if (attendanceSuggestionFragment != null) {
            super.onBackPressed()
        } else {
            val viewHubMessageFragment =
                supportFragmentManager.findFragmentByTag(ViewHubMessageFragment.VIEW_HUB_MESSAGE_TAG)
            if (viewHubMessageFragment is ViewHubMessageFragment) {
                viewHubMessageFragment.resetStates()
            } else {
                val signInFragment = supportFragmentManager.findFragmentByTag("SignInFragment")
                if (signInFragment is SignInFragment) {
                    signInFragment.resetStates()
                } else {
                    super.onBackPressed()
                }
            }
        }
    }

    fun showBarcodeScannerOrRequestPermission() {
        val permissionManager = PermissionManager(this)
        if (permissionManager.checkPermissionGranted(Manifest.permission.CAMERA)) {
            showBarcodeScannerFragment()
        } else {
            // No scanner is added here; it is added in onActivityResult once the permission
            // activity returns.
            requestPermissions(arrayOf(Manifest.permission.CAMERA))
        }
    }

    private fun requestPermissions(permissions: Array<String>) {
        val requestPermissionIntent = Intent(
            this@NewAttendanceActivity,
            RequestPermissionActivity::class.java
        )

        requestPermissionIntent.putExtra(
            "request_description",
            resources.getString(R.string.description_scan_access)
        )
        requestPermissionIntent.putExtra("request_types", permissions)
        // Request code 6234 must match the check in onActivityResult.
        startActivityForResult(
            requestPermissionIntent,
            6234
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Result codes returned by RequestPermissionActivity
        if (requestCode == 6234) {
            // Only the three result codes below are handled; any other code under 6234 leaves the
            // activity open with no fragment added.
            if (resultCode == 2533) {
                showBarcodeScannerFragment()
            } else if (resultCode == 7234) {
                safeToast(
                    getString(R.string.request_camera_access_settings),
                    Toast.LENGTH_LONG
                )
                // The activity finishes right after opening system settings, so returning from
                // settings does not land back in it.
                startActivity(createSystemSettingsIntent(this@NewAttendanceActivity))
                finish()
            } else if (resultCode == 8277) {
                finish()
            }
        }
    }

    private fun showBarcodeScannerFragment() {
        val helper = FragmentHelpers(supportFragmentManager)
        helper.addFragment(
            R.id.flFragmentContainer,
            AttendanceBarcodeScannerFragment()
        )
    }

    private fun showOnBoardingFragment() {
        val sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this)
        val helper = SharedPreferencesHelpers(sharedPrefs)
        // Cleared before the fragment is added, so the flag stays off even if the user leaves
        // during onboarding.
        helper.setDisplayQRCodeOnBoarding(false)

        val helperFrags = FragmentHelpers(supportFragmentManager)
        helperFrags.addFragment(
            R.id.flFragmentContainer,
            AttendanceOnboardingFragment()
        )
    }

    fun showSignInFragment() {
        val helper = FragmentHelpers(supportFragmentManager)
        // Passes true as a third argument, which the scanner and onboarding additions leave out;
        // showHubMessage does the same.
        helper.addFragment(R.id.flFragmentContainer, SignInFragment(), true)
    }

    fun showHubMessage() {
        val helper = FragmentHelpers(supportFragmentManager)
        helper.addFragment(R.id.flFragmentContainer, ViewHubMessageFragment(), true)
    }
}
