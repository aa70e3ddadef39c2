/*
 * Holds one contributor record for both kotlinx.serialization and Java object serialization.
 */
package model

import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so keys missing from decoded input leave it null.
 */
@Serializable
data class Contributor(
    val firstName: String? = null,
    val lastName: String? = null,
    val action: String? = null,
    val at: String? = null,
    val userType: String? = null,
    val userFkey: String? = null,
    val userRef: String? = null
) : java.io.Serializable
