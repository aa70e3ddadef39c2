package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Object form of ParentGuardian.invoke, usable wherever a (ResponseReader) -> ParentGuardian is
 * expected.
 */
internal object ParentGuardianReader : Function1<ResponseReader, GetObservationByIdQuery.ParentGuardian> {
    override fun invoke(reader: ResponseReader): GetObservationByIdQuery.ParentGuardian =
        GetObservationByIdQuery.ParentGuardian.invoke(reader)
}
