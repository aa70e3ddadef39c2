/*
 * Singleton function wrapping CommsCenterHubMessage.invoke; CommsCenterHubMessageListItemReader
 * passes it to readObject to build each list element.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader
import com.ralvinia.sputnik.CommsCentreHubMessagesByServiceIdQuery.CommsCenterHubMessage

internal object CommsCenterHubMessageReader : Function1<ResponseReader, CommsCenterHubMessage> {
    override fun invoke(reader: ResponseReader): CommsCenterHubMessage {
        return CommsCenterHubMessage.invoke(reader)
    }
}
