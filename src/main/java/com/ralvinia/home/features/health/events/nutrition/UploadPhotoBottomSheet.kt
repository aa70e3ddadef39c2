/*
 * Shows a bottom sheet that lets the user pick a photo from the gallery or take a new one, and
 * reports the choice through a callback given at creation. newInstance stores the title and the
 * callback in lateinit fields. onViewCreated then sets the title, wires the rows and hides the
 * camera row on devices without a camera. Picking gallery or photo calls the callback and then
 * dismisses the sheet, while cancel only dismisses it.
 */
package com.ralvinia.home.features.health.events.nutrition

import android.content.pm.PackageManager.FEATURE_CAMERA_ANY
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ralvinia.home.R
import com.ralvinia.home.common.fragments.ITaggedFragment
import com.ralvinia.stardust.components.atoms.texts.TextLabel

class UploadPhotoBottomSheet : BottomSheetDialogFragment(), ITaggedFragment {
    /**
     * The tag comes from the class's canonical name, so every instance shares the same tag.
     */
    override val TAG = UploadPhotoBottomSheet::class.java.canonicalName!!

    /**
     * Only newInstance sets this, and reading it unset throws, so every use first checks
     * isInitialized.
     */
    private lateinit var onClickListener: (UploadPhotoBottomSheetOptions) -> Unit
    private lateinit var titleString: String

    companion object {
        /**
         * Use this factory instead of the constructor, because only it sets the title and the
         * callback.
         */
        fun newInstance(title: String, listener: (UploadPhotoBottomSheetOptions) -> Unit): UploadPhotoBottomSheet {
            val fragment = UploadPhotoBottomSheet()
            fragment.titleString = title
            // Click listeners are attached in onViewCreated, once the view exists
            fragment.onClickListener = listener
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The title and listener are not saved, so a sheet the system rebuilds closes instead of
        // showing buttons that do nothing.
        if (savedInstanceState != null && !this::onClickListener.isInitialized) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return View.inflate(context, R.layout.fragment_bottom_sheel_upload_photo, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A sheet created without newInstance has no callback, so its rows get no listeners and
        // tapping them does nothing.
        if (this::onClickListener.isInitialized) {
            setupListener()
        }

        // When no title was given, the label keeps the text from the layout.
        if (this::titleString.isInitialized) {
            requireView().findViewById<TextLabel?>(R.id.tvSheetTitle)?.text = titleString
        }

        // Hide the photo option on devices without a camera
        if (activity?.packageManager?.hasSystemFeature(FEATURE_CAMERA_ANY) == false) {
            requireView().findViewById<AppCompatTextView?>(R.id.menuItemPhoto)?.visibility = View.GONE
        }
    }

    private fun setupListener() {
        // Each option reports to the callback before dismissing, so the caller gets the choice
        // first; a row missing from the layout is skipped by the safe call.
        requireView().findViewById<AppCompatTextView?>(R.id.tvItemGallery)?.setOnClickListener {
            onClickListener(UploadPhotoBottomSheetOptions.GALLERY)
            dismiss()
        }
        requireView().findViewById<AppCompatTextView?>(R.id.tvItemPhoto)?.setOnClickListener {
            onClickListener(UploadPhotoBottomSheetOptions.PHOTO)
            dismiss()
        }
        requireView().findViewById<AppCompatTextView?>(R.id.tvItemCancel)?.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Cancel has no value here because it never calls the callback.
     */
    enum class UploadPhotoBottomSheetOptions {
        PHOTO, GALLERY
    }
}
