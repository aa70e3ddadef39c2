/*
 * Shows a bottom sheet offering gallery, camera photo or cancel, and reports the choice through a
 * lambda given to newInstance. The title and listener live only in fields, so onCreate dismisses a
 * sheet the system recreates without them. Once the view is inflated, onViewCreated wires the
 * three rows and sets the title. The photo row is hidden when the device reports no camera.
 */
package com.ralvinia.home.common.media

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ralvinia.home.common.fragments.ITaggedFragment
import com.ralvinia.home.databinding.FragmentBottomSheelUploadPhotoBinding

class UploadPhotoBottomSheet : BottomSheetDialogFragment(), ITaggedFragment {

    companion object {

        /**
         * Use this instead of the constructor, because titleString is lateinit and onViewCreated
         * reads it, which would throw if it were never set.
         */
        fun newInstance(
                title: String,
                listener: (UploadPhotoBottomSheetOptions) -> Unit): UploadPhotoBottomSheet {
            return UploadPhotoBottomSheet().apply {
                titleString = title
                onClickListener = listener
            }
        }
    }

    /**
     * Assigned in onCreateView; the binding getter throws if it is read while this is still null.
     */
    private var _binding: FragmentBottomSheelUploadPhotoBinding? = null
    private var onClickListener: ((UploadPhotoBottomSheetOptions) -> Unit)? = null
    private lateinit var titleString: String

    override val TAG = UploadPhotoBottomSheet::class.java.canonicalName!!

    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The title and listener are not saved, so a sheet the system rebuilds closes before its
        // view exists.
        if (savedInstanceState != null && onClickListener == null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentBottomSheelUploadPhotoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListener()
        binding.tvSheetTitle.text = titleString
        // activity is null when the fragment is detached, and in that case the photo row stays
        // visible.
        val pm: PackageManager? = activity?.packageManager
        // Hide the photo option on devices without any camera
        if (pm != null && !pm.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
            binding.tvItemPhoto.visibility = View.GONE
        }
    }

    private fun setupListener() {
        binding.tvItemGallery .setOnClickListener {
            // The listener runs before dismiss, so the caller receives the choice while the sheet
            // is still attached.
            onClickListener?.invoke(UploadPhotoBottomSheetOptions.GALLERY)
            dismiss()
        }

        binding.tvItemPhoto.setOnClickListener {
            onClickListener?.invoke(UploadPhotoBottomSheetOptions.PHOTO)
            dismiss()
        }

        // Cancel only dismisses, and the listener is never called, so callers get no callback for
        // it.
        binding.tvItemCancel.setOnClickListener {
            dismiss()
        }
    }

    enum class UploadPhotoBottomSheetOptions {
        PHOTO,
        GALLERY
    }
}
