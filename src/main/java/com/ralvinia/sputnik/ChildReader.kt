/*
 * Wraps the Child constructor as a function value taking a ResponseReader.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader
import com.ralvinia.sputnik.GetIncidentRecordsQuery.Child

internal object ChildReader : (ResponseReader) -> Child {
  override fun invoke(reader: ResponseReader) = Child(reader)
}
