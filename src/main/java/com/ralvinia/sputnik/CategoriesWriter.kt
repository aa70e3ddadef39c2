/*
 * Serializes health event categories into an Apollo input list, one string item per category's raw
 * value.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.InputFieldWriter
import com.ralvinia.sputnik.type.HealthEventCategory

class CategoriesWriter(private val categories: List<HealthEventCategory>) : InputFieldWriter.ListWriter {
  override fun write(listItemWriter: InputFieldWriter.ListItemWriter) {

        // Items keep the list's order; an empty list writes no items.
        categories.forEach { category ->
            listItemWriter.writeString(category.rawValue)
        }

    }
   }
