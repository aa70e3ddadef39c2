/*
 * Gson-mapped state for centre review prompts: the last dismissal time, the completed reviews and
 * the disabled centres.
 */
package com.ralvinia.home.model.classes.attendance

import com.google.gson.annotations.SerializedName

class CentreReviewProviderSharedPrefModel {

    @SerializedName("last_dismiss_timestamp")
    var lastDismissedTimeStamp: String? = null

    /**
     * The list reference is fixed, so entries are added or removed in place.
     */
    @SerializedName("completed_reviews")
    val completedReviews: MutableList<CentreReviewSharedPrefModel> = arrayListOf()

    @SerializedName("disabled_centres")
    var disabledCentres: MutableList<String> = arrayListOf()

}
