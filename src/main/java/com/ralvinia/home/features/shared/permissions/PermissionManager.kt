/*
 * Wraps the AndroidX permission helpers around one Activity so callers can check, explain and
 * request runtime permissions without passing the activity each time. The media helpers pick
 * permissions by API level: both image and video read permissions on Android 13 (TIRAMISU) and
 * later, and the single external-storage read permission before that.
 */
package com.ralvinia.home.features.shared.permissions

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

class PermissionManager(val activity: Activity) {

    /**
     * The caller must use the same resultKey to match the reply, because it comes back as
     * requestCode in the activity's onRequestPermissionsResult.
     */
    fun requestPermissions(permissions: Array<String>, resultKey: Int) {
        ActivityCompat.requestPermissions(activity, permissions, resultKey)
    }
    fun checkPermissionGranted(permissionName: String): Boolean {
        return getPermission(permissionName) ==
                PackageManager.PERMISSION_GRANTED
    }

    fun getPermission(featureName: String): Int {
        return ContextCompat.checkSelfPermission(
            activity,
            featureName
        )
    }

    fun shouldShowRationaleDialog(featureName: String): Boolean {
        return ActivityCompat.shouldShowRequestPermissionRationale(
            activity,
            featureName
        )
    }

    /**
     * On API 33 and later this is true only when both media permissions are granted, so having
     * just one of them gives false.
     */
    fun checkMediaStoragePermissions(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            checkPermissionGranted(Manifest.permission.READ_MEDIA_IMAGES) &&
            checkPermissionGranted(Manifest.permission.READ_MEDIA_VIDEO)
        } else {
            checkPermissionGranted(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
    }

    fun getReadMediaPermissions(): Array<String> {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        } else {
            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
    }
}
