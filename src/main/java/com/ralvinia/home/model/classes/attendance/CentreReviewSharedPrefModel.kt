/*
 * Pairs a service key with a timestamp, serialized by Gson under snake_case names.
 */
package com.ralvinia.home.model.classes.attendance

import com.google.gson.annotations.SerializedName

class CentreReviewSharedPrefModel(@SerializedName("service_fkey") val serviceFKey: String, @SerializedName("timestamp") val timeStamp : String) {
}
