/*
 * Supplies a fixed string list to Apollo as an input list.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.InputFieldWriter

class TypesListWriter(private val types: List<String>) : InputFieldWriter.ListWriter {

    override fun write(listItemWriter: InputFieldWriter.ListItemWriter) {
        // Items are written in list order; an empty list writes none.
        types.forEach(listItemWriter::writeString)
    }
}
