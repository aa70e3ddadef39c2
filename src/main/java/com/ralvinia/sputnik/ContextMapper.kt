/*
 * Maps a response into Context through the ResponseFieldMapper interface by passing the reader
 * straight to Context.invoke.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.ralvinia.sputnik.CommsCentreHubMessagesByServiceIdQuery.Context

class ContextMapper : ResponseFieldMapper<Context> {
    override fun map(responseReader: ResponseReader): Context {
        return Context.invoke(responseReader)
    }
}
