/*
 * Lists the custom GraphQL scalars that Apollo must know by name, pairing each schema type name
 * from typeName with the Kotlin class name from className that its values are given as.
 */
package com.ralvinia.sputnik.type

import com.apollographql.apollo.api.ScalarType

enum class CustomType : ScalarType {
    ASSETURL {
        override fun typeName(): String = "AssetUrl"

        override fun className(): String = "kotlin.Any"
    },
    /**
     * ATOM is the scalar that SortBy writes both its field and order values as.
     */
    ATOM {
        override fun typeName(): String = "Atom"

        override fun className(): String = "kotlin.Any"
    },
    DATE {
        override fun typeName(): String = "Date"

        override fun className(): String = "kotlin.Any"
    },
    FULLNAME {
        override fun typeName(): String = "FullName"

        override fun className(): String = "kotlin.Any"
    },
    ID {
        override fun typeName(): String = "ID"

        // ID is the only scalar mapped to kotlin.String, and every other one maps to kotlin.Any,
        // so callers receive those values as Any and must cast them themselves.
        override fun className(): String = "kotlin.String"
    },
    JSON {
        override fun typeName(): String = "Json"

        override fun className(): String = "kotlin.Any"
    },
    NAIVEDATETIME {
        override fun typeName(): String = "NaiveDateTime"

        override fun className(): String = "kotlin.Any"
    },
    SIGNEDMEDIA {
        override fun typeName(): String = "SignedMedia"

        override fun className(): String = "kotlin.Any"
    },
    UTCDATETIME {
        override fun typeName(): String = "UtcDatetime"

        override fun className(): String = "kotlin.Any"
    }
}
