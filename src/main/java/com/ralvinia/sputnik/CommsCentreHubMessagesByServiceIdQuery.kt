/*
 * Defines a GraphQL query that fetches the comms hub messages for one serviceId under `context`,
 * only when `context` resolves to a ParentGuardian. The query class supplies the document text,
 * the variables, the operation name and the id, and composes the request body from them. On the
 * way back, the parse overloads hand the raw response to the Apollo parser. The parser calls
 * responseFieldMapper, which builds Data, then Context, AsParentGuardian, each message, and then
 * the createdBy/lastUpdatedBy details with their authors. Each nested type keeps a RESPONSE_FIELDS
 * array whose index order must stay in step with both its reader and its marshaller.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class CommsCentreHubMessagesByServiceIdQuery(
  val serviceId: Int
) : Query<CommsCentreHubMessagesByServiceIdQuery.Data, CommsCentreHubMessagesByServiceIdQuery.Data, Operation.Variables> {
  // Exposes the serviceId argument to the GraphQL request
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // A fresh map is built on every call, and its single key must spell the same name as the
    // $serviceId variable declared in QUERY_DOCUMENT.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      this["serviceId"] = this@CommsCentreHubMessagesByServiceIdQuery.serviceId
    }

    // Writes the same int under the same key as valueMap, so the map view and the serialized
    // variables agree; serviceId is a non-null Int, matching Int! in the query.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
      writer.writeInt("serviceId", this@CommsCentreHubMessagesByServiceIdQuery.serviceId)
    }
  }

  /**
   * The minified text is computed once in the companion object and shared by every instance.
   */
  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * The parser calls this to build the root Data from the top-level response object, and that
   * start cascades down through every nested invoke.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
    Data(it)
  }

  /**
   * The other three parse overloads funnel into this one, and passing `this` lets the parser reach
   * responseFieldMapper and the variables.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
      = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wraps the bytes in an okio Buffer so they can take the BufferedSource path above.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
      = parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Uses the default scalar adapters, which suffice here because the selection holds only Int,
   * String and Boolean scalars.
   */
  override fun parse(source: BufferedSource): Response<Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * Always sends the full query text and never asks for persisted-query handling, so the server
   * can run the request without knowing the operation id in advance.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
    operation = this,
    autoPersistQueries = false,
    withQueryDocument = true,
    scalarTypeAdapters = scalarTypeAdapters
  )

  /**
   * Same as the overload above, but with the default scalar adapters.
   */
  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
    operation = this,
    autoPersistQueries = false,
    withQueryDocument = true,
    scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
  )

  /**
   * Passes the caller's flags through unchanged, so a body built without the document depends on
   * operationId() to identify the query.
   */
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

  /**
   * The response data type and the wrapped type are both Data, so no conversion happens.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * The id is a fixed constant and is not derived from QUERY_DOCUMENT here, so editing the query
   * text leaves this value unchanged.
   */
  override fun operationId(): String = OPERATION_ID

  /**
   * Root of the response, where context is null whenever the server returns null for it, since the
   * field is declared optional.
   */
  data class Data(
    val context: Context?
  ) : Operation.Data {
    /**
     * A null context writes null for the field rather than skipping it.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], context?.marshaller())
    }

    companion object {
      /**
       * Index 0 is shared by invoke and marshaller, so adding a field means appending it here and
       * updating both.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("context", "context", null, true, null)
      )

      /**
       * The lambda runs only when the context object is present and builds Context from the nested
       * reader; otherwise the result is null.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
        reader.readObject<Context>(RESPONSE_FIELDS[0]) { reader ->
          Context(reader)

        }
      )

      /**
       * Gives a standalone mapper for callers that need to parse a Data object outside the parse
       * overloads.
       */
      fun Mapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper.invoke { responseReader ->
          Data(responseReader)
        }
      }
    }
  }

  /**
   * The __typename default applies only to hand-built instances, because invoke always passes the
   * value read from the response.
   */
  data class Context(
    val __typename: String = "Context",
    val asParentGuardian: AsParentGuardian?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The fragment's fields are written into this same object level and not nested under a key;
      // a null asParentGuardian writes nothing extra.
      writer.writeFragment(asParentGuardian?.marshaller())
    }

    companion object {
      /**
       * Entry 1 carries a type condition, so readFragment yields AsParentGuardian only when the
       * response's __typename is "ParentGuardian", and null for any other type.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forFragment("__typename", "__typename",
            listOf(ResponseField.Condition.typeCondition(arrayOf("ParentGuardian"))))
      )

      /**
       * __typename is declared non-optional, and the `!!` throws a NullPointerException if the
       * response lacks it, so parsing fails instead of producing a partial Context.
       */
      operator fun invoke(reader: ResponseReader): Context = Context(
        reader.readString(RESPONSE_FIELDS[0])!!,
        reader.readFragment<AsParentGuardian>(RESPONSE_FIELDS[1]) { reader ->
          AsParentGuardian(reader)

        }
      )

      fun Mapper(): ResponseFieldMapper<Context> {
        return ResponseFieldMapper.invoke { responseReader ->
          Context(responseReader)
        }
      }
    }
  }

  /**
   * Present only when context is a ParentGuardian; implementing ContextContext lets its marshaller
   * be reached through that interface.
   */
  data class AsParentGuardian(
    val __typename: String = "ParentGuardian",
    val commsCenterHubMessages: List<CommsCenterHubMessage?>?
  ) : ContextContext {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // A null list writes null, and each null element is written as a null entry, so the list
      // keeps its length and positions.
      writer.writeList(RESPONSE_FIELDS[1], commsCenterHubMessages) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value?.marshaller()) } } }

    /**
     * Drops null entries while keeping the null-list case: [m1, null, m2] gives [m1, m2], and a
     * null list stays null.
     */
    fun commsCenterHubMessagesFilterNotNull(): List<CommsCenterHubMessage>?
        = commsCenterHubMessages?.filterNotNull()

    companion object {
      // The argument map records that the field's serviceId argument is bound to the operation
      // variable of the same name, matching the query text.
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("commsCenterHubMessages", "commsCenterHubMessages",
            mapOf<String, Any>("serviceId" to mapOf("kind" to "Variable", "variableName" to "serviceId")), true, null)
      )

      // Each list item is read as an object through its own nested reader, and a null item stays
      // null in the resulting list.
      operator fun invoke(reader: ResponseReader): AsParentGuardian = AsParentGuardian(
        reader.readString(RESPONSE_FIELDS[0])!!,
        reader.readList<CommsCenterHubMessage>(RESPONSE_FIELDS[1]) { reader ->
          reader.readObject<CommsCenterHubMessage> { reader ->
            CommsCenterHubMessage(reader)
          }
        }
      )

      fun Mapper(): ResponseFieldMapper<AsParentGuardian> {
        return ResponseFieldMapper.invoke { responseReader ->
          AsParentGuardian(responseReader)
        }
      }
    }
  }

  /**
   * Apart from __typename, every field is nullable, so a missing value in the response leaves null
   * and does not fail parsing.
   */
  data class CommsCenterHubMessage(
    val __typename: String = "CommsCenterHubMessage",
    val id: Int?,
    val body: String?,
    val isRead: Boolean?,
    val serviceId: Int?,
    val title: String?,
    val createdBy: CreatedBy?,
    val lastUpdatedBy: LastUpdatedBy?
  ) {
    /**
     * Writes fields in index order 0 to 7, the same order the companion reads them.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], id)
      writer.writeString(RESPONSE_FIELDS[2], body)
      writer.writeBoolean(RESPONSE_FIELDS[3], isRead)
      writer.writeInt(RESPONSE_FIELDS[4], serviceId)
      writer.writeString(RESPONSE_FIELDS[5], title)
      writer.writeObject(RESPONSE_FIELDS[6], createdBy?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[7], lastUpdatedBy?.marshaller())
    }

    companion object {
      /**
       * Indices here feed invoke positionally, so reordering entries without reordering the
       * constructor arguments would put values in the wrong properties.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, true, null),
        ResponseField.forString("body", "body", null, true, null),
        ResponseField.forBoolean("isRead", "isRead", null, true, null),
        ResponseField.forInt("serviceId", "serviceId", null, true, null),
        ResponseField.forString("title", "title", null, true, null),
        ResponseField.forObject("createdBy", "createdBy", null, true, null),
        ResponseField.forObject("lastUpdatedBy", "lastUpdatedBy", null, true, null)
      )

      /**
       * Arguments are positional, so a swap of two same-typed reads, such as body at index 2 and
       * title at index 5, would still compile but store each value in the other property.
       */
      operator fun invoke(reader: ResponseReader): CommsCenterHubMessage = CommsCenterHubMessage(
        reader.readString(RESPONSE_FIELDS[0])!!,
        reader.readInt(RESPONSE_FIELDS[1]),
        reader.readString(RESPONSE_FIELDS[2]),
        reader.readBoolean(RESPONSE_FIELDS[3]),
        reader.readInt(RESPONSE_FIELDS[4]),
        reader.readString(RESPONSE_FIELDS[5]),
        reader.readObject<CreatedBy>(RESPONSE_FIELDS[6]) { reader ->
          CreatedBy(reader)

        },
        reader.readObject<LastUpdatedBy>(RESPONSE_FIELDS[7]) { reader ->
          LastUpdatedBy(reader)

        }
      )

      fun Mapper(): ResponseFieldMapper<CommsCenterHubMessage> {
        return ResponseFieldMapper.invoke { responseReader ->
          CommsCenterHubMessage(responseReader)
        }
      }
    }
  }

  /**
   * Holds who created a message and when; dateTime is kept as the raw string from the response,
   * without any date parsing.
   */
  data class CreatedBy(
    val __typename: String = "UpsertDetails",
    val author: Author?,
    val dateTime: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The author is written as a nested object, or as null when absent.
      writer.writeObject(RESPONSE_FIELDS[1], author?.marshaller())
      writer.writeString(RESPONSE_FIELDS[2], dateTime)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("author", "author", null, true, null),
        ResponseField.forString("dateTime", "dateTime", null, true, null)
      )

      /**
       * Reads __typename, author and dateTime in that order, matching both the constructor and
       * RESPONSE_FIELDS.
       */
      operator fun invoke(reader: ResponseReader): CreatedBy = CreatedBy(
        reader.readString(RESPONSE_FIELDS[0])!!,
        reader.readObject<Author>(RESPONSE_FIELDS[1]) { reader ->
          Author(reader)

        },
        reader.readString(RESPONSE_FIELDS[2])
      )

      fun Mapper(): ResponseFieldMapper<CreatedBy> {
        return ResponseFieldMapper.invoke { responseReader ->
          CreatedBy(responseReader)
        }
      }
    }
  }

  /**
   * Field order follows the createdBy author selection: firstName, lastName, image, id, userType.
   */
  data class Author(
    val __typename: String = "Author",
    val firstName: String?,
    val lastName: String?,
    val image: String?,
    val id: Int?,
    val userType: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], firstName)
      writer.writeString(RESPONSE_FIELDS[2], lastName)
      writer.writeString(RESPONSE_FIELDS[3], image)
      writer.writeInt(RESPONSE_FIELDS[4], id)
      writer.writeString(RESPONSE_FIELDS[5], userType)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("firstName", "firstName", null, true, null),
        ResponseField.forString("lastName", "lastName", null, true, null),
        ResponseField.forString("image", "image", null, true, null),
        ResponseField.forInt("id", "id", null, true, null),
        ResponseField.forString("userType", "userType", null, true, null)
      )

      /**
       * Index 4 is the Int id here, so this order differs from Author1, where id sits at index 2.
       */
      operator fun invoke(reader: ResponseReader): Author = Author(
        reader.readString(RESPONSE_FIELDS[0])!!,
        reader.readString(RESPONSE_FIELDS[1]),
        reader.readString(RESPONSE_FIELDS[2]),
        reader.readString(RESPONSE_FIELDS[3]),
        reader.readInt(RESPONSE_FIELDS[4]),
        reader.readString(RESPONSE_FIELDS[5])
      )

      fun Mapper(): ResponseFieldMapper<Author> {
        return ResponseFieldMapper.invoke { responseReader ->
          Author(responseReader)
        }
      }
    }
  }

  /**
   * Has the same shape as CreatedBy but holds Author1, so the two author types are not
   * interchangeable even though their fields match.
   */
  data class LastUpdatedBy(
    val __typename: String = "UpsertDetails",
    val author: Author1?,
    val dateTime: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], author?.marshaller())
      writer.writeString(RESPONSE_FIELDS[2], dateTime)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("author", "author", null, true, null),
        ResponseField.forString("dateTime", "dateTime", null, true, null)
      )

      /**
       * Reads __typename, author and dateTime in that order, and its author comes from Author1's
       * invoke rather than Author's.
       */
      operator fun invoke(reader: ResponseReader): LastUpdatedBy = LastUpdatedBy(
        reader.readString(RESPONSE_FIELDS[0])!!,
        reader.readObject<Author1>(RESPONSE_FIELDS[1]) { reader ->
          Author1(reader)

        },
        reader.readString(RESPONSE_FIELDS[2])
      )

      fun Mapper(): ResponseFieldMapper<LastUpdatedBy> {
        return ResponseFieldMapper.invoke { responseReader ->
          LastUpdatedBy(responseReader)
        }
      }
    }
  }

  /**
   * Has the same fields as Author in the lastUpdatedBy selection order, firstName, id, image,
   * lastName, userType, which gives it its own index layout.
   */
  data class Author1(
    val __typename: String = "Author",
    val firstName: String?,
    val id: Int?,
    val image: String?,
    val lastName: String?,
    val userType: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], firstName)
      writer.writeInt(RESPONSE_FIELDS[2], id)
      writer.writeString(RESPONSE_FIELDS[3], image)
      writer.writeString(RESPONSE_FIELDS[4], lastName)
      writer.writeString(RESPONSE_FIELDS[5], userType)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("firstName", "firstName", null, true, null),
        ResponseField.forInt("id", "id", null, true, null),
        ResponseField.forString("image", "image", null, true, null),
        ResponseField.forString("lastName", "lastName", null, true, null),
        ResponseField.forString("userType", "userType", null, true, null)
      )

      /**
       * Reads id at index 2, which follows this type's own RESPONSE_FIELDS and not Author's
       * layout.
       */
      operator fun invoke(reader: ResponseReader): Author1 = Author1(
        reader.readString(RESPONSE_FIELDS[0])!!,
        reader.readString(RESPONSE_FIELDS[1]),
        reader.readInt(RESPONSE_FIELDS[2]),
        reader.readString(RESPONSE_FIELDS[3]),
        reader.readString(RESPONSE_FIELDS[4]),
        reader.readString(RESPONSE_FIELDS[5])
      )

      fun Mapper(): ResponseFieldMapper<Author1> {
        return ResponseFieldMapper.invoke { responseReader ->
          Author1(responseReader)
        }
      }
    }
  }

  /**
   * AsParentGuardian implements this, which lets the ParentGuardian branch be written out through
   * a common marshaller call.
   */
  interface ContextContext {
    fun marshaller(): ResponseFieldMarshaller
  }

  companion object {
    /**
     * operationId() returns this, and composeRequestBody can send it in place of the document when
     * persisted queries are requested.
     */
    const val OPERATION_ID: String =
        "6faf2278c90b82716a13dd7a53f46a0352ad645c4184248941a5de2622064365"

    /**
     * The ${'$'} form puts a literal dollar sign into the raw string, where a bare $ would start a
     * Kotlin template; trimMargin removes the | margins, and minify then compacts whitespace once
     * at class load.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
        |query CommsCentreHubMessagesByServiceId(${'$'}serviceId: Int!) {
        |  context {
        |    __typename
        |    ... on ParentGuardian {
        |      commsCenterHubMessages(serviceId: ${'$'}serviceId) {
        |        __typename
        |        id
        |        body
        |        isRead
        |        serviceId
        |        title
        |        createdBy {
        |          __typename
        |          author {
        |            __typename
        |            firstName
        |            lastName
        |            image
        |            id
        |            userType
        |          }
        |          dateTime
        |        }
        |        lastUpdatedBy {
        |          __typename
        |          author {
        |            __typename
        |            firstName
        |            id
        |            image
        |            lastName
        |            userType
        |          }
        |          dateTime
        |        }
        |      }
        |    }
        |  }
        |}
      """.trimMargin()
    )

    /**
     * This name must equal the operation name written after `query` in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "CommsCentreHubMessagesByServiceId"
    }
  }
}
