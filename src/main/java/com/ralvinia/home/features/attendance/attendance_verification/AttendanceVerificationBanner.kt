/*
 * A custom view that inflates its own layout into itself and exposes the dismiss and verify
 * buttons for the host to wire up.
 */
package com.ralvinia.home.features.attendance.attendance_verification

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.button.MaterialButton
import com.ralvinia.home.databinding.ViewAttendanceVerificationBannerBinding

/**
 * Banner telling the user that attendances wait for verification; built from layout XML.
 */
class AttendanceVerificationBanner(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    /**
     * attachToRoot is true, so the layout's views become this view's children while it is being
     * constructed.
     */
    private val binding: ViewAttendanceVerificationBannerBinding =
        ViewAttendanceVerificationBannerBinding.inflate(LayoutInflater.from(context), this, true)

    fun getBtnDismiss(): MaterialButton = binding.btnDismiss
    fun getBtnVerify(): MaterialButton = binding.btnVerify
}
