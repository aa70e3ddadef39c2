/*
 * A screen for adding a nutrition item that was already picked into NewNutritionSharedViewModel:
 * it shows the item's name and image, lets the user set an amount, a unit and a note and mark the
 * item as offered, then hands these back through confirmPreselectedNutrition and goes back.
 * AddNutritionViewModel holds the units, the active unit and the amount as LiveData. Observers
 * copy unit changes into the serving text and reset the amount to that unit's default, and copy
 * amount changes into the amount field. Plus and minus buttons step the amount within the unit's
 * bounds, and a long press keeps stepping through a Handler loop until the finger lifts.
 */
package com.ralvinia.home.features.health.events.nutrition

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItemsSingleChoice
import com.ralvinia.home.R
import com.ralvinia.home.common.fragments.ITaggedFragment
import com.ralvinia.home.common.graphics.GlideImageUtilities
import com.ralvinia.home.common.onTextChanged
import com.ralvinia.home.databinding.FragmentAddNutritionBinding
import com.ralvinia.home.model.mapper.setVisibility
import com.ralvinia.home.viewmodels.health.AddNutritionViewModel
import com.ralvinia.home.viewmodels.health.NewNutritionSharedViewModel
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

class AddNutritionFragment : Fragment(), ITaggedFragment {
    override val TAG: String = AddNutritionFragment::class.java.canonicalName

    /**
     * getOrCreateScope returns the existing Koin scope with this id if there is one, so any code
     * that asks for the same id and qualifier gets the same NewNutritionSharedViewModel instance.
     */
    val viewModelScope: Scope =
        getKoin().getOrCreateScope(
            "NewNutritionEventActivity",
            TypeQualifier(NewNutritionEventActivity::class)
        )

    private val sharedViewModel: NewNutritionSharedViewModel by lazy {
        viewModelScope.get<NewNutritionSharedViewModel>()
    }

    private val viewModel by viewModel<AddNutritionViewModel>()

    private var _binding: FragmentAddNutritionBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!
    /**
     * The no-argument Handler binds to the Looper of the thread that builds the fragment, so the
     * repeat runnables run on that thread.
     */
    private val rapidQtyUpdateHandler = Handler()
    /**
     * Set by a long press and cleared on touch up or cancel; RapidQtyUpdater checks these on every
     * tick to decide whether to keep going.
     */
    private var rapidIncrementQty = false
    private var rapidDecrementQty = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate carries on after requesting back navigation, so with no item the units fall
        // back to an empty list.
        if (sharedViewModel.preselectedNutrition == null)
            activity?.onBackPressed()

        val units = sharedViewModel.preselectedNutrition?.units ?: emptyList()
        viewModel.units = units
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {

        _binding = FragmentAddNutritionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val nutrition = sharedViewModel.preselectedNutrition
        binding.tvNutritionItemName.text =
            if (nutrition?.commonName.isNullOrBlank()) nutrition?.name else nutrition?.commonName
        GlideImageUtilities.loadNonProfilePictureMediaItem(
            requireContext(),
            binding.hvAddNutritionItem.ivEventIcon,
            nutrition?.image,
            R.drawable.ic_nutrition_default
        )

        setUpObservers()
        // Observers are attached first; the activeMeasurementUnit observer then writes the unit
        // name and resets the amount to the unit's default.
        viewModel.setMedicationUnit()
        setUpOnClickListeners()
        binding.tvAddNutritionNotes.onTextChanged { viewModel.note = it }

        binding.lvAddNutrition.setVisibility(false)
    }

    private fun setUpOnClickListeners() {
        setUpAmountButtonsListeners()
        binding.tvNutritionServing.setOnClickListener { showUnitSelectionDialog() }
        binding.bfAddNutrition.getActionButton().setOnClickListener {
            sharedViewModel.confirmPreselectedNutrition(
                amount = viewModel.amount.value.toString(),
                unit = viewModel.getSelectedUnit(),
                note = viewModel.note,
                offeredButNotEaten = binding.svAddNutritionOffered.isChecked
            )
            activity?.onBackPressed()
        }
    }

