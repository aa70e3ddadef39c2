/*
 * Builds an Attachment from a reader via Attachment.invoke; CommsCenterPostAttachmentListReader
 * uses it for each list item.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader
import com.ralvinia.sputnik.GetCommsCenterPostByFkeyQuery.Attachment

internal object CommsCenterPostAttachmentReader : (ResponseReader) -> Attachment {
  override fun invoke(reader: ResponseReader): Attachment = Attachment.invoke(reader)
}
