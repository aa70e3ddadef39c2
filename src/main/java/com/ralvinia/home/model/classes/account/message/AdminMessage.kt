/*
 * Holds an admin message built around its summary, with an optional author, link, banner image and
 * comment list.
 */
package com.ralvinia.home.model.classes.account.message

data class AdminMessage (
    val summary: MessageSummary
) {
    /**
     * Only summary takes part in equals, hashCode, copy and toString; these body properties do
     * not.
     */
    var author: Author? = null
    var link: String? = null
    var bannerImage: String? = null
    var comments: List<MessageComment> = emptyList()
}
