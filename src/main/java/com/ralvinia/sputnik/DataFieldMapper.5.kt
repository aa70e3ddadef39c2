package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class DataFieldMapper : ResponseFieldMapper<GetDocumentsByChildIdQuery.Data> {

    override fun map(reader: ResponseReader): GetDocumentsByChildIdQuery.Data {
        // Parsing is delegated entirely to the Data factory.
        return GetDocumentsByChildIdQuery.Data.invoke(reader)
    }

}
