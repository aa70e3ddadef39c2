/*
 * Wraps an HTML fragment in a full document that links a stylesheet by file name. It also holds
 * constants for stylesheet names, the asset URL base and the encoding.
 */
package com.ralvinia.home.common.utilities

object HtmlUtilities {

    const val COMMS_STYLE = "comms_style.css"
    const val PARENT_CONTENT_ARTICLE_STYLE = "parent_content_article_style.css"
    const val ANDROID_ASSET_URL = "file:///android_asset/"
    const val DEFAULT_WEB_VIEW_ENCODING = "UTF-8"

    /**
     * A relative name such as COMMS_STYLE resolves against the base URL the HTML is loaded with.
     */
    fun setStyleSheetToHtml(htmlBody: String, styleSheetFileName: String): String {
        return "<HTML><HEAD><LINK href=\"$styleSheetFileName\" type=\"text/css\" rel=\"stylesheet\"/>" +
                "</HEAD><body>${htmlBody}</body></HTML>"
    }

}
