/*
 * Wraps government phone contacts as finance items; the number is read from remote config once,
 * when the enum is first initialised.
 */
package com.ralvinia.home.features.account.finance.helpers

import com.ralvinia.home.helpers.RemoteConfigHelper
import com.ralvinia.home.model.classes.account.finance.FinanceItem
import com.ralvinia.home.model.classes.account.finance.FinanceItemType

enum class GovernmentContacts(val item: FinanceItem) {
    /**
     * Later config changes are not picked up by this entry.
     */
    CENTRELINK(
        FinanceItem(
            FinanceItemType.TELEPHONE,
            "Centrelink",
            RemoteConfigHelper().getCentrelinkNumber()
        )
    )
}
