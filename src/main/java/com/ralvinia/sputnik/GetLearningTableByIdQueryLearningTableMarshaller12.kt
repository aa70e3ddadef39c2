/*
 * Writes each Comment of a list through the ListItemWriter via its marshaller, so a null list
 * writes nothing and a null element sends null to writeObject.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseWriter
import kotlin.jvm.internal.Lambda

internal object GetLearningTableByIdQueryLearningTableMarshaller12 : Lambda<Unit>(2), (List<GetLearningTableByIdQuery.Comment?>?, ResponseWriter.ListItemWriter) -> Unit {
    override fun invoke(list: List<GetLearningTableByIdQuery.Comment?>?, listItemWriter: ResponseWriter.ListItemWriter) {
      list?.forEach { comment -> listItemWriter.writeObject(comment?.marshaller()) }
     }
}
