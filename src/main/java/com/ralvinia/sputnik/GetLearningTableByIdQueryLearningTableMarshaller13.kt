/*
 * Writes each Contributor of a list through the ListItemWriter using its marshaller, where a null
 * list skips the loop entirely and a null element passes null to writeObject.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseWriter
import kotlin.jvm.internal.Lambda

internal object GetLearningTableByIdQueryLearningTableMarshaller13 : Lambda<Unit>(2), (List<GetLearningTableByIdQuery.Contributor?>?, ResponseWriter.ListItemWriter) -> Unit {
    override fun invoke(list: List<GetLearningTableByIdQuery.Contributor?>?, listItemWriter: ResponseWriter.ListItemWriter) {
      list?.forEach { contributor -> listItemWriter.writeObject(contributor?.marshaller()) }
     }
}
