/*
 * Defines a GraphQL query for the current parentGuardian's Comms Centre hub messages, filtered by
 * one serviceFkey value, and maps the JSON reply onto a tree of immutable data classes. A caller
 * builds the query with the key, and composeRequestBody then sends QUERY_DOCUMENT together with
 * the variables. The parse overloads hand the reply to SimpleOperationResponseParser, which uses
 * responseFieldMapper to build Data. Data then builds ParentGuardian, each CommsCenterHubMessage,
 * its CreatedBy and LastUpdatedBy, and their authors. Each nested class has a private
 * RESPONSE_FIELDS array whose indexes are shared by its reader (invoke) and writer (marshaller),
 * so the array, both methods and the query text must change together.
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
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.ralvinia.sputnik.type.CustomType
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Equality and hashCode come only from serviceFkey, because variables is a body property and not a
 * constructor property, so two queries built with the same key are equal.
 */
data class CommsCentreHubMessagesByServiceFkeyQuery(
  val serviceFkey: String
) : Query<CommsCentreHubMessagesByServiceFkeyQuery.Data, CommsCentreHubMessagesByServiceFkeyQuery.Data, Operation.Variables> {
  /**
   * The annotation makes Java serialization skip this object. valueMap and marshaller read
   * serviceFkey when they are called, so they always reflect the value given to the constructor.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // A new map is built on each call. Its only key, "serviceFkey", must match the $serviceFkey
    // variable declared in QUERY_DOCUMENT, or the variable the server sees would be left unbound.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["serviceFkey"] = serviceFkey
      return result
    }

    // Writes the same value as a string into the request's variables object. The document declares
    // it String!, and the non-null Kotlin type keeps a null from reaching this point.
    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller {
        it.writeString("serviceFkey", serviceFkey)
      }
    }
  }

  /**
   * Returns the minified text once. composeRequestBody includes it in the body only when
   * withQueryDocument is true.
   */
  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * The parser calls this with a reader positioned on the reply's data object. It resolves to
   * Data's companion invoke, the same path that Data.Mapper() takes.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper{
    responseReader ->
      com.ralvinia.sputnik.CommsCentreHubMessagesByServiceFkeyQuery.Data(responseReader)
  }

  /**
   * All three other parse overloads end here: the ByteString ones by way of an okio Buffer, and
   * the ones without adapters by passing ScalarTypeAdapters.DEFAULT. The adapters decide how the
   * UTCDATETIME timestamp fields are converted.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
      = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a new Buffer so the BufferedSource overload can read them as a stream.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
      = parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Uses ScalarTypeAdapters.DEFAULT, so no adapters supplied by the caller are applied to the
   * timestamp fields.
   */
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Automatic persisted queries are off and the full document is included, so the body carries the
   * query text and not only OPERATION_ID.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
    return OperationRequestBodyComposer.compose(
      operation =  this,
      autoPersistQueries =  false,
      withQueryDocument =  true,
      scalarTypeAdapters =  scalarTypeAdapters
    )
  }

  /**
   * The same body as the overload above, but built with the DEFAULT scalar adapters.
   */
  override fun composeRequestBody(): ByteString {
    return OperationRequestBodyComposer.compose(
      operation =  this,
      autoPersistQueries =  false,
      withQueryDocument =  true,
      scalarTypeAdapters =  ScalarTypeAdapters.DEFAULT
    )
  }

  /**
   * Lets the caller choose the body's shape. With autoPersistQueries true and withQueryDocument
   * false, the server gets no query text and must recognise the operation by OPERATION_ID alone.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString {
    return OperationRequestBodyComposer.compose(
      operation =  this,
      autoPersistQueries =  autoPersistQueries,
      withQueryDocument =  withQueryDocument,
      scalarTypeAdapters =  scalarTypeAdapters
    )
  }

  override fun operationId(): String = OPERATION_ID

  /**
   * Returns its input unchanged, because the type parameters of Query make Data both the raw
   * result type and the wrapped result type.
   */
  override fun wrapData(`data`: Data?): Data? = data

  /**
   * The __typename default applies only when the class is built directly. invoke always takes the
   * value from the reply.
   */
  data class Author(
    val __typename: String = "Author",
    val userType: String?,
    /**
     * The first name of the author
     */
    val firstName: String?,
    /**
     * The last name of the author
     */
    val lastName: String?,
    val image: String?,
    val fkey: String?
  ) {
    /**
     * Writes the six fields back out in the order set by RESPONSE_FIELDS. If an entry is added or
     * moved, this list and invoke must be updated together.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeString(RESPONSE_FIELDS[1], userType)
      it.writeString(RESPONSE_FIELDS[2], firstName)
      it.writeString(RESPONSE_FIELDS[3], lastName)
      it.writeString(RESPONSE_FIELDS[4], image)
      it.writeString(RESPONSE_FIELDS[5], fkey)
    }

    companion object {
      /**
       * Each entry gives the response name, the field name, its arguments (none here), an optional
       * flag and conditions. Only __typename is marked non-optional, which matches its non-null
       * Kotlin type.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("userType", "userType", null, true, null),
        ResponseField.forString("firstName", "firstName", null, true, null),
        ResponseField.forString("lastName", "lastName", null, true, null),
        ResponseField.forString("image", "image", null, true, null),
        ResponseField.forString("fkey", "fkey", null, true, null)
      )

      /**
       * The !! on __typename throws a NullPointerException if the reply has no value for it. Every
       * other field that is absent or null simply becomes null.
       */
      operator fun invoke(reader: ResponseReader): Author = reader.run {
        Author(
          __typename = readString(RESPONSE_FIELDS[0])!!,
          userType = readString(RESPONSE_FIELDS[1]),
          firstName = readString(RESPONSE_FIELDS[2]),
          lastName = readString(RESPONSE_FIELDS[3]),
          image = readString(RESPONSE_FIELDS[4]),
          fkey = readString(RESPONSE_FIELDS[5])
        )
      }

      /**
       * Wraps invoke as a ResponseFieldMapper for callers that need a mapper object rather than a
       * function.
       */
      fun Mapper(): ResponseFieldMapper<Author> = ResponseFieldMapper{
        responseReader ->
          com.ralvinia.sputnik.CommsCentreHubMessagesByServiceFkeyQuery.Author(responseReader)
      }
    }
  }

  /**
   * Records who created a message and when. author is read as a nested object, and timestamp as
   * the UTCDATETIME custom scalar.
   */
  data class CreatedBy(
    val __typename: String = "UpsertDetails",
    val author: Author?,
    /**
     * This represents when the action happened
     */
    val timestamp: Any?
  ) {
    /**
     * When author is null, writeObject receives a null marshaller instead of the author's own
     * marshaller.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeObject(RESPONSE_FIELDS[1], author?.marshaller())
      // The cast holds only because index 2 is built with forCustomType. Reordering
      // RESPONSE_FIELDS without updating this line would throw a ClassCastException.
      it.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, timestamp)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("author", "author", null, true, null),
        ResponseField.forCustomType("timestamp", "timestamp", null, true, CustomType.UTCDATETIME, null)
      )

      /**
       * readObject hands the lambda a reader scoped to the nested author object, and
       * Author(reader) resolves to the companion invoke. timestamp is typed Any, so callers must
       * cast it to whatever the adapter returns.
       */
      operator fun invoke(reader: ResponseReader): CreatedBy = reader.run {
        CreatedBy(
          __typename = readString(RESPONSE_FIELDS[0])!!,
          author = readObject<Author>(RESPONSE_FIELDS[1]) { reader ->
            Author(reader)
          },
          timestamp = readCustomType<Any>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)
        )
      }

      fun Mapper(): ResponseFieldMapper<CreatedBy> = ResponseFieldMapper{
        responseReader ->
          com.ralvinia.sputnik.CommsCentreHubMessagesByServiceFkeyQuery.CreatedBy(responseReader)
      }
    }
  }

  /**
   * Has the same fields and reading logic as Author but is a separate type used under
   * lastUpdatedBy, so an edit to one class does not carry over to the other.
   */
  data class Author1(
    val __typename: String = "Author",
    val userType: String?,
    /**
     * The first name of the author
     */
    val firstName: String?,
    /**
     * The last name of the author
     */
    val lastName: String?,
    val image: String?,
    val fkey: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeString(RESPONSE_FIELDS[1], userType)
      it.writeString(RESPONSE_FIELDS[2], firstName)
      it.writeString(RESPONSE_FIELDS[3], lastName)
      it.writeString(RESPONSE_FIELDS[4], image)
      it.writeString(RESPONSE_FIELDS[5], fkey)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("userType", "userType", null, true, null),
        ResponseField.forString("firstName", "firstName", null, true, null),
        ResponseField.forString("lastName", "lastName", null, true, null),
        ResponseField.forString("image", "image", null, true, null),
        ResponseField.forString("fkey", "fkey", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Author1 = reader.run {
        Author1(
          __typename = readString(RESPONSE_FIELDS[0])!!,
          userType = readString(RESPONSE_FIELDS[1]),
          firstName = readString(RESPONSE_FIELDS[2]),
          lastName = readString(RESPONSE_FIELDS[3]),
          image = readString(RESPONSE_FIELDS[4]),
          fkey = readString(RESPONSE_FIELDS[5])
        )
      }

      fun Mapper(): ResponseFieldMapper<Author1> = ResponseFieldMapper{
        responseReader ->
          com.ralvinia.sputnik.CommsCentreHubMessagesByServiceFkeyQuery.Author1(responseReader)
      }
    }
  }

  /**
   * Mirrors CreatedBy field for field, except that its author is an Author1.
   */
  data class LastUpdatedBy(
    val __typename: String = "UpsertDetails",
    val author: Author1?,
    /**
     * This represents when the action happened
     */
    val timestamp: Any?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeObject(RESPONSE_FIELDS[1], author?.marshaller())
      it.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, timestamp)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("author", "author", null, true, null),
        ResponseField.forCustomType("timestamp", "timestamp", null, true, CustomType.UTCDATETIME, null)
      )

      operator fun invoke(reader: ResponseReader): LastUpdatedBy = reader.run {
        LastUpdatedBy(
          __typename = readString(RESPONSE_FIELDS[0])!!,
          author = readObject<Author1>(RESPONSE_FIELDS[1]) { reader ->
            Author1(reader)
          },
          timestamp = readCustomType<Any>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)
        )
      }

      fun Mapper(): ResponseFieldMapper<LastUpdatedBy> = ResponseFieldMapper{
        responseReader ->
          com.ralvinia.sputnik.CommsCentreHubMessagesByServiceFkeyQuery.LastUpdatedBy(responseReader)
      }
    }
  }

  /**
   * One message in the list. Every field except __typename may be null.
   */
  data class CommsCenterHubMessage(
    val __typename: String = "CommsCenterHubMessage",
    /**
     * This represents the body of the message
     */
    val body: String?,
    /**
     * This indicates whether the message has been read or not
     */
    val isRead: Boolean?,
    /**
     * This represents the title of the message
     */
    val title: String?,
    val createdBy: CreatedBy?,
    val lastUpdatedBy: LastUpdatedBy?,
    val fkey: String?
  ) {
    /**
     * Writes the seven fields in RESPONSE_FIELDS order. The two nested objects pass through their
     * own marshallers, or null when they are absent.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeString(RESPONSE_FIELDS[1], body)
      it.writeBoolean(RESPONSE_FIELDS[2], isRead)
      it.writeString(RESPONSE_FIELDS[3], title)
      it.writeObject(RESPONSE_FIELDS[4], createdBy?.marshaller())
      it.writeObject(RESPONSE_FIELDS[5], lastUpdatedBy?.marshaller())
      it.writeString(RESPONSE_FIELDS[6], fkey)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("body", "body", null, true, null),
        ResponseField.forBoolean("isRead", "isRead", null, true, null),
        ResponseField.forString("title", "title", null, true, null),
        ResponseField.forObject("createdBy", "createdBy", null, true, null),
        ResponseField.forObject("lastUpdatedBy", "lastUpdatedBy", null, true, null),
        ResponseField.forString("fkey", "fkey", null, true, null)
      )

      /**
       * Reading one message goes three levels deep: this object, then CreatedBy and LastUpdatedBy,
       * then each one's author.
       */
      operator fun invoke(reader: ResponseReader): CommsCenterHubMessage = reader.run {
        CommsCenterHubMessage(
          __typename = readString(RESPONSE_FIELDS[0])!!,
          body = readString(RESPONSE_FIELDS[1]),
          isRead = readBoolean(RESPONSE_FIELDS[2]),
          title = readString(RESPONSE_FIELDS[3]),
          createdBy = readObject<CreatedBy>(RESPONSE_FIELDS[4]) { reader ->
            CreatedBy(reader)
          },
          lastUpdatedBy = readObject<LastUpdatedBy>(RESPONSE_FIELDS[5]) { reader ->
            LastUpdatedBy(reader)
          },
          fkey = readString(RESPONSE_FIELDS[6])
        )
      }

      fun Mapper(): ResponseFieldMapper<CommsCenterHubMessage> = ResponseFieldMapper{
        responseReader ->
          com.ralvinia.sputnik.CommsCentreHubMessagesByServiceFkeyQuery.CommsCenterHubMessage(responseReader)
      }
    }
  }

  /**
   * Holds the message list. Both the list and each element in it may be null.
   */
  data class ParentGuardian(
    val __typename: String = "ParentGuardian",
    val commsCenterHubMessages: List<CommsCenterHubMessage?>?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      // For a non-null list, the item writer writes each element through that element's
      // marshaller, and a null element gives a null marshaller.
      it.writeList(RESPONSE_FIELDS[1], commsCenterHubMessages) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value?.marshaller())
        }
      }
    }

    /**
     * Drops null entries but keeps a null list as null. For example, [m1, null, m2] gives [m1,
     * m2], and an empty list stays empty.
     */
    fun commsCenterHubMessagesFilterNotNull(): List<CommsCenterHubMessage>? = commsCenterHubMessages?.filterNotNull()

    companion object {
      // The argument map marks serviceFkey as a Variable whose variableName is serviceFkey, so the
      // field's argument refers to the operation's variable and not to a literal. That name must
      // match the key set in valueMap.
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("commsCenterHubMessages", "commsCenterHubMessages", mapOf<String, Any>(
      "serviceFkey" to mapOf<String, Any>(
      "kind" to "Variable",
      "variableName" to "serviceFkey"
      )
      ), true, null)
      )

      // readList calls the lambda once for each array item, giving it an item reader. readObject
      // then builds a CommsCenterHubMessage from that item.
      operator fun invoke(reader: ResponseReader): ParentGuardian = reader.run {
        ParentGuardian(
          __typename = readString(RESPONSE_FIELDS[0])!!,
          commsCenterHubMessages = readList<CommsCenterHubMessage>(RESPONSE_FIELDS[1]) { reader ->
            reader.readObject<CommsCenterHubMessage> { reader ->
              CommsCenterHubMessage(reader)
            }
          }
        )
      }

      fun Mapper(): ResponseFieldMapper<ParentGuardian> = ResponseFieldMapper{
        responseReader ->
          com.ralvinia.sputnik.CommsCentreHubMessagesByServiceFkeyQuery.ParentGuardian(responseReader)
      }
    }
  }

  /**
   * The root of the result. parentGuardian is null when the reply's data has no such object or
   * holds null for it.
   */
  data class Data(
    val parentGuardian: ParentGuardian?
  ) : Operation.Data {
    /**
     * Starts the write chain that walks down the whole tree through each nested marshaller.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeObject(RESPONSE_FIELDS[0], parentGuardian?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("parentGuardian", "parentGuardian", null, true, null)
      )

      /**
       * Called from responseFieldMapper, and this is where reading of every reply starts.
       */
      operator fun invoke(reader: ResponseReader): Data = reader.run {
        Data(
          parentGuardian = readObject<ParentGuardian>(RESPONSE_FIELDS[0]) { reader ->
            ParentGuardian(reader)
          }
        )
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper{
        responseReader ->
          com.ralvinia.sputnik.CommsCentreHubMessagesByServiceFkeyQuery.Data(responseReader)
      }
    }
  }

  companion object {
    /**
     * A fixed identifier returned by operationId(). It is what the server receives in place of the
     * query text when persisted queries are requested.
     */
    const val OPERATION_ID: String =
    "2e809ceb058f13d8677b2e31138d9653d96f556830e011a5d574c3b1576d674b"
    /**
     * trimMargin removes the leading "|" margins, and ${'$'} produces a literal dollar sign so
     * Kotlin does not treat $serviceFkey as a template. minify then compacts the text once, when
     * the companion is first loaded. The selection set must stay in step with every
     * RESPONSE_FIELDS array.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
        |query CommsCentreHubMessagesByServiceFkey(${'$'}serviceFkey: String!) {
        |  parentGuardian {
        |    __typename
        |    commsCenterHubMessages(serviceFkey: ${'$'}serviceFkey) {
        |      __typename
        |      body
        |      isRead
        |      title
        |      createdBy {
        |        __typename
        |        author {
        |          __typename
        |          userType
        |          firstName
        |          lastName
        |          image
        |          fkey
        |        }
        |        timestamp
        |      }
        |      lastUpdatedBy {
        |        __typename
        |        author {
        |          __typename
        |          userType
        |          firstName
        |          lastName
        |          image
        |          fkey
        |        }
        |        timestamp
        |      }
        |      fkey
        |    }
        |  }
        |}
      """.trimMargin()
    )

    /**
     * Returns the same name given after the query keyword in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "CommsCentreHubMessagesByServiceFkey"
    }
  }
}
