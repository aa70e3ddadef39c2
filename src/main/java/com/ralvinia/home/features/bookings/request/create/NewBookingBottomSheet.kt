/*
 * Bottom sheet menu offering a booking entry and a holiday/absence entry, each shown only when
 * FeatureAccessController enables its features. The host supplies a callback through
 * setOnMenuItemSelectedListener. onViewCreated then shows the items, labels the holiday item and
 * wires both clicks to that callback, passing BOOKING or REQUEST. The binding exists only between
 * onCreateView and onDestroyView.
 */
package com.ralvinia.home.features.bookings.request.create

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ralvinia.home.R
import com.ralvinia.home.common.fragments.ITaggedFragment
import com.ralvinia.home.databinding.FragmentNewBookingBottomSheetBinding
import com.ralvinia.home.helpers.FeatureAccessController
import com.ralvinia.home.model.enums.bookings.EnumBookingSummaryType
import com.ralvinia.stardust.utilities.setVisibility

class NewBookingBottomSheet : BottomSheetDialogFragment(), ITaggedFragment {

    override val TAG: String = "NewBookingBottomSheet"

    private var _binding: FragmentNewBookingBottomSheetBinding? = null
    /**
     * Non-null accessor that throws if it is read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * Must be set through setOnMenuItemSelectedListener before the user taps an item, or the click
     * throws for an uninitialized lateinit.
     */
    private lateinit var onClickListener: (EnumBookingSummaryType) -> Unit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The listener is not saved, so a sheet the system rebuilds closes instead of crashing on a
        // tap.
        if (savedInstanceState != null && !::onClickListener.isInitialized) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentNewBookingBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isCancelable = true
        setupView()
    }

    fun setOnMenuItemSelectedListener(listener: (EnumBookingSummaryType) -> Unit) {
        onClickListener = listener
    }

    private fun setupView() {
        binding.menuItemHoliday.setVisibility(FeatureAccessController.isNonNominatedLeaveEnabled())
        // The booking item shows if either mobile bookings or booking requests are enabled.
        binding.menuItemBooking.setVisibility(FeatureAccessController.isMobileBookingsEnabled() || FeatureAccessController.isBookingRequestEnabled())

        // Both flags on gives the combined label, and holiday alone gives holiday. Every other
        // case, including neither flag, falls back to absence.
        val optionalTitle = if (FeatureAccessController.isHolidayEnabled() && FeatureAccessController.isAbsentEnabled()) getString(R.string.absence_or_holiday) else if (FeatureAccessController.isHolidayEnabled()) getString(R.string.holiday) else getString(R.string.absence)
        val optionalSubtitle = if (FeatureAccessController.isHolidayEnabled() && FeatureAccessController.isAbsentEnabled()) getString(R.string.absence_or_holiday) else if (FeatureAccessController.isHolidayEnabled()) getString(R.string.holiday) else getString(R.string.absence)

        binding.menuItemHoliday.setText(optionalTitle)

        setupListener()
    }

    private fun setupListener() {
        binding.menuItemBooking.setOnClickListener {
            onClickListener.invoke(EnumBookingSummaryType.BOOKING)
        }

        binding.menuItemHoliday.setOnClickListener {
            // The holiday item reports REQUEST, not a holiday-specific value.
            onClickListener.invoke(EnumBookingSummaryType.REQUEST)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding so the destroyed view hierarchy is not held while the fragment
        // instance lives on.
        _binding = null
    }
}
