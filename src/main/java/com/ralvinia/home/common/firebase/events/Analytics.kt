package com.ralvinia.home.common.firebase.events

import android.os.Bundle
import hodor.authentication.HodorStrategy

object Analytics {
    /**
     * Get the utilised BMS for Analytics
     * [hodorStrategy] the current [HodorStrategy] in use by the device
     */
    fun createBmsLogParameters(hodorStrategy: HodorStrategy): Bundle {
        val bundle = Bundle()
        bundle.putString(
            AnalyticsKeys.PARAM_BMS_KEY, when (hodorStrategy) {
                HodorStrategy.Parent -> AnalyticsKeys.PARAM_BMS_VAL_OFFICE
                HodorStrategy.DiscoverGuardian -> AnalyticsKeys.PARAM_BMS_VAL_DISCOVER
                HodorStrategy.QKGuardian -> AnalyticsKeys.PARAM_BMS_VAL_QK
                else -> AnalyticsKeys.PARAM_BMS_VAL_OTHER
            }
        )
        return bundle
    }
}
