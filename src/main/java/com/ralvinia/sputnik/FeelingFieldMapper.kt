/*
 * Exposes Feeling parsing through the ResponseFieldMapper interface; map forwards the reader to
 * Feeling.invoke, the same entry point FeelingLambda uses.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.ralvinia.sputnik.GetObservationByIdWithContentQuery.Feeling

class FeelingFieldMapper : ResponseFieldMapper<Feeling> {
    override fun map(responseReader: ResponseReader): Feeling = Feeling.invoke(responseReader)
}
