/*
 * Maps each document type to its localized label from string resources.
 */
package com.ralvinia.home.features.health

import android.content.Context
import com.ralvinia.home.R
import model.enums.EnumDocumentType

fun EnumDocumentType.getDisplayName(context: Context): String {
    // The when is an expression with no else branch, so adding a new enum constant stops
    // compilation until it gets a label here.
    return when (this) {
        EnumDocumentType.LEARNING_STORY -> context.getString(R.string.document_type_document)
        EnumDocumentType.MOMENT -> context.getString(R.string.document_type_moment)
        EnumDocumentType.OBSERVATION -> context.getString(R.string.document_type_observation)
        EnumDocumentType.LEARNING_TABLE -> context.getString(R.string.document_type_table)
    }
}
