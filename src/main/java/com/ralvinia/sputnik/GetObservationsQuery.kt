/*
 * Defines a GraphQL query that fetches one page of observations under the parentGuardian field,
 * and the Kotlin types its response is read into. A caller builds GetObservationsQuery with an
 * optional page size, sort order and cursor. variables() exposes just the inputs marked defined,
 * and composeRequestBody sends them with the minified QUERY_DOCUMENT. Parsing goes through
 * SimpleOperationResponseParser, which calls responseFieldMapper to build Data, then
 * ParentGuardian, Observations, Edge and Node. Each type reads its fields by index from its own
 * RESPONSE_FIELDS array and writes them back in the same order in its marshaller, so an array, its
 * invoke reader and its marshaller must always change together.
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
import com.ralvinia.sputnik.fragment.DocumentComment
import com.ralvinia.sputnik.fragment.ObservationContributor
import com.ralvinia.sputnik.type.CustomType
import com.ralvinia.sputnik.type.SortBy
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import com.apollographql.apollo.api.internal.ResponseWriter
import java.io.IOException

/**
 * Every input defaults to Input.absent(), so a bare GetObservationsQuery() produces an empty
 * variables map. An input marked defined but holding null is still sent, as an explicit null.
 * Because this is a data class, two queries with equal inputs are equal; the variables object
 * below is a body property and takes no part in equals or copy.
 */
