/*
 * Builds an Apollo GraphQL query that takes an integer id and asks for the current parentGuardian
 * and the guest-link emails filed under that id, then maps the JSON reply into nested data
 * classes. The query class supplies the minified document, its name, its operation id and its
 * variables, and composeRequestBody turns these into a request body. When parsing,
 * SimpleOperationResponseParser calls responseFieldMapper, so Data.invoke reads parentGuardian,
 * ParentGuardian.invoke reads the list, and GuestLinkEmail.invoke reads each item. Each marshaller
 * walks the same RESPONSE_FIELDS array in the same order to write the objects back out.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ResponseField.Companion.forCustomType
import com.apollographql.apollo.api.ResponseField.Companion.forInt
import com.apollographql.apollo.api.ResponseField.Companion.forList
import com.apollographql.apollo.api.ResponseField.Companion.forObject
import com.apollographql.apollo.api.ResponseField.Companion.forString
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.ralvinia.sputnik.type.CustomType
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class GetEmailsForGuestLinkQuery(
  val id: Int
) : Query<GetEmailsForGuestLinkQuery.Data, GetEmailsForGuestLinkQuery.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // The key "id" must match the $id variable declared in QUERY_DOCUMENT and referenced in
    // ParentGuardian's field arguments.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      put("id", id)
    }

    // The value is written as an Int to match the Int! declaration, so a call with id = 7 sends
    // the variables {"id": 7}.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
      it.writeInt("id", id)
    }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * This is the entry point the response parser uses to turn the "data" object into a Data tree.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
    Data.invoke(responseReader)
  }

  override fun parse(
    source: BufferedSource,
    scalarTypeAdapters: ScalarTypeAdapters
  ): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a fresh okio Buffer and hands off to the BufferedSource overload, so
   * every parse path ends in SimpleOperationResponseParser.
   */
  override fun parse(
    byteString: ByteString,
    scalarTypeAdapters: ScalarTypeAdapters
  ): Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * The two short overloads pass ScalarTypeAdapters.DEFAULT, so the custom UTCDATETIME fields are
   * decoded only by whatever that default set provides.
   */
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * This overload and the no-argument one always include the query document and turn persisted
   * queries off. Only the three-argument overload lets the caller choose both flags.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = scalarTypeAdapters
  )

  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
  )

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = autoPersistQueries,
      withQueryDocument = withQueryDocument,
      scalarTypeAdapters = scalarTypeAdapters
  )

  override fun operationId(): String = OPERATION_ID

  /**
   * The wrapped type is Data itself, so the parsed data passes through unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Holds the query's root object. guestLinkEmails is nullable both as a list and for each entry,
   * following the nullable schema field.
   */
  data class ParentGuardian(
    val __typename: String = "ParentGuardian",
    val guestLinkEmails: List<GuestLinkEmail?>?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // A null entry in the list is written as a null object, so nulls keep their positions when
      // the list is written back.
      writer.writeList(RESPONSE_FIELDS[1], guestLinkEmails) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value?.marshaller())
        }
      }
    }

    /**
     * Drops null entries but keeps a null list as null. For example, [a, null, b] becomes [a, b].
     */
    fun guestLinkEmailsFilterNotNull(): List<GuestLinkEmail>? = guestLinkEmails?.filterNotNull()

    companion object {
      // The indices used in marshaller and invoke depend on this order. The arguments map binds
      // guestLinkId to the operation's id variable instead of a literal value.
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          forString("__typename", "__typename", null, false, null),
          forList("guestLinkEmails", "guestLinkEmails", mapOf<String, Any>("guestLinkId" to
              mapOf<String, Any>("kind" to "Variable", "variableName" to "id")), true, null)
      )

      operator fun invoke(reader: ResponseReader): ParentGuardian {
        // __typename is declared non-optional, so a reply without it throws here instead of
        // building a partial object.
        val __typename = reader.readString(ParentGuardian.RESPONSE_FIELDS[0])!!
        // Each list item is read as an object through GuestLinkEmail.invoke. If the whole field is
        // null, the result is null.
        val guestLinkEmails = reader.readList(ParentGuardian.RESPONSE_FIELDS[1]) { value ->
          value.readObject<GuestLinkEmail> { reader ->
            GuestLinkEmail.invoke(reader)
          }
        }
        return ParentGuardian(__typename, guestLinkEmails)
      }

      fun Mapper(): ResponseFieldMapper<ParentGuardian> = ResponseFieldMapper { responseReader ->
        ParentGuardian.invoke(
            responseReader)
      }
    }
  }

  /**
   * insertedAt and updatedAt are typed Any? because they are UTCDATETIME custom scalars. Their
   * runtime type depends on the ScalarTypeAdapters given to parse.
   */
  data class GuestLinkEmail(
    val __typename: String = "GuestLinkEmail",
    val email: String?,
    val guestLinkId: Int?,
    val id: Int?,
    val insertedAt: Any?,
    val updatedAt: Any?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], email)
      writer.writeInt(RESPONSE_FIELDS[2], guestLinkId)
      writer.writeInt(RESPONSE_FIELDS[3], id)
      // The cast is needed because the array is typed as plain ResponseField. It holds only while
      // indices 4 and 5 stay forCustomType entries.
      writer.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, insertedAt)
      writer.writeCustom(RESPONSE_FIELDS[5] as ResponseField.CustomTypeField, updatedAt)
    }

    companion object {
      /**
       * Every field except __typename is nullable, so a missing email or id gives null instead of
       * an error.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          forString("__typename", "__typename", null, false, null),
          forString("email", "email", null, true, null),
          forInt("guestLinkId", "guestLinkId", null, true, null),
          forInt("id", "id", null, true, null),
          forCustomType("insertedAt", "insertedAt", null, true, CustomType.UTCDATETIME, null),
          forCustomType("updatedAt", "updatedAt", null, true, CustomType.UTCDATETIME, null)
      )

      operator fun invoke(reader: ResponseReader): GuestLinkEmail {
        val __typename = reader.readString(GuestLinkEmail.RESPONSE_FIELDS[0])!!
        val email = reader.readString(GuestLinkEmail.RESPONSE_FIELDS[1])
        val guestLinkId = reader.readInt(GuestLinkEmail.RESPONSE_FIELDS[2])
        val id = reader.readInt(GuestLinkEmail.RESPONSE_FIELDS[3])
        val insertedAt = reader.readCustomType<Any>(GuestLinkEmail.RESPONSE_FIELDS[4] as
            ResponseField.CustomTypeField)
        val updatedAt = reader.readCustomType<Any>(GuestLinkEmail.RESPONSE_FIELDS[5] as
            ResponseField.CustomTypeField)
        return GuestLinkEmail(__typename, email, guestLinkId, id, insertedAt, updatedAt)
      }

      fun Mapper(): ResponseFieldMapper<GuestLinkEmail> = ResponseFieldMapper { responseReader ->
        GuestLinkEmail.invoke(responseReader)
      }
    }
  }

  /**
   * The root of the response tree. parentGuardian is null when the server returns null for it.
   */
  data class Data(
    val parentGuardian: ParentGuardian?
  ) : Operation.Data {
    /**
     * Writing a null marshaller records parentGuardian as null instead of leaving the field out.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], parentGuardian?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          forObject("parentGuardian", "parentGuardian", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Data {
        val parentGuardian = reader.readObject<ParentGuardian>(RESPONSE_FIELDS[0]) { reader ->
          ParentGuardian.invoke(reader)
        }
        return Data(parentGuardian)
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
        Data.invoke(responseReader)
      }
    }
  }

  companion object {
    /**
     * Returned by operationId() and given to the request composer together with the document. It
     * must change whenever the document changes.
     */
    const val OPERATION_ID: String =
        "2895b482e4e8c3a347db31ce0039311e1b05cb9fd41fa8530d8f8fa729418aa3"

    /**
     * trimMargin removes the leading "|" margins, and ${'$'} puts a literal $ into the raw string.
     * The selected field names must match the RESPONSE_FIELDS arrays, or the readers will find
     * nothing under those keys.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
        |query GetEmailsForGuestLink(${'$'}id: Int!) {
        |  parentGuardian {
        |    __typename
        |    guestLinkEmails(guestLinkId: ${'$'}id) {
        |      __typename
        |      email
        |      guestLinkId
        |      id
        |      insertedAt
        |      updatedAt
        |    }
        |  }
        |}
        """.trimMargin()
    )

    /**
     * The name must match the operation name written in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "GetEmailsForGuestLink"
    }
  }
}
