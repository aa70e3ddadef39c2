package com.ralvinia.home.features.account.finance.summary

import androidx.core.content.ContextCompat
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.ralvinia.home.R

/**
 * Changes only the background: the default colour when enabled, the disabled colour otherwise. The
 * view's own enabled flag is left unchanged.
 */
private fun ExtendedFloatingActionButton.setEnabledState(isEnabled: Boolean) {
    context?.let {
        setBackgroundColor(
            ContextCompat.getColor(
                it,
                if (isEnabled) R.color.footer_btn_default else R.color.button_disabled_state
            )
        )
    }
}
