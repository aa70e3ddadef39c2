/*
 * Holds one injury entry with an optional type and mutable new-item and selection flags.
 */
package com.ralvinia.home.model.classes

import java.io.Serializable

data class InjuryModel(
    val name: String,
    val type: String? = null,
    var isNewItem: Boolean = false,
    var isSelected: Boolean = false
) : Serializable