    // Keeps stepping the amount while a long press on a button is held
    private inner class RapidQtyUpdater : Runnable {
        /**
         * Each tick re-posts a new updater after rapidUpdateTimeDelay while a flag is set, and the
         * chain ends on the first tick after the flag is cleared. Increment wins if both flags are
         * set. Ticks keep running at a bound even when no step is applied.
         */
        override fun run() {
            if (rapidIncrementQty) {
                incrementQty()
                rapidQtyUpdateHandler.postDelayed(
                    RapidQtyUpdater(),
                    viewModel.rapidUpdateTimeDelay
                )

            } else if (rapidDecrementQty) {
                decrementQty()
                rapidQtyUpdateHandler.postDelayed(
                    RapidQtyUpdater(),
                    viewModel.rapidUpdateTimeDelay
                )
            }
        }
    }

    private fun setUpObservers() {
        viewModel.activeMeasurementUnit.observe(viewLifecycleOwner) { deliveryMethod ->
            binding.tvNutritionServing.setText(deliveryMethod?.commonName ?: "")
            // Changing the unit discards the current amount. With no unit the amount becomes 0.0.
            viewModel.amount.postValue(deliveryMethod?.defaultValue ?: 0.0)
        }

        viewModel.amount.observe(viewLifecycleOwner) {
            binding.tlServingsAmount.setText("$it")
        }
    }

    private fun showUnitSelectionDialog() {
        MaterialDialog(requireContext()).show {
            title(R.string.medication_measurement_picker_title)
            listItemsSingleChoice(
                items = viewModel.units,
                initialSelection = viewModel.getSelectedUnitIndex()
            ) { _, _, text ->
                viewModel.setMedicationUnit(text.toString())
            }
        }
    }

    private fun incrementQty() {
        // postValue applies its value later on the main thread, so this reads the last value
        // already applied.
        val currentQty = viewModel.amount.value ?: 0.0
        val selectedMeasurement = viewModel.activeMeasurementUnit.value
        if (selectedMeasurement != null) {
            val newQty = currentQty + selectedMeasurement.stepValue
            // A step that would pass the maximum is dropped, not clamped. For example, with amount
            // 1.5, step 1 and max 2, the sum 2.5 fails the check and the amount stays 1.5.
            if (newQty <= selectedMeasurement.maxValue)
                viewModel.amount.postValue(newQty)
        }
    }

    private fun decrementQty() {
        val currentQty = viewModel.amount.value ?: 0.0
        val selectedMeasurement = viewModel.activeMeasurementUnit.value
        if (selectedMeasurement != null) {
            val newQty = currentQty - selectedMeasurement.stepValue
            // Same rule at the lower bound. With amount 0.5, step 1 and min 0, the result -0.5 is
            // rejected.
            if (newQty >= selectedMeasurement.minValue)
                viewModel.amount.postValue(currentQty - selectedMeasurement.stepValue)
        }
    }

    private fun setUpAmountButtonsListeners() {
        binding.btnNutritionAdd.setOnClickListener {
            incrementQty()
        }
        // Returning false leaves the long press unconsumed, so the framework can still deliver a
        // click on release.
        binding.btnNutritionAdd.setOnLongClickListener {
            rapidIncrementQty = true
            rapidQtyUpdateHandler.post(RapidQtyUpdater())
            false
        }
        // Returns false so that click and long-click handling still receive the event. This
        // listener only stops the rapid loop.
        binding.btnNutritionAdd.setOnTouchListener { _, event ->
            if ((event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) && rapidIncrementQty) {
                rapidIncrementQty = false
            }
            false
        }

        binding.btnNutritionRemove.setOnClickListener {
            decrementQty()
        }
        binding.btnNutritionRemove.setOnLongClickListener {
            rapidDecrementQty = true
            rapidQtyUpdateHandler.post(RapidQtyUpdater())
            false
        }
        binding.btnNutritionRemove.setOnTouchListener { _, event ->
            if ((event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) && rapidDecrementQty) {
                rapidDecrementQty = false
            }
            false
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references once the view is gone. The fragment instance can outlive its
        // view.
        _binding = null
    }
}
