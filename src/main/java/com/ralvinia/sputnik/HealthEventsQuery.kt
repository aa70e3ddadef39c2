/*
 * Describes one GraphQL query for a parent guardian's health events between two dates, with an
 * optional page size, child key and category filter, and turns its response into nested immutable
 * Kotlin data classes. A request is built by composeRequestBody from the minified document and the
 * variables object. Parsing runs from the parse overloads through SimpleOperationResponseParser
 * into responseFieldMapper, which calls Data, then ParentGuardian, HealthEvents, PageInfo, Edge,
 * Node, Child and Contributor in turn. Each nested class keeps a private RESPONSE_FIELDS array
 * whose indexes its reader and marshaller share, so both must change together.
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
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.ralvinia.sputnik.type.CustomType
import com.ralvinia.sputnik.type.HealthEventAction
import com.ralvinia.sputnik.type.HealthEventCategory
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import com.apollographql.apollo.api.internal.ResponseWriter

/**
 * The two dates are required and typed Any; they are sent through the DATE custom type adapter, so
 * their Kotlin type must be one that adapter accepts. The optional inputs default to
 * Input.absent(), which leaves them out of both the variable map and the request body, while a
 * defined Input holding null is still included with a null value.
 */
data class HealthEventsQuery(
  val startDate: Any,
  val endDate: Any,
  val firstPages: Input<Int> = Input.absent(),
  val childFkey: Input<String> = Input.absent(),
  val categories: Input<List<HealthEventCategory>> = Input.absent()
) : Query<HealthEventsQuery.Data, HealthEventsQuery.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Returns the single variables object built with this instance, so its map and marshaller always
   * reflect the constructor values.
   */
  override fun variables(): Operation.Variables = variables

  /**
   * Core parse path: the other three overloads all end here, and SimpleOperationResponseParser
   * uses this query's responseFieldMapper to build Data and the adapters to convert the DATE and
   * JSON scalars.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wraps the bytes in a new okio Buffer so the overload above can read them as a BufferedSource.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Falls back to ScalarTypeAdapters.DEFAULT, so custom scalars are converted only as far as that
   * default set allows.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * Always sends the full query document and never asks for persisted queries; only the adapters
   * used to encode startDate and endDate vary.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose( operation = this, autoPersistQueries = false,
      withQueryDocument = true, scalarTypeAdapters = scalarTypeAdapters )

  /**
   * Same as the overload above with ScalarTypeAdapters.DEFAULT, so the dates are encoded by the
   * default adapters.
   */
  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose( operation = this, autoPersistQueries = false,
      withQueryDocument = true, scalarTypeAdapters = ScalarTypeAdapters.DEFAULT )

  /**
   * The only overload that lets the caller choose whether to request persisted queries or leave
   * the document text out.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose( operation = this, autoPersistQueries =
      autoPersistQueries, withQueryDocument = withQueryDocument, scalarTypeAdapters =
      scalarTypeAdapters )

  /**
   * Data is already the result type, so no wrapping is needed and null passes straight through.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Entry point of the read chain: Data.invoke reads parentGuardian, which in turn reads each
   * nested level.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
      reader -> Data.invoke(reader)
  }

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
      override fun valueMap(): Map<String, Any?> {
          // Keys are the variable names used in QUERY_DOCUMENT and the dates are always present.
          // Example: with only a defined firstPages of 20, the map holds startDate, endDate and
          // firstPages = 20, with no childFkey or categories key.
          val result = mutableMapOf<String, Any?>()
          result["startDate"] = startDate
          result["endDate"] = endDate
          if (firstPages.defined) {
            result["firstPages"] = firstPages.value
          }
          if (childFkey.defined) {
            result["childFkey"] = childFkey.value
          }
          if (categories.defined) {
            result["categories"] = categories.value
          }
          return result
      }

      // Writes the same variables as valueMap into the request body; the dates go through the DATE
      // custom type so the configured adapter decides their wire form, and optional inputs are
      // written only when defined.
      override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke {
          writer ->
          writer.writeCustom("startDate", CustomType.DATE, startDate)
          writer.writeCustom("endDate", CustomType.DATE, endDate)
          if (firstPages.defined) {
            writer.writeInt("firstPages", firstPages.value)
          }
          if (childFkey.defined) {
            writer.writeString("childFkey", childFkey.value)
          }
          if (categories.defined) {
            // Each enum is written as its rawValue string; a defined but null list passes null to
            // writeList instead of a ListWriter.
            writer.writeList("categories", categories.value?.let { value ->
                InputFieldWriter.ListWriter { listItemWriter ->
                    value.forEach { value -> listItemWriter.writeString(value.rawValue) }
                }
            })
          }
      }
  }

  /**
   * Top object of the response; healthEvents is nullable, so a null connection from the server is
   * kept as null instead of failing the parse.
   */
  data class ParentGuardian(
    val __typename: String = "ParentGuardian",
    val healthEvents: HealthEvents?
  ) {
    /**
     * Writes the fields back in RESPONSE_FIELDS order; a null healthEvents is written as a null
     * object.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
      writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], healthEvents?.marshaller())
    }

    companion object {
      /**
       * Index 0 is __typename and index 1 healthEvents. The arguments map mirrors the healthEvents
       * arguments in QUERY_DOCUMENT, each a Variable entry naming a key of the variables map, with
       * dateRange a nested object whose first and last come from startDate and endDate.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("healthEvents", "healthEvents", mapOf<String, Any>(
            "dateRange" to mapOf<String, Any>(
                "first" to mapOf<String, Any>(
                    "kind" to "Variable",
                    "variableName" to "startDate"
                ),
                "last" to mapOf<String, Any>(
                    "kind" to "Variable",
                    "variableName" to "endDate"
                )
            ),
            "first" to mapOf<String, Any>(
                "kind" to "Variable",
                "variableName" to "firstPages"
            ),
            "childFkey" to mapOf<String, Any>(
                "kind" to "Variable",
                "variableName" to "childFkey"
            ),
            "categories" to mapOf<String, Any>(
                "kind" to "Variable",
                "variableName" to "categories"
            )
        ), true, null)
      )

      operator fun invoke(reader: ResponseReader): ParentGuardian = reader.run {
        // __typename is declared non-null, so the !! throws a NullPointerException if the response
        // carries null for it.
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // readObject calls the nested reader only when the field holds an object; a null field
        // yields null.
        val healthEvents = readObject<HealthEvents>(RESPONSE_FIELDS[1]) { reader ->
            HealthEvents.invoke(reader)
        }

        ParentGuardian(
          __typename = __typename,
          healthEvents = healthEvents
        )
      }

      /**
       * Wraps invoke for callers that need a ResponseFieldMapper instead of the operator function;
       * every nested class repeats this pattern.
       */
      fun Mapper(): ResponseFieldMapper<ParentGuardian> = ResponseFieldMapper.invoke { reader ->
          ParentGuardian.invoke(reader)
      }
    }
  }

  /**
   * The connection holding one page of events: pageInfo is required, while both the edges list and
   * each of its entries may be null.
   */
  data class HealthEvents(
    val __typename: String = "HealthEventConnection",
    val pageInfo: PageInfo,
    val edges: List<Edge?>?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
      writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], pageInfo.marshaller())
      // A null edges list makes the lambda write no items, and a null entry is written as a null
      // object so list positions are kept.
      writer.writeList(RESPONSE_FIELDS[2], edges) { value, listItemWriter -> value?.forEach { value
          -> listItemWriter.writeObject(value?.marshaller()) } }
    }

    /**
     * Drops null entries but keeps a null list as null; for example edges [e1, null, e2] gives
     * [e1, e2].
     */
    fun edgesFilterNotNull(): List<Edge>? =  this.edges?.filterNotNull()

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("pageInfo", "pageInfo", null, false, null),
        ResponseField.forList("edges", "edges", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): HealthEvents = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // pageInfo is non-null, so the trailing !! turns a null pageInfo into a
        // NullPointerException during parsing.
        val pageInfo = readObject<PageInfo>(RESPONSE_FIELDS[1]) { reader ->
            PageInfo.invoke(reader)
        }!!

        // Each list item is read as an object through Edge.invoke; a null item stays null in the
        // resulting list.
        val edges = readList<Edge>(RESPONSE_FIELDS[2]) { reader -> reader.readObject<Edge> {
            reader ->
            Edge.invoke(reader)
        }
        }

        HealthEvents(
          __typename = __typename,
          pageInfo = pageInfo,
          edges = edges
        )
      }

      fun Mapper(): ResponseFieldMapper<HealthEvents> = ResponseFieldMapper.invoke { reader ->
          HealthEvents.invoke(reader)
      }
    }
  }

  /**
   * Root of the parsed response and the value the parse methods return; parentGuardian is
   * nullable.
   */
  data class Data(
    val parentGuardian: ParentGuardian?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
        writer ->
        writer.writeObject(RESPONSE_FIELDS[0], parentGuardian?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forObject("parentGuardian", "parentGuardian", null, true, null)
      )

      /**
       * Reads the single root field and hands its object to ParentGuardian.invoke, starting the
       * descent through every nested class.
       */
      operator fun invoke(reader: ResponseReader): Data = reader.run {
        val parentGuardian = readObject<ParentGuardian>(RESPONSE_FIELDS[0]) { reader ->
            ParentGuardian.invoke(reader)
        }

        Data(
          parentGuardian = parentGuardian
        )
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { reader -> Data.invoke(
          reader) }
    }
  }

  /**
   * Pagination state of the connection; hasNextPage is required while endCursor may be null.
   */
  data class PageInfo(
    val __typename: String = "PageInfo",
    val hasNextPage: Boolean,
    val endCursor: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
      writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeBoolean(RESPONSE_FIELDS[1], hasNextPage)
      writer.writeString(RESPONSE_FIELDS[2], endCursor)
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forBoolean("hasNextPage", "hasNextPage", null, false, null),
        ResponseField.forString("endCursor", "endCursor", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): PageInfo = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // hasNextPage is declared non-null, so a null value throws here rather than defaulting to
        // false.
        val hasNextPage = readBoolean(RESPONSE_FIELDS[1])!!
        val endCursor = readString(RESPONSE_FIELDS[2])

        PageInfo(
          __typename = __typename,
          hasNextPage = hasNextPage,
          endCursor = endCursor
        )
      }

      fun Mapper(): ResponseFieldMapper<PageInfo> = ResponseFieldMapper.invoke { reader ->
          PageInfo.invoke(reader)
      }
    }
  }

  /**
   * Wraps one event node, which may be null.
   */
  data class Edge(
    val __typename: String = "HealthEventEdge",
    val node: Node?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
      writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], node?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("node", "node", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Edge = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val node = readObject<Node>(RESPONSE_FIELDS[1]) { reader -> Node.invoke(reader) }

        Edge(
          __typename = __typename,
          node = node
        )
      }

      fun Mapper(): ResponseFieldMapper<Edge> = ResponseFieldMapper.invoke { reader -> Edge.invoke(
          reader) }
    }
  }

  /**
   * One health event; every field besides __typename is nullable, so the server may send null for
   * any of them without failing the parse.
   */
  data class Node(
    val __typename: String = "HealthEvent",
    val id: Int?,
    val category: HealthEventCategory?,
    val action: HealthEventAction?,
    val note: String?,
    val eventDate: Any?,
    val eventTime: String?,
    val details: Any?,
    val child: Child?,
    val contributors: List<Contributor?>?
  ) {
    /**
     * Enums are written as their rawValue strings and the two custom scalars through writeCustom,
     * mirroring how invoke reads them.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
      writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], id)
      writer.writeString(RESPONSE_FIELDS[2], category?.rawValue)
      writer.writeString(RESPONSE_FIELDS[3], action?.rawValue)
      writer.writeString(RESPONSE_FIELDS[4], note)
      // The cast holds because index 5 was built with forCustomType, as was index 7 below;
      // reordering RESPONSE_FIELDS would make it fail with a ClassCastException.
      writer.writeCustom(RESPONSE_FIELDS[5] as ResponseField.CustomTypeField, eventDate)
      writer.writeString(RESPONSE_FIELDS[6], eventTime)
      writer.writeCustom(RESPONSE_FIELDS[7] as ResponseField.CustomTypeField, details)
      writer.writeObject(RESPONSE_FIELDS[8], child?.marshaller())
      writer.writeList(RESPONSE_FIELDS[9], contributors) { value, listItemWriter ->
          value?.forEach { value -> listItemWriter.writeObject(value?.marshaller()) } }
    }

    /**
     * Same rule as edgesFilterNotNull: null entries are dropped and a null list stays null.
     */
    fun contributorsFilterNotNull(): List<Contributor>? =  this.contributors?.filterNotNull()

    companion object {
      // Indexes 0 to 9 are used positionally by both invoke and marshaller; index 5 is a DATE and
      // index 7 a JSON custom type, converted by the adapters passed to parse.
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, true, null),
        ResponseField.forEnum("category", "category", null, true, null),
        ResponseField.forEnum("action", "action", null, true, null),
        ResponseField.forString("note", "note", null, true, null),
        ResponseField.forCustomType("eventDate", "eventDate", null, true, CustomType.DATE, null),
        ResponseField.forString("eventTime", "eventTime", null, true, null),
        ResponseField.forCustomType("details", "details", null, true, CustomType.JSON, null),
        ResponseField.forObject("child", "child", null, true, null),
        ResponseField.forList("contributors", "contributors", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Node = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val id = readInt(RESPONSE_FIELDS[1])
        // The server sends enums as strings; a null string stays null and any other string is
        // handed to safeValueOf.
        val category = readString(RESPONSE_FIELDS[2])?.let { HealthEventCategory.safeValueOf(it) }
        val action = readString(RESPONSE_FIELDS[3])?.let { HealthEventAction.safeValueOf(it) }
        val note = readString(RESPONSE_FIELDS[4])
        // Typed Any because the value's Kotlin type depends on the adapter registered for DATE;
        // details below does the same for JSON.
        val eventDate = readCustomType<Any>(RESPONSE_FIELDS[5] as ResponseField.CustomTypeField)
        val eventTime = readString(RESPONSE_FIELDS[6])
        val details = readCustomType<Any>(RESPONSE_FIELDS[7] as ResponseField.CustomTypeField)
        val child = readObject<Child>(RESPONSE_FIELDS[8]) { reader -> Child.invoke(reader) }

        // Reads each contributor object through Contributor.invoke, which reads the fragment from
        // that same object.
        val contributors = readList<Contributor>(RESPONSE_FIELDS[9]) { reader ->
            reader.readObject<Contributor> { reader ->
            Contributor.invoke(reader)
            }
        }

        Node(
          __typename = __typename,
          id = id,
          category = category,
          action = action,
          note = note,
          eventDate = eventDate,
          eventTime = eventTime,
          details = details,
          child = child,
          contributors = contributors
        )
      }

      fun Mapper(): ResponseFieldMapper<Node> = ResponseFieldMapper.invoke { reader ->
          Node.invoke(reader) }
    }
  }

  /**
   * The child an event refers to, reduced to its fkey, which may be null.
   */
  data class Child(
    val __typename: String = "SimpleChild",
    val fkey: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
      writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], fkey)
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("fkey", "fkey", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Child = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val fkey = readString(RESPONSE_FIELDS[1])

        Child(
          __typename = __typename,
          fkey = fkey
        )
      }

      fun Mapper(): ResponseFieldMapper<Child> = ResponseFieldMapper.invoke { reader ->
          Child.invoke(reader) }
    }
  }

  /**
   * Holds its data only through Fragments, which delegates to the contributor fragment class;
   * __typename is read separately first.
   */
  data class Contributor(
    val __typename: String = "ChildEventContributor",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
      writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // Fragment fields are written into the same writer as __typename, not as a nested object.
      fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Uses one reader for both __typename and the fragment, so the fragment's fields are read
       * from the contributor object itself.
       */
      operator fun invoke(reader: ResponseReader): Contributor {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments.invoke(reader)

        return Contributor(
          __typename = __typename,
          fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<Contributor> = ResponseFieldMapper.invoke { reader ->
          Contributor.invoke(reader) }
    }

    /**
     * Carries the contributor fragment read from the same object; the field is non-null.
     */
    data class Fragments(
      val contributor: com.ralvinia.sputnik.fragment.Contributor
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
        writer ->
        writer.writeFragment(contributor.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          // The trailing !! makes parsing throw if readFragment returns null for this object.
          val contributor = readFragment<com.ralvinia.sputnik.fragment.Contributor>(RESPONSE_FIELDS[0]) {
              reader -> com.ralvinia.sputnik.fragment.Contributor.invoke(reader)
          }!!

          Fragments(
            contributor = contributor
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { reader ->
            Fragments.invoke(reader) }
      }
    }
  }

  companion object {
    /**
     * Shared by every instance and returned by operationId(); it is a fixed string, not computed
     * from QUERY_DOCUMENT at runtime.
     */
    const val OPERATION_ID: String =
        "39b9cdb5e0ed8ed27b527393d4fa0ed2f546ea4ae6427f3db331af60910e1c37"

    /**
     * trimMargin strips each line up to its leading bar and minify then compacts the text once,
     * when the companion is initialised; each ${'$'} template yields a literal dollar sign for a
     * GraphQL variable. The contributor fragment sits in the same string because the contributors
     * selection spreads it, so both are sent together.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          |query HealthEvents(${'$'}startDate: Date!, ${'$'}endDate: Date!, ${'$'}firstPages: Int, ${'$'}childFkey: String, ${'$'}categories: [HealthEventCategory!]) {
          |  parentGuardian {
          |    __typename
          |    healthEvents(dateRange: {first: ${'$'}startDate, last: ${'$'}endDate}, first: ${'$'}firstPages, childFkey:  ${'$'}childFkey, categories: ${'$'}categories) {
          |      __typename
          |      pageInfo {
          |        __typename
          |        hasNextPage
          |        endCursor
          |      }
          |      edges {
          |        __typename
          |        node {
          |          __typename
          |          id
          |          category
          |          action
          |          note
          |          eventDate
          |          eventTime
          |          details
          |          child {
          |            __typename
          |            fkey
          |          }
          |          contributors {
          |            __typename
          |            ...contributor
          |          }
          |        }
          |      }
          |    }
          |  }
          |}
          |fragment contributor on ChildEventContributor {
          |  __typename
          |  firstName
          |  lastName
          |  action
          |  at
          |  userType
          |  userFkey
          |  userRef
          |}""".trimMargin()
        )

    /**
     * Must match the query name inside QUERY_DOCUMENT, since both identify the same operation to
     * the server.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
        override fun name(): String = "HealthEvents"
    }
  }

  /**
   * Each Mapper class here and below adapts one companion invoke to ResponseFieldMapper<Any>, so
   * callers get the typed object back as Any and must cast it.
   */
  class ChildMapper : ResponseFieldMapper<Any> {
      override fun map(reader: ResponseReader): Any {
          return HealthEventsQuery.Child.invoke(reader)
      }
  }

  /**
   * Reader objects like this one expose the same invoke as a plain Kotlin function value, for use
   * where a lambda is expected.
   */
  internal object ChildReader : Function1<ResponseReader, HealthEventsQuery.Child> {
      override operator fun invoke(reader: ResponseReader): HealthEventsQuery.Child {
          return HealthEventsQuery.Child.invoke(reader)
      }
  }

  class ContributorFragmentsMapper : ResponseFieldMapper<Any> {
      override fun map(reader: ResponseReader): Any {
          return HealthEventsQuery.Contributor.Fragments.invoke(reader)
      }
  }

  class ContributorMapper : ResponseFieldMapper<Any> {
      override fun map(reader: ResponseReader): Any {
          return HealthEventsQuery.Contributor.invoke(reader)
      }
  }

  internal object ContributorReader : Function1<ResponseReader, HealthEventsQuery.Contributor> {
      override operator fun invoke(reader: ResponseReader): HealthEventsQuery.Contributor {
          return HealthEventsQuery.Contributor.invoke(reader)
      }
  }

  /**
   * DataMapper and DataResponseMapper both call Data.invoke, so either yields the same root
   * object.
   */
  class DataMapper : ResponseFieldMapper<Any> {
      override fun map(reader: ResponseReader): Any {
          return HealthEventsQuery.Data.invoke(reader)
      }
  }

  class DataResponseMapper : ResponseFieldMapper<Any> {
      override fun map(reader: ResponseReader): Any {
          return HealthEventsQuery.Data.invoke(reader)
      }
  }

  class EdgeMapper : ResponseFieldMapper<Any> {
      override fun map(reader: ResponseReader): Any {
          return HealthEventsQuery.Edge.invoke(reader)
      }
  }

  internal object EdgeReader : Function1<ResponseReader, HealthEventsQuery.Edge> {
      override operator fun invoke(reader: ResponseReader): HealthEventsQuery.Edge {
          return HealthEventsQuery.Edge.invoke(reader)
      }
  }

  /**
   * The contributors lambda of Node.marshaller as a reusable object: a null list writes nothing
   * and a null entry is written as a null object.
   */
  internal object NodeContributorsWriter : Function2<List<HealthEventsQuery.Contributor?>?, ResponseWriter.ListItemWriter, Unit> {
      override operator fun invoke(`value`: List<HealthEventsQuery.Contributor?>?, listItemWriter: ResponseWriter.ListItemWriter) {
          if (`value` != null) {
              for (item in `value`) {
                  listItemWriter.writeObject(item?.marshaller())
              }
          }
      }
  }

  class NodeMapper : ResponseFieldMapper<Any> {
      override fun map(reader: ResponseReader): Any {
          return HealthEventsQuery.Node.invoke(reader)
      }
  }

  internal object NodeReader : Function1<ResponseReader, HealthEventsQuery.Node> {
      override operator fun invoke(reader: ResponseReader): HealthEventsQuery.Node {
          return HealthEventsQuery.Node.invoke(reader)
      }
  }

  class PageInfoMapper : ResponseFieldMapper<Any> {
      override fun map(reader: ResponseReader): Any {
          return HealthEventsQuery.PageInfo.invoke(reader)
      }
  }

  internal object PageInfoReader : Function1<ResponseReader, HealthEventsQuery.PageInfo> {
      override operator fun invoke(reader: ResponseReader): HealthEventsQuery.PageInfo {
          return HealthEventsQuery.PageInfo.invoke(reader)
      }
  }

  class ParentGuardianMapper : ResponseFieldMapper<Any> {
      override fun map(reader: ResponseReader): Any {
          return HealthEventsQuery.ParentGuardian.invoke(reader)
      }
  }

  internal object ParentGuardianReader : Function1<ResponseReader, HealthEventsQuery.ParentGuardian> {
      override operator fun invoke(reader: ResponseReader): HealthEventsQuery.ParentGuardian {
          return HealthEventsQuery.ParentGuardian.invoke(reader)
      }
  }

  /**
   * Writes the dates and optional inputs from the query passed in, with the same defined checks as
   * the marshaller of the variables object; when categories is defined but null, null is passed to
   * writeList.
   */
  class VariablesMarshaller(private val query: HealthEventsQuery) : InputFieldMarshaller {
      override fun marshal(writer: InputFieldWriter) {
          writer.writeCustom("startDate", CustomType.DATE, query.startDate)
          writer.writeCustom("endDate", CustomType.DATE, query.endDate)
          if (query.firstPages.defined) {
              writer.writeInt("firstPages", query.firstPages.value)
          }
          if (query.childFkey.defined) {
              writer.writeString("childFkey", query.childFkey.value)
          }
          if (query.categories.defined) {
              writer.writeList("categories", query.categories.value?.let { CategoriesWriter(it) })
          }
      }
  }
}
