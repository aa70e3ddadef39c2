/*
 * Builds a login form by inflating a fixed layout into this LinearLayout, then configures its
 * email and password fields, login button and description label. Every constructor runs setup, so
 * the child views exist before any setter or getter is used. Each public method looks its child up
 * again by id with a null-safe call, so a missing id turns that call into a no-op. Callers attach
 * click listeners, show field errors or a message, and read the entered credentials back.
 */
package com.ralvinia.stardust.components.molecules

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.os.Build
import android.text.InputType
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.util.AttributeSet

import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.ralvinia.stardust.R
import com.ralvinia.stardust.components.atoms.buttons.RoundedButton
import com.ralvinia.stardust.components.atoms.texts.TextLabel

class LoginView : LinearLayout {

    constructor(context: Context) : super(context) {
        setup()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setup()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        setup()
    }

    private fun setup() {
        // Passing this as root attaches the inflated children here, which the findViewById calls
        // below rely on.
        inflate(context, R.layout.molecule_login_view, this)

        findViewById<RoundedButton>(R.id.btnLogin)?.setText(R.string.login)

        // The email variation combined with the text class asks for an email-style keyboard.
        findViewById<TextInputEditText>(R.id.tiEmail)?.inputType =
            InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS or InputType.TYPE_CLASS_TEXT
        findViewById<TextInputLayout>(R.id.tiEmailInputLayout)?.endIconMode = TextInputLayout.END_ICON_CLEAR_TEXT
        findViewById<TextInputEditText>(R.id.tiPassword)?.inputType =
            InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
        findViewById<TextInputLayout>(R.id.tiPasswordInputLayout)?.endIconMode = TextInputLayout.END_ICON_PASSWORD_TOGGLE
        // Keeps the button out of focus navigation; taps still reach its click listener.
        findViewById<RoundedButton>(R.id.btnLogin)?.isFocusable = false

        // Autofill hints exist only from API 26, so older devices skip this step.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            findViewById<TextInputEditText>(R.id.tiEmail)?.setAutofillHints(AUTOFILL_HINT_EMAIL_ADDRESS)
        }
    }

    fun setLoginButtonListener(listener: OnClickListener) {
        // The lambda forwards the tapped view to the caller's listener.
        findViewById<RoundedButton>(R.id.btnLogin)?.setOnClickListener { listener.onClick(it) }
    }

    fun setOnForgotEmailListener(listener: OnClickListener) {
        findViewById<TextLabel>(R.id.tvForgotEmail)?.setOnClickListener(listener)
    }

    fun setOnForgotPasswordListener(listener: OnClickListener) {
        findViewById<TextLabel>(R.id.tvForgotPassword)?.setOnClickListener(listener)
    }

    fun setLoginButtonEnabled(isEnabled: Boolean) {
        findViewById<RoundedButton>(R.id.btnLogin)?.isEnabled = isEnabled
    }

    fun setEmailError(errorString: String) {
        // The TextInputLayout shows this string as the email field's error.
        findViewById<TextInputLayout>(R.id.tiEmailInputLayout)?.error = errorString
    }

    fun setMessage(message: String?) {
        // Null hides the label without clearing its text, so the old message returns if it is
        // later made visible some other way; any non-null string, even an empty one, makes it
        // VISIBLE.
        findViewById<TextLabel>(R.id.tvLoginDescriptionText)?.visibility = if (message != null) {
            findViewById<TextLabel>(R.id.tvLoginDescriptionText)?.text = message
            VISIBLE
        } else {
            GONE
        }
    }

    fun setMessageWithSpan(message: SpannableString?) {
        findViewById<TextLabel>(R.id.tvLoginDescriptionText)?.visibility = if (message != null) {
            // LinkMovementMethod lets ClickableSpans in the message respond to taps, and the
            // SPANNABLE buffer type keeps those spans on the text.
            findViewById<TextLabel>(R.id.tvLoginDescriptionText)?.movementMethod = LinkMovementMethod.getInstance()
            findViewById<TextLabel>(R.id.tvLoginDescriptionText)?.setText(message, TextView.BufferType.SPANNABLE)
            findViewById<TextLabel>(R.id.tvLoginDescriptionText)?.isClickable = true
            VISIBLE
        } else {
            GONE
        }
    }

    fun setMessageDrawable(@DrawableRes drawableResId: Int) {
        // Only the start (left) slot gets the drawable; a 0 id leaves the other three slots empty.
        findViewById<TextLabel>(R.id.tvLoginDescriptionText)?.setCompoundDrawablesWithIntrinsicBounds(
            drawableResId,
            0,
            0,
            0
        )
        // SRC_IN replaces the drawable's opaque pixels with the tint colour, so the icon keeps its
        // shape but takes the color_mars_red_3 colour.
        findViewById<TextLabel>(R.id.tvLoginDescriptionText)?.supportCompoundDrawablesTintMode = PorterDuff.Mode.SRC_IN
        findViewById<TextLabel>(R.id.tvLoginDescriptionText)?.supportCompoundDrawablesTintList = ColorStateList.valueOf(
            ContextCompat.getColor(context, R.color.color_mars_red_3)
        )
    }

    fun setPasswordError(errorString: String) {
        findViewById<TextInputLayout>(R.id.tiPasswordInputLayout)?.error = errorString
    }

    fun getEmail(): String {
        // Returns an empty string when the field or its text is missing, so callers never see
        // null.
        return findViewById<TextInputEditText>(R.id.tiEmail)?.text?.toString() ?: ""
    }

    fun getPassword(): String {
        return findViewById<TextInputEditText>(R.id.tiPassword)?.text?.toString() ?: ""
    }

}
