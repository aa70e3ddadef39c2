/*
 * Holds one medication's names, image and the lists of allowed types, units and administration
 * options.
 */
package com.ralvinia.home.model.classes.health.medication

data class Medication(
    val name: String,
    val commonName: String? = null,
    val image: String = String(),
    val types: List<String>,
    val units: List<String>,
    val administrationOptions: List<String>,
    val id: String? = null
) {
    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it.
     */
    var isUserCreated = false
}
