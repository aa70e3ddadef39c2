/*
 * Defines a paginated GraphQL query that fetches one child of the parent guardian, along with a
 * page of that child's observation and moment documents, each with its media and tagged children.
 * The query object holds the four variables, provides the minified query text and builds request
 * bodies. A response is parsed through SimpleOperationResponseParser, which calls
 * responseFieldMapper. From there each nested type's invoke(reader) reads its fields in
 * RESPONSE_FIELDS order, going from Data to ParentGuardian, Child, Documents, Edge and Node, then
 * Medium and TaggedChildren, with PageInfo beside the edges. Each marshaller writes the same
 * fields in the same order, so a RESPONSE_FIELDS array, its reader and its writer must change
 * together.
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
 * Each instance is one page request. childFkey selects the child, liked is passed to the media
 * field, first is passed as documents(first:), and after is the cursor to continue from. Leaving
 * after as Input.absent() omits it from the variables entirely.
 */
data class GetChildMediaQuery(
  val childFkey: String,
  val liked: Boolean,
  val first: Int,
  val after: Input<String?> = Input.absent()
) : Query<GetChildMediaQuery.Data, GetChildMediaQuery.Data, Operation.Variables> {
  companion object {
    /**
     * Returned by operationId(), so it reaches OperationRequestBodyComposer through this operation
     * whenever a request body is composed.
     */
    const val OPERATION_ID: String =
        "897359d9d9833b196db84f261aafb69965994e60e3b240d38e9f614b1a712c98"

    /**
     * Variable names in this text must match the keys written by valueMap and the marshaller
     * below. The field selections must match the RESPONSE_FIELDS arrays of the nested types,
     * because responses are read through those arrays and not through this text. The types list is
     * fixed to observation and moment, so only the four variables change per request. The ${'$'}
     * form puts a literal dollar sign into the raw string.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      query GetChildMediaQuery(${'$'}childFkey: String!, ${'$'}liked: Boolean!, ${'$'}first: Int!, ${'$'}after: String) {
        parentGuardian {
          __typename
          child(fkey: ${'$'}childFkey) {
            __typename
            fullName
            firstName
            lastName
            image
            fkey
            documents(first: ${'$'}first, types: ["observation", "moment"], after: ${'$'}after) {
              __typename
              edges {
                __typename
                node {
                  __typename
                  media(liked: ${'$'}liked) {
                    __typename
                    id
                    url
                    thumbUrl
                    coverUrl
                    mimeType
                    updatedAt
                    liked
                  }
                  taggedChildren {
                    __typename
                    firstName
                    lastName
                    fullName
                    fkey
                    consents
                  }
                  type
                  typeId
                  insertedAt
                  documentDate
                }
                cursor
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
     * Returned by name(); the string matches the operation name declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "GetChildMediaQuery"
    }
  }

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Builds a new map on every call. after is added only when defined, so Input.absent() gives
    // three keys, while a defined cursor, or even Input.fromNullable(null), gives four with after
    // present.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["childFkey"] = childFkey
      result["liked"] = liked
      result["first"] = first
      if (after.defined) {
        result["after"] = after.value
      }
      return result
    }

    // Writes the same variables as valueMap with the same defined check on after, so the variables
    // JSON and the map never disagree about whether after is present.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeString("childFkey", childFkey)
      writer.writeBoolean("liked", liked)
      writer.writeInt("first", first)
      if (after.defined) {
        writer.writeString("after", after.value)
      }
    }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Entry point for reading the data object of a response; it delegates to Data.invoke, which
   * starts the nested walk down the types below.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { reader ->
            Data.invoke(reader)
        }

  /**
   * Data serves both as the operation's data and as its wrapped form, so it is returned unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Every other parse overload funnels here. The ByteString forms copy the bytes into an okio
   * Buffer, and the forms without adapters use ScalarTypeAdapters.DEFAULT.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * Default request body: it includes the full query text and does not use automatic persisted
   * queries.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
          operation = this,
          autoPersistQueries = false,
          withQueryDocument = true,
          scalarTypeAdapters = scalarTypeAdapters
      )

  override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

  /**
   * Lets the caller choose both flags. For example, autoPersistQueries = true with
   * withQueryDocument = false composes a body that omits the query text and relies on the
   * operation id instead.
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

  override fun operationId(): String = OPERATION_ID

  /**
   * Root of the parsed response. parentGuardian is nullable, so a null here means nothing below it
   * was returned.
   */
  data class Data(
    val parentGuardian: ParentGuardian?
  ) : Operation.Data {
    /**
     * Writes parentGuardian back out, or a null object when it is absent, using the same field
     * definition that invoke reads with.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], parentGuardian?.marshaller())
    }

    companion object {
      /**
       * The single entry is marked nullable, so the reader yields null rather than failing when
       * the response holds null for parentGuardian.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("parentGuardian", "parentGuardian", null, true, null)
      )

      /**
       * Reads parentGuardian and hands its sub-object to ParentGuardian.invoke; the lambda only
       * runs when the field holds an object.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
          parentGuardian = reader.readObject(RESPONSE_FIELDS[0]) { reader ->
                    ParentGuardian.invoke(reader)
                }
      )

      /**
       * Stand-alone mapper for Data, equivalent to responseFieldMapper() on the query.
       */
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { reader ->
              Data.invoke(reader)
          }
    }
  }

  /**
   * The __typename default applies only to manual construction; invoke always replaces it with the
   * value read from the response.
   */
  data class ParentGuardian(
    val __typename: String = "ParentGuardian",
    val child: Child?
  ) {
    /**
     * Indices follow RESPONSE_FIELDS; a missing child is written as a null object.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], child?.marshaller())
    }

    companion object {
      /**
       * The child field's fkey argument is a Variable reference to childFkey, so its value comes
       * from the query's variables rather than being fixed here. __typename is the only field
       * flagged non-null.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("child", "child", mapOf<String, Any>(
            "fkey" to mapOf(
              "kind" to "Variable", 
              "variableName" to "childFkey"
            )
          ), true, null)
      )

      /**
       * The !! turns a missing __typename into a NullPointerException, enforcing the non-null flag
       * above; child may be null.
       */
      operator fun invoke(reader: ResponseReader): ParentGuardian = ParentGuardian(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          child = reader.readObject(RESPONSE_FIELDS[1]) { reader ->
                    Child.invoke(reader)
                }
      )

      fun Mapper(): ResponseFieldMapper<ParentGuardian> = ResponseFieldMapper.invoke { reader ->
              ParentGuardian.invoke(reader)
          }
    }
  }

  /**
   * fullName and image are custom scalars typed as Any, so callers must cast them to whatever the
   * supplied ScalarTypeAdapters produce.
   */
  data class Child(
    val __typename: String = "Child",
    val fullName: Any?,
    val firstName: String?,
    val lastName: String?,
    val image: Any?,
    val fkey: String?,
    val documents: Documents?
  ) {
    /**
     * The casts to CustomTypeField hold only because indices 1 and 4 are built with forCustomType.
     * Reordering RESPONSE_FIELDS without updating these indices makes the casts fail at runtime.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, fullName)
      writer.writeString(RESPONSE_FIELDS[2], firstName)
      writer.writeString(RESPONSE_FIELDS[3], lastName)
      writer.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, image)
      writer.writeString(RESPONSE_FIELDS[5], fkey)
      writer.writeObject(RESPONSE_FIELDS[6], documents?.marshaller())
    }

    companion object {
      /**
       * documents takes first and after as Variable references and carries a literal types list of
       * two strings, mirroring the arguments in QUERY_DOCUMENT.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("fullName", "fullName", null, true, CustomType.FULLNAME, null),
          ResponseField.forString("firstName", "firstName", null, true, null),
          ResponseField.forString("lastName", "lastName", null, true, null),
          ResponseField.forCustomType("image", "image", null, true, CustomType.SIGNEDMEDIA, null),
          ResponseField.forString("fkey", "fkey", null, true, null),
          ResponseField.forObject("documents", "documents", mapOf<String, Any>(
              "first" to mapOf<String, Any>(
                  "kind" to "Variable", 
                  "variableName" to "first"
              ), 
              "types" to listOf<String>(
                  "observation",
                  "moment"
              ), 
              "after" to mapOf<String, Any>(
                  "kind" to "Variable", 
                  "variableName" to "after"
              )
          ), true, null)
      )

      /**
       * Reads fields in array order by index; only __typename is required, and every other value
       * may be null.
       */
      operator fun invoke(reader: ResponseReader): Child = Child(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          fullName = reader.readCustomType<Any>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField),
          firstName = reader.readString(RESPONSE_FIELDS[2]),
          lastName = reader.readString(RESPONSE_FIELDS[3]),
          image = reader.readCustomType<Any>(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField),
          fkey = reader.readString(RESPONSE_FIELDS[5]),
          documents = reader.readObject(RESPONSE_FIELDS[6]) { reader ->
                    Documents.invoke(reader)
                }
      )

      fun Mapper(): ResponseFieldMapper<Child> = ResponseFieldMapper.invoke { reader ->
              Child.invoke(reader)
          }
    }
  }

  /**
   * One page of the child's documents. edges holds the page's items, and pageInfo carries the
   * paging state for requesting the next page.
   */
  data class Documents(
    val __typename: String = "DocumentConnection",
    val edges: List<Edge?>?,
    val pageInfo: PageInfo
  ) {
    /**
     * The list lambda skips iteration when edges is null and writes a null object for each null
     * item, so the list shape survives a round trip.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeList(RESPONSE_FIELDS[1], edges) { value, listItemWriter ->
            value?.forEach { value ->
              listItemWriter.writeObject(value?.marshaller())
            }
          }
      writer.writeObject(RESPONSE_FIELDS[2], pageInfo.marshaller())
    }

    /**
     * Drops null entries, so [e1, null, e2] becomes [e1, e2]. A null edges list stays null rather
     * than becoming empty.
     */
    fun edgesFilterNotNull(): List<Edge>? = edges?.filterNotNull()

    companion object {
      // pageInfo is flagged non-null, unlike edges, which matches the non-null PageInfo property.
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forList("edges", "edges", null, true, null),
          ResponseField.forObject("pageInfo", "pageInfo", null, false, null)
      )

      // Each list element is read as an object and built by Edge.invoke. pageInfo is forced with
      // !!, so a response without pageInfo fails here instead of producing a Documents with no
      // paging data.
      operator fun invoke(reader: ResponseReader): Documents = Documents(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          edges = reader.readList(RESPONSE_FIELDS[1]) { reader ->
                    reader.readObject { reader ->
                        Edge.invoke(reader)
                    }
                },
          pageInfo = reader.readObject(RESPONSE_FIELDS[2]) { reader ->
                    PageInfo.invoke(reader)
                }!!
      )

      fun Mapper(): ResponseFieldMapper<Documents> = ResponseFieldMapper.invoke { reader ->
              Documents.invoke(reader)
          }
    }
  }

  /**
   * node holds the document itself, and cursor is read as a plain string of the same kind as the
   * after variable.
   */
  data class Edge(
    val __typename: String = "DocumentEdge",
    val node: Node?,
    val cursor: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], node?.marshaller())
      writer.writeString(RESPONSE_FIELDS[2], cursor)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("node", "node", null, true, null),
          ResponseField.forString("cursor", "cursor", null, true, null)
      )

      /**
       * Only __typename is required; a null node leaves the edge carrying just its cursor.
       */
      operator fun invoke(reader: ResponseReader): Edge = Edge(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          node = reader.readObject(RESPONSE_FIELDS[1]) { reader ->
                    Node.invoke(reader)
                },
          cursor = reader.readString(RESPONSE_FIELDS[2])
      )

      fun Mapper(): ResponseFieldMapper<Edge> = ResponseFieldMapper.invoke { reader ->
              Edge.invoke(reader)
          }
    }
  }

  /**
   * One document entry. Its media list is filtered server-side by the liked argument,
   * taggedChildren lists the children tagged in it, and the remaining four fields are read as
   * plain String and Int rather than custom types.
   */
  data class Node(
    val __typename: String = "Document",
    val media: List<Medium?>?,
    val taggedChildren: List<TaggedChildren?>?,
    val type: String?,
    val typeId: Int?,
    val insertedAt: String?,
    val documentDate: String?
  ) {
    /**
     * Writes both lists with the same null handling as Documents.edges, then the four scalars at
     * indices 3 to 6.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeList(RESPONSE_FIELDS[1], media) { value, listItemWriter ->
            value?.forEach { value ->
              listItemWriter.writeObject(value?.marshaller())
            }
          }
      writer.writeList(RESPONSE_FIELDS[2], taggedChildren) { value, listItemWriter ->
            value?.forEach { value ->
              listItemWriter.writeObject(value?.marshaller())
            }
          }
      writer.writeString(RESPONSE_FIELDS[3], type)
      writer.writeInt(RESPONSE_FIELDS[4], typeId)
      writer.writeString(RESPONSE_FIELDS[5], insertedAt)
      writer.writeString(RESPONSE_FIELDS[6], documentDate)
    }

    /**
     * Same null-dropping rule as edgesFilterNotNull: a null list stays null, and only null items
     * are removed.
     */
    fun mediaFilterNotNull(): List<Medium>? = media?.filterNotNull()

    fun taggedChildrenFilterNotNull(): List<TaggedChildren>? = taggedChildren?.filterNotNull()

    companion object {
      // media is the only field at this level whose argument references a variable; liked is taken
      // from the operation's variables.
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forList("media", "media", mapOf<String, Any>(
              "liked" to mapOf<String, Any>(
                  "kind" to "Variable", 
                  "variableName" to "liked"
              )
          ), true, null),
          ResponseField.forList("taggedChildren", "taggedChildren", null, true, null),
          ResponseField.forString("type", "type", null, true, null),
          ResponseField.forInt("typeId", "typeId", null, true, null),
          ResponseField.forString("insertedAt", "insertedAt", null, true, null),
          ResponseField.forString("documentDate", "documentDate", null, true, null)
      )

      // Each list item is read as an object and passed to the matching type's invoke. typeId uses
      // readInt, so its entry must stay a forInt field.
      operator fun invoke(reader: ResponseReader): Node = Node(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          media = reader.readList(RESPONSE_FIELDS[1]) { reader ->
                    reader.readObject { reader ->
                        Medium.invoke(reader)
                    }
                },
          taggedChildren = reader.readList(RESPONSE_FIELDS[2]) { reader ->
                    reader.readObject { reader ->
                        TaggedChildren.invoke(reader)
                    }
                },
          type = reader.readString(RESPONSE_FIELDS[3]),
          typeId = reader.readInt(RESPONSE_FIELDS[4]),
          insertedAt = reader.readString(RESPONSE_FIELDS[5]),
          documentDate = reader.readString(RESPONSE_FIELDS[6])
      )

      fun Mapper(): ResponseFieldMapper<Node> = ResponseFieldMapper.invoke { reader ->
              Node.invoke(reader)
          }
    }
  }

  /**
   * consents is a list of plain strings that may contain nulls, and fullName uses the same custom
   * scalar as Child.fullName.
   */
  data class TaggedChildren(
    val __typename: String = "SimpleChild",
    val firstName: String?,
    val lastName: String?,
    val fullName: Any?,
    val fkey: String?,
    val consents: List<String?>?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], firstName)
      writer.writeString(RESPONSE_FIELDS[2], lastName)
      writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, fullName)
      writer.writeString(RESPONSE_FIELDS[4], fkey)
      // Each consent is written as a string item, unlike the other lists, which write objects; a
      // null item is written as a null string.
      writer.writeList(RESPONSE_FIELDS[5], consents) { value, listItemWriter ->
            value?.forEach { value ->
              listItemWriter.writeString(value)
            }
          }
    }

    /**
     * For example, ["a", null] becomes ["a"], while a null consents list stays null.
     */
    fun consentsFilterNotNull(): List<String>? = consents?.filterNotNull()

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("firstName", "firstName", null, true, null),
          ResponseField.forString("lastName", "lastName", null, true, null),
          ResponseField.forCustomType("fullName", "fullName", null, true, CustomType.FULLNAME, null),
          ResponseField.forString("fkey", "fkey", null, true, null),
          ResponseField.forList("consents", "consents", null, true, null)
      )

      // consents is read element by element with readString, with no object nesting for its items.
      operator fun invoke(reader: ResponseReader): TaggedChildren = TaggedChildren(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          firstName = reader.readString(RESPONSE_FIELDS[1]),
          lastName = reader.readString(RESPONSE_FIELDS[2]),
          fullName = reader.readCustomType<Any>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField),
          fkey = reader.readString(RESPONSE_FIELDS[4]),
          consents = reader.readList(RESPONSE_FIELDS[5]) { reader ->
                    reader.readString()
                }
      )

      fun Mapper(): ResponseFieldMapper<TaggedChildren> = ResponseFieldMapper.invoke { reader ->
              TaggedChildren.invoke(reader)
          }
    }
  }

  /**
   * One media item. url, thumbUrl, coverUrl and updatedAt are custom scalars whose runtime type
   * depends on the adapters, and liked is nullable even though the list was requested with a liked
   * filter.
   */
  data class Medium(
    val __typename: String = "ObservationMedia",
    val id: Int?,
    val url: Any?,
    val thumbUrl: Any?,
    val coverUrl: Any?,
    val mimeType: String?,
    val updatedAt: Any?,
    val liked: Boolean?
  ) {
    /**
     * Indices 2, 3, 4 and 6 are cast to CustomTypeField and must remain forCustomType entries for
     * these casts to succeed.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], id)
      writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, url)
      writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, thumbUrl)
      writer.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, coverUrl)
      writer.writeString(RESPONSE_FIELDS[5], mimeType)
      writer.writeCustom(RESPONSE_FIELDS[6] as ResponseField.CustomTypeField, updatedAt)
      writer.writeBoolean(RESPONSE_FIELDS[7], liked)
    }

    companion object {
      /**
       * url, thumbUrl and coverUrl share one custom type and updatedAt uses another, so an adapter
       * registered for the shared type applies to all three links.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("id", "id", null, true, null),
          ResponseField.forCustomType("url", "url", null, true, CustomType.SIGNEDMEDIA, null),
          ResponseField.forCustomType("thumbUrl", "thumbUrl", null, true, CustomType.SIGNEDMEDIA, null),
          ResponseField.forCustomType("coverUrl", "coverUrl", null, true, CustomType.SIGNEDMEDIA, null),
          ResponseField.forString("mimeType", "mimeType", null, true, null),
          ResponseField.forCustomType("updatedAt", "updatedAt", null, true, CustomType.UTCDATETIME, null),
          ResponseField.forBoolean("liked", "liked", null, true, null)
      )

      /**
       * Reads every field by index. Only __typename is forced non-null, so a media item may come
       * back with every other value null.
       */
      operator fun invoke(reader: ResponseReader): Medium = Medium(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          id = reader.readInt(RESPONSE_FIELDS[1]),
          url = reader.readCustomType<Any>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField),
          thumbUrl = reader.readCustomType<Any>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField),
          coverUrl = reader.readCustomType<Any>(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField),
          mimeType = reader.readString(RESPONSE_FIELDS[5]),
          updatedAt = reader.readCustomType<Any>(RESPONSE_FIELDS[6] as ResponseField.CustomTypeField),
          liked = reader.readBoolean(RESPONSE_FIELDS[7])
      )

      fun Mapper(): ResponseFieldMapper<Medium> = ResponseFieldMapper.invoke { reader ->
              Medium.invoke(reader)
          }
    }
  }

  /**
   * Paging state for the documents connection. While hasNextPage is true, endCursor is the value
   * to pass as after in the next request.
   */
  data class PageInfo(
    val __typename: String = "PageInfo",
    val endCursor: String?,
    val hasNextPage: Boolean
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], endCursor)
      writer.writeBoolean(RESPONSE_FIELDS[2], hasNextPage)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("endCursor", "endCursor", null, true, null),
          ResponseField.forBoolean("hasNextPage", "hasNextPage", null, false, null)
      )

      /**
       * hasNextPage is forced with !!, so a null in the response fails parsing, while endCursor is
       * allowed to be null.
       */
      operator fun invoke(reader: ResponseReader): PageInfo = PageInfo(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          endCursor = reader.readString(RESPONSE_FIELDS[1]),
          hasNextPage = reader.readBoolean(RESPONSE_FIELDS[2])!!
      )

      /**
       * Stand-alone mapper for PageInfo, following the same pattern as the other nested types.
       */
      fun Mapper(): ResponseFieldMapper<PageInfo> = ResponseFieldMapper.invoke { reader ->
              PageInfo.invoke(reader)
          }
    }
  }
}
