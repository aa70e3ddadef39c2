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
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class GetCentreReviewQuery(val serviceFkey: String) : Query<GetCentreReviewQuery.Data, GetCentreReviewQuery.Data, Operation.Variables> {
  /**
   * Kept out of JVM serialization; equality and hashing come only from serviceFkey, the sole
   * constructor property.
   */
  @Transient private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any> {
      val result = mutableMapOf<String, Any>()
      // The key must match the $serviceFkey name declared in QUERY_DOCUMENT, or the server sees an
      // unbound required variable.
      result["serviceFkey"] = serviceFkey
      return result
    }
    override fun marshaller(): com.apollographql.apollo.api.internal.InputFieldMarshaller {
      return com.apollographql.apollo.api.internal.InputFieldMarshaller { writer ->
        writer.writeString("serviceFkey", serviceFkey)
      }
    }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  override fun responseFieldMapper(): ResponseFieldMapper<Data> {
    return ResponseFieldMapper { reader -> Data.invoke(reader) }
  }

  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
      = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a Buffer and reuses the BufferedSource path, so both inputs parse
   * identically.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
    // Sends the full query text and no persisted-query hash, so the server needs no prior copy of
    // the document.
    return OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = scalarTypeAdapters
    )
  }

  override fun composeRequestBody(): ByteString {
    return OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
    )
  }

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString {
    return OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = autoPersistQueries,
      withQueryDocument = withQueryDocument,
      scalarTypeAdapters = scalarTypeAdapters
    )
  }

  override fun operationId(): String = OPERATION_ID

  /**
   * Data is both the raw and the wrapped type, so the value passes through unchanged, null
   * included.
   */
  override fun wrapData(data: Data?): Data? = data

  data class Data(
    val parentGuardian: ParentGuardian?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeObject(RESPONSE_FIELDS[0], parentGuardian?.marshaller())
      }
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forObject("parentGuardian", "parentGuardian", null, true, null)
      )

      fun invoke(reader: ResponseReader): Data {
        // Yields null when parentGuardian is null in the response, which the optional field
        // allows.
        val parentGuardian = reader.readObject<ParentGuardian>(RESPONSE_FIELDS[0]) { reader: ResponseReader ->
            ParentGuardian.invoke(reader)
        }

        return Data(parentGuardian = parentGuardian)
      }

      fun Mapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper { reader ->
          Data.invoke(reader)
        }
      }
    }
  }

  data class ParentGuardian(
    val __typename: String = "ParentGuardian",
    val centerReview: CenterReview?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this.__typename)
        writer.writeObject(RESPONSE_FIELDS[1], centerReview?.marshaller())
      }
    }

    companion object {
      /**
       * Indexes into this array are used by both invoke and marshaller; reordering entries changes
       * which field each read and write targets.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("centerReview", "centerReview", mapOf(
          "serviceFkey" to mapOf(
          "kind" to "Variable",
          "variableName" to "serviceFkey"
        )
        ), true, null)
      )

      fun invoke(reader: ResponseReader): ParentGuardian {
        // __typename is declared non-optional, so a response that omits it or sends null fails
        // here with a NullPointerException instead of yielding a ParentGuardian.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val centerReview = reader.readObject<CenterReview>(RESPONSE_FIELDS[1]) { reader: ResponseReader ->
            CenterReview.invoke(reader)
        }

        return ParentGuardian(__typename = __typename, centerReview = centerReview)
      }

      fun Mapper(): ResponseFieldMapper<ParentGuardian> {
        return ResponseFieldMapper { reader ->
          ParentGuardian.invoke(reader)
        }
      }
    }
  }

  data class CenterReview(
    val __typename: String = "CenterReview",
    val sessionId: String?,
    val successUrlFragment: String?,
    val url: String?,
    val reviewsEnabled: Boolean?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this.__typename)
        writer.writeString(RESPONSE_FIELDS[1], sessionId)
        writer.writeString(RESPONSE_FIELDS[2], successUrlFragment)
        writer.writeString(RESPONSE_FIELDS[3], url)
        writer.writeBoolean(RESPONSE_FIELDS[4], reviewsEnabled)
      }
    }

    companion object {
      /**
       * Order must match the reads in invoke and the writes in marshaller, index for index.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("sessionId", "sessionId", null, true, null),
        ResponseField.forString("successUrlFragment", "successUrlFragment", null, true, null),
        ResponseField.forString("url", "url", null, true, null),
        ResponseField.forBoolean("reviewsEnabled", "reviewsEnabled", null, true, null)
      )

      fun invoke(reader: ResponseReader): CenterReview {
        // Same rule as the parent: a missing __typename throws, while the four fields below may
        // each be null.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val sessionId = reader.readString(RESPONSE_FIELDS[1])
        val successUrlFragment = reader.readString(RESPONSE_FIELDS[2])
        val url = reader.readString(RESPONSE_FIELDS[3])
        val reviewsEnabled = reader.readBoolean(RESPONSE_FIELDS[4])

        return CenterReview(
          __typename = __typename,
          sessionId = sessionId,
          successUrlFragment = successUrlFragment,
          url = url,
          reviewsEnabled = reviewsEnabled
        )
      }

      fun Mapper(): ResponseFieldMapper<CenterReview> {
        return ResponseFieldMapper { reader ->
          CenterReview.invoke(reader)
        }
      }
    }
  }

  companion object {
    /**
     * Returned by operationId(); it has to stay in step with QUERY_DOCUMENT, so any edit to the
     * query text calls for a new value.
     */
    const val OPERATION_ID: String = "6532b152725e0cf23c9b038827c46dfefc3bda23d4888950a64bab7e07358c79"

    /**
     * The selection set here must list the same fields, in the same nesting, as the
     * RESPONSE_FIELDS arrays below.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          query GetCentreReview(${'$'}serviceFkey: String!) {
            parentGuardian {
              __typename
              centerReview(serviceFkey: ${'$'}serviceFkey) {
                __typename
                sessionId
                successUrlFragment
                url
                reviewsEnabled
              }
            }
          }
          """.trimIndent())

    val OPERATION_NAME: OperationName = object : OperationName {
      // Must equal the operation name written in QUERY_DOCUMENT.
      override fun name(): String = "GetCentreReview"
    }
  }
}
