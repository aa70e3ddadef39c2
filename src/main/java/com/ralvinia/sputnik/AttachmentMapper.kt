/*
 * Lets code that expects an Apollo ResponseFieldMapper build an Attachment by passing the reader
 * straight to Attachment.invoke.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.ralvinia.sputnik.GetCommsCenterPostByFkeyQuery.Attachment

class AttachmentMapper : ResponseFieldMapper<Attachment> {
  override fun map(responseReader: ResponseReader): Attachment =
      Attachment.invoke(responseReader)
}
