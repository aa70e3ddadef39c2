/*
 * Defines a GraphQL query for the Apollo runtime that fetches a parent guardian's incident records
 * within a date range, along with the nested response model that the result is parsed into. A
 * caller builds GetIncidentRecordsQuery with two required dates and optional paging, child and
 * sort inputs. Its variables object turns those inputs into the request JSON, and
 * composeRequestBody sends that JSON with the query text. On the way back, parse hands the JSON to
 * Apollo's parser, which calls responseFieldMapper to build Data; each nested companion invoke
 * then reads its own fields and delegates to its children, from ParentGuardian through
 * IncidentRecords, Edge and Node down to Child, Contributor and Medium. Each model class keeps a
 * private RESPONSE_FIELDS array whose indices are shared by its reader and its marshaller, so a
 * new field must go into both at the same position.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.ralvinia.sputnik.type.CustomType
import com.ralvinia.sputnik.type.SortBy
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter

/**
 * Holds the query inputs. startDate and endDate are typed Any and are written through the DATE
 * scalar adapter, so their runtime type must be one that adapter can encode. The three Input
 * parameters default to Input.absent(), which leaves them out of both the variable map and the
 * request JSON instead of sending null.
 */
data class GetIncidentRecordsQuery(val startDate: Any, val endDate: Any, val firstPages: Input<Int> = Input.absent(), val childFkey: Input<String> = Input.absent(), val sortBy: Input<List<SortBy>> = Input.absent()) : Query<GetIncidentRecordsQuery.Data, GetIncidentRecordsQuery.Data, Operation.Variables> {
    /**
     * Returns the companion constant. It does not depend on the variables, so every instance
     * reports the same id.
     */
    override fun operationId(): String = OPERATION_ID

