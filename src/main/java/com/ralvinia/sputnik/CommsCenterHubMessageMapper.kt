/*
 * Implements ResponseFieldMapper for CommsCenterHubMessage by handing the whole response reader to
 * that type's invoke factory; it keeps no state of its own.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.ralvinia.sputnik.CommsCentreHubMessagesByServiceIdQuery.CommsCenterHubMessage

class CommsCenterHubMessageMapper : ResponseFieldMapper<CommsCenterHubMessage> {
    override fun map(responseReader: ResponseReader): CommsCenterHubMessage {
        return CommsCenterHubMessage.invoke(responseReader)
    }
}
