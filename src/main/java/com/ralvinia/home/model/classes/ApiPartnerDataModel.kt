/*
 * Partner branding and contact details read by Gson: banner image, text and visibility, accent
 * colour, phone, link and line-item labels.
 */
package com.ralvinia.home.model.classes

import com.google.gson.annotations.SerializedName

class ApiPartnerDataModel {

    @SerializedName("url_banner_image")
    var bannerImageUrl: String? = null
        /**
         * Private setters leave these read-only to app code, while Gson writes the fields by
         * reflection.
         */
        private set

    @SerializedName("text_banner_item")
    var bannerText: String? = null
        private set

    @SerializedName("accent_color")
    var accentColor: String? = null
        private set

    /**
     * Stays false when the key is missing from the JSON.
     */
    @SerializedName("banner_image_visibility")
    var bannerImageVisibility:Boolean = false
        private set


    @SerializedName("phone_partner")
    var partnerPhone: String? = null
        private set

    @SerializedName("url_partner")
    var partnerUrl: String? = null
        private set

    @SerializedName("text_account_line_item")
    var accountLineItemText: String? = null
        private set

    @SerializedName("text_finance_line_item")
    var financeLineItemText: String? = null
        private set


}
