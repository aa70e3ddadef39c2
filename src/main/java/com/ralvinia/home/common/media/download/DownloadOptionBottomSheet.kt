/*
 * Bottom sheet dialog offering download single, download all and cancel, which reports the tapped
 * choice to a listener set through setOnMenuItemSelectedListener. The single button's label and
 * whether the all button is shown come from constructor arguments and are applied in
 * onViewCreated. A tap does not dismiss the sheet by itself; the listener decides that. The
 * binding exists only between onCreateView and onDestroyView.
 */
package com.ralvinia.home.common.media.download

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ralvinia.home.common.fragments.ITaggedFragment
import com.ralvinia.home.databinding.FragmentDownloadOptionBottomSheetBinding

class DownloadOptionBottomSheet(
    private val positiveButtonName: String? = null,
    private val hasDownloadAllButton: Boolean = false,
) : BottomSheetDialogFragment(),
    ITaggedFragment {

    private var _binding: FragmentDownloadOptionBottomSheetBinding? = null

    /**
     * Throws when used outside the view's lifetime, because _binding is null then.
     */
    private val binding get() = _binding!!

    private var onClickListener: ((DownloadBottomSheetOptions) -> Unit)? = null

    /**
     * Used as the fragment manager tag when the sheet is shown.
     */
    override val TAG: String = DownloadOptionBottomSheet::class.java.canonicalName as String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The label, buttons and listener are not saved, so a sheet the system rebuilds closes
        // instead of showing options that do nothing.
        if (savedInstanceState != null && onClickListener == null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentDownloadOptionBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A null name keeps the layout's default label.
        positiveButtonName?.let {
            binding.menuItemDownloadSingle.text = it
        }
        binding.menuItemDownloadAll.isVisible = hasDownloadAllButton

        isCancelable = true
        setupListener()
    }

    fun setOnMenuItemSelectedListener(listener: (DownloadBottomSheetOptions) -> Unit) {
        onClickListener = listener
    }

    /**
     * Taps made before a listener is set do nothing.
     */
    private fun setupListener() {
        binding.menuItemDownloadSingle.setOnClickListener {
            onClickListener?.invoke(DownloadBottomSheetOptions.SINGLE)
        }

        binding.menuItemDownloadAll.setOnClickListener {
            onClickListener?.invoke(DownloadBottomSheetOptions.All)
        }

        binding.menuItemCancel.setOnClickListener {
            onClickListener?.invoke(DownloadBottomSheetOptions.CANCEL)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
