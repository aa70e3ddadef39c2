/*
 * Shows a bottom sheet with gallery, photo and video options and passes the tapped option to a
 * listener as a MediaInputType. The host calls setTitle and setOnMenuItemSelectedListener before
 * showing the sheet. The title is read only when the view is created, so setting it later has no
 * effect. Photo and video are hidden when no camera can be confirmed.
 */
package com.ralvinia.home.features.shared.media

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ralvinia.home.common.fragments.ITaggedFragment
import com.ralvinia.home.databinding.FragmentBottomSheetMediaTypeBinding

/**
 * A bottom sheet fragment of options for adding media.
 * */
class MediaTypeBottomSheet : BottomSheetDialogFragment(), ITaggedFragment {
    override val TAG: String = "MediaTypeBottomSheet"

    private var _binding: FragmentBottomSheetMediaTypeBinding? = null
    /**
     * Throws if used outside the span between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!
    private var titleString: String? = null
    private var onClickListener: ((MediaInputType) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The title and listener are not saved, so a sheet the system rebuilds closes instead of
        // showing options that do nothing.
        if (savedInstanceState != null && onClickListener == null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentBottomSheetMediaTypeBinding.inflate(inflater, container, false)
        val view = binding.root
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        isCancelable = true

        // Taps made before a listener is set are ignored.
        setupListener()

        // A null title keeps the layout's own text.
        titleString?.let {
            binding.tvSheetTitle.text = it
        }
        val packageManager = activity?.packageManager
        // Missing activity, package manager or camera feature each hide both camera options.
        val hideCamera =  activity == null || packageManager == null || !packageManager!!.hasSystemFeature(
            PackageManager.FEATURE_CAMERA)
        if(hideCamera){
            binding.menuItemPhoto.visibility = View.GONE
            binding.menuItemVideo.visibility = View.GONE
        }
    }

    fun setTitle(title: String) {
        titleString = title
    }

    /**
     * The sheet never dismisses itself on a tap; the listener decides whether to close it.
     */
    fun setOnMenuItemSelectedListener(listener: (MediaInputType) -> Unit) {
        onClickListener = listener
    }

    private fun setupListener(){
        binding.menuItemGallery.setOnClickListener {
            onClickListener?.invoke(MediaInputType.GALLERY)
        }
        binding.menuItemPhoto.setOnClickListener {
            onClickListener?.invoke(MediaInputType.PHOTO)
        }
        binding.menuItemVideo.setOnClickListener {
            onClickListener?.invoke(MediaInputType.VIDEO)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment keeps no view references after its view is destroyed.
        _binding = null
    }
}
