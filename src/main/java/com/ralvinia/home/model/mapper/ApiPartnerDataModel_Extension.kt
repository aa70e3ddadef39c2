/*
 * Maps an ApiPartnerDataModel to an AccountFeature with the NEWPARTNER id, fixed icon, and empty
 * text when the line-item text is null.
 */
package com.ralvinia.home.model.mapper

import com.ralvinia.home.model.classes.ApiPartnerDataModel
import com.ralvinia.home.model.classes.account.AccountFeature
import com.ralvinia.home.model.enums.account.EnumAccountFeature

fun ApiPartnerDataModel.toAccountFeature(): AccountFeature {
    return AccountFeature(EnumAccountFeature.NEWPARTNER.id,
        this.accountLineItemText ?: "",
        "ic_account_phone",
        "")
}
