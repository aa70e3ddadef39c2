/*
 * Immutable statement row: a required name, a nullable amount, and optional display and click
 * data.
 */
package com.ralvinia.home.model.classes.account.finance

import android.view.View

data class StatementItem(
    val itemName: String,
    val amount: String?,
    val description: String? = null,
    val index: Int? = null,
    val drawableEndRes: Int? = null,
    val onClickListener: View.OnClickListener? = null
)