data class GetObservationsQuery(
  val firstPages: Input<Int> = Input.absent(),
  val sortBy: Input<List<SortBy>> = Input.absent(),
  val after: Input<String> = Input.absent()
) : Query<GetObservationsQuery.Data, GetObservationsQuery.Data, Operation.Variables> {
  // Only inputs that were explicitly defined are sent with the request
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Builds a new map on each call and reads the query's current inputs, so nothing is cached.
    // For example, with firstPages defined as 20 and the other two absent, the result is
    // {firstPages=20}. The keys must match the $-variable names declared in QUERY_DOCUMENT,
    // because the server binds them by name.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      // Absent inputs are skipped entirely rather than mapped to null; a defined null still
      // produces a key with a null value.
      if (this@GetObservationsQuery.firstPages.defined) {
        this["firstPages"] = this@GetObservationsQuery.firstPages.value
      }
      if (this@GetObservationsQuery.sortBy.defined) {
        this["sortBy"] = this@GetObservationsQuery.sortBy.value
      }
      if (this@GetObservationsQuery.after.defined) {
        this["after"] = this@GetObservationsQuery.after.value
      }
    }

    // Writes the same three inputs into the request body and applies the same defined checks as
    // valueMap, so the two must be kept in step when an input is added or renamed.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
      if (this@GetObservationsQuery.firstPages.defined) {
        // writeInt accepts a nullable Int, so a defined null is written as a JSON null rather than
        // being skipped.
        writer.writeInt("firstPages", this@GetObservationsQuery.firstPages.value)
      }
      if (this@GetObservationsQuery.sortBy.defined) {
        // A defined but null list makes let return null, so writeList receives no ListWriter and
        // writes null. Otherwise, each SortBy item is written as a nested input object through its
        // own marshaller.
        writer.writeList("sortBy", this@GetObservationsQuery.sortBy.value?.let { value ->
          object : InputFieldWriter.ListWriter {
            override fun write(listItemWriter: InputFieldWriter.ListItemWriter) {
              // The list type is List<SortBy>, so items are never null here. This matches the
              // [SortBy!] declaration in the query text.
              value.forEach { item ->
                listItemWriter.writeObject(item.marshaller())
              }
            }
          }
        })
      }
      if (this@GetObservationsQuery.after.defined) {
        // The cursor string is written as is. A defined null is sent as null.
        writer.writeString("after", this@GetObservationsQuery.after.value)
      }
    }
  }

  /**
   * Returns the companion's string, which is minified once when the companion initializes, not on
   * every call.
   */
  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Returns the single variables instance held by this query. It reads the constructor inputs each
   * time it is used.
   */
  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * This mapper is the entry point the parser calls on the response's data object. All nested
   * reading fans out from Data.invoke.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader ->
    Data.invoke(reader)
  }

  /**
   * The raw and wrapped data types are both Data, so no conversion is needed and null passes
   * through.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Delegates to the library parser, which reads the response envelope and hands the data object
   * to responseFieldMapper. The adapters supplied here decide how custom scalars such as the
   * SIGNEDMEDIA and ASSETURL fields are converted.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into an okio Buffer so the BufferedSource overload does all the work.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
      = parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Uses the default adapters. Pass adapters explicitly if Child.image, Medium.url,
   * Medium.thumbUrl or Feeling.url must come back as a specific type instead of the default
   * conversion.
   */
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> =
      parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Always embeds the full query text and never relies on a persisted id, whatever adapters are
   * passed.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
          operation = this,
          autoPersistQueries = false,
          withQueryDocument = true,
          scalarTypeAdapters = scalarTypeAdapters
      )

  /**
   * Same as the overload above, but fixed to ScalarTypeAdapters.DEFAULT for converting variable
   * values.
   */
  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(
          operation = this,
          autoPersistQueries = false,
          withQueryDocument = true,
          scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
      )

  /**
   * The only overload that lets the caller choose. For example, with autoPersistQueries true and
   * withQueryDocument false, the body can carry operationId() without the document text.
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
   * Returns the constant OPERATION_ID, which identifies this operation when queries are persisted.
   */
  override fun operationId(): String = OPERATION_ID

  /**
   * Root of the parsed response. parentGuardian is nullable because its field is declared
   * nullable, so a null parentGuardian in the response yields Data(null) rather than a failure.
   */
  data class Data(
    val parentGuardian: ParentGuardian?
  ) : Operation.Data {
    /**
     * Writes parentGuardian under RESPONSE_FIELDS[0], or writes null when it is absent. This
     * mirrors what invoke reads.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], parentGuardian?.marshaller())
    }

    companion object {
      /**
       * The true argument marks parentGuardian as nullable. Both invoke and marshaller address
       * this entry as index 0.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("parentGuardian", "parentGuardian", null, true, null)
       	)

      /**
       * readObject invokes the nested reader only when the field holds an object. A null field
       * returns null without calling ParentGuardian.invoke.
       */
      operator fun invoke(reader: ResponseReader): Data = reader.run {
        val parentGuardian = readObject<ParentGuardian>(RESPONSE_FIELDS[0]) { reader ->
          ParentGuardian.invoke(reader)
        }

        Data(parentGuardian)
      }

      /**
       * Gives the same result as the query's responseFieldMapper; both delegate to invoke.
       */
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader ->
        Data.invoke(reader)
      }
    }
  }

  /**
   * The default __typename only applies when the class is built by hand; invoke always passes the
   * value read from the response.
   */
  data class ParentGuardian(
    val __typename: String = "ParentGuardian",
    val observations: Observations?
  ) {
    /**
     * Writes __typename first and observations second, matching the RESPONSE_FIELDS order that
     * invoke reads.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], observations?.marshaller())
    }

    companion object {
      /**
       * The arguments map binds each field argument to a query variable by name. For example, the
       * server's first argument takes the value of $firstPages, so renaming a key in valueMap
       * without updating these maps breaks that binding.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("observations", "observations", mapOf<String, Any>(
            "first" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "firstPages"
            ),
            "sortBy" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "sortBy"
            ),
            "after" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "after"
            )
          ), true, null)
       	)

      operator fun invoke(reader: ResponseReader): ParentGuardian = reader.run {
        // __typename is declared non-nullable, so a missing value fails the whole parse here with
        // a NullPointerException.
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // Observations is nullable; a null field leaves observations null instead of failing.
        val observations = readObject<Observations>(RESPONSE_FIELDS[1]) { reader ->
          Observations.invoke(reader)
        }

        ParentGuardian(__typename, observations)
      }

      fun Mapper(): ResponseFieldMapper<ParentGuardian> = ResponseFieldMapper { reader ->
        ParentGuardian.invoke(reader)
      }
    }
  }

  /**
   * One page of results: pageInfo is mandatory, while edges and each edge may be null in the type.
   */
  data class Observations(
    val __typename: String = "ObservationConnection",
    val pageInfo: PageInfo,
    val edges: List<Edge?>?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // pageInfo is non-null in this class, so no null check is needed before calling its
      // marshaller.
      writer.writeObject(RESPONSE_FIELDS[1], pageInfo.marshaller())
      // A null edges list writes null. Inside a list, a null edge is written as a null object, so
      // nulls are kept in position.
      writer.writeList(RESPONSE_FIELDS[2], edges) { value, listItemWriter ->
        value?.forEach { listItem ->
          listItemWriter.writeObject(listItem?.marshaller())
        }
      }
    }

    /**
     * Returns null when edges is null; otherwise it returns a new list without null entries. For
     * example, [e1, null, e2] becomes [e1, e2].
     */
    fun edgesFilterNotNull(): List<Edge>? = edges?.filterNotNull()

    companion object {
      // edges is declared with forList and nullable, while pageInfo is declared non-nullable; the
      // readers below enforce these flags with !!.
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("pageInfo", "pageInfo", null, false, null),
          ResponseField.forList("edges", "edges", null, true, null)
       	)

      operator fun invoke(reader: ResponseReader): Observations = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // A missing pageInfo throws here, which matches its non-nullable constructor parameter.
        val pageInfo = readObject<PageInfo>(RESPONSE_FIELDS[1]) { reader ->
          PageInfo.invoke(reader)
        }!!

        // readList calls the lambda once for each element, in order, and returns null when the
        // list itself is null.
        val edges = readList<Edge>(RESPONSE_FIELDS[2]) { reader ->
          val result = reader.readObject<Edge> { reader ->
            Edge.invoke(reader)
          }

          // Unlike the lists inside Node, a null item here fails the parse with !!, so a parsed
          // edges list never holds null even though its type allows it.
          result!!
        }

        Observations(__typename, pageInfo, edges)
      }

      fun Mapper(): ResponseFieldMapper<Observations> = ResponseFieldMapper { reader ->
        Observations.invoke(reader)
      }
    }
  }

  /**
   * Paging state for the page: hasNextPage is required, while endCursor may be null.
   */
  data class PageInfo(
    val __typename: String = "PageInfo",
    val hasNextPage: Boolean,
    val endCursor: String?
  ) {
    /**
     * Writes the three fields in the same order as RESPONSE_FIELDS, including a null endCursor.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeBoolean(RESPONSE_FIELDS[1], hasNextPage)
      writer.writeString(RESPONSE_FIELDS[2], endCursor)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forBoolean("hasNextPage", "hasNextPage", null, false, null),
          ResponseField.forString("endCursor", "endCursor", null, true, null)
       	)

      operator fun invoke(reader: ResponseReader): PageInfo = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // hasNextPage is declared non-nullable, so a missing value throws here instead of
        // defaulting to false.
        val hasNextPage = readBoolean(RESPONSE_FIELDS[1])!!
        // endCursor is read without !!, so null passes through to the constructor.
        val endCursor = readString(RESPONSE_FIELDS[2])

        PageInfo(__typename, hasNextPage, endCursor)
      }

      fun Mapper(): ResponseFieldMapper<PageInfo> = ResponseFieldMapper { reader ->
        PageInfo.invoke(reader)
      }
    }
  }

  /**
   * Wraps one observation. node is nullable, so an edge can exist while its node is null.
   */
  data class Edge(
    val __typename: String = "ObservationEdge",
    val node: Node?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], node?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("node", "node", null, true, null)
       	)

      /**
       * Reads __typename and then node, each by its index. A null node leaves node null.
       */
      operator fun invoke(reader: ResponseReader): Edge = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val node = readObject<Node>(RESPONSE_FIELDS[1]) { reader ->
          Node.invoke(reader)
        }

        Edge(__typename, node)
      }

      fun Mapper(): ResponseFieldMapper<Edge> = ResponseFieldMapper { reader ->
        Edge.invoke(reader)
      }
    }
  }

  /**
   * Every field except __typename is nullable. The constructor order must match the positional
   * call at the end of invoke and the indexes 0 to 14 used by RESPONSE_FIELDS.
   */
  data class Node(
    val __typename: String = "Observation",
    val title: String?,
    val description: String?,
    val id: Int?,
    val observationDate: String?,
    val observationTime: String?,
    val status: String?,
    val futurePlanning: String?,
    val children: List<Child?>?,
    val media: List<Medium?>?,
    val contributors: List<Contributor?>?,
    val learningOutcomes: List<LearningOutcome?>?,
    val comments: List<Comment?>?,
    val feelings: List<Feeling?>?,
    val serviceFkey: String?
  ) {
    /**
     * Writes the fields strictly by index, 0 to 14, so each line must use the same index as the
     * matching read in invoke.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], title)
      writer.writeString(RESPONSE_FIELDS[2], description)
      writer.writeInt(RESPONSE_FIELDS[3], id)
      writer.writeString(RESPONSE_FIELDS[4], observationDate)
      writer.writeString(RESPONSE_FIELDS[5], observationTime)
      writer.writeString(RESPONSE_FIELDS[6], status)
      writer.writeString(RESPONSE_FIELDS[7], futurePlanning)
      // Each nested list is written the same way: a null list writes null, and a null item is
      // written as a null object in its slot.
      writer.writeList(RESPONSE_FIELDS[8], children) { value, listItemWriter ->
        value?.forEach { listItem ->
          listItemWriter.writeObject(listItem?.marshaller())
        }
      }
      writer.writeList(RESPONSE_FIELDS[9], media) { value, listItemWriter ->
        value?.forEach { listItem ->
          listItemWriter.writeObject(listItem?.marshaller())
        }
      }
      writer.writeList(RESPONSE_FIELDS[10], contributors) { value, listItemWriter ->
        value?.forEach { listItem ->
          listItemWriter.writeObject(listItem?.marshaller())
        }
      }
      writer.writeList(RESPONSE_FIELDS[11], learningOutcomes) { value, listItemWriter ->
        value?.forEach { listItem ->
          listItemWriter.writeObject(listItem?.marshaller())
        }
      }
      writer.writeList(RESPONSE_FIELDS[12], comments) { value, listItemWriter ->
        value?.forEach { listItem ->
          listItemWriter.writeObject(listItem?.marshaller())
        }
      }
      writer.writeList(RESPONSE_FIELDS[13], feelings) { value, listItemWriter ->
        value?.forEach { listItem ->
          listItemWriter.writeObject(listItem?.marshaller())
        }
      }
      writer.writeString(RESPONSE_FIELDS[14], serviceFkey)
    }

    /**
     * Each FilterNotNull helper returns null for a null list and otherwise returns a copy without
     * null items. The stored list is left unchanged.
     */
    fun childrenFilterNotNull(): List<Child>? = children?.filterNotNull()

    fun mediaFilterNotNull(): List<Medium>? = media?.filterNotNull()

    fun contributorsFilterNotNull(): List<Contributor>? = contributors?.filterNotNull()

    fun learningOutcomesFilterNotNull(): List<LearningOutcome>? = learningOutcomes?.filterNotNull()

    fun commentsFilterNotNull(): List<Comment>? = comments?.filterNotNull()

    fun feelingsFilterNotNull(): List<Feeling>? = feelings?.filterNotNull()

    companion object {
      // The index of each entry here is the contract shared with invoke and marshaller. Inserting
      // a field in the middle shifts every later index in both places.
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("title", "title", null, true, null),
          ResponseField.forString("description", "description", null, true, null),
          ResponseField.forInt("id", "id", null, true, null),
          ResponseField.forString("observationDate", "observationDate", null, true, null),
          ResponseField.forString("observationTime", "observationTime", null, true, null),
          ResponseField.forString("status", "status", null, true, null),
          ResponseField.forString("futurePlanning", "futurePlanning", null, true, null),
          ResponseField.forList("children", "children", null, true, null),
          ResponseField.forList("media", "media", null, true, null),
          ResponseField.forList("contributors", "contributors", null, true, null),
          ResponseField.forList("learningOutcomes", "learningOutcomes", null, true, null),
          ResponseField.forList("comments", "comments", null, true, null),
          ResponseField.forList("feelings", "feelings", null, true, null),
          ResponseField.forString("serviceFkey", "serviceFkey", null, true, null)
       	)

      // Reads the fields in index order, and only __typename is forced non-null.
      operator fun invoke(reader: ResponseReader): Node = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val title = readString(RESPONSE_FIELDS[1])
        val description = readString(RESPONSE_FIELDS[2])
        val id = readInt(RESPONSE_FIELDS[3])
        val observationDate = readString(RESPONSE_FIELDS[4])
        val observationTime = readString(RESPONSE_FIELDS[5])
        val status = readString(RESPONSE_FIELDS[6])
        val futurePlanning = readString(RESPONSE_FIELDS[7])
        // readObject returns null for a null element, and that null is returned as is, so the
        // children list keeps null entries in place. The same holds for the five lists below.
        val children = readList<Child>(RESPONSE_FIELDS[8]) { reader ->
          val result = reader.readObject<Child> { reader ->
            Child.invoke(reader)
          }

          result
        }

        val media = readList<Medium>(RESPONSE_FIELDS[9]) { reader ->
          val result = reader.readObject<Medium> { reader ->
            Medium.invoke(reader)
          }

          result
        }

        val contributors = readList<Contributor>(RESPONSE_FIELDS[10]) { reader ->
          val result = reader.readObject<Contributor> { reader ->
            Contributor.invoke(reader)
          }

          result
        }

        val learningOutcomes = readList<LearningOutcome>(RESPONSE_FIELDS[11]) { reader ->
          val result = reader.readObject<LearningOutcome> { reader ->
            LearningOutcome.invoke(reader)
          }

          result
        }

        val comments = readList<Comment>(RESPONSE_FIELDS[12]) { reader ->
          val result = reader.readObject<Comment> { reader ->
            Comment.invoke(reader)
          }

          result
        }

        val feelings = readList<Feeling>(RESPONSE_FIELDS[13]) { reader ->
          val result = reader.readObject<Feeling> { reader ->
            Feeling.invoke(reader)
          }

          result
        }

        // serviceFkey is the last index, 14, and it is read as a plain nullable string.
        val serviceFkey = readString(RESPONSE_FIELDS[14])

        // Positional arguments: swapping two String fields here would compile but silently
        // exchange their values.
        Node(__typename, title, description, id, observationDate, observationTime, status,
            futurePlanning, children, media, contributors, learningOutcomes, comments, feelings,
            serviceFkey)
      }

      fun Mapper(): ResponseFieldMapper<Node> = ResponseFieldMapper { reader ->
        Node.invoke(reader)
      }
    }
  }

  /**
   * Child image is a custom scalar of type SIGNEDMEDIA, held as Any? because its shape depends on
   * the ScalarTypeAdapters used for parsing.
   */
  data class Child(
    val __typename: String = "SimpleChild",
    val fkey: String?,
    val firstName: String?,
    val lastName: String?,
    val image: Any?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], fkey)
      writer.writeString(RESPONSE_FIELDS[2], firstName)
      writer.writeString(RESPONSE_FIELDS[3], lastName)
      // The cast works because forCustomType builds a CustomTypeField. If this entry were changed
      // to forString, the cast would throw ClassCastException.
      writer.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, image)
    }

    companion object {
      /**
       * The CustomType argument tells the reader which adapter to look up for image.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("fkey", "fkey", null, true, null),
          ResponseField.forString("firstName", "firstName", null, true, null),
          ResponseField.forString("lastName", "lastName", null, true, null),
          ResponseField.forCustomType("image", "image", null, true, CustomType.SIGNEDMEDIA, null)
       	)

      operator fun invoke(reader: ResponseReader): Child = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val fkey = readString(RESPONSE_FIELDS[1])
        val firstName = readString(RESPONSE_FIELDS[2])
        val lastName = readString(RESPONSE_FIELDS[3])
        // readCustomType converts the raw value through the adapter registered for SIGNEDMEDIA,
        // and returns null when the field is null.
        val image = readCustomType<Any>(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField)

        Child(__typename, fkey, firstName, lastName, image)
      }

      fun Mapper(): ResponseFieldMapper<Child> = ResponseFieldMapper { reader ->
        Child.invoke(reader)
      }
    }
  }

  /**
   * url and thumbUrl share the SIGNEDMEDIA custom type, so one adapter governs both.
   */
  data class Medium(
    val __typename: String = "ObservationMedia",
    val id: Int?,
    val mimeType: String?,
    val url: Any?,
    val thumbUrl: Any?
  ) {
    /**
     * The two custom fields at indexes 3 and 4 are written through writeCustom, which converts
     * them back through the same adapter.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], id)
      writer.writeString(RESPONSE_FIELDS[2], mimeType)
      writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, url)
      writer.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, thumbUrl)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("id", "id", null, true, null),
          ResponseField.forString("mimeType", "mimeType", null, true, null),
          ResponseField.forCustomType("url", "url", null, true, CustomType.SIGNEDMEDIA, null),
          ResponseField.forCustomType("thumbUrl", "thumbUrl", null, true, CustomType.SIGNEDMEDIA, null)
       	)

      /**
       * id is read as an Int and the two media links go through readCustomType. All but __typename
       * may be null.
       */
      operator fun invoke(reader: ResponseReader): Medium = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val id = readInt(RESPONSE_FIELDS[1])
        val mimeType = readString(RESPONSE_FIELDS[2])
        val url = readCustomType<Any>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField)
        val thumbUrl = readCustomType<Any>(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField)

        Medium(__typename, id, mimeType, url, thumbUrl)
      }

      fun Mapper(): ResponseFieldMapper<Medium> = ResponseFieldMapper { reader ->
        Medium.invoke(reader)
      }
    }
  }

  /**
   * Contributor fields come from the observationContributor fragment. This class reads __typename
   * itself and hands everything else to Fragments.
   */
  data class Contributor(
    val __typename: String = "ObservationContributor",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The fragment writes into the same writer, so its fields end up at the same level as
      // __typename rather than in a nested object.
      fragments.marshaller().marshal(writer)
    }

    /**
     * Holds the one fragment selected on contributors. The fragment type owns the actual
     * contributor fields.
     */
    data class Fragments(
      val observationContributor: ObservationContributor
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(observationContributor.marshaller())
      }

      companion object {
        /**
         * forFragment with no type conditions, keyed on __typename, which readFragment uses to
         * locate the fragment data.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
         	)

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          // !! makes a null fragment result fail the parse rather than produce a Contributor
          // without fields.
          val observationContributor = readFragment<ObservationContributor>(RESPONSE_FIELDS[0]) { reader ->
            ObservationContributor.invoke(reader)
          }!!

          Fragments(observationContributor)
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { reader ->
          Fragments.invoke(reader)
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
       	)

      /**
       * Reads __typename at index 0, then passes the same reader to Fragments.invoke. The
       * fragment's fields sit in the same JSON object.
       */
      operator fun invoke(reader: ResponseReader): Contributor = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments.invoke(reader)

        Contributor(__typename, fragments)
      }

      fun Mapper(): ResponseFieldMapper<Contributor> = ResponseFieldMapper { reader ->
        Contributor.invoke(reader)
      }
    }
  }

  /**
   * Flat type, with every field but __typename nullable and no nested objects.
   */
  data class LearningOutcome(
    val __typename: String = "LearningFrameworkOutcome",
    val id: Int?,
    val name: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], id)
      writer.writeString(RESPONSE_FIELDS[2], name)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("id", "id", null, true, null),
          ResponseField.forString("name", "name", null, true, null)
       	)

      /**
       * Reads id and name in index order; either may be null.
       */
      operator fun invoke(reader: ResponseReader): LearningOutcome = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val id = readInt(RESPONSE_FIELDS[1])
        val name = readString(RESPONSE_FIELDS[2])

        LearningOutcome(__typename, id, name)
      }

      fun Mapper(): ResponseFieldMapper<LearningOutcome> = ResponseFieldMapper { reader ->
        LearningOutcome.invoke(reader)
      }
    }
  }

  /**
   * Same shape as Contributor, but the fields come from the documentComment fragment.
   */
  data class Comment(
    val __typename: String = "Comment",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The fragment's fields are written into the same comment object, after __typename.
      fragments.marshaller().marshal(writer)
    }

    /**
     * Holds the documentComment fragment, which defines content, id, insertedAt and the nested
     * author.
     */
    data class Fragments(
      val documentComment: DocumentComment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(documentComment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
         	)

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          // !! turns a null fragment result into a parse failure for the comment, and that failure
          // aborts the whole response.
          val documentComment = readFragment<DocumentComment>(RESPONSE_FIELDS[0]) { reader ->
            DocumentComment.invoke(reader)
          }!!

          Fragments(documentComment)
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { reader ->
          Fragments.invoke(reader)
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
       	)

      /**
       * Reads __typename, then reads the fragment from the same reader position.
       */
      operator fun invoke(reader: ResponseReader): Comment = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments.invoke(reader)

        Comment(__typename, fragments)
      }

      fun Mapper(): ResponseFieldMapper<Comment> = ResponseFieldMapper { reader ->
        Comment.invoke(reader)
      }
    }
  }

  /**
   * url here uses the ASSETURL custom type, unlike the SIGNEDMEDIA fields of Child and Medium, so
   * it depends on a different adapter.
   */
  data class Feeling(
    val __typename: String = "ObservationFeeling",
    val id: Int?,
    val name: String?,
    val url: Any?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], id)
      writer.writeString(RESPONSE_FIELDS[2], name)
      writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, url)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("id", "id", null, true, null),
          ResponseField.forString("name", "name", null, true, null),
          ResponseField.forCustomType("url", "url", null, true, CustomType.ASSETURL, null)
       	)

      /**
       * Reads the four fields in index order. The custom url field goes through the ASSETURL
       * adapter.
       */
      operator fun invoke(reader: ResponseReader): Feeling = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val id = readInt(RESPONSE_FIELDS[1])
        val name = readString(RESPONSE_FIELDS[2])
        val url = readCustomType<Any>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField)

        Feeling(__typename, id, name, url)
      }

      fun Mapper(): ResponseFieldMapper<Feeling> = ResponseFieldMapper { reader ->
        Feeling.invoke(reader)
      }
    }
  }

  companion object {
    /**
     * Returned by operationId(). The string is used as given and is not derived from
     * QUERY_DOCUMENT at runtime.
     */
    const val OPERATION_ID: String =
        "9c5d95e6ad9cb0f5fb88d0c7db5ed5f254c6d048509be894e64cdd5fe7363b75"

    /**
     * trimMargin strips everything up to each leading | and minify then collapses the whitespace.
     * ${'$'} yields a literal $ because a bare $ would start a Kotlin string template inside the
     * raw string.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
        |query GetObservations(${'$'}firstPages: Int, ${'$'}sortBy: [SortBy!], ${'$'}after: String) {
        |  parentGuardian {
        |    __typename
        |    observations(first: ${'$'}firstPages, sortBy: ${'$'}sortBy, after: ${'$'}after) {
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
        |          title
        |          description
        |          id
        |          observationDate
        |          observationTime
        |          status
        |          futurePlanning
        |          children {
        |            __typename
        |            fkey
        |            firstName
        |            lastName
        |            image
        |          }
        |          media {
        |            __typename
        |            id
        |            mimeType
        |            url
        |            thumbUrl
        |          }
        |          contributors {
        |            __typename
        |            ...observationContributor
        |          }
        |          learningOutcomes {
        |            __typename
        |            id
        |            name
        |          }
        |          comments {
        |            __typename
        |            ...documentComment
        |          }
        |          feelings {
        |            __typename
        |            id
        |            name
        |            url
        |          }
        |          serviceFkey
        |        }
        |      }
        |    }
        |  }
        |}
        |fragment observationContributor on ObservationContributor {
        |  __typename
        |  firstName
        |  lastName
        |  action
        |  at
        |  userType
        |  userFkey
        |  userRef
        |}
        |fragment documentComment on Comment {
        |  __typename
        |  content
        |  id
        |  insertedAt
        |  author {
        |    __typename
        |    fkey
        |    image
        |    name
        |    type
        |    userRef
        |  }
        |}
        """.trimMargin()
    )

    /**
     * Must match the operation name in the query text, GetObservations.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "GetObservations"
    }
  }

  /**
   * Same loop as the children lambda in Node.marshaller: a null list writes nothing through the
   * item writer, and a null child is written as a null object.
   */
  internal object ChildListWriter : Function2<List<GetObservationsQuery.Child?>?, ResponseWriter.ListItemWriter, Unit> {
    override fun invoke(value: List<GetObservationsQuery.Child?>?, listItemWriter: ResponseWriter.ListItemWriter) {
      value?.forEach { value_ ->
        listItemWriter.writeObject(value_?.marshaller())
      }
    }
  }

  /**
   * Writes each comment through its marshaller, which also writes the fragment's fields.
   */
  internal object CommentListWriter : Function2<List<GetObservationsQuery.Comment?>?, ResponseWriter.ListItemWriter, Unit> {
    override fun invoke(value: List<GetObservationsQuery.Comment?>?, listItemWriter: ResponseWriter.ListItemWriter) {
      value?.forEach { value_ ->
        listItemWriter.writeObject(value_?.marshaller())
      }
    }
  }

  /**
   * Writes each contributor, keeping null entries as null objects.
   */
  internal object ContributorListWriter : Function2<List<GetObservationsQuery.Contributor?>?, ResponseWriter.ListItemWriter, Unit> {
    override fun invoke(value: List<GetObservationsQuery.Contributor?>?, listItemWriter: ResponseWriter.ListItemWriter) {
      value?.forEach { value_ ->
        listItemWriter.writeObject(value_?.marshaller())
      }
    }
  }

  /**
   * Class form of responseFieldMapper. Each instance delegates to Data.invoke, so any number may
   * be created.
   */
  class DataMapper : ResponseFieldMapper<GetObservationsQuery.Data> {
    override fun map(responseReader: ResponseReader): GetObservationsQuery.Data =
        GetObservationsQuery.Data.invoke(responseReader)
  }

  /**
   * Function object that reads one ParentGuardian from the reader it is given.
   */
  internal object DataParentGuardianReader : Function1<ResponseReader, GetObservationsQuery.ParentGuardian> {
      override fun invoke(reader: ResponseReader): GetObservationsQuery.ParentGuardian =
          GetObservationsQuery.ParentGuardian.invoke(reader)
  }

  /**
   * Reads one Node by delegating to Node.invoke.
   */
  internal object EdgeNodeReader : Function1<ResponseReader, GetObservationsQuery.Node> {
      override fun invoke(reader: ResponseReader): GetObservationsQuery.Node =
          GetObservationsQuery.Node.invoke(reader)
  }

  /**
   * Writes each feeling or null in order; the ASSETURL url goes through writeCustom inside the
   * feeling's marshaller.
   */
  internal object FeelingListWriter : Function2<List<GetObservationsQuery.Feeling?>?, ResponseWriter.ListItemWriter, Unit> {
    override fun invoke(value: List<GetObservationsQuery.Feeling?>?, listItemWriter: ResponseWriter.ListItemWriter) {
      value?.forEach { value_ ->
        listItemWriter.writeObject(value_?.marshaller())
      }
    }
  }

  /**
   * Writes each learning outcome in list order, with nulls kept in their slots.
   */
  internal object LearningOutcomeListWriter : Function2<List<GetObservationsQuery.LearningOutcome?>?, ResponseWriter.ListItemWriter, Unit> {
    override fun invoke(value: List<GetObservationsQuery.LearningOutcome?>?,
        listItemWriter: ResponseWriter.ListItemWriter) {
      value?.forEach { value_ ->
        listItemWriter.writeObject(value_?.marshaller())
      }
    }
  }

  /**
   * Writes each medium in order; a null list leaves the item writer unused.
   */
  internal object MediumListWriter : Function2<List<GetObservationsQuery.Medium?>?, ResponseWriter.ListItemWriter, Unit> {
    override fun invoke(value: List<GetObservationsQuery.Medium?>?, listItemWriter: ResponseWriter.ListItemWriter) {
      value?.forEach { value_ ->
        listItemWriter.writeObject(value_?.marshaller())
      }
    }
  }

  /**
   * Reads one Contributor, including its fragment, from the given reader.
   */
  internal object NodeContributorObjectReader : Function1<ResponseReader, GetObservationsQuery.Contributor> {
      override fun invoke(reader: ResponseReader): GetObservationsQuery.Contributor =
          GetObservationsQuery.Contributor.invoke(reader)
  }

  /**
   * Class form of PageInfo.Mapper(), delegating to PageInfo.invoke.
   */
  class PageInfoMapper : ResponseFieldMapper<GetObservationsQuery.PageInfo> {
    override fun map(responseReader: ResponseReader): GetObservationsQuery.PageInfo =
        GetObservationsQuery.PageInfo.invoke(responseReader)
  }

  /**
   * Class form of ParentGuardian.Mapper(), delegating to ParentGuardian.invoke.
   */
  class ParentGuardianMapper : ResponseFieldMapper<GetObservationsQuery.ParentGuardian> {
    override fun map(responseReader: ResponseReader): GetObservationsQuery.ParentGuardian =
        GetObservationsQuery.ParentGuardian.invoke(responseReader)
  }

  /**
   * Writes input fields from the query it wraps, applying the same defined checks on firstPages
   * and sortBy that the inline marshaller uses.
   */
  class VariablesMarshaller(
    private val query: GetObservationsQuery
  ) : InputFieldMarshaller {
    /**
     * Declares IOException so Java callers must handle errors raised by the writer.
     */
    @Throws(IOException::class)
    override fun marshal(writer: InputFieldWriter) {
      // An absent firstPages is skipped entirely, while a defined null is written as null.
      if (query.firstPages.defined) {
        writer.writeInt("firstPages", query.firstPages.value)
      }
      if (query.sortBy.defined) {
        // let yields null for a defined null list, so writeList receives null. A non-null list is
        // wrapped in a SortByListWriter.
        writer.writeList("sortBy", query.sortBy.value?.let { value ->
          SortByListWriter(value)
        })
      }
    }
  }
}
