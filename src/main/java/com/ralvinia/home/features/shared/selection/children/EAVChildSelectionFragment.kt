/*
 * Shows a bottom sheet listing children with pending attendance verifications, using the view
 * model's pendingAttendanceData. A Loading state raises the loading flag. A Success state clears
 * the flag and hands the list to the adapter. An Error state clears the flag, keeps the current
 * list and shows a toast. Tapping a row's button starts AttendanceVerificationActivity with the
 * child's key, first name and a verification type, then dismisses the sheet. The calls depend on
 * lifecycle order: onCreateView creates the binding, then onViewCreated creates the adapter, and
 * only then does onStart attach the observer that uses both.
 */
package com.ralvinia.home.features.shared.selection.children

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.velralin.model.Child
import com.ralvinia.home.R
import com.ralvinia.home.common.ApiResponse
import com.ralvinia.home.common.utilities.safeToast
import com.ralvinia.home.databinding.FragmentEavChildSelectionBinding
import com.ralvinia.home.features.eav.AttendanceVerificationActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class EAVChildSelectionFragment : BottomSheetDialogFragment() {

    private var _binding: FragmentEavChildSelectionBinding? = null
    /**
     * Throws if read while _binding is null, that is, before onCreateView or after onDestroy.
     */
    private val binding get() = _binding!!
    /**
     * The view model is obtained through Koin and scoped to this fragment.
     */
    private val viewModel by viewModel<EAVChildSelectionViewModel>()
    private lateinit var adapter: EAVChildSelectionAdapter

    companion object {
        const val TAG = "EAVChildSelectionFragment"
        /**
         * Takes no arguments; the sheet gets all of its data through the view model.
         */
        fun newInstance() = EAVChildSelectionFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentEavChildSelectionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // onStart can run more than once for the same view, for example when the app returns to
        // the foreground. Removing the view owner's observers first stops a second observer from
        // being stacked on top of the first.
        viewModel.pendingAttendanceData.removeObservers(viewLifecycleOwner)
        viewModel.pendingAttendanceData.observe(viewLifecycleOwner) { pendingAttendanceData ->
            if (pendingAttendanceData != null) {
                // A null value is ignored and leaves the current loading state and list unchanged.
                when (pendingAttendanceData) {
                    is ApiResponse.Success -> {
                        binding.isLoading = false
                        adapter.setPendingAttendanceData(pendingAttendanceData.value)
                    }
                    is ApiResponse.Error -> {
                        binding.isLoading = false
                        safeToast(R.string.error_fetching_new_attendance_verification)
                    }

                    is ApiResponse.Loading -> binding.isLoading = true
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        adapter = EAVChildSelectionAdapter()

        binding.childSelectionView.rvChildrenList.layoutManager = LinearLayoutManager(activity)
        binding.childSelectionView.rvChildrenList.adapter = adapter
        adapter.setCallBacks(object : EAVChildSelectionAdapter.ItemCallback {
            // Bulk verification passes BULK as the type; the view action below is identical except
            // that it passes ALL.
            override fun onVerifyAll(child: Child, position: Int) {
                activity?.let {
                    val intent = Intent(it, AttendanceVerificationActivity::class.java)
                    intent.putExtra("CHILD_FKEY", child.fkey)
                    intent.putExtra("CHILD_FIRST_NAME", child.firstName)
                    intent.putExtra(
                        "VERIFICATION_TYPE",
                        AttendanceVerificationActivity.Companion.AttendanceVerificationType.BULK.name
                    )
                    startActivity(intent)
                }
                // Dismiss runs even when activity is null, so the sheet closes without navigating.
                dismiss()
            }

            override fun onViewAttendances(child: Child, position: Int) {
                activity?.let {
                    val intent = Intent(it, AttendanceVerificationActivity::class.java)
                    intent.putExtra("CHILD_FKEY", child.fkey)
                    intent.putExtra("CHILD_FIRST_NAME", child.firstName)
                    intent.putExtra(
                        "VERIFICATION_TYPE",
                        AttendanceVerificationActivity.Companion.AttendanceVerificationType.ALL.name
                    )
                    startActivity(intent)
                }
                dismiss()
            }
        })
    }

    override fun onDestroy() {
        // After this point, the binding getter throws on any access.
        _binding = null
        super.onDestroy()
    }

}
