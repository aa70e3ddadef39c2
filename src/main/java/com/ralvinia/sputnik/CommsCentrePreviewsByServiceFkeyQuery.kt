/*
 * Defines a paginated GraphQL query for one parent guardian's comms centre previews, filtered by a
 * service key, along with the typed model its response is parsed into. Apollo reads the document
 * text, variables and operation name from the query object. Parsing goes through
 * responseFieldMapper into Data, then down through ParentGuardian, CommsCenterPreviews, Edge and
 * Node to the CreatedBy/LastUpdatedBy and Author/Author1 leaves. Each class reads fields by index
 * from its own RESPONSE_FIELDS array, and its marshaller writes the same fields back in the same
 * order. The variables object reads the constructor properties each time it is asked, so
 * serviceFkey, first and after feed both the request body and the commsCenterPreviews arguments.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.Input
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
 * The three constructor properties are the query's variables, and as a data class two queries with
 * equal variables compare equal. after defaults to Input.absent(), which leaves the variable out
 * entirely and so asks for the first page; pass a previous page's PageInfo.endCursor to continue
 * forward.
 */
data class CommsCentrePreviewsByServiceFkeyQuery(
  val serviceFkey: String,
  val first: Int,
  val after: Input<String> = Input.absent()
) : Query<CommsCentrePreviewsByServiceFkeyQuery.Data, CommsCentrePreviewsByServiceFkeyQuery.Data,
    Operation.Variables> {
  /**
   * Returns the minified text computed once in the companion, not a fresh copy per call.
   */
  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Returns the single variables object built with this query; its maps are rebuilt from the
   * constructor properties on every call.
   */
  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Root of response parsing: the reader here is positioned on the top-level data object, and
   * Data.invoke builds the whole nested tree from it.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { reader ->
    CommsCentrePreviewsByServiceFkeyQuery.Data(reader)
  }

  /**
   * Hands this operation to SimpleOperationResponseParser, which uses responseFieldMapper for the
   * data and the given adapters for custom scalars such as the UTCDATETIME timestamps.
   */
  override fun parse(
    source: BufferedSource,
    scalarTypeAdapters: ScalarTypeAdapters
  ): Response<Data> = SimpleOperationResponseParser.parse(source, this,
      scalarTypeAdapters)

  /**
   * Wraps the bytes in an okio Buffer so the BufferedSource overload does the actual work.
   */
  override fun parse(
    byteString: ByteString,
    scalarTypeAdapters: ScalarTypeAdapters
  ): Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Convenience overload that uses ScalarTypeAdapters.DEFAULT; use the overloads that take
   * adapters when the timestamps need a specific mapping.
   */
  override fun parse(source: BufferedSource): Response<Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * Always includes the full query text and never uses persisted queries.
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

  /**
   * Lets the caller choose automatic persisted queries; when withQueryDocument is false the server
   * must identify the query from OPERATION_ID alone.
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
   * Fixed identifier sent for persisted queries; it is tied to the query text, so it is
   * meaningless for any other document.
   */
  override fun operationId(): String = OPERATION_ID

  /**
   * Returns data unchanged, because this query uses Data both as its parsed data type and as its
   * result type.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Represents a single user.
   */
  data class Author(
    val __typename: String = "Author",
    val firstName: String?,
    val image: String?,
    val lastName: String?,
    val userType: String?,
    val fkey: String?
  ) {
    /**
     * Writes each property under the RESPONSE_FIELDS entry with the same index, so the write order
     * matches the read order in invoke.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], firstName)
      writer.writeString(RESPONSE_FIELDS[2], image)
      writer.writeString(RESPONSE_FIELDS[3], lastName)
      writer.writeString(RESPONSE_FIELDS[4], userType)
      writer.writeString(RESPONSE_FIELDS[5], fkey)
    }

    companion object {
      /**
       * Follows the order of the author selection under createdBy in QUERY_DOCUMENT. invoke and
       * marshaller both index into this array, so reordering it without changing both would put
       * values in the wrong properties. Only __typename is declared non-null, via the false fourth
       * argument.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("firstName", "firstName", null, true, null),
        ResponseField.forString("image", "image", null, true, null),
        ResponseField.forString("lastName", "lastName", null, true, null),
        ResponseField.forString("userType", "userType", null, true, null),
        ResponseField.forString("fkey", "fkey", null, true, null)
      )

      /**
       * The !! on __typename throws a NullPointerException if the response omits it; the other
       * five strings are allowed to be null.
       */
      operator fun invoke(reader: ResponseReader): Author {
        return Author(
          reader.readString(RESPONSE_FIELDS[0])!!,
          reader.readString(RESPONSE_FIELDS[1]),
          reader.readString(RESPONSE_FIELDS[2]),
          reader.readString(RESPONSE_FIELDS[3]),
          reader.readString(RESPONSE_FIELDS[4]),
          reader.readString(RESPONSE_FIELDS[5])
        )
      }

      /**
       * Wraps invoke for callers that expect a ResponseFieldMapper instead of a reader function.
       */
      fun Mapper(): ResponseFieldMapper<Author> = ResponseFieldMapper.invoke { reader ->
        CommsCentrePreviewsByServiceFkeyQuery.Author.invoke(reader)
      }
    }
  }

  /**
   * The upsert details.
   */
  data class CreatedBy(
    val __typename: String = "UpsertDetails",
    val author: Author?,
    val timestamp: Any?
  ) {
    /**
     * A missing author passes a null marshaller to writeObject, and timestamp goes through
     * writeCustom so the scalar adapters decide its serialized form.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], author?.marshaller())
      // The cast is required because writeCustom only accepts a CustomTypeField; the entry at
      // index 2 is built with forCustomType, so the cast matches.
      writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, timestamp)
    }

    companion object {
      /**
       * timestamp is declared as the UTCDATETIME custom scalar, which is why the property is typed
       * Any?: its runtime type depends on the adapter used while parsing.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("author", "author", null, true, null),
        ResponseField.forCustomType("timestamp", "timestamp", null, true,
            CustomType.UTCDATETIME, null)
      )

      /**
       * The author is built by Author.invoke on a reader scoped to the nested author object, and
       * the timestamp is converted through the custom-type path.
       */
      operator fun invoke(reader: ResponseReader): CreatedBy {
        return CreatedBy(
          reader.readString(RESPONSE_FIELDS[0])!!,
          reader.readObject<Author>(RESPONSE_FIELDS[1]) { reader ->
            Author.invoke(reader)
          },
          reader.readCustomType<Any>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)
        )
      }

      fun Mapper(): ResponseFieldMapper<CreatedBy> = ResponseFieldMapper.invoke { reader ->
        CommsCentrePreviewsByServiceFkeyQuery.CreatedBy.invoke(reader)
      }
    }
  }

  /**
   * Represents a single user.
   */
  data class Author1(
    val __typename: String = "Author",
    val userType: String?,
    val firstName: String?,
    val lastName: String?,
    val image: String?,
    val fkey: String?
  ) {
    /**
     * Same six strings as Author, in a different order (userType first) that matches the author
     * selection under lastUpdatedBy in the query text.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], userType)
      writer.writeString(RESPONSE_FIELDS[2], firstName)
      writer.writeString(RESPONSE_FIELDS[3], lastName)
      writer.writeString(RESPONSE_FIELDS[4], image)
      writer.writeString(RESPONSE_FIELDS[5], fkey)
    }

    companion object {
      /**
       * Index order must stay aligned with both invoke and marshaller below; as in Author, only
       * __typename is declared non-null.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("userType", "userType", null, true, null),
        ResponseField.forString("firstName", "firstName", null, true, null),
        ResponseField.forString("lastName", "lastName", null, true, null),
        ResponseField.forString("image", "image", null, true, null),
        ResponseField.forString("fkey", "fkey", null, true, null)
      )

      /**
       * Arguments follow this class's constructor order, not Author's, so index 1 here is userType
       * rather than firstName.
       */
      operator fun invoke(reader: ResponseReader): Author1 {
        return Author1(
          reader.readString(RESPONSE_FIELDS[0])!!,
          reader.readString(RESPONSE_FIELDS[1]),
          reader.readString(RESPONSE_FIELDS[2]),
          reader.readString(RESPONSE_FIELDS[3]),
          reader.readString(RESPONSE_FIELDS[4]),
          reader.readString(RESPONSE_FIELDS[5])
        )
      }

      fun Mapper(): ResponseFieldMapper<Author1> =
          ResponseFieldMapper.invoke { reader ->
        CommsCentrePreviewsByServiceFkeyQuery.Author1.invoke(reader)
      }
    }
  }

  /**
   * The upsert details.
   */
  data class LastUpdatedBy(
    val __typename: String = "UpsertDetails",
    val author: Author1?,
    val timestamp: Any?
  ) {
    /**
     * Same shape as CreatedBy except that the author is an Author1; a null author writes a null
     * object.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], author?.marshaller())
      writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, timestamp)
    }

    companion object {
      /**
       * Index 1 is the nested author object and index 2 is the UTCDATETIME timestamp; invoke and
       * marshaller both depend on this order.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("author", "author", null, true, null),
        ResponseField.forCustomType("timestamp", "timestamp", null, true,
            CustomType.UTCDATETIME, null)
      )

      /**
       * Delegates the nested author to Author1.invoke; the timestamp cast matches the
       * forCustomType entry at index 2.
       */
      operator fun invoke(reader: ResponseReader): LastUpdatedBy {
        return LastUpdatedBy(
          reader.readString(RESPONSE_FIELDS[0])!!,
          reader.readObject<Author1>(RESPONSE_FIELDS[1]) { reader ->
            Author1.invoke(reader)
          },
          reader.readCustomType<Any>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)
        )
      }

      fun Mapper(): ResponseFieldMapper<LastUpdatedBy> = ResponseFieldMapper.invoke { reader ->
        CommsCentrePreviewsByServiceFkeyQuery.LastUpdatedBy.invoke(reader)
      }
    }
  }

  /**
   * A comms center preview.
   */
  data class Node(
    val __typename: String = "CommsCenterPreview",
    /**
     * The upsert details.
     */
    val createdBy: CreatedBy?,
    val isRead: Boolean?,
    /**
     * The upsert details.
     */
    val lastUpdatedBy: LastUpdatedBy?,
    val pinned: Boolean?,
    val bodyTruncated: String?,
    val title: String?,
    val fkey: String?,
    val serviceFkey: String?
  ) {
    /**
     * Nested objects are written through their own marshallers, and a null createdBy or
     * lastUpdatedBy is passed as a null marshaller.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], createdBy?.marshaller())
      writer.writeBoolean(RESPONSE_FIELDS[2], isRead)
      writer.writeObject(RESPONSE_FIELDS[3], lastUpdatedBy?.marshaller())
      writer.writeBoolean(RESPONSE_FIELDS[4], pinned)
      writer.writeString(RESPONSE_FIELDS[5], bodyTruncated)
      writer.writeString(RESPONSE_FIELDS[6], title)
      writer.writeString(RESPONSE_FIELDS[7], fkey)
      writer.writeString(RESPONSE_FIELDS[8], serviceFkey)
    }

    companion object {
      /**
       * Nine entries in the same order as the node selection in QUERY_DOCUMENT; every field except
       * __typename is nullable, including isRead and pinned.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("createdBy", "createdBy", null, true, null),
        ResponseField.forBoolean("isRead", "isRead", null, true, null),
        ResponseField.forObject("lastUpdatedBy", "lastUpdatedBy", null, true, null),
        ResponseField.forBoolean("pinned", "pinned", null, true, null),
        ResponseField.forString("bodyTruncated", "bodyTruncated", null, true, null),
        ResponseField.forString("title", "title", null, true, null),
        ResponseField.forString("fkey", "fkey", null, true, null),
        ResponseField.forString("serviceFkey", "serviceFkey", null, true, null)
      )

      /**
       * Constructor arguments follow RESPONSE_FIELDS index order, for example index 2 is isRead
       * and index 4 is pinned; readBoolean yields Boolean?, so either flag can be null.
       */
      operator fun invoke(reader: ResponseReader): Node {
        return Node(
          reader.readString(RESPONSE_FIELDS[0])!!,
          reader.readObject<CreatedBy>(RESPONSE_FIELDS[1]) { reader ->
            CreatedBy.invoke(reader)
          },
          reader.readBoolean(RESPONSE_FIELDS[2]),
          reader.readObject<LastUpdatedBy>(RESPONSE_FIELDS[3]) { reader ->
            LastUpdatedBy.invoke(reader)
          },
          reader.readBoolean(RESPONSE_FIELDS[4]),
          reader.readString(RESPONSE_FIELDS[5]),
          reader.readString(RESPONSE_FIELDS[6]),
          reader.readString(RESPONSE_FIELDS[7]),
          reader.readString(RESPONSE_FIELDS[8])
        )
      }

      fun Mapper(): ResponseFieldMapper<Node> = ResponseFieldMapper.invoke { reader ->
        CommsCentrePreviewsByServiceFkeyQuery.Node.invoke(reader)
      }
    }
  }

  /**
   * A comms center preview edge.
   */
  data class Edge(
    val __typename: String = "CommsCenterPreviewEdge",
    /**
     * The comms center preview cursor.
     */
    val cursor: String?,
    /**
     * A comms center preview.
     */
    val node: Node?
  ) {
    /**
     * Writes the edge's own cursor and then its node, which may be null.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], cursor)
      writer.writeObject(RESPONSE_FIELDS[2], node?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("cursor", "cursor", null, true, null),
        ResponseField.forObject("node", "node", null, true, null)
      )

      /**
       * Each edge carries its own cursor, separate from PageInfo.endCursor.
       */
      operator fun invoke(reader: ResponseReader): Edge {
        return Edge(
          reader.readString(RESPONSE_FIELDS[0])!!,
          reader.readString(RESPONSE_FIELDS[1]),
          reader.readObject<Node>(RESPONSE_FIELDS[2]) { reader ->
            Node.invoke(reader)
          }
        )
      }

      fun Mapper(): ResponseFieldMapper<Edge> = ResponseFieldMapper.invoke { reader ->
        CommsCentrePreviewsByServiceFkeyQuery.Edge.invoke(reader)
      }
    }
  }

  /**
   * Information about pagination in a connection.
   */
  data class PageInfo(
    val __typename: String = "PageInfo",
    /**
     * When paginating forward, the cursor to continue.
     */
    val endCursor: String?,
    /**
     * When paginating forward, are there more items?
     */
    val hasNextPage: Boolean
  ) {
    /**
     * hasNextPage is non-null here, so it is always written as a real boolean.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], endCursor)
      writer.writeBoolean(RESPONSE_FIELDS[2], hasNextPage)
    }

    companion object {
      /**
       * hasNextPage is declared non-null (false fourth argument), unlike endCursor.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("endCursor", "endCursor", null, true, null),
        ResponseField.forBoolean("hasNextPage", "hasNextPage", null, false, null)
      )

      /**
       * The !! on hasNextPage throws if the response holds null for it; endCursor may be null, for
       * example when a page is empty.
       */
      operator fun invoke(reader: ResponseReader): PageInfo {
        return PageInfo(
          reader.readString(RESPONSE_FIELDS[0])!!,
          reader.readString(RESPONSE_FIELDS[1]),
          reader.readBoolean(RESPONSE_FIELDS[2])!!
        )
      }

      fun Mapper(): ResponseFieldMapper<PageInfo> = ResponseFieldMapper.invoke { reader ->
        CommsCentrePreviewsByServiceFkeyQuery.PageInfo.invoke(reader)
      }
    }
  }

  /**
   * A comms center preview connection.
   */
  data class CommsCenterPreviews(
    val __typename: String = "CommsCenterPreviewConnection",
    /**
     * A comms center preview edge list.
     */
    val edges: List<Edge?>?,
    /**
     * Information about pagination in a connection.
     */
    val pageInfo: PageInfo
  ) {
    /**
     * Writes the edges list item by item; a null list is passed to writeList as is, and a null
     * entry becomes a null object inside the list.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeList(RESPONSE_FIELDS[1], edges) { value, listItemWriter ->
        value?.forEach { value_ ->
          listItemWriter.writeObject(value_?.marshaller())
        }
      }
      writer.writeObject(RESPONSE_FIELDS[2], pageInfo.marshaller())
    }

    /**
     * Drops null entries while keeping order, so [e1, null, e2] becomes [e1, e2]; returns null
     * when edges is null and an empty list when every entry is null.
     */
    fun edgesFilterNotNull(): List<Edge>? = edges?.filterNotNull()

    companion object {
      // edges is a nullable list, while pageInfo is a required object; invoke enforces that
      // requirement with !!.
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("edges", "edges", null, true, null),
        ResponseField.forObject("pageInfo", "pageInfo", null, false, null)
      )

      // Each list element is read as an object through Edge.invoke; pageInfo must be present or
      // the !! throws.
      operator fun invoke(reader: ResponseReader): CommsCenterPreviews {
        return CommsCenterPreviews(
          reader.readString(RESPONSE_FIELDS[0])!!,
          reader.readList<Edge>(RESPONSE_FIELDS[1]) { reader ->
            reader.readObject<Edge> { reader ->
              Edge.invoke(reader)
            }
          },
          reader.readObject<PageInfo>(RESPONSE_FIELDS[2]) { reader ->
            PageInfo.invoke(reader)
          }!!
        )
      }

      fun Mapper(): ResponseFieldMapper<CommsCenterPreviews> = ResponseFieldMapper.invoke { reader ->
        CommsCentrePreviewsByServiceFkeyQuery.CommsCenterPreviews.invoke(reader)
      }
    }
  }

  /**
   * Represents a single parent guardian.
   */
  data class ParentGuardian(
    val __typename: String = "ParentGuardian",
    /**
     * A comms center preview connection.
     */
    val commsCenterPreviews: CommsCenterPreviews?
  ) {
    /**
     * Writes only the typename and the nested connection, which may be null.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], commsCenterPreviews?.marshaller())
    }

    companion object {
      /**
       * The commsCenterPreviews entry carries its arguments as variable references rather than
       * values. Each one names a query variable, so the variable names must match the keys
       * produced by valueMap and the arguments in QUERY_DOCUMENT.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("commsCenterPreviews", "commsCenterPreviews", mapOf<String, Any>(
            "serviceFkey" to mapOf<String, Any>(
                "kind" to "Variable",
                "variableName" to "serviceFkey"
            ),
            "first" to mapOf<String, Any>(
                "kind" to "Variable",
                "variableName" to "first"
            ),
            "after" to mapOf<String, Any>(
                "kind" to "Variable",
                "variableName" to "after"
            )
        ), true, null)
      )

      /**
       * Reads the connection through CommsCenterPreviews.invoke; parentGuardian's typename must be
       * present.
       */
      operator fun invoke(reader: ResponseReader): ParentGuardian {
        return ParentGuardian(
          reader.readString(RESPONSE_FIELDS[0])!!,
          reader.readObject<CommsCenterPreviews>(RESPONSE_FIELDS[1]) { reader ->
            CommsCenterPreviews.invoke(reader)
          }
        )
      }

      fun Mapper(): ResponseFieldMapper<ParentGuardian> = ResponseFieldMapper.invoke { reader ->
        CommsCentrePreviewsByServiceFkeyQuery.ParentGuardian.invoke(reader)
      }
    }
  }

  /**
   * A query.
   */
  data class Data(
    /**
     * Represents a single parent guardian.
     */
    val parentGuardian: ParentGuardian?
  ) : Operation.Data {
    /**
     * Top-level writer; a null parentGuardian writes a null object.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], parentGuardian?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forObject("parentGuardian", "parentGuardian", null, true, null)
      )

      /**
       * Entry point used by responseFieldMapper; it builds the entire result tree from the root
       * reader.
       */
      operator fun invoke(reader: ResponseReader): Data {
        return Data(
          reader.readObject<ParentGuardian>(RESPONSE_FIELDS[0]) { reader ->
            ParentGuardian.invoke(reader)
          }
        )
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { reader ->
        CommsCentrePreviewsByServiceFkeyQuery.Data.invoke(reader)
      }
    }
  }

  companion object {
    /**
     * Identifies this operation when the request body is built with persisted queries enabled.
     */
    const val OPERATION_ID: String =
        "6cbadd5f9bf8db4669d7f38841a0d2733d6a57239f2e5372afe1b24ef92cd901"

    /**
     * trimMargin strips each line's leading "|", and minify then compacts the text. ${'$'}
     * produces a literal dollar sign, because a bare $ in a Kotlin string starts a template. The
     * selection set here must stay in step with every RESPONSE_FIELDS array above.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
        |query CommsCentrePreviewsByServiceFkey(${'$'}serviceFkey: String!, ${'$'}first: Int!, ${'$'}after: String) {
        |  parentGuardian {
        |    __typename
        |    commsCenterPreviews(serviceFkey: ${'$'}serviceFkey, first: ${'$'}first, after: ${'$'}after) {
        |      __typename
        |      edges {
        |        __typename
        |        cursor
        |        node {
        |          __typename
        |          createdBy {
        |            __typename
        |            author {
        |              __typename
        |              firstName
        |              image
        |              lastName
        |              userType
        |              fkey
        |            }
        |            timestamp
        |          }
        |          isRead
        |          lastUpdatedBy {
        |            __typename
        |            author {
        |              __typename
        |              userType
        |              firstName
        |              lastName
        |              image
        |              fkey
        |            }
        |            timestamp
        |          }
        |          pinned
        |          bodyTruncated
        |          title
        |          fkey
        |          serviceFkey
        |        }
        |      }
        |      pageInfo {
        |        __typename
        |        endCursor
        |        hasNextPage
        |      }
        |    }
        |  }
        |}
        """.trimMargin()
        )

    /**
     * Must match the operation name declared inside QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "CommsCentrePreviewsByServiceFkey"
    }
  }

  /**
   * Marks the backing field transient, so Java serialization skips this anonymous object.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // serviceFkey and first are always present. "after" is added only when the Input is defined,
    // so an absent cursor gives {serviceFkey, first}, while a defined Input holding null puts
    // "after" → null and sends an explicit null instead of leaving it out.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["serviceFkey"] = serviceFkey
      result["first"] = first
      if (after.defined) {
        result["after"] = after.value
      }
      return result
    }

    // Applies the same rule to the request body: serviceFkey and first are always written, and
    // "after" only when defined, with a defined null written as null.
    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller.invoke { writer ->
        writer.writeString("serviceFkey", serviceFkey)
        writer.writeInt("first", first)
        if (after.defined) {
          writer.writeString("after", after.value)
        }
      }
    }
  }
}
