/*
 * Reads one element of a CommsCenterHubMessage list by opening that element as a nested object.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader
import com.ralvinia.sputnik.CommsCentreHubMessagesByServiceIdQuery.CommsCenterHubMessage

internal object CommsCenterHubMessageListItemReader : Function1<ResponseReader.ListItemReader, CommsCenterHubMessage> {
    override fun invoke(reader: ResponseReader.ListItemReader): CommsCenterHubMessage {
        // The item reader supplies the nested object's reader, and CommsCenterHubMessageReader
        // builds the message from it.
        return reader.readObject<CommsCenterHubMessage>(CommsCenterHubMessageReader)
    }
}
