/*
 * Defines a GraphQL query with no variables that fetches the parent/guardian's children, with each
 * child's fkey and a bulk verification URL nested under attendanceVerification, and maps the JSON
 * response into nested Kotlin data classes. Parsing runs from parse through
 * SimpleOperationResponseParser, which uses responseFieldMapper to build Data; Data reads
 * ParentGuardian, which reads each Child, which reads AttendanceVerification, each through its
 * invoke operator. Every class keeps a private RESPONSE_FIELDS array whose indices must match both
 * its reader and its marshaller, so that a value written back out has the shape that was read. A
 * null at any level leaves everything below it null, except __typename, which must be present.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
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

class GetBulkAttendanceVerificationUrlsQuery : Query<GetBulkAttendanceVerificationUrlsQuery.Data, GetBulkAttendanceVerificationUrlsQuery.Data, Operation.Variables> {
  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * The query document declares no arguments, so no variables are sent.
   */
  override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

  override fun name(): OperationName = OPERATION_NAME

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader -> Data(responseReader) }

  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into an okio Buffer and reuses the BufferedSource overload, so both input
   * forms share one parsing path.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * By default the request sends the full query text (withQueryDocument true) and does not rely on
   * an automatically persisted query.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      composeRequestBody(false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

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
   * Data serves as both the raw and the wrapped result type, so it is passed through unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun operationId(): String = OPERATION_ID

  data class Data(
    val parentGuardian: ParentGuardian?
  ) : Operation.Data {
    /**
     * When parentGuardian is null, a null object is written for the field.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], parentGuardian?.marshaller())}

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("parentGuardian", "parentGuardian", null, true, null))

      /**
       * Index 0 here must stay aligned with the single entry in RESPONSE_FIELDS and with the index
       * that marshaller uses.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
          parentGuardian = reader.readObject<ParentGuardian>(RESPONSE_FIELDS[0]) { reader ->
        ParentGuardian(reader)
      }
      )

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
        Data(responseReader)
      }
    }
  }

  data class ParentGuardian(
    val __typename: String = "ParentGuardian",
    val children: List<Child?>?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // A null list is written as null, and null entries are written as null objects, so list
      // positions are kept.
      writer.writeList(RESPONSE_FIELDS[1], children) { value, listItemWriter -> value?.forEach { value ->
          listItemWriter.writeObject(value?.marshaller())
        } }
    }

    /**
     * Drops null entries but returns null when the list itself is absent. For example, [c1, null,
     * c2] becomes [c1, c2].
     */
    fun childrenFilterNotNull(): List<Child>? = children?.filterNotNull()

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("children", "children", null, true, null))

      operator fun invoke(reader: ResponseReader): ParentGuardian = ParentGuardian(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          children = reader.readList<Child>(RESPONSE_FIELDS[1]) { reader ->
            reader.readObject<Child> { reader ->
              Child(reader)
            }
          }
      )

      fun Mapper(): ResponseFieldMapper<ParentGuardian> = ResponseFieldMapper { responseReader ->
        ParentGuardian(responseReader)
      }
    }
  }

  data class Child(
    val __typename: String = "SimpleChild",
    val fkey: String?,
    val attendanceVerification: AttendanceVerification?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], fkey)
      writer.writeObject(RESPONSE_FIELDS[2], attendanceVerification?.marshaller())}

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("fkey", "fkey", null, true, null),
        ResponseField.forObject("attendanceVerification", "attendanceVerification",
            null, true, null))

      operator fun invoke(reader: ResponseReader): Child = Child(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          fkey = reader.readString(RESPONSE_FIELDS[1]),
          attendanceVerification = reader.readObject<AttendanceVerification>(RESPONSE_FIELDS[2]) { reader ->
        AttendanceVerification(reader)
      }
      )

      fun Mapper(): ResponseFieldMapper<Child> = ResponseFieldMapper { responseReader ->
        Child(responseReader)
      }
    }
  }

  data class AttendanceVerification(
    val __typename: String = "ChildAttendanceVerification",
    val urlBulkVerification: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // urlBulkVerification is nullable, so a child can have an attendanceVerification object
      // without a URL.
      writer.writeString(RESPONSE_FIELDS[1], urlBulkVerification)}

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("urlBulkVerification", "urlBulkVerification", null, true, null))

      operator fun invoke(reader: ResponseReader): AttendanceVerification = AttendanceVerification(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          urlBulkVerification = reader.readString(RESPONSE_FIELDS[1])
      )

      fun Mapper(): ResponseFieldMapper<AttendanceVerification> = ResponseFieldMapper { responseReader ->
        AttendanceVerification(responseReader)
      }
    }
  }

  companion object {
    /**
     * Fixed identifier returned by operationId(); it is not derived at runtime from
     * QUERY_DOCUMENT.
     */
    const val OPERATION_ID: String = "97e2deee5f52b4ef25ce3e4607eb30fbf75f63ac3a8b44be9a71e05795db9c41"

    /**
     * Minified once at class load. The selection order here (typename first at each level) matches
     * the order of every RESPONSE_FIELDS array.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      |query GetBulkAttendanceVerificationUrls {
      |  parentGuardian {
      |    __typename
      |    children {
      |      __typename
      |      fkey
      |      attendanceVerification {
      |        __typename
      |        urlBulkVerification
      |      }
      |    }
      |  }
      |}
      """.trimMargin())

    /**
     * Anonymous OperationName whose name must match the operation name inside QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "GetBulkAttendanceVerificationUrls"
    }
  }
}
