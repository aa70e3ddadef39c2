/*
 * Sends one GraphQL query that takes a child key and reads back a nested parent-guardian, child
 * and attendance-verification object whose leaf is a nullable URL string. The outer class supplies
 * the operation id, the minified query text and the variables, and the request body is composed
 * from these. When a response is parsed, SimpleOperationResponseParser gets a mapper from
 * responseFieldMapper, and that mapper builds Data. Data then builds each nested level through its
 * companion invoke, which reads that level's RESPONSE_FIELDS in order. Each level can also marshal
 * itself back out through the same field table, so reading and writing stay in step.
 */
package com.ralvinia.sputnik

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
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser

import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * As a data class it compares and hashes by childFkey alone, because the variables object is a
 * body property, not a constructor parameter.
 */
data class GetBulkAttendanceVerificationUrlForChildQuery(val childFkey: String) : Query<GetBulkAttendanceVerificationUrlForChildQuery.Data, GetBulkAttendanceVerificationUrlForChildQuery.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Always includes the query document and turns persisted queries off, using the adapters the
   * caller passes; the no-argument overload below does the same with ScalarTypeAdapters.DEFAULT.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
          operation = this,
          autoPersistQueries = false,
          withQueryDocument = true,
          scalarTypeAdapters = scalarTypeAdapters
      )

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(
          operation = this,
          autoPersistQueries = false,
          withQueryDocument = true,
          scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
      )

  /**
   * Only overload that lets the caller choose persisted-query and document flags.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString =
      OperationRequestBodyComposer.compose(
          operation = this,
          autoPersistQueries = autoPersistQueries,
          withQueryDocument = withQueryDocument,
          scalarTypeAdapters = scalarTypeAdapters
      )

  /**
   * Every parse overload ends in the BufferedSource one: ByteString input is copied into a Buffer,
   * and DEFAULT adapters fill in when none are given.
   */
  override fun parse(source: BufferedSource): Response<Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  override fun parse(source: BufferedSource,
      scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Raw and wrapped data are the same type here, so the value passes through unchanged, null
   * included.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
    override fun map(responseReader: ResponseReader): Data = Data.invoke(responseReader)
  }

  override fun variables(): Operation.Variables = variables

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Returns a fresh map on each call, holding the single entry childFkey.
    override fun valueMap(): Map<String, Any> {
      val result = mutableMapOf<String, Any>()
      result["childFkey"] = childFkey
      return result
    }

    // The key written here must match the $childFkey variable declared in QUERY_DOCUMENT, or the
    // server sees the variable as unset.
    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
      override fun marshal(writer: InputFieldWriter) {
        writer.writeString("childFkey", childFkey)
      }
    }
  }

  data class Data(
    val parentGuardian: ParentGuardian?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        // A null parentGuardian gives a null marshaller, so the field is written as null.
        writer.writeObject(RESPONSE_FIELDS[0], parentGuardian?.marshaller())
      }
    }

    companion object {
      /**
       * marshal and invoke both look fields up by index, so adding a field means keeping this
       * order in both places; the true flag marks the field optional.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("parentGuardian", "parentGuardian", null, true, null)
      )

      /**
       * The nested reader passed to the lambda reads only the parentGuardian object's own fields.
       */
      operator fun invoke(reader: ResponseReader): Data {
        return Data(
          reader.readObject<ParentGuardian>(RESPONSE_FIELDS[0]) { reader ->
            ParentGuardian(reader)
          }
        )
      }

      fun Mapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader): Data = Data.invoke(responseReader)
      }
    }
  }

  /**
   * The __typename default applies only when code builds an instance directly; invoke always
   * passes the value read from the response.
   */
  data class ParentGuardian(
    val __typename: String = "ParentGuardian",
    val child: Child?
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeObject(RESPONSE_FIELDS[1], child?.marshaller())
      }
    }

    companion object {
      /**
       * The arguments map mirrors child(fkey: $childFkey) in the query text: kind Variable says
       * the value comes from the operation's childFkey variable at run time rather than from a
       * literal.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject(
          "child",
          "child",
          mapOf<String, Any>(
            "fkey" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "childFkey"
            )
          ),
          true,
          null
        )
      )

      /**
       * __typename is declared required (false), so the !! turns a missing value into a
       * NullPointerException instead of a null field.
       */
      operator fun invoke(reader: ResponseReader): ParentGuardian {
        return ParentGuardian(
          reader.readString(RESPONSE_FIELDS[0])!!,
          reader.readObject<Child>(RESPONSE_FIELDS[1]) { reader ->
            Child(reader)
          }
        )
      }

      fun Mapper(): ResponseFieldMapper<ParentGuardian> = object : ResponseFieldMapper<ParentGuardian> {
        override fun map(responseReader: ResponseReader): ParentGuardian = ParentGuardian.invoke(responseReader)
      }
    }
  }

  /**
   * Middle level of the tree, holding the attendance data for the child picked by the fkey
   * argument.
   */
  data class Child(
    val __typename: String = "Child",
    val attendanceVerification: AttendanceVerification?
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeObject(RESPONSE_FIELDS[1], attendanceVerification?.marshaller())
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("attendanceVerification", "attendanceVerification", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Child {
        return Child(
          reader.readString(RESPONSE_FIELDS[0])!!,
          reader.readObject<AttendanceVerification>(RESPONSE_FIELDS[1]) { reader ->
            AttendanceVerification(reader)
          }
        )
      }

      fun Mapper(): ResponseFieldMapper<Child> = object : ResponseFieldMapper<Child> {
        override fun map(responseReader: ResponseReader): Child = Child.invoke(responseReader)
      }
    }
  }

  /**
   * The __typename default names the GraphQL type, ChildAttendanceVerification, which differs from
   * the Kotlin class name.
   */
  data class AttendanceVerification(
    val __typename: String = "ChildAttendanceVerification",
    val urlBulkVerification: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], urlBulkVerification)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("urlBulkVerification", "urlBulkVerification", null, true, null)
      )

      /**
       * urlBulkVerification is optional, so it is read without !! and a null URL passes straight
       * through to the caller.
       */
      operator fun invoke(reader: ResponseReader): AttendanceVerification {
        return AttendanceVerification(
          reader.readString(RESPONSE_FIELDS[0])!!,
          reader.readString(RESPONSE_FIELDS[1])
        )
      }

      fun Mapper(): ResponseFieldMapper<AttendanceVerification> = object : ResponseFieldMapper<AttendanceVerification> {
        override fun map(responseReader: ResponseReader): AttendanceVerification = AttendanceVerification.invoke(responseReader)
      }
    }
  }

  companion object {
    /**
     * A fixed constant returned by operationId(); it is not computed from QUERY_DOCUMENT, so
     * editing the query text leaves it unchanged.
     */
    const val OPERATION_ID: String =
        "63f4a2a3dda4f8ce313a3c05b3fba158d3ac8fc89b9c048e87d337f178b54d96"

    /**
     * ${'$'} yields a literal dollar sign inside the raw string, which would otherwise start a
     * Kotlin template, and minify collapses the layout whitespace once at class load.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          query GetBulkAttendanceVerificationUrlForChild(${'$'}childFkey: String!) {
            parentGuardian {
              __typename
              child(fkey: ${'$'}childFkey) {
                __typename
                attendanceVerification {
                  __typename
                  urlBulkVerification
                }
              }
            }
          }
          """
    )

    /**
     * Must match the operation name inside QUERY_DOCUMENT so that the name reported by name() and
     * the name in the sent text agree.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "GetBulkAttendanceVerificationUrlForChild"
    }
  }
}
