/*
 * An input field that tells a listener when Back is released while the field is handling keys
 * before the IME. All three constructors chain down to the styled TextInputEditText constructor.
 * The listener is optional; without one, Back is only passed on to the normal key dispatch.
 */
package com.ralvinia.home.features.account.finance.summary

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import com.google.android.material.textfield.TextInputEditText

class TextInputKeyboardEditText: TextInputEditText {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, set: AttributeSet?) : this(context, set, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    var imeKeyBoardListener: ImeKeyBoardListener? = null

    override fun onKeyPreIme(keyCode: Int, event: KeyEvent): Boolean {
        // Only ACTION_UP is reported, so one press calls the listener once rather than on both
        // down and up.
        if (event.keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            imeKeyBoardListener?.onImeBack(this)
        }
        return super.dispatchKeyEvent(event)
    }

    interface ImeKeyBoardListener {
        fun onImeBack(editText: TextInputKeyboardEditText)
    }
}
