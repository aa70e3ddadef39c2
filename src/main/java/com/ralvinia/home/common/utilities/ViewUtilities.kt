/*
 * Builds and shows a two-button confirmation dialog from string resources and tints both buttons
 * once the dialog is shown; it also holds alpha constants for enabled and disabled states.
 */
package com.ralvinia.home.common.utilities

import android.content.Context
import android.content.DialogInterface
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.ralvinia.home.R

object ViewUtilities {
    const val ENABLED_STATE_ALPHA = 1.0f
    const val DISABLED_STATE_ALPHA = 0.5f

    /**
     * onAction receives true for the positive button and false for the negative one, and either
     * way the dialog is then dismissed.
     */
    fun showSingleActionAlert(
        context: Context, @StringRes titleResID: Int,
        @StringRes descriptionResID: Int, @StringRes actionResID: Int,
        @StringRes negativeActionResID: Int = R.string.cancel, onAction: (Boolean) -> Unit
    ) {
        val builder = AlertDialog.Builder(context)

        builder.setTitle(context.getString(titleResID))
            .create()
        builder.setMessage(context.getString(descriptionResID))
        builder.setPositiveButton(context.getString(actionResID)) { dialog, _ ->
            onAction.invoke(true)
            dialog.dismiss()
        }
        builder.setNegativeButton(context.getString(negativeActionResID)) { dialog, _ ->
            onAction.invoke(false)
            dialog.dismiss()
        }

        val alertDialog = builder.create()
        // Must run before show, because the colors are applied from an OnShowListener, which
        // replaces any show listener set earlier.
        setButtonColors(
            alertDialog, context, R.color.color_hull_orange_8,
            R.color.color_hull_orange_8
        )
        alertDialog.show()
    }

    fun setButtonColors(
        dialog: AlertDialog, context: Context, @ColorRes positiveButtonColor: Int,
        @ColorRes negativeButtonColor: Int
    ) {
        dialog.setOnShowListener {
            // Buttons are looked up here, after show, when AlertDialog has created them.
            dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                .setTextColor(ContextCompat.getColor(context, positiveButtonColor))
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
                .setTextColor(ContextCompat.getColor(context, negativeButtonColor))
        }
    }

}
