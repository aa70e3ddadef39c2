/*
 * Converts a GraphQL comment fragment, with its nested author, between response data and Kotlin
 * values in both directions. Reading starts at the companion invoke or Mapper. These read each
 * field by its position in RESPONSE_FIELDS and build the Author through Author's own invoke.
 * Writing goes through marshaller, which writes the same fields in the same order. In each class,
 * the reads, the writes and that class's own RESPONSE_FIELDS entries must stay aligned by index.
 */
package com.ralvinia.sputnik.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarType
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.ralvinia.sputnik.type.CustomType

/**
 * Every property except __typename is nullable, matching the true nullability flag on the
 * corresponding RESPONSE_FIELDS entry.
 */
data class DocumentComment(
  val __typename: String = "Comment",
  val content: String?,
  val id: Int?,
  val insertedAt: Any?,
  val author: Author?
) : GraphqlFragment {
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    writer.writeString(RESPONSE_FIELDS[1], content)
    writer.writeInt(RESPONSE_FIELDS[2], id)
    // The cast holds only because index 3 was built with forCustomType; reordering the array would
    // make it throw ClassCastException at run time.
    writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, insertedAt)
    // A null author writes a null object; otherwise Author's marshaller writes its six fields
    // nested under "author".
    writer.writeObject(RESPONSE_FIELDS[4], author?.marshaller())
  }

  data class Author(
    val __typename: String = "CommentAuthor",
    val fkey: String?,
    val image: Any?,
    val name: String?,
    val type: String?,
    val userRef: String?
  ) {
    /**
     * Inside Author, RESPONSE_FIELDS resolves to Author's own companion array, not the outer
     * comment array.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], fkey)
      // Index 2 is the SIGNEDMEDIA custom field, so this cast depends on that array position.
      writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, image)
      writer.writeString(RESPONSE_FIELDS[3], name)
      writer.writeString(RESPONSE_FIELDS[4], type)
      writer.writeString(RESPONSE_FIELDS[5], userRef)
    }

    companion object {
      /**
       * Positions here fix the indices: 0 __typename, 1 fkey, 2 image, 3 name, 4 type, 5 userRef.
       * Only __typename is declared non-nullable.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString(
          "__typename",
          "__typename",
          null,
          false,
          null
        ),
        ResponseField.forString(
          "fkey",
          "fkey",
          null,
          true,
          null
        ),
        ResponseField.forCustomType(
          "image",
          "image",
          null,
          true,
          CustomType.SIGNEDMEDIA,
          null
        ),
        ResponseField.forString(
          "name",
          "name",
          null,
          true,
          null
        ),
        ResponseField.forString(
          "type",
          "type",
          null,
          true,
          null
        ),
        ResponseField.forString(
          "userRef",
          "userRef",
          null,
          true,
          null
        )
      )

      operator fun invoke(reader: ResponseReader): Author {
        // The !! throws NullPointerException when the response carries no __typename, since that
        // field is declared non-null.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fkey = reader.readString(RESPONSE_FIELDS[1])
        val image = reader.readCustomType<Any>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)
        val name = reader.readString(RESPONSE_FIELDS[3])
        val type = reader.readString(RESPONSE_FIELDS[4])
        val userRef = reader.readString(RESPONSE_FIELDS[5])
        return Author(
          __typename = __typename,
          fkey = fkey,
          image = image,
          name = name,
          type = type,
          userRef = userRef
        )
      }

      /**
       * Wraps invoke so a ResponseReader-based caller can build an Author.
       */
      fun Mapper(): ResponseFieldMapper<Author> = ResponseFieldMapper { responseReader ->
        Author.invoke(responseReader)
      }
    }
  }

  companion object {
    /**
     * The selection lists the same fields, in the same order, as the two RESPONSE_FIELDS arrays.
     */
    val FRAGMENT_DEFINITION: String =
        "fragment documentComment on Comment {\n  __typename\n  content\n  id\n  insertedAt\n  author {\n    __typename\n    fkey\n    image\n    name\n    type\n    userRef\n  }\n}"

    /**
     * Indices: 0 __typename, 1 content, 2 id, 3 insertedAt (UTCDATETIME custom type), 4 author
     * object.
     */
    private val RESPONSE_FIELDS = arrayOf(
      ResponseField.forString(
        "__typename",
        "__typename",
        null,
        false,
        null
      ),
      ResponseField.forString(
        "content",
        "content",
        null,
        true,
        null
      ),
      ResponseField.forInt(
        "id",
        "id",
        null,
        true,
        null
      ),
      ResponseField.forCustomType(
        "insertedAt",
        "insertedAt",
        null,
        true,
        CustomType.UTCDATETIME,
        null
      ),
      ResponseField.forObject(
        "author",
        "author",
        null,
        true,
        null
      )
    )

    operator fun invoke(reader: ResponseReader): DocumentComment {
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      val content = reader.readString(RESPONSE_FIELDS[1])
      val id = reader.readInt(RESPONSE_FIELDS[2])
      // insertedAt stays typed as Any?, and the value read is whatever the UTCDATETIME custom type
      // yields.
      val insertedAt =
          reader.readCustomType<Any>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField)
      // readObject passes Author.invoke a reader scoped to the nested author object.
      val author = reader.readObject<Author>(RESPONSE_FIELDS[4]) { reader ->
        Author.invoke(reader)
      }
      return DocumentComment(
        __typename = __typename,
        content = content,
        id = id,
        insertedAt = insertedAt,
        author = author
      )
    }

    /**
     * Wraps invoke so a ResponseReader-based caller can build a whole DocumentComment.
     */
    fun Mapper(): ResponseFieldMapper<DocumentComment> = ResponseFieldMapper { responseReader ->
      DocumentComment.invoke(responseReader)
    }
  }
}
