package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.ralvinia.sputnik.GetObservationByIdWithContentQuery.Child

/**
 * Stateless adapter exposing Child's reader factory as a ResponseFieldMapper.
 */
class ChildFieldMapper : ResponseFieldMapper<Child> {
    override fun map(responseReader: ResponseReader): Child = Child.invoke(responseReader)
}
