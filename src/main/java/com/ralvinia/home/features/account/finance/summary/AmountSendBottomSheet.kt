/*
 * Collects an amount in a bottom sheet and passes it as a Float to the listener given to the
 * constructor, then closes the sheet. As the user types, a text watcher trims the input to two
 * decimal places. The Done key and the send button both run the same check against the 1.0–2000.0
 * range, and show an error dialog naming the currency when the check fails. The sheet closes
 * itself when the network status LiveData reports false, when Back is pressed while the keyboard
 * is up, and when it is restored without a listener. The binding exists only between onCreateView
 * and onDestroyView.
 */
package com.ralvinia.home.features.account.finance.summary

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.textfield.TextInputEditText
import com.ralvinia.home.R
import com.ralvinia.home.common.fragments.ITaggedFragment
import com.ralvinia.home.databinding.FragmentAmountEntryBottomSheetBinding
import com.ralvinia.home.sputnik.caching.NetworkConnectionManager

class AmountSendBottomSheet(
    private val onAmountSendClickListener: OnAmountSendClickListener? = null,
    private val currency: String? = null
) : BottomSheetDialogFragment(), ITaggedFragment {

    companion object {
        /**
         * amountIsValid treats both bounds as inclusive, so 1.0 and 2000.0 are accepted.
         */
        private const val AMOUNT_MAX_VALUE = 2000.0
        private const val AMOUNT_MIN_VALUE = 1.0
        private const val MAX_DECIMAL_COUNT = 2
    }

    override val TAG: String = AmountSendBottomSheet::class.java.canonicalName as String

    private var _binding: FragmentAmountEntryBottomSheetBinding? = null

    /**
     * This non-null accessor is valid only while _binding is set, which is between onCreateView
     * and onDestroyView.
     */
    private val binding: FragmentAmountEntryBottomSheetBinding
        get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The listener and currency are not saved, so a sheet the system rebuilds closes before
        // its view exists.
        if (savedInstanceState != null && onAmountSendClickListener == null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The observer is tied to the view lifecycle, so LiveData drops it when the view is
        // destroyed.
        observeForInternet()
        _binding = FragmentAmountEntryBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    private fun observeForInternet() {
        // LiveData hands a new observer the value it already holds, so a status that is already
        // false closes the sheet right away.
        NetworkConnectionManager.getNetworkConnectionStatusLiveData().observe(viewLifecycleOwner) { status: Boolean ->
            if(!status){
                dismiss()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isCancelable = true
        binding.apply {
            // With a null currency no prefix is set.
            currency?.let { amountEntered.setPrefixText(it) }

            addTextChangeListener(tiAmountEntered)

            tiAmountEntered.setOnEditorActionListener { v, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    setAmountEntered()
                }
                // Returning false lets the default Done handling run after the check.
                return@setOnEditorActionListener false
            }

            // A Back press while the keyboard is shown arrives here through onKeyPreIme and closes
            // the whole sheet.
            tiAmountEntered.imeKeyBoardListener = object : TextInputKeyboardEditText.ImeKeyBoardListener {
                override fun onImeBack(editText: TextInputKeyboardEditText) {
                    dismiss()
                }
            }

            sendBtn.setOnClickListener {
                setAmountEntered()
            }
        }
    }

    /**
     * Blank text is caught before parsing. Because the watcher already trims decimals, "12.345"
     * reaches this method as "12.34" and passes. "0.5" gets the minimum message and "2500" gets
     * the maximum message.
     */
    private fun setAmountEntered() {
        binding.tiAmountEntered.text.toString().let {
            if (it.isNotBlank() && amountIsValid(it.toDouble())) {
                onAmountSendClickListener?.onAmountSend(it.toFloat())
                dismiss()
            } else {
                // Blank input and values under 1.0 share the minimum message, so any other failure
                // must be above 2000.0.
                val errorMessage = if (it.isBlank() || it.toDouble() < AMOUNT_MIN_VALUE) {
                    getString(R.string.min_amount_error_message, currency)
                } else {
                    getString(R.string.max_amount_error_message, currency)
                }
                showErrorDialog(R.string.amount_enter_error_title, errorMessage, R.string.button_ok)
            }
        }
    }

    /**
     * This runs from onResume. The window is told to keep the soft keyboard visible only once the
     * field gains focus, and focus is then requested both normally and as if from touch.
     */
    private fun addFocus(editText: TextInputEditText) {
        editText.apply {
            onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
                }
            }
            isFocusableInTouchMode = true
            requestFocus()
            requestFocusFromTouch()
        }
    }

    private fun addTextChangeListener(textInput: TextInputEditText) {
        textInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                val input = s.toString()
                // Empty text is skipped because the trimming helper reads the first character.
                if (input.isEmpty()) return

                // setText triggers this watcher again, but the second pass finds the text
                // unchanged, so it stops there. The cursor is moved to the end because setText
                // resets it.
                getStringWithinDecimalConstraints(s.toString()).let { result ->
                    if (result != s.toString()) {
                        textInput.setText(result)
                        textInput.setSelection(result.length)
                    }
                }
            }
        })
    }

    // Cuts the input off after maxDecimalCount digits following the decimal point
    private fun getStringWithinDecimalConstraints(
        input: String,
        maxDecimalCount: Int = MAX_DECIMAL_COUNT
    ): String {
        // For example, ".125" becomes "0.125", and the loop returns "0.12" when it reaches the
        // third decimal digit. Only digits after the first point are counted; later points are
        // kept and not counted.
        var result = ""
        var string = input
        // A leading point gets a zero in front, so ".5" is shown as "0.5".
        if (string[0] == '.') {
            string = "0$string"
        }
        val length = string.length
        var count = 0
        var isDecimalPoint = false
        for (i in 0 until length) {
            val character = string[i]
            if (character == '.' || isDecimalPoint) {
                if (character == '.') {
                    isDecimalPoint = true
                } else {
                    count++
                    if (count > maxDecimalCount) {
                        return result
                    }
                }
            }
            result += character
        }
        return result
    }

    private fun showErrorDialog(
        title: Int,
        message: String,
        negativeButtonTextMessage: Int
    ) {
        // No dialog is shown when the fragment has no activity.
        activity?.let { ctx ->
            val builder = AlertDialog.Builder(ctx)

            builder.setTitle(getString(title))
                .create()
            builder.setMessage(message)
            builder.setNegativeButton(
                getString(negativeButtonTextMessage)
            ) { dialog, _ ->
                dialog.dismiss()
                // After OK, focus and the keyboard return to the amount field so the user can
                // correct the value.
                showKeyboard(binding.tiAmountEntered)
            }

            val dialog = builder.create()
            dialog.setOnShowListener {
                // The dialog sets only a negative button, so this colours the OK button.
                val positiveButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE)
                positiveButton
                    .setTextColor(ContextCompat.getColor(ctx, R.color.color_hull_orange_8))
            }
            dialog.show()
        }
    }

    private fun showKeyboard(view: View) {
        view.requestFocus()
        val inputManager =
            view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    private fun hideKeyboard(view: View) {
        val inputManager =
            view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    override fun onResume() {
        super.onResume()
        // Because this runs on every resume, returning to the sheet brings the keyboard back up.
        addFocus(binding.tiAmountEntered)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The keyboard is hidden through the field's window token when the sheet closes.
        hideKeyboard(binding.tiAmountEntered)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This releases the view binding once the view is gone; reading binding after this throws.
        _binding = null
    }

    private fun amountIsValid(value: Double) = (value in AMOUNT_MIN_VALUE..AMOUNT_MAX_VALUE)

    /**
     * This is called with the accepted amount just before the sheet dismisses.
     */
    interface OnAmountSendClickListener {
        fun onAmountSend(value: Float)
    }
}
