/*
 * Shows the medication authorisation screen for one child. newInstance packs the child key, name
 * and date of birth into the arguments, and onCreate reads them back. The view starts in the
 * empty, not-loading state. The create button swaps in the authorisation form with the same child
 * data and adds it to the back stack, so back returns here.
 */
package com.ralvinia.home.features.health.medicationauth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.ralvinia.home.R
import com.ralvinia.home.common.fragments.ITaggedFragment
import com.ralvinia.home.common.fragments.replaceFragment
import com.ralvinia.home.databinding.FragmentMedicationAuthorisationBinding

class MedicationAuthorisationFragment : Fragment(),ITaggedFragment {
    private lateinit var binding: FragmentMedicationAuthorisationBinding
    private var childFKey: String? = null
    private var childName: String? = null
    private var childDOB: String? = null

    /**
     * The cast to String relies on this named top-level class having a canonical name.
     */
    override val TAG: String = MedicationAuthorisationFragment::class.java.canonicalName as String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            childFKey = it.getString("child_fkey")
            childName = it.getString("childName")
            childDOB = it.getString("childDOB")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_medication_authorisation, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both flags are set once here, so the layout starts with the empty-list state shown and
        // the loading state hidden.
        binding.isEmptyList = true
        binding.isLoading = false

        setupToolbar()
    }

    private fun setupToolbar() {
        binding.tbMedicationAuthToolbar.apply {
            setNavigationIcon(R.drawable.ic_nav_back)
            title = getString(R.string.medication_authorization_label)
            setNavigationOnClickListener { activity?.onBackPressed() }
        }

        binding.btnCreateNewMedicationAuth.setOnClickListener {
            // Without a child key the button does nothing, while a null name or date of birth is
            // passed on unchanged.
            childFKey?.let {
                showMedicationAuthForm(it, childName, childDOB)
            }
        }
    }

    private fun showMedicationAuthForm(childFKey: String, childName: String?, childDOB: String?) {
        val medicationAuthFormFragment = MedicationAuthFormFragment.newInstance(childFKey, childName, childDOB)
        replaceFragment(R.id.flFragmentContainer, medicationAuthFormFragment, shouldAddToBackStack = true)
    }

    override fun onDestroyView() {
        // Unbinding before super.onDestroyView detaches the binding from a view that the next
        // onCreateView replaces.
        binding.unbind()
        super.onDestroyView()
    }

    companion object {
        /**
         * These bundle keys must match the ones read in onCreate, or the fragment starts with null
         * child data.
         */
        @JvmStatic
        fun newInstance(childFKey: String,childName: String?, childDOB: String?) = MedicationAuthorisationFragment().apply {
            arguments = Bundle().apply {
                putString("child_fkey", childFKey)
                putString("childName", childName)
                putString("childDOB", childDOB)
            }
        }
    }
}
