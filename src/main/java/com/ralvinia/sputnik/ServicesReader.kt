/*
 * Reads one list item as a Service object, with ServiceReader parsing its fields.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader.ListItemReader
import com.ralvinia.sputnik.GetParentGuardianDetailsQuery.Service

internal object ServicesReader : (ListItemReader) -> Service {
  public override fun invoke(reader: ListItemReader): Service = reader.readObject(ServiceReader)
}
