/*
 * Reads one item of a contributors list with readObject, delegating to
 * NodeContributorObjectReader, which is a member of GetObservationsQuery rather than a top-level
 * object.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader

internal object NodeContributorsListReader : Function1<ResponseReader.ListItemReader, GetObservationsQuery.Contributor> {
    override fun invoke(reader: ResponseReader.ListItemReader): GetObservationsQuery.Contributor =
        reader.readObject(GetObservationsQuery.NodeContributorObjectReader)
}
