/*
 * Holds pagination metadata decoded by kotlinx.serialization, mapping the JSON keys perpage, page,
 * total and pages onto descriptive property names.
 */
package model.pridevan

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PageInfo(
    @SerialName("perpage")
    val pageSize: Int,
    @SerialName("page")
    val currentPage: Int,
    @SerialName("total")
    val totalRecords: Int,
    @SerialName("pages")
    val totalPages: Int
)
