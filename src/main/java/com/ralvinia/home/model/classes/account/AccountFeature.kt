/*
 * Account feature read through Gson, with each JSON key mapped by its SerializedName annotation.
 */
package com.ralvinia.home.model.classes.account

import com.google.gson.annotations.SerializedName

data class AccountFeature(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("name") val name: String = "",
    @SerializedName("icon") val icon: String = "",
)
