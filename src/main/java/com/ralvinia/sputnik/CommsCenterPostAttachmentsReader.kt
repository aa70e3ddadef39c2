/*
 * Maps each item of an Apollo list field to an Attachment.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader
import com.ralvinia.sputnik.GetCommsCenterPostByIdQuery.Attachment

internal object CommsCenterPostAttachmentsReader : Function1<ResponseReader.ListItemReader, Attachment> {
  /**
   * readObject opens the item's nested object and hands its reader to Attachment for parsing.
   */
  override fun invoke(reader: ResponseReader.ListItemReader) = reader.readObject {
    Attachment.invoke(it)
  }
}
