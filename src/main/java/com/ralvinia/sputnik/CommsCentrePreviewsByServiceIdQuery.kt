/*
 * Describes one GraphQL query for the Apollo client: it turns serviceId, first and an optional
 * after cursor into request variables and a request body, and turns the JSON response into a tree
 * of immutable data classes. Parsing enters through parse or responseFieldMapper, which hand a
 * ResponseReader to Data.invoke. From there, each companion invoke reads its fields in
 * RESPONSE_FIELDS order and calls the invoke of the nested type for each object field. Each
 * marshaller walks the same arrays the other way to write data back out. The names and argument
 * maps in those arrays must match the selections in QUERY_DOCUMENT.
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
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Query gets CommsCenterPreviews
 */
data class CommsCentrePreviewsByServiceIdQuery(
  val serviceId: Int,
  val first: Int,
  val after: Input<String> = Input.absent()
) : Query<CommsCentrePreviewsByServiceIdQuery.Data, CommsCentrePreviewsByServiceIdQuery.Data,
    Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Builds a new map on each call from the constructor values. Its keys must equal the variable
    // names declared in QUERY_DOCUMENT and the "variableName" entries in AsParentGuardian's field
    // arguments. A defined Input whose value is null still puts an "after" key holding null, which
    // differs from leaving the key out. Example: serviceId 7, first 20 and after absent give
    // {serviceId=7, first=20}.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      this["serviceId"] = this@CommsCentrePreviewsByServiceIdQuery.serviceId
      this["first"] = this@CommsCentrePreviewsByServiceIdQuery.first
      // "after" is only sent when it was given
      if (this@CommsCentrePreviewsByServiceIdQuery.after.defined) {
        this["after"] = this@CommsCentrePreviewsByServiceIdQuery.after.value
      }
    }

    // Writes the same variables as valueMap, in the same order and under the same defined check on
    // after. A variable added to one of these two methods must be added to the other.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeInt("serviceId", this@CommsCentrePreviewsByServiceIdQuery.serviceId)
      writer.writeInt("first", this@CommsCentrePreviewsByServiceIdQuery.first)
      if (this@CommsCentrePreviewsByServiceIdQuery.after.defined) {
        writer.writeString("after", this@CommsCentrePreviewsByServiceIdQuery.after.value)
      }
    }
  }


  /**
   * Returns the minified text that the companion builds once, so every call shares one string.
   */
  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Returns the single variables object owned by this instance rather than building a new one per
   * call.
   */
  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Root of parsing: Data.invoke reads the top-level data fields and, through the nested invoke
   * calls, builds the whole result tree.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader ->
    Data.invoke(reader)
  }

  /**
   * Every parse overload ends here. SimpleOperationResponseParser reads the JSON and uses
   * responseFieldMapper to build Data, with scalarTypeAdapters supplied for scalar conversion.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wraps the bytes in a new okio Buffer so the BufferedSource overload above can read them.
   */
  override fun parse(byteString: ByteString,
      scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = parse(Buffer().write(byteString),
      scalarTypeAdapters)

  /**
   * Uses ScalarTypeAdapters.DEFAULT; the fields read here are all String, Int and Boolean.
   */
  override fun parse(source: BufferedSource): Response<Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  /**
   * Same default adapters as above, reached through the ByteString path.
   */
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * Fixed settings: the full query text is always included and automatic persisted queries are
   * off.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = scalarTypeAdapters
  )



  /**
   * Same settings as the overload above, but with the default scalar adapters.
   */
  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
  )

  /**
   * Lets the caller choose both settings. For example, autoPersistQueries true with
   * withQueryDocument false asks the composer for a body without the query text.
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
   * Returns the constant OPERATION_ID; the result does not depend on this instance's variables.
   */
  override fun operationId(): String = OPERATION_ID

  /**
   * Data is already the view type of this query, so it is returned unchanged, null included.
   */
  override fun wrapData(`data`: Data?): Data? = data

  /**
   * Type of the top-level context field. Its __typename is always read. asParentGuardian is filled
   * only when the fragment's type condition ParentGuardian matches, and it is null for every other
   * context type.
   */
  data class Context(
    val __typename: String = "Context",
    val asParentGuardian: AsParentGuardian?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // For a non-ParentGuardian context the fragment is null, so a null marshaller is passed and
      // no fragment fields are written.
      writer.writeFragment(asParentGuardian?.marshaller())
    }


    companion object {
      /**
       * Index 1 is a fragment entry whose type condition is checked against this object's
       * __typename. It carries no arguments and is not an object field of its own.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("ParentGuardian"))))
      )


      operator fun invoke(reader: ResponseReader): Context {
        // The !! throws a NullPointerException when __typename is missing or null, because
        // RESPONSE_FIELDS declares it non-optional (false).
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val asParentGuardian =
            reader.readFragment<AsParentGuardian>(RESPONSE_FIELDS[1]) { reader ->
            AsParentGuardian.invoke(reader)
          }
        return Context(__typename, asParentGuardian)
      }

      /**
       * Each call returns a new, stateless mapper that only delegates to invoke.
       */
      fun Mapper(): ResponseFieldMapper<Context> = ResponseFieldMapper { reader ->
        Context.invoke(reader)
      }
    }
  }

  /**
   * Holds the fields that context has only when it is a ParentGuardian. It implements
   * ContextContext, so code can hold it through that interface and still write it back with
   * marshaller.
   */
  data class AsParentGuardian(
    val __typename: String = "ParentGuardian",
    val commsCenterPreviews: CommsCenterPreviews?
  ) : ContextContext {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], commsCenterPreviews?.marshaller())
    }


    companion object {
      /**
       * The argument map for commsCenterPreviews refers to the operation's variables by name, not
       * by value. Each "variableName" must match a key in valueMap so the arguments can be
       * resolved against this query's serviceId, first and after.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("commsCenterPreviews", "commsCenterPreviews", mapOf<String, Any>("serviceId"
            to mapOf<String, Any>("kind" to "Variable", "variableName" to "serviceId"), "first" to
            mapOf<String, Any>("kind" to "Variable", "variableName" to "first"), "after" to
            mapOf<String, Any>("kind" to "Variable", "variableName" to "after")), true, null)
      )


      operator fun invoke(reader: ResponseReader): AsParentGuardian {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // commsCenterPreviews is declared optional (true), so a null value in the response gives
        // null here instead of throwing.
        val commsCenterPreviews =
            reader.readObject<CommsCenterPreviews>(RESPONSE_FIELDS[1]) { reader ->
            CommsCenterPreviews.invoke(reader)
          }
        return AsParentGuardian(__typename, commsCenterPreviews)
      }

      fun Mapper(): ResponseFieldMapper<AsParentGuardian> = ResponseFieldMapper { reader ->
        AsParentGuardian.invoke(reader)
      }
    }
  }

  /**
   * Type used to get all preview objects
   *
   * @param edges A list of edges.
   * @param pageInfo Information to aid in pagination.
   */
  data class CommsCenterPreviews(
    val __typename: String = "CommsCenterPreviewConnection",
    val edges: List<Edge?>?,
    val pageInfo: PageInfo
  ) {
    /**
     * Writes __typename, then the edges list, then pageInfo, in RESPONSE_FIELDS index order.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // When edges itself is null, value is null and forEach is skipped. A null item inside the
      // list passes a null marshaller to writeObject.
      writer.writeList(RESPONSE_FIELDS[1], edges) { value, listItemWriter ->
        value?.forEach { value ->
        listItemWriter.writeObject(value?.marshaller())
        }
      }
      writer.writeObject(RESPONSE_FIELDS[2], pageInfo.marshaller())
    }


    /**
     * Drops null edges and keeps the order of the rest: [e1, null, e2] gives [e1, e2]. A null
     * edges list gives null, not an empty list.
     */
    fun edgesFilterNotNull(): List<Edge>? = edges?.filterNotNull()


    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("edges", "edges", null, true, null),
        ResponseField.forObject("pageInfo", "pageInfo", null, false, null)
      )


      operator fun invoke(reader: ResponseReader): CommsCenterPreviews {
        // Only __typename and pageInfo are required here; edges may be null.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Each list item is read as an Edge object, and a null item stays null in the resulting
        // list.
        val edges = reader.readList<Edge>(RESPONSE_FIELDS[1]) { reader ->
          reader.readObject<Edge> { reader ->
            Edge.invoke(reader)
          }
        }
        // The !! throws when pageInfo is missing or null, matching its non-optional declaration.
        val pageInfo = reader.readObject<PageInfo>(RESPONSE_FIELDS[2]) { reader ->
          PageInfo.invoke(reader)
        }!!
        return CommsCenterPreviews(__typename, edges, pageInfo)
      }

      fun Mapper(): ResponseFieldMapper<CommsCenterPreviews> = ResponseFieldMapper { reader ->
        CommsCenterPreviews.invoke(reader)
      }
    }
  }

  /**
   * Pagination properties
   */
  data class PageInfo(
    val __typename: String = "PageInfo",
    val endCursor: String?,
    val hasNextPage: Boolean
  ) {
    /**
     * Writes endCursor even when it is null; hasNextPage is always a concrete Boolean.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], endCursor)
      writer.writeBoolean(RESPONSE_FIELDS[2], hasNextPage)
    }


    companion object {
      /**
       * endCursor is optional and hasNextPage is required. In the first/after pattern this query
       * follows, a new query can pass endCursor, wrapped in an Input, as after to ask for the next
       * page.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("endCursor", "endCursor", null, true, null),
        ResponseField.forBoolean("hasNextPage", "hasNextPage", null, false, null)
      )


      operator fun invoke(reader: ResponseReader): PageInfo {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val endCursor = reader.readString(RESPONSE_FIELDS[1])
        // The !! throws when hasNextPage is missing or null.
        val hasNextPage = reader.readBoolean(RESPONSE_FIELDS[2])!!
        return PageInfo(__typename, endCursor, hasNextPage)
      }

      fun Mapper(): ResponseFieldMapper<PageInfo> = ResponseFieldMapper { reader ->
        PageInfo.invoke(reader)
      }
    }
  }

  /**
   * One edge of the previews connection: a cursor and its preview
   */
  data class Edge(
    val __typename: String = "CommsCenterPreviewEdge",
    val cursor: String?,
    val node: Node?
  ) {
    /**
     * Writes cursor and node even when they are null; node's marshaller is null in that case.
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
       * Only __typename can throw here. A null cursor or node gives an Edge with that field null.
       */
      operator fun invoke(reader: ResponseReader): Edge {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val cursor = reader.readString(RESPONSE_FIELDS[1])
        val node = reader.readObject<Node>(RESPONSE_FIELDS[2]) { reader ->
          Node.invoke(reader)
        }
        return Edge(__typename, cursor, node)
      }

      fun Mapper(): ResponseFieldMapper<Edge> = ResponseFieldMapper { reader ->
        Edge.invoke(reader)
      }
    }
  }

  /**
   * A message preview
   *
   * @param createdBy Details of the entity's creation
   * @param lastUpdatedBy Details of the entity's last update
   * @param bodyTruncated Truncated message body
   */
  data class Node(
    val __typename: String = "CommsCenterPreview",
    val createdBy: CreatedBy?,
    val isRead: Boolean?,
    val id: Int?,
    val lastUpdatedBy: LastUpdatedBy?,
    val pinned: Boolean?,
    val serviceId: Int?,
    val bodyTruncated: String?,
    val title: String?
  ) {
    /**
     * Each write uses the same index as the read in invoke; the indices must stay aligned with
     * RESPONSE_FIELDS.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], createdBy?.marshaller())
      writer.writeBoolean(RESPONSE_FIELDS[2], isRead)
      writer.writeInt(RESPONSE_FIELDS[3], id)
      writer.writeObject(RESPONSE_FIELDS[4], lastUpdatedBy?.marshaller())
      writer.writeBoolean(RESPONSE_FIELDS[5], pinned)
      writer.writeInt(RESPONSE_FIELDS[6], serviceId)
      writer.writeString(RESPONSE_FIELDS[7], bodyTruncated)
      writer.writeString(RESPONSE_FIELDS[8], title)
    }


    companion object {
      /**
       * The array order fixes the indices used by both marshaller and invoke; for example, id is
       * RESPONSE_FIELDS[3] and is read with readInt. Inserting a field shifts every later index in
       * both methods.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("createdBy", "createdBy", null, true, null),
        ResponseField.forBoolean("isRead", "isRead", null, true, null),
        ResponseField.forInt("id", "id", null, true, null),
        ResponseField.forObject("lastUpdatedBy", "lastUpdatedBy", null, true, null),
        ResponseField.forBoolean("pinned", "pinned", null, true, null),
        ResponseField.forInt("serviceId", "serviceId", null, true, null),
        ResponseField.forString("bodyTruncated", "bodyTruncated", null, true, null),
        ResponseField.forString("title", "title", null, true, null)
      )


      /**
       * Every field except __typename is nullable, so missing values become null. The two nested
       * objects are read through CreatedBy and LastUpdatedBy.
       */
      operator fun invoke(reader: ResponseReader): Node {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val createdBy = reader.readObject<CreatedBy>(RESPONSE_FIELDS[1]) { reader ->
          CreatedBy.invoke(reader)
        }
        val isRead = reader.readBoolean(RESPONSE_FIELDS[2])
        val id = reader.readInt(RESPONSE_FIELDS[3])
        val lastUpdatedBy = reader.readObject<LastUpdatedBy>(RESPONSE_FIELDS[4]) { reader ->
          LastUpdatedBy.invoke(reader)
        }
        val pinned = reader.readBoolean(RESPONSE_FIELDS[5])
        val serviceId = reader.readInt(RESPONSE_FIELDS[6])
        val bodyTruncated = reader.readString(RESPONSE_FIELDS[7])
        val title = reader.readString(RESPONSE_FIELDS[8])
        // This is a positional constructor call, so the arguments must follow Node's property
        // order, where isRead comes before id.
        return Node(__typename, createdBy, isRead, id, lastUpdatedBy, pinned, serviceId,
            bodyTruncated, title)
      }

      fun Mapper(): ResponseFieldMapper<Node> = ResponseFieldMapper { reader ->
        Node.invoke(reader)
      }
    }
  }

  /**
   * Details of an entity's creation
   *
   * @param author A user who created an entity
   * @param dateTime Time an entity was created
   */
  data class CreatedBy(
    val __typename: String = "UpsertDetails",
    val author: Author?,
    val dateTime: String?
  ) {
    /**
     * Writes author through Author's own marshaller, or a null object when author is null.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], author?.marshaller())
      writer.writeString(RESPONSE_FIELDS[2], dateTime)
    }


    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("author", "author", null, true, null),
        ResponseField.forString("dateTime", "dateTime", null, true, null)
      )


      /**
       * Reads author into Author, while LastUpdatedBy reads into Author1, even though both parents
       * have __typename UpsertDetails.
       */
      operator fun invoke(reader: ResponseReader): CreatedBy {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val author = reader.readObject<Author>(RESPONSE_FIELDS[1]) { reader ->
          Author.invoke(reader)
        }
        val dateTime = reader.readString(RESPONSE_FIELDS[2])
        return CreatedBy(__typename, author, dateTime)
      }

      fun Mapper(): ResponseFieldMapper<CreatedBy> = ResponseFieldMapper { reader ->
        CreatedBy.invoke(reader)
      }
    }
  }

  /**
   * A user who created or updated an entity.
   */
  data class Author(
    val __typename: String = "Author",
    val firstName: String?,
    val id: Int?,
    val image: String?,
    val lastName: String?,
    val userType: String?
  ) {
    /**
     * Writes the fields in this class's own order, which differs from Author1's order.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], firstName)
      writer.writeInt(RESPONSE_FIELDS[2], id)
      writer.writeString(RESPONSE_FIELDS[3], image)
      writer.writeString(RESPONSE_FIELDS[4], lastName)
      writer.writeString(RESPONSE_FIELDS[5], userType)
    }


    companion object {
      /**
       * Holds the same six fields as Author1, but in a different order (firstName first here,
       * userType first there), following each author selection in QUERY_DOCUMENT. The two classes
       * are distinct types and are not interchangeable.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("firstName", "firstName", null, true, null),
        ResponseField.forInt("id", "id", null, true, null),
        ResponseField.forString("image", "image", null, true, null),
        ResponseField.forString("lastName", "lastName", null, true, null),
        ResponseField.forString("userType", "userType", null, true, null)
      )


      operator fun invoke(reader: ResponseReader): Author {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val firstName = reader.readString(RESPONSE_FIELDS[1])
        val id = reader.readInt(RESPONSE_FIELDS[2])
        val image = reader.readString(RESPONSE_FIELDS[3])
        val lastName = reader.readString(RESPONSE_FIELDS[4])
        val userType = reader.readString(RESPONSE_FIELDS[5])
        // This is a positional call in Author's property order; copying it for Author1 without
        // reordering would swap values.
        return Author(__typename, firstName, id, image, lastName, userType)
      }

      fun Mapper(): ResponseFieldMapper<Author> = ResponseFieldMapper { reader ->
        Author.invoke(reader)
      }
    }
  }

  /**
   * Details of an entity's last update
   *
   * @param author A user who updated an entity
   * @param dateTime Time an entity was last updated
   */
  data class LastUpdatedBy(
    val __typename: String = "UpsertDetails",
    val author: Author1?,
    val dateTime: String?
  ) {
    /**
     * Same layout as CreatedBy's marshaller, with an Author1 in place of an Author.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], author?.marshaller())
      writer.writeString(RESPONSE_FIELDS[2], dateTime)
    }


    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("author", "author", null, true, null),
        ResponseField.forString("dateTime", "dateTime", null, true, null)
      )


      operator fun invoke(reader: ResponseReader): LastUpdatedBy {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // author is built by Author1.invoke, matching the lastUpdatedBy selection order.
        val author = reader.readObject<Author1>(RESPONSE_FIELDS[1]) { reader ->
          Author1.invoke(reader)
        }
        val dateTime = reader.readString(RESPONSE_FIELDS[2])
        return LastUpdatedBy(__typename, author, dateTime)
      }

      fun Mapper(): ResponseFieldMapper<LastUpdatedBy> = ResponseFieldMapper { reader ->
        LastUpdatedBy.invoke(reader)
      }
    }
  }

  /**
   * A user who created or updated an entity.
   *
   * @param userType Specific type of a user
   */
  data class Author1(
    val __typename: String = "Author",
    val userType: String?,
    val firstName: String?,
    val id: Int?,
    val lastName: String?,
    val image: String?
  ) {
    /**
     * Writes userType first, following Author1's RESPONSE_FIELDS.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], userType)
      writer.writeString(RESPONSE_FIELDS[2], firstName)
      writer.writeInt(RESPONSE_FIELDS[3], id)
      writer.writeString(RESPONSE_FIELDS[4], lastName)
      writer.writeString(RESPONSE_FIELDS[5], image)
    }


    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("userType", "userType", null, true, null),
        ResponseField.forString("firstName", "firstName", null, true, null),
        ResponseField.forInt("id", "id", null, true, null),
        ResponseField.forString("lastName", "lastName", null, true, null),
        ResponseField.forString("image", "image", null, true, null)
      )


      operator fun invoke(reader: ResponseReader): Author1 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val userType = reader.readString(RESPONSE_FIELDS[1])
        val firstName = reader.readString(RESPONSE_FIELDS[2])
        val id = reader.readInt(RESPONSE_FIELDS[3])
        val lastName = reader.readString(RESPONSE_FIELDS[4])
        val image = reader.readString(RESPONSE_FIELDS[5])
        // Constructor order here starts with userType, unlike Author's.
        return Author1(__typename, userType, firstName, id, lastName, image)
      }

      fun Mapper(): ResponseFieldMapper<Author1> = ResponseFieldMapper { reader ->
        Author1.invoke(reader)
      }
    }
  }

  /**
   * Top of the result tree. A null context gives a Data whose only field is null; no error is
   * raised by this code.
   */
  data class Data(
    val context: Context?
  ) : Operation.Data {
    /**
     * Writes a null object when context is null.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], context?.marshaller())
    }


    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forObject("context", "context", null, true, null)
      )


      operator fun invoke(reader: ResponseReader): Data {
        // Reads only context; everything below it is reached through Context.invoke and the nested
        // invoke calls.
        val context = reader.readObject<Context>(RESPONSE_FIELDS[0]) { reader ->
          Context.invoke(reader)
        }
        return Data(context)
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader ->
        Data.invoke(reader)
      }
    }
  }

  /**
   * Shared type for fragment classes of context; AsParentGuardian implements it.
   */
  interface ContextContext {
    fun marshaller(): ResponseFieldMarshaller
  }

  companion object {
    /**
     * The returned name equals the operation name written in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "CommsCentrePreviewsByServiceId"
    }

    /**
     * ${'$'} writes a literal dollar sign, because a bare $ in a Kotlin raw string starts a
     * template. The text is built once when the companion object is initialized, then trimmed of
     * indentation and minified.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
        query CommsCentrePreviewsByServiceId(${'$'}serviceId: Int!, ${'$'}first: Int!, ${'$'}after: String) {
          context {
            __typename
            ... on ParentGuardian {
              commsCenterPreviews(serviceId: ${'$'}serviceId, first: ${'$'}first, after: ${'$'}after) {
                __typename
                edges {
                  __typename
                  cursor
                  node {
                    __typename
                    createdBy {
                      __typename
                      author {
                        __typename
                        firstName
                        id
                        image
                        lastName
                        userType
                      }
                      dateTime
                    }
                    isRead
                    id
                    lastUpdatedBy {
                      __typename
                      author {
                        __typename
                        userType
                        firstName
                        id
                        lastName
                        image
                      }
                      dateTime
                    }
                    pinned
                    serviceId
                    bodyTruncated
                    title
                  }
                }
                pageInfo {
                  __typename
                  endCursor
                  hasNextPage
                }
              }
            }
          }
        }
        """.trimIndent()
    )

    /**
     * A compile-time constant that operationId() returns unchanged.
     */
    const val OPERATION_ID: String =
        "5f1ae2237149bcd4b30614a3060b6aa8321ef3abfccd59a9ca9d9a72fae53a4f"
  }

  /**
   * A class-based mapper with the same behavior as AsParentGuardian.Mapper().
   * AsParentGuardian(responseReader) calls the companion invoke operator, because no constructor
   * takes a ResponseReader.
   */
  class AsParentGuardianMapper : ResponseFieldMapper<CommsCentrePreviewsByServiceIdQuery.AsParentGuardian> {
    public override fun map(responseReader: ResponseReader):
        CommsCentrePreviewsByServiceIdQuery.AsParentGuardian =
        CommsCentrePreviewsByServiceIdQuery.AsParentGuardian(responseReader)
  }

  /**
   * Same pattern for Context: the call resolves to Context's companion invoke, so it reads
   * __typename and the ParentGuardian fragment.
   */
  class ContextMapper : ResponseFieldMapper<CommsCentrePreviewsByServiceIdQuery.Context> {
    public override fun map(responseReader: ResponseReader): CommsCentrePreviewsByServiceIdQuery.Context =
        CommsCentrePreviewsByServiceIdQuery.Context(responseReader)
  }
}
