/*
 * Reads one Attachment from a list item: the item is read as a nested object, then parsed by
 * CommsCenterPostAttachmentReader.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader
import com.ralvinia.sputnik.GetCommsCenterPostByFkeyQuery.Attachment

internal object CommsCenterPostAttachmentListReader : (ResponseReader.ListItemReader) -> Attachment {
  override fun invoke(reader: ResponseReader.ListItemReader): Attachment =
      reader.readObject(CommsCenterPostAttachmentReader)
}
