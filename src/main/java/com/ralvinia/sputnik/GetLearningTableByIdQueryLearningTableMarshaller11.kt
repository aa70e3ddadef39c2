/*
 * Two-argument function that writes Child entries through a ListItemWriter, one writeObject call
 * per element using its marshaller, and a null list writes no items.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseWriter
import kotlin.jvm.internal.Lambda

internal object GetLearningTableByIdQueryLearningTableMarshaller11 : Lambda<Unit>(2), (List<GetLearningTableByIdQuery.Child?>?, ResponseWriter.ListItemWriter) -> Unit {
    override fun invoke(list: List<GetLearningTableByIdQuery.Child?>?, listItemWriter: ResponseWriter.ListItemWriter) {
      list?.forEach { child -> listItemWriter.writeObject(child?.marshaller()) }
     }
}
