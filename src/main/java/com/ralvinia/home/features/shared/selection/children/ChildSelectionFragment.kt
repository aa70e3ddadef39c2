/*
 * Shows a bottom sheet listing a parent guardian's children and reports the picked child to a
 * listener. newInstance stores the listener and display options on the instance. onCreate makes
 * the presenter, onViewCreated attaches this fragment to it and builds the adapter, and onStart
 * observes the view model. The guardian's children go to the presenter and come back through
 * updateRecyclerView into the adapter. A row tap becomes a Child, or null for the all-children
 * row, and then the sheet closes; onDestroyView detaches the presenter and drops the binding.
 */
package com.ralvinia.home.features.shared.selection.children

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.velralin.model.Child
import com.velralin.model.ParentGuardian
import com.ralvinia.home.databinding.FragmentChildSelectionBinding
import com.ralvinia.home.features.shared.selection.provider.ProviderSelectionActivity
import com.ralvinia.home.repositories.ContextRepository
import com.ralvinia.home.viewmodels.general.ParentGuardianViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class ChildSelectionFragment : BottomSheetDialogFragment(), IChildSelectionView {
    private val parentGuardianViewModel: ParentGuardianViewModel by viewModel()

    private var presenter: ChildSelectionPresenter? = null

    private var selectionListener: IChildSelectionListener? = null
    private var adapter: ChildSelectionAdapter? = null

    private var shouldDisableInactiveChildren: Boolean = false
    private var shouldShowAllChildrenOption = true
    private var selectedChildFkey: String? = null
    private var showProviderSwitcher: Boolean = false

    private var _binding: FragmentChildSelectionBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, when _binding is null.
     */
    private val binding get() = _binding!!

    companion object {
        const val TAG = "ChildSelectionFragment"

        fun newInstance(
            listener: IChildSelectionListener?,
            selectedChildFkey: String?,
            shouldShowAllChildrenOption: Boolean = true,
            shouldDisableInactiveChildren: Boolean = false,
            showProviderSwitcher: Boolean = ContextRepository.hasMultipleProviderContexts,
        ): ChildSelectionFragment {
            val instance: ChildSelectionFragment = ChildSelectionFragment()

            instance.selectionListener = listener
            instance.selectedChildFkey = selectedChildFkey
            instance.shouldShowAllChildrenOption = shouldShowAllChildrenOption
            instance.shouldDisableInactiveChildren = shouldDisableInactiveChildren
            instance.showProviderSwitcher = showProviderSwitcher

            return instance
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = ChildSelectionPresenter()
        // The listener and options are not saved, so a sheet the system rebuilds closes instead of
        // dropping the selection.
        if (savedInstanceState != null && selectionListener == null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentChildSelectionBinding.inflate(inflater, container, false)
        return binding.root
    }

    private lateinit var parentGuardianObserver: Observer<ParentGuardian?>
    override fun onStart() {
        super.onStart()
        // onStart can run many times for one view, so the earlier observer is removed first; this
        // keeps a single observer, and each guardian update refreshes the list once.
        if (::parentGuardianObserver.isInitialized) {
            parentGuardianViewModel.getParentGuardian().removeObserver(parentGuardianObserver)
        }
        parentGuardianObserver = Observer<ParentGuardian?> { parentGuardian ->
            parentGuardian?.let {
                presenter?.setChildrenList(childrenList = it.children)
                presenter?.updateDataset()
            }
        }
        // This runs after onViewCreated, so the presenter already has its view and the adapter
        // exists when the first value arrives. Because it is bound to viewLifecycleOwner, delivery
        // stops once the view is destroyed.
        parentGuardianViewModel.getParentGuardian().observe(viewLifecycleOwner, parentGuardianObserver)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter?.setView(view = this)
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        adapter = ChildSelectionAdapter()

        binding.childSelectionView.rvChildrenList.layoutManager = LinearLayoutManager(activity)
        binding.childSelectionView.rvChildrenList.adapter = adapter

        adapter?.setShowAllChildrenOption(shouldShowAllChildrenOption)
        adapter?.setDisableInactiveChildren(shouldDisableInactiveChildren)
        adapter?.showProviderSwitcher(showProviderSwitcher)
        adapter?.setCallBacks(object : ChildSelectorClickListener {
            override fun onItemClicked(position: Int, hasShowAllChildrenOptionEnabled: Boolean) {
                // With the all-children row present, position 0 is that row and child rows are
                // shifted by one, so position 3 maps to child index 2. Without that row, the
                // position is the child index itself.
                if (hasShowAllChildrenOptionEnabled) {
                    if (position > 0) {
                        val child = presenter?.getChildAtIndex(position - 1)
                        selectionListener?.setSelectedChild(child = child)
                    } else {
                        // The all-children row is reported as a null child.
                        selectionListener?.setSelectedChild(child = null)
                    }
                } else {
                    val child = presenter?.getChildAtIndex(position)
                    selectionListener?.setSelectedChild(child = child)
                }
                // Every row tap closes the sheet, whether or not a listener is set.
                dismiss()
            }

            override fun onProviderSwitcherClicked() {
                // The provider picker is started only while the fragment still has a fragment
                // manager and an activity.
                if (fragmentManager != null) {
                    activity?.let { activity ->
                        startActivity(Intent(activity, ProviderSelectionActivity::class.java))
                    }
                }
            }
        })

        // Marks the previously chosen child, if any; updateRecyclerView applies the same key again
        // for each new list.
        adapter?.setLastSelectedChild(selectedChildFkey)
    }

    override fun updateRecyclerView(childrenList: List<Child>) {
        adapter?.setChildrenList(childrenList)
        adapter?.setLastSelectedChild(selectedChildFkey)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The presenter is detached here so that a later guardian update cannot reach a view whose
        // binding has been cleared.
        presenter?.removeView()
        _binding = null
    }
}
