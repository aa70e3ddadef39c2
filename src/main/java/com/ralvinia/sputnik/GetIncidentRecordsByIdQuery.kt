/*
 * Builds a GraphQL query that fetches one incident record by integer id, nested under the current
 * parent guardian, and maps the JSON reply into typed Kotlin objects. The single id is exposed
 * twice through the variables object: once as a plain map and once as a marshaller that writes it
 * as an Int input. Replies go through SimpleOperationResponseParser, which calls Data.invoke; that
 * reads ParentGuardian, then IncidentRecord, then its Medium list, Child object and Contributor
 * list, each through its own RESPONSE_FIELDS table. Each nested class also has a marshaller that
 * writes its fields back in the same table order, so reading and writing stay aligned by index.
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
import com.ralvinia.sputnik.type.CustomType
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Because variables is declared in the body rather than the constructor, data-class equals,
 * hashCode and copy depend only on id, so two queries built with the same id compare equal.
 */
data class GetIncidentRecordsByIdQuery(val id: Int) : Query<GetIncidentRecordsByIdQuery.Data, GetIncidentRecordsByIdQuery.Data, Operation.Variables> {
  /**
   * Transient keeps this anonymous object out of Java serialization; being outside the constructor
   * it also takes no part in data-class equality.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Builds a new map on every call holding only the query's id, for example id 42 gives a map
    // with the single entry "id" to 42.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["id"] = id
      return result
    }

    // The input name "id" must match the $id variable declared in QUERY_DOCUMENT and the
    // variableName in ParentGuardian's field arguments, otherwise the server and the argument
    // lookup see no value.
    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller { writer ->
        writer.writeInt("id", id)
      }
    }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Returns a mapper that starts reading at the root Data type; it does the same as Data.Mapper()
   * and is what the response parser uses to build the result.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
    Data.invoke(responseReader)
  }

  /**
   * The parser reads the JSON body, converts custom scalar fields with the given adapters and
   * hands the data object to responseFieldMapper to build Data.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a fresh okio Buffer so the BufferedSource overload can do the parsing.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Uses ScalarTypeAdapters.DEFAULT, so callers that registered their own adapters for the custom
   * scalars must call the two-argument overloads instead.
   */
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Always sends the full query text and never asks for automatic persisted queries; only the
   * scalar adapters used for encoding the variables vary.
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
   * Passes both flags through unchanged, letting the caller choose whether the body carries the
   * query text and whether persisted-query handling is requested.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters,
  ): ByteString = OperationRequestBodyComposer.compose(
    operation = this,
    autoPersistQueries = autoPersistQueries,
    withQueryDocument = withQueryDocument,
    scalarTypeAdapters = scalarTypeAdapters
  )

  /**
   * Returns the fixed OPERATION_ID string; it is not derived from QUERY_DOCUMENT, so editing the
   * document does not change it.
   */
  override fun operationId(): String = OPERATION_ID

  /**
   * The data type and its wrapped form are the same class here, so the value is returned as is,
   * including null.
   */
  override fun wrapData(data: Data?): Data? = data
  /**
   * Root of the response; parentGuardian is null whenever the server returns null or omits that
   * field.
   */
  data class Data(
    val parentGuardian: ParentGuardian?
  ) : Operation.Data {
    /**
     * When parentGuardian is null the writer receives a null marshaller and writes a null object
     * for the field.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], parentGuardian?.marshaller())
    }

    companion object {
      /**
       * Each index here is used by both invoke and marshaller, so adding or reordering entries
       * means updating both; the true argument marks the field as optional.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("parentGuardian", "parentGuardian", null, true, null)
      )

      /**
       * Reads the parentGuardian object and, if it is present, builds it with
       * ParentGuardian.invoke on a nested reader.
       */
      operator fun invoke(reader: ResponseReader): GetIncidentRecordsByIdQuery.Data = reader.run {
        GetIncidentRecordsByIdQuery.Data(
            parentGuardian = readObject<ParentGuardian>(RESPONSE_FIELDS[0]) { reader ->
            ParentGuardian.invoke(reader)
          }
        )
      }

      fun Mapper(): ResponseFieldMapper<GetIncidentRecordsByIdQuery.Data> =
          ResponseFieldMapper { responseReader ->
        Data.invoke(responseReader)
      }
    }
  }

  /**
   * The __typename default is only used when building the object by hand; invoke always replaces
   * it with the value read from the response.
   */
  data class ParentGuardian(
    val __typename: String = "ParentGuardian",
    val incidentRecord: IncidentRecord?
  ) {
    /**
     * Writes __typename first and then incidentRecord, using the same indices that invoke reads
     * from.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], incidentRecord?.marshaller())
    }

    companion object {
      /**
       * The argument map binds incidentRecord's id argument to the operation variable named id,
       * matching incidentRecord(id: $id) in the query text; renaming the variable means changing
       * the query, this map and the variables marshaller together.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("incidentRecord", "incidentRecord", mapOf(
            "id" to mapOf(
              "kind" to "Variable",
              "variableName" to "id"
            )
          ), true, null)
      )

      /**
       * __typename is declared non-optional and read with !!, so a missing or null value throws
       * NullPointerException instead of yielding a partial object.
       */
      operator fun invoke(reader: ResponseReader): GetIncidentRecordsByIdQuery.ParentGuardian =
          reader.run {
        GetIncidentRecordsByIdQuery.ParentGuardian(
            __typename = readString(RESPONSE_FIELDS[0])!!,
            incidentRecord = readObject<IncidentRecord>(RESPONSE_FIELDS[1]) { reader ->
            IncidentRecord.invoke(reader)
          }
        )
      }

      fun Mapper(): ResponseFieldMapper<GetIncidentRecordsByIdQuery.ParentGuardian> =
          ResponseFieldMapper { responseReader ->
        ParentGuardian.invoke(responseReader)
      }
    }
  }

  /**
   * details and eventDate are typed Any? because they are custom scalars whose concrete type
   * depends on the adapters passed in when parsing.
   */
  data class IncidentRecord(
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
    /**
     * Returns null when media itself is null, otherwise a copy without null entries, for example
     * [m1, null, m2] becomes [m1, m2].
     */
    fun mediaFilterNotNull() = media?.filterNotNull()
    fun contributorsFilterNotNull() = contributors?.filterNotNull()

    /**
     * Field order and indices here mirror RESPONSE_FIELDS and invoke; list fields are written item
     * by item, and null items become null objects.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // If media is null the item lambda does nothing because of the safe call, and the list field
      // is written as null.
      writer.writeList(RESPONSE_FIELDS[1], media) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value?.marshaller())
        }
      }
      writer.writeObject(RESPONSE_FIELDS[2], child?.marshaller())
      writer.writeList(RESPONSE_FIELDS[3], contributors) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value?.marshaller())
        }
      }
      writer.writeInt(RESPONSE_FIELDS[4], id)
      // These casts succeed only because entries 5 and 7 were created with forCustomType; changing
      // either entry to another kind would make this cast throw ClassCastException.
      writer.writeCustom(RESPONSE_FIELDS[5] as ResponseField.CustomTypeField, details)
      writer.writeString(RESPONSE_FIELDS[6], eventTime)
      writer.writeCustom(RESPONSE_FIELDS[7] as ResponseField.CustomTypeField, eventDate)
      writer.writeString(RESPONSE_FIELDS[8], note)
      writer.writeString(RESPONSE_FIELDS[9], serviceFkey)
    }

    companion object {
      /**
       * Ten entries, indices 0 to 9; details and eventDate carry CustomType.JSON and
       * CustomType.DATE, which pick the adapter used when they are read and written.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("media", "media", null, true, null),
        ResponseField.forObject("child", "child", null, true, null),
        ResponseField.forList("contributors", "contributors", null, true, null),
        ResponseField.forInt("id", "id", null, true, null),
        ResponseField.forCustomType("details", "details", null, true, CustomType.JSON, null),
        ResponseField.forString("eventTime", "eventTime", null, true, null),
        ResponseField.forCustomType("eventDate", "eventDate", null, true, CustomType.DATE, null),
        ResponseField.forString("note", "note", null, true, null),
        ResponseField.forString("serviceFkey", "serviceFkey", null, true, null)
      )

      /**
       * List fields read each element with readObject, so a null entry in the JSON array becomes a
       * null element in media or contributors rather than being dropped.
       */
      operator fun invoke(reader: ResponseReader): GetIncidentRecordsByIdQuery.IncidentRecord =
          reader.run {
        GetIncidentRecordsByIdQuery.IncidentRecord(
            __typename = readString(RESPONSE_FIELDS[0])!!,
            media = readList<Medium>(RESPONSE_FIELDS[1]) { reader ->
            reader.readObject<Medium> { reader ->
              Medium.invoke(reader)
            }
          },
            child = readObject<Child>(RESPONSE_FIELDS[2]) { reader ->
            Child.invoke(reader)
          },
            contributors = readList<Contributor>(RESPONSE_FIELDS[3]) { reader ->
            reader.readObject<Contributor> { reader ->
              Contributor.invoke(reader)
            }
          },
            id = readInt(RESPONSE_FIELDS[4]),
            details = readCustomType<Any>(RESPONSE_FIELDS[5] as ResponseField.CustomTypeField),
            eventTime = readString(RESPONSE_FIELDS[6]),
            eventDate = readCustomType<Any>(RESPONSE_FIELDS[7] as ResponseField.CustomTypeField),
            note = readString(RESPONSE_FIELDS[8]),
            serviceFkey = readString(RESPONSE_FIELDS[9])
          )
      }

      fun Mapper(): ResponseFieldMapper<GetIncidentRecordsByIdQuery.IncidentRecord> =
          ResponseFieldMapper { responseReader ->
        IncidentRecord.invoke(responseReader)
      }
    }
  }

  /**
   * The default __typename is "Media" even though the class is named Medium; invoke overwrites it
   * with whatever the response contains.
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
    /**
     * Seven of the twelve fields are custom scalars and go through writeCustom with the CustomType
     * from the matching RESPONSE_FIELDS entry.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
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

    companion object {
      /**
       * coverUrl, thumbUrl and url use SIGNEDMEDIA, insertedAt and updatedAt use UTCDATETIME and
       * metadata uses JSON, so each is decoded by the adapter registered for that type.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("coverPath", "coverPath", null, true, null),
        ResponseField.forCustomType("coverUrl", "coverUrl", null, true, CustomType.SIGNEDMEDIA, null),
        ResponseField.forInt("id", "id", null, true, null),
        ResponseField.forCustomType("insertedAt", "insertedAt", null, true, CustomType.UTCDATETIME, null),
        ResponseField.forString("mimeType", "mimeType", null, true, null),
        ResponseField.forString("path", "path", null, true, null),
        ResponseField.forString("thumbPath", "thumbPath", null, true, null),
        ResponseField.forCustomType("thumbUrl", "thumbUrl", null, true, CustomType.SIGNEDMEDIA, null),
        ResponseField.forCustomType("url", "url", null, true, CustomType.SIGNEDMEDIA, null),
        ResponseField.forCustomType("updatedAt", "updatedAt", null, true, CustomType.UTCDATETIME, null),
        ResponseField.forCustomType("metadata", "metadata", null, true, CustomType.JSON, null)
      )

      /**
       * Every field except __typename is nullable, so a media item missing these keys still builds
       * with nulls in their place.
       */
      operator fun invoke(reader: ResponseReader): GetIncidentRecordsByIdQuery.Medium = reader.run {
        GetIncidentRecordsByIdQuery.Medium(
            __typename = readString(RESPONSE_FIELDS[0])!!,
            coverPath = readString(RESPONSE_FIELDS[1]),
            coverUrl = readCustomType<Any>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField),
            id = readInt(RESPONSE_FIELDS[3]),
            insertedAt = readCustomType<Any>(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField),
            mimeType = readString(RESPONSE_FIELDS[5]),
            path = readString(RESPONSE_FIELDS[6]),
            thumbPath = readString(RESPONSE_FIELDS[7]),
            thumbUrl = readCustomType<Any>(RESPONSE_FIELDS[8] as ResponseField.CustomTypeField),
            url = readCustomType<Any>(RESPONSE_FIELDS[9] as ResponseField.CustomTypeField),
            updatedAt = readCustomType<Any>(RESPONSE_FIELDS[10] as ResponseField.CustomTypeField),
            metadata = readCustomType<Any>(RESPONSE_FIELDS[11] as ResponseField.CustomTypeField)
          )
      }

      fun Mapper(): ResponseFieldMapper<GetIncidentRecordsByIdQuery.Medium> =
          ResponseFieldMapper { responseReader ->
        Medium.invoke(responseReader)
      }
    }
  }

  /**
   * The default __typename is "SimpleChild"; like the other nested types, the value read from the
   * response replaces it.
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
    /**
     * fullName and dob are written through writeCustom, using the FULLNAME and DATE types from
     * entries 4 and 5.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], fkey)
      writer.writeString(RESPONSE_FIELDS[2], firstName)
      writer.writeString(RESPONSE_FIELDS[3], lastName)
      writer.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, fullName)
      writer.writeCustom(RESPONSE_FIELDS[5] as ResponseField.CustomTypeField, dob)
      writer.writeString(RESPONSE_FIELDS[6], gender)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("fkey", "fkey", null, true, null),
        ResponseField.forString("firstName", "firstName", null, true, null),
        ResponseField.forString("lastName", "lastName", null, true, null),
        ResponseField.forCustomType("fullName", "fullName", null, true, CustomType.FULLNAME, null),
        ResponseField.forCustomType("dob", "dob", null, true, CustomType.DATE, null),
        ResponseField.forString("gender", "gender", null, true, null)
      )

      /**
       * Reads the seven child fields by index; only __typename is required, and a null value there
       * throws.
       */
      operator fun invoke(reader: ResponseReader): GetIncidentRecordsByIdQuery.Child = reader.run {
        GetIncidentRecordsByIdQuery.Child(
            __typename = readString(RESPONSE_FIELDS[0])!!,
            fkey = readString(RESPONSE_FIELDS[1]),
            firstName = readString(RESPONSE_FIELDS[2]),
            lastName = readString(RESPONSE_FIELDS[3]),
            fullName = readCustomType<Any>(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField),
            dob = readCustomType<Any>(RESPONSE_FIELDS[5] as ResponseField.CustomTypeField),
            gender = readString(RESPONSE_FIELDS[6])
          )
      }

      fun Mapper(): ResponseFieldMapper<GetIncidentRecordsByIdQuery.Child> =
          ResponseFieldMapper { responseReader ->
        Child.invoke(responseReader)
      }
    }
  }

  /**
   * at is a custom scalar of type UTCDATETIME and stays Any? until an adapter supplies a concrete
   * type.
   */
  data class Contributor(
    val __typename: String = "ChildEventContributor",
    val firstName: String?,
    val lastName: String?,
    val action: String?,
    val at: Any?,
    val userType: String?
  ) {
    /**
     * Writes the six contributor fields in table order, with at the only one that goes through
     * writeCustom.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], firstName)
      writer.writeString(RESPONSE_FIELDS[2], lastName)
      writer.writeString(RESPONSE_FIELDS[3], action)
      writer.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, at)
      writer.writeString(RESPONSE_FIELDS[5], userType)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("firstName", "firstName", null, true, null),
        ResponseField.forString("lastName", "lastName", null, true, null),
        ResponseField.forString("action", "action", null, true, null),
        ResponseField.forCustomType("at", "at", null, true, CustomType.UTCDATETIME, null),
        ResponseField.forString("userType", "userType", null, true, null)
      )

      /**
       * Called once for each non-null element of the contributors list by IncidentRecord.invoke.
       */
      operator fun invoke(reader: ResponseReader): GetIncidentRecordsByIdQuery.Contributor =
          reader.run {
        GetIncidentRecordsByIdQuery.Contributor(
            __typename = readString(RESPONSE_FIELDS[0])!!,
            firstName = readString(RESPONSE_FIELDS[1]),
            lastName = readString(RESPONSE_FIELDS[2]),
            action = readString(RESPONSE_FIELDS[3]),
            at = readCustomType<Any>(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField),
            userType = readString(RESPONSE_FIELDS[5])
          )
      }

      fun Mapper(): ResponseFieldMapper<GetIncidentRecordsByIdQuery.Contributor> =
          ResponseFieldMapper { responseReader ->
        Contributor.invoke(responseReader)
      }
    }
  }

  companion object {
    /**
     * Fixed identifier returned by operationId(); nothing in this class computes or checks it.
     */
    const val OPERATION_ID: String =
        "4e96f65b22660b78b77be6c8defb1d622c4b187421bd7078641c753fc804321a"

    /**
     * Inside the raw string ${'$'} yields a literal dollar sign for the GraphQL variable,
     * trimMargin removes everything up to each bar, and minify compacts the whitespace before the
     * text is sent; every selected field must have a matching RESPONSE_FIELDS entry to be read.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      |query GetIncidentRecordsById(${'$'}id: Int!) {
      |  parentGuardian {
      |    __typename
      |    ... on ParentGuardian {
      |      incidentRecord(id: ${'$'}id) {
      |        __typename
      |        media {
      |          __typename
      |          coverPath
      |          coverUrl
      |          id
      |          insertedAt
      |          mimeType
      |          path
      |          thumbPath
      |          thumbUrl
      |          url
      |          updatedAt
      |          metadata
      |        }
      |        child {
      |          __typename
      |          fkey
      |          firstName
      |          lastName
      |          fullName
      |          dob
      |          gender
      |        }
      |        contributors {
      |          __typename
      |          firstName
      |          lastName
      |          action
      |          at
      |          userType
      |        }
      |        id
      |        details
      |        eventTime
      |        eventDate
      |        note
      |        serviceFkey
      |      }
      |    }
      |  }
      |}
      """.trimMargin()
    )

    /**
     * Its name must match the operation name written after the query keyword in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "GetIncidentRecordsById"
    }
  }
}