    /**
     * Returns the minified text built once in the companion. It goes into the request body
     * whenever withQueryDocument is true.
     */
    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Data is both the raw and the wrapped result type, so wrapping returns its argument
     * unchanged, including null.
     */
    override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  /**
   * Apollo's response parser calls this mapper with a reader positioned at the top-level data
   * object. Data(reader) then recurses through the nested companions.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
    Data(it)
  }

  @Transient
  private val variables = object : Operation.Variables() {
    // The two dates are always present. The run block adds each optional input only when its Input
    // is defined. For example, GetIncidentRecordsQuery(a, b, firstPages = Input.fromNullable(20))
    // gives startDate, endDate and firstPages=20 with no childFkey or sortBy keys, whereas
    // Input.optional(null) for childFkey would add that key with a null value.
    override fun valueMap(): Map<String, Any?> = mapOf<String, Any?>("startDate" to startDate,
        "endDate" to endDate) + run {
      val map = mutableMapOf<String, Any?>()
      if (firstPages.defined) {
        map.put("firstPages", firstPages.value)
      }
      if (childFkey.defined) {
        map.put("childFkey", childFkey.value)
      }
      if (sortBy.defined) {
        map.put("sortBy", sortBy.value)
      }
      map
    }

    // Writes the same variables into the request JSON under the same rule as valueMap: an absent
    // Input writes nothing, and a defined Input writes its value even when that value is null.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke {
      // Converts startDate through the adapter registered for CustomType.DATE in the
      // ScalarTypeAdapters used for the request, rather than writing it as a plain string.
      it.writeCustom("startDate", CustomType.DATE, startDate)
      it.writeCustom("endDate", CustomType.DATE, endDate)
      if (firstPages.defined) {
        // firstPages.value is Int?, so a defined Input that holds null writes a JSON null for this
        // key.
        it.writeInt("firstPages", firstPages.value)
      }
      if (childFkey.defined) {
        it.writeString("childFkey", childFkey.value)
      }
      if (sortBy.defined) {
        // Each SortBy is sent as an input object. A defined sortBy whose value is null reaches
        // writeList as null. An empty list is written as an empty list.
        it.writeList("sortBy", sortBy.value?.let { value ->
          InputFieldWriter.ListWriter { listItemWriter ->
            value.forEach { sortItem -> listItemWriter.writeObject(sortItem.marshaller()) }
          }
        })
      }
    }
  }

  /**
   * Main parse path. SimpleOperationResponseParser reads the JSON body, builds Data through this
   * operation's responseFieldMapper, and decodes custom scalars with the given adapters.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters) =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a new okio Buffer, which is a BufferedSource, and defers to the overload
   * above.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters) = parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * These convenience overloads pass ScalarTypeAdapters.DEFAULT in place of adapters supplied by
   * the caller.
   */
  override fun parse(source: BufferedSource) = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString) = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Builds a body that carries the full query text with autoPersistQueries off, so the server
   * receives the whole document on every request.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(
    operation = this,
    autoPersistQueries = false,
    withQueryDocument = true,
    scalarTypeAdapters = scalarTypeAdapters
  )

  /**
   * Same as the overload above but with the default adapters, which also encode the DATE
   * variables.
   */
  override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

  /**
   * Lets the caller choose the persisted-query mode and whether QUERY_DOCUMENT is included. With
   * withQueryDocument set to false, the body carries no query text.
   */
  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(
    operation = this,
    autoPersistQueries = autoPersistQueries,
    withQueryDocument = withQueryDocument,
    scalarTypeAdapters = scalarTypeAdapters
  )

  /**
   * Top-level result. parentGuardian is null whenever the server returns null for it, because its
   * field is marked optional.
   */
  data class Data(val parentGuardian: ParentGuardian?) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller {
      // Passes null straight to writeObject when parentGuardian is null, so no nested marshaller
      // is created.
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeObject(RESPONSE_FIELDS[0], parentGuardian?.marshaller())
      }
    }

    companion object {
      /**
       * ResponseField factories take the response name, the field name, the argument map, the
       * optional flag and the conditions. Index 0 here is shared by the reader and the marshaller.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
             ResponseField.forObject("parentGuardian", "parentGuardian", null, true, null)
           )
      /**
       * readObject calls the lambda only for a non-null object. A null parentGuardian in the JSON
       * therefore yields Data(null).
       */
      operator fun invoke(reader: ResponseReader): Data {
         return Data(
           reader.readObject<ParentGuardian>(RESPONSE_FIELDS[0]) { reader ->
             ParentGuardian.invoke(reader)
           }
         )
      }

      /**
       * Java callers see this as a static Mapper() method. Kotlin callers write Data() to obtain
       * the same mapper.
       */
      @JvmStatic
      @JvmName("Mapper")
      operator fun invoke(): ResponseFieldMapper<Data> = ResponseFieldMapper { it ->
         Data(it)
      }
    }
  }

  /**
   * Paging state of the connection: hasNextPage is required, while endCursor may be null.
   */
  data class PageInfo(
    val __typename: String = "PageInfo",
    val hasNextPage: Boolean,
    val endCursor: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeBoolean(RESPONSE_FIELDS[1], hasNextPage)
            writer.writeString(RESPONSE_FIELDS[2], endCursor)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                  ResponseField.forString("__typename", "__typename", null, false, null), 
          ResponseField.forBoolean("hasNextPage", "hasNextPage", null, false, null),
                    ResponseField.forString("endCursor", "endCursor", null, true, null)
        )
      /**
       * __typename and hasNextPage are non-optional fields. The !! turns a null value into a
       * NullPointerException instead of producing a partly built PageInfo.
       */
      operator fun invoke(reader: ResponseReader): PageInfo {
        return PageInfo(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          hasNextPage = reader.readBoolean(RESPONSE_FIELDS[1])!!,
          endCursor = reader.readString(RESPONSE_FIELDS[2])
        )
      }

      @JvmStatic
      @JvmName("Mapper")
      operator fun invoke(): ResponseFieldMapper<PageInfo> = ResponseFieldMapper { it ->
        PageInfo(it)
      }
    }
  }

  /**
   * One incident record. Every field except __typename is nullable, and the media and contributors
   * lists may also hold null entries. details and eventDate hold whatever the JSON and DATE
   * adapters produce.
   */
  data class Node(
    val __typename: String = "IncidentRecord",
    val media: List<Medium?>?,
    val child: Child?,
    val contributors: List<Contributor?>?,
    val id: Int?,
    val details: Any?,
    val eventTime: String?,
    val eventDate: Any?,
    val note: String?,
    val serviceFkey: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // Each list entry is written as an object, and a null entry is passed to writeObject
            // as null, so list positions are kept.
            writer.writeList(RESPONSE_FIELDS[1], media) { value, listItemWriter ->
          value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
        }
            writer.writeObject(RESPONSE_FIELDS[2], child?.marshaller())
            writer.writeList(RESPONSE_FIELDS[3], contributors) { value, listItemWriter ->
          value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
        }
            writer.writeInt(RESPONSE_FIELDS[4], id)
            // forCustomType builds a CustomTypeField, but the array is typed as ResponseField, so
            // the cast is needed to reach writeCustom. Turning this entry into a non-custom field
            // would make the cast throw ClassCastException.
            writer.writeCustom(RESPONSE_FIELDS[5] as ResponseField.CustomTypeField, details)
            writer.writeString(RESPONSE_FIELDS[6], eventTime)
            writer.writeCustom(RESPONSE_FIELDS[7] as ResponseField.CustomTypeField, eventDate)
            writer.writeString(RESPONSE_FIELDS[8], note)
            writer.writeString(RESPONSE_FIELDS[9], serviceFkey)
      }
    }

    /**
     * Removes null entries but keeps a null list as null. For example, [m1, null, m2] gives [m1,
     * m2].
     */
    fun mediaFilterNotNull() = media?.filterNotNull()

    /**
     * Same rule for contributors: a null list stays null, and only the null entries are dropped.
     */
    fun contributorsFilterNotNull() = contributors?.filterNotNull()

    companion object {
      // Ten fields in the same order as the node selection in QUERY_DOCUMENT. Both the marshaller
      // above and invoke below use indices 0 to 9.
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                  ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forList("media", "media", null, true, null),
                    ResponseField.forObject("child", "child", null, true, null),
                    ResponseField.forList("contributors", "contributors", null, true, null),
                    ResponseField.forInt("id", "id", null, true, null),
                    ResponseField.forCustomType("details", "details", null, true, CustomType.JSON,
             null), 
                      ResponseField.forString("eventTime", "eventTime", null, true, null),
                    ResponseField.forCustomType("eventDate", "eventDate", null, true, CustomType.DATE,
             null), 
                      ResponseField.forString("note", "note", null, true, null),
                    ResponseField.forString("serviceFkey", "serviceFkey", null, true, null)
        )
      // Each list is read item by item, and each item goes through the Medium or Contributor
      // reader. A null list comes back as null rather than as an empty list.
      operator fun invoke(reader: ResponseReader): Node {
        return Node(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          media = reader.readList<Medium>(RESPONSE_FIELDS[1]) { reader ->
            reader.readObject<Medium> { reader ->
              Medium.invoke(reader)
            }
          },
          child = reader.readObject<Child>(RESPONSE_FIELDS[2]) { reader ->
            Child.invoke(reader)
          },
          contributors = reader.readList<Contributor>(RESPONSE_FIELDS[3]) { reader ->
            reader.readObject<Contributor> { reader ->
              Contributor.invoke(reader)
            }
          },
          id = reader.readInt(RESPONSE_FIELDS[4]),
          details = reader.readCustomType<Any>(RESPONSE_FIELDS[5] as ResponseField.CustomTypeField),
          eventTime = reader.readString(RESPONSE_FIELDS[6]),
          eventDate = reader.readCustomType<Any>(RESPONSE_FIELDS[7] as ResponseField.CustomTypeField),
          note = reader.readString(RESPONSE_FIELDS[8]),
          serviceFkey = reader.readString(RESPONSE_FIELDS[9])
        )
      }

      @JvmStatic
      @JvmName("Mapper")
      operator fun invoke(): ResponseFieldMapper<Node> = ResponseFieldMapper { it ->
        Node(it)
      }
    }
  }

  /**
   * Child summary attached to a record. Only __typename is non-null.
   */
  data class Child(
    val __typename: String = "SimpleChild",
    val fkey: String?,
    val firstName: String?,
    val lastName: String?,
    val fullName: Any?,
    val dob: Any?,
    val gender: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], fkey)
            writer.writeString(RESPONSE_FIELDS[2], firstName)
            writer.writeString(RESPONSE_FIELDS[3], lastName)
            writer.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, fullName)
            writer.writeCustom(RESPONSE_FIELDS[5] as ResponseField.CustomTypeField, dob)
            writer.writeString(RESPONSE_FIELDS[6], gender)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                  ResponseField.forString("__typename", "__typename", null, false, null), 
          ResponseField.forString("fkey", "fkey", null, true, null),
                    ResponseField.forString("firstName", "firstName", null, true, null),
                    ResponseField.forString("lastName", "lastName", null, true, null),
                    ResponseField.forCustomType("fullName", "fullName", null, true,
             CustomType.FULLNAME, null), 
                      ResponseField.forCustomType("dob", "dob", null, true, CustomType.DATE, null),
                    ResponseField.forString("gender", "gender", null, true, null)
        )
      /**
       * fullName and dob are decoded by the FULLNAME and DATE adapters and kept as Any. The other
       * fields are plain nullable strings.
       */
      operator fun invoke(reader: ResponseReader): Child {
        return Child(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          fkey = reader.readString(RESPONSE_FIELDS[1]),
          firstName = reader.readString(RESPONSE_FIELDS[2]),
          lastName = reader.readString(RESPONSE_FIELDS[3]),
          fullName = reader.readCustomType<Any>(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField),
          dob = reader.readCustomType<Any>(RESPONSE_FIELDS[5] as ResponseField.CustomTypeField),
          gender = reader.readString(RESPONSE_FIELDS[6])
        )
      }

      @JvmStatic
      @JvmName("Mapper")
      operator fun invoke(): ResponseFieldMapper<Child> = ResponseFieldMapper { it ->
        Child(it)
      }
    }
  }

  /**
   * One contributor entry on a record. at is a UTCDATETIME custom scalar; the other fields are
   * strings.
   */
  data class Contributor(
    val __typename: String = "ChildEventContributor",
    val firstName: String?,
    val lastName: String?,
    val action: String?,
    val at: Any?,
    val userType: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], firstName)
            writer.writeString(RESPONSE_FIELDS[2], lastName)
            writer.writeString(RESPONSE_FIELDS[3], action)
            writer.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, at)
            writer.writeString(RESPONSE_FIELDS[5], userType)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                  ResponseField.forString("__typename", "__typename", null, false, null), 
          ResponseField.forString("firstName", "firstName", null, true, null),
                    ResponseField.forString("lastName", "lastName", null, true, null),
                    ResponseField.forString("action", "action", null, true, null),
                    ResponseField.forCustomType("at", "at", null, true, CustomType.UTCDATETIME,
             null), 
                      ResponseField.forString("userType", "userType", null, true, null)
        )
      /**
       * Reads six fields by index 0 to 5 in the same order the marshaller writes them. Only
       * __typename is forced non-null.
       */
      operator fun invoke(reader: ResponseReader): Contributor {
        return Contributor(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          firstName = reader.readString(RESPONSE_FIELDS[1]),
          lastName = reader.readString(RESPONSE_FIELDS[2]),
          action = reader.readString(RESPONSE_FIELDS[3]),
          at = reader.readCustomType<Any>(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField),
          userType = reader.readString(RESPONSE_FIELDS[5])
        )
      }

      @JvmStatic
      @JvmName("Mapper")
      operator fun invoke(): ResponseFieldMapper<Contributor> = ResponseFieldMapper { it ->
        Contributor(it)
      }
    }
  }

  /**
   * Media attached to a record. coverUrl, thumbUrl and url are SIGNEDMEDIA scalars, insertedAt and
   * updatedAt are UTCDATETIME, and metadata is JSON, all kept as Any.
   */
  data class Medium(
    val __typename: String = "Media",
    val coverPath: String?,
    val coverUrl: Any?,
    val id: Int?,
    val insertedAt: Any?,
    val mimeType: String?,
    val path: String?,
    val thumbPath: String?,
    val thumbUrl: Any?,
    val url: Any?,
    val updatedAt: Any?,
    val metadata: Any?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], coverPath)
            writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, coverUrl)
            writer.writeInt(RESPONSE_FIELDS[3], id)
            writer.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, insertedAt)
            writer.writeString(RESPONSE_FIELDS[5], mimeType)
            writer.writeString(RESPONSE_FIELDS[6], path)
            writer.writeString(RESPONSE_FIELDS[7], thumbPath)
            writer.writeCustom(RESPONSE_FIELDS[8] as ResponseField.CustomTypeField, thumbUrl)
            writer.writeCustom(RESPONSE_FIELDS[9] as ResponseField.CustomTypeField, url)
            writer.writeCustom(RESPONSE_FIELDS[10] as ResponseField.CustomTypeField, updatedAt)
            writer.writeCustom(RESPONSE_FIELDS[11] as ResponseField.CustomTypeField, metadata)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                  ResponseField.forString("__typename", "__typename", null, false, null), 
          ResponseField.forString("coverPath", "coverPath", null, true, null),
                    ResponseField.forCustomType("coverUrl", "coverUrl", null, true,
             CustomType.SIGNEDMEDIA, null), 
                      ResponseField.forInt("id", "id", null, true, null),
                    ResponseField.forCustomType("insertedAt", "insertedAt", null, true,
             CustomType.UTCDATETIME, null), 
                      ResponseField.forString("mimeType", "mimeType", null, true, null),
                    ResponseField.forString("path", "path", null, true, null),
                    ResponseField.forString("thumbPath", "thumbPath", null, true, null),
                    ResponseField.forCustomType("thumbUrl", "thumbUrl", null, true,
             CustomType.SIGNEDMEDIA, null), 
                      ResponseField.forCustomType("url", "url", null, true, CustomType.SIGNEDMEDIA,
             null), 
                      ResponseField.forCustomType("updatedAt", "updatedAt", null, true,
             CustomType.UTCDATETIME, null), 
                      ResponseField.forCustomType("metadata", "metadata", null, true, CustomType.JSON,
             null)
        )
      /**
       * Reads twelve fields by index 0 to 11, matching the marshaller. __typename is the only
       * value that cannot be null.
       */
      operator fun invoke(reader: ResponseReader): Medium {
        return Medium(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          coverPath = reader.readString(RESPONSE_FIELDS[1]),
          coverUrl = reader.readCustomType<Any>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField),
          id = reader.readInt(RESPONSE_FIELDS[3]),
          insertedAt = reader.readCustomType<Any>(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField),
          mimeType = reader.readString(RESPONSE_FIELDS[5]),
          path = reader.readString(RESPONSE_FIELDS[6]),
          thumbPath = reader.readString(RESPONSE_FIELDS[7]),
          thumbUrl = reader.readCustomType<Any>(RESPONSE_FIELDS[8] as ResponseField.CustomTypeField),
          url = reader.readCustomType<Any>(RESPONSE_FIELDS[9] as ResponseField.CustomTypeField),
          updatedAt = reader.readCustomType<Any>(RESPONSE_FIELDS[10] as ResponseField.CustomTypeField),
          metadata = reader.readCustomType<Any>(RESPONSE_FIELDS[11] as ResponseField.CustomTypeField)
        )
      }

      @JvmStatic
      @JvmName("Mapper")
      operator fun invoke(): ResponseFieldMapper<Medium> = ResponseFieldMapper { it ->
        Medium(it)
      }
    }
  }

  /**
   * Wraps one node of the connection. The node may be null even when the edge itself is present.
   */
  data class Edge(val __typename: String = "IncidentRecordEdge", val node: Node?) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeObject(RESPONSE_FIELDS[1], node?.marshaller())
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                  ResponseField.forString("__typename", "__typename", null, false, null), 
          ResponseField.forObject("node", "node", null, true, null)
        )
      /**
       * Delegates the nested node to Node's reader. A null node yields Edge with node = null.
       */
      operator fun invoke(reader: ResponseReader): Edge {
        return Edge(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          node = reader.readObject<Node>(RESPONSE_FIELDS[1]) { reader ->
            Node.invoke(reader)
          }
        )
      }

      @JvmStatic
      @JvmName("Mapper")
      operator fun invoke(): ResponseFieldMapper<Edge> = ResponseFieldMapper { it ->
        Edge(it)
      }
    }
  }

  /**
   * Carries the incident records connection. It is null when the server returns null for that
   * field.
   */
  data class ParentGuardian(val __typename: String = "ParentGuardian", val incidentRecords: IncidentRecords?) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeObject(RESPONSE_FIELDS[1], incidentRecords?.marshaller())
      }
    }

    companion object {
      /**
       * The incidentRecords entry holds the query's arguments as a map of Variable references by
       * name. These names must match the keys that valueMap and the marshaller write. dateRange
       * nests first and last, which point to startDate and endDate.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                  ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forObject("incidentRecords", "incidentRecords",
                  mapOf("dateRange" to mapOf("first" to mapOf("kind" to "Variable", "variableName" to "startDate"), "last" to mapOf("kind" to "Variable", "variableName" to "endDate")), "first" to mapOf("kind" to "Variable", "variableName" to "firstPages"),"childFkey" to mapOf("kind" to "Variable", "variableName" to "childFkey"),"sortBy" to mapOf("kind" to "Variable", "variableName" to "sortBy")), true,
             null)
        )
      /**
       * The nested connection is read through IncidentRecords' reader only when it is present.
       */
      operator fun invoke(reader: ResponseReader): ParentGuardian {
        return ParentGuardian(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          incidentRecords = reader.readObject<IncidentRecords>(RESPONSE_FIELDS[1]) { reader ->
            IncidentRecords.invoke(reader)
          }
        )
      }

      @JvmStatic
      @JvmName("Mapper")
      operator fun invoke(): ResponseFieldMapper<ParentGuardian> = ResponseFieldMapper { it ->
        ParentGuardian(it)
      }
    }
  }

  /**
   * Connection of incident records. pageInfo is always present, while edges may be null.
   */
  data class IncidentRecords(
    val __typename: String = "IncidentRecordConnection",
    val pageInfo: PageInfo,
    val edges: List<Edge?>?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeObject(RESPONSE_FIELDS[1], pageInfo.marshaller())
            writer.writeList(RESPONSE_FIELDS[2], edges) { value, listItemWriter ->
          value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
        }
      }
    }

    /**
     * Returns the edges without null entries. A null edges list stays null.
     */
    fun edgesFilterNotNull() = edges?.filterNotNull()

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forObject("pageInfo", "pageInfo", null, false, null),
                    ResponseField.forList("edges", "edges", null, true, null)
        )
      // pageInfo is required: the !! after readObject throws if the server sends null for it,
      // whereas edges is passed through as a nullable list.
      operator fun invoke(reader: ResponseReader): IncidentRecords {
        return IncidentRecords(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            pageInfo = reader.readObject<PageInfo>(RESPONSE_FIELDS[1]) { reader ->
              PageInfo.invoke(reader)
            }!!,
            edges = reader.readList<Edge>(RESPONSE_FIELDS[2]) { reader ->
              reader.readObject<Edge> { reader ->
                Edge.invoke(reader)
              }
            })
      }

      @JvmStatic
      @JvmName("Mapper")
      operator fun invoke(): ResponseFieldMapper<IncidentRecords> = ResponseFieldMapper { it ->
        IncidentRecords(it)
      }
    }
  }

  companion object {
    /**
     * Declared as a compile-time constant, so Java code can read it as a static field without an
     * instance.
     */
    const val OPERATION_ID: String = "d699f7cd7a9e0dff447aced443ce394cf57897c29693a27cf652718ce49b799f"

    /**
     * trimMargin strips everything up to each leading '|', and ${'$'} inserts a literal dollar
     * sign before each GraphQL variable name. QueryDocumentMinifier then collapses the whitespace,
     * so the text is built once when the companion is initialised. The field order in each
     * selection set mirrors the RESPONSE_FIELDS arrays.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
        |query GetIncidentRecords(${'$'}startDate: Date!, ${'$'}endDate: Date!, ${'$'}firstPages: Int, ${'$'}childFkey: String, ${'$'}sortBy: [SortBy!]) {
        |  parentGuardian {
        |    __typename
        |    incidentRecords(dateRange: {first: ${'$'}startDate, last: ${'$'}endDate}, first: ${'$'}firstPages, childFkey:  ${'$'}childFkey, sortBy: ${'$'}sortBy) {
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
        |          media {
        |            __typename
        |            coverPath
        |            coverUrl
        |            id
        |            insertedAt
        |            mimeType
        |            path
        |            thumbPath
        |            thumbUrl
        |            url
        |            updatedAt
        |            metadata
        |          }
        |          child {
        |            __typename
        |            fkey
        |            firstName
        |            lastName
        |            fullName
        |            dob
        |            gender
        |          }
        |          contributors {
        |            __typename
        |            firstName
        |            lastName
        |            action
        |            at
        |            userType
        |          }
        |          id
        |          details
        |          eventTime
        |          eventDate
        |          note
        |          serviceFkey
        |        }
        |      }
        |    }
        |  }
        |}
      """.trimMargin()
      )

    /**
     * The returned name must match the operation name after the query keyword in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "GetIncidentRecords"
    }
  }

  /**
   * Class form of Data's mapper. It gives the same result as Data() or responseFieldMapper.
   */
  class DataMapper : ResponseFieldMapper<Data> {
    override fun map(responseReader: ResponseReader) = Data(responseReader)
  }

  /**
   * Class form of Edge's mapper, delegating to the companion reader.
   */
  class EdgeMapper : ResponseFieldMapper<Edge> {
    override fun map(responseReader: ResponseReader) = Edge(responseReader)
  }

  /**
   * Function-object form of Edge's reader, usable wherever a (ResponseReader) -> Edge is expected.
   */
  internal object EdgeReader : (ResponseReader) -> Edge {
    override fun invoke(reader: ResponseReader) = Edge(reader)
  }

  /**
   * Same loop as the inline lambda in Node.marshaller. A null list writes nothing, and a null
   * contributor is written as a null object.
   */
  internal object NodeContributorsWriter : (List<Contributor?>?, ListItemWriter) -> Unit {
    override fun invoke(list: List<Contributor?>?, listItemWriter: ListItemWriter) {
      list?.forEach { contributor ->
        listItemWriter.writeObject(contributor?.marshaller())
      }
    }
  }

  /**
   * Class form of Node's mapper, delegating to the companion reader.
   */
  class NodeMapper : ResponseFieldMapper<Node> {
    override fun map(responseReader: ResponseReader) = Node(responseReader)
  }

  /**
   * Same loop as the media lambda in Node.marshaller, with the same handling of a null list and
   * null entries.
   */
  internal object NodeMediaWriter : (List<Medium?>?, ListItemWriter) -> Unit {
    override fun invoke(list: List<Medium?>?, listItemWriter: ListItemWriter) {
      list?.forEach { medium ->
        listItemWriter.writeObject(medium?.marshaller())
      }
    }
  }

  /**
   * Function-object form of Node's reader.
   */
  internal object NodeReader : (ResponseReader) -> Node {
    override fun invoke(reader: ResponseReader) = Node(reader)
  }

  /**
   * Class form of PageInfo's mapper. It inherits the !! checks of PageInfo's reader.
   */
  class PageInfoMapper : ResponseFieldMapper<PageInfo> {
    override fun map(responseReader: ResponseReader) = PageInfo(responseReader)
  }

  /**
   * Function-object form of PageInfo's reader.
   */
  internal object PageInfoReader : (ResponseReader) -> PageInfo {
    override fun invoke(reader: ResponseReader) = PageInfo(reader)
  }

  /**
   * Class form of ParentGuardian's mapper, delegating to the companion reader.
   */
  class ParentGuardianMapper : ResponseFieldMapper<ParentGuardian> {
    override fun map(responseReader: ResponseReader) = ParentGuardian(responseReader)
  }

  /**
   * Function-object form of ParentGuardian's reader.
   */
  internal object ParentGuardianReader : (ResponseReader) -> ParentGuardian {
    override fun invoke(reader: ResponseReader) = ParentGuardian(reader)
  }
}
