/*
 * Holds one medical list entry: its response type, description, date, creator and id.
 */
package com.ralvinia.home.model.classes

import model.Contributor
import model.SuccessResponse
import org.joda.time.LocalDateTime

data class MedicalListItemModel(
    val type: SuccessResponse.SuccessResponseType,
    val description: String,
    val date: LocalDateTime,
    val creator: Contributor,
    val id: Int
)
