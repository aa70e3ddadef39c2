/*
 * Wraps the Contributor fragment's factory as a function value that builds the fragment from a
 * response reader.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader
import com.ralvinia.sputnik.fragment.Contributor

internal object FragmentContributorReader : Function1<ResponseReader, Contributor> {
    override operator fun invoke(reader: ResponseReader): Contributor {
        return Contributor.invoke(reader)
    }
}
