/*
 * Parses a ParentGuardian from a ResponseReader by delegating to ParentGuardian.invoke, as a
 * reusable function object with no state.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader
import com.ralvinia.sputnik.GetObservationByIdWithContentQuery.ParentGuardian

internal object ParentGuardianLambda : Function1<ResponseReader, ParentGuardian> {
    override fun invoke(reader: ResponseReader): ParentGuardian = ParentGuardian.invoke(reader)
}
