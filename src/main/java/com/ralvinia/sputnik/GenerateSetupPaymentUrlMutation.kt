/*
 * Builds a GraphQL mutation that sends one string, serviceFkey, and reads back one nullable string
 * field, generatePayNowSetupUrl. Request bodies are built from the minified query document and the
 * variables object, which both lists and writes serviceFkey. All four parse overloads end in
 * SimpleOperationResponseParser. That parser calls responseFieldMapper, which builds Data by
 * reading the single field described in Data's RESPONSE_FIELDS. Overloads without adapters use
 * ScalarTypeAdapters.DEFAULT.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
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

import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Mutation to generate the setup payment url
 */
data class GenerateSetupPaymentUrlMutation(val serviceFkey: String) : Mutation<GenerateSetupPaymentUrlMutation.Data, GenerateSetupPaymentUrlMutation.Data, Operation.Variables> {
    override fun queryDocument(): String = QUERY_DOCUMENT
    override fun variables(): Operation.Variables = variables
    override fun name(): OperationName = OPERATION_NAME
    /**
     * Delegates to Data's invoke operator, so reading uses the same RESPONSE_FIELDS entry that
     * Data's marshaller writes.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
        Data(it)
    }

    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    /**
     * Copies the bytes into an okio Buffer so that the BufferedSource overload does the actual
     * parsing.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return parse(Buffer().write(byteString), scalarTypeAdapters)
    }

    override fun parse(source: BufferedSource): Response<Data> {
        return parse(source, ScalarTypeAdapters.DEFAULT)
    }

    override fun parse(byteString: ByteString): Response<Data> {
        return parse(byteString, ScalarTypeAdapters.DEFAULT)
    }

    /**
     * Uses fixed flags: automatic persisted queries off, and the query document text included in
     * the body.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    }

    override fun composeRequestBody(): ByteString {
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)
    }

    /**
     * This is the only overload that lets the caller choose both flags; the other two pass false
     * and true.
     */
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    override fun operationId(): String = OPERATION_ID

    /**
     * Data is its own wrapped form, so the value passes through unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // valueMap and marshaller must stay in step: each carries exactly the one key serviceFkey,
        // matching the $serviceFkey variable declared in QUERY_DOCUMENT.
        override fun valueMap(): Map<String, Any?> {
            return mutableMapOf<String, Any?>().apply {
                put("serviceFkey", serviceFkey)
            }
        }

        override fun marshaller(): InputFieldMarshaller {
            return object: InputFieldMarshaller {
                override fun marshal(writer: InputFieldWriter) = writer.run {
                    writeString("serviceFkey", serviceFkey)
                }
            }
        }
    }

    /**
     * A null generatePayNowSetupUrl is allowed, matching the nullable flag on its ResponseField.
     */
    data class Data(val generatePayNowSetupUrl: String?) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeString(RESPONSE_FIELDS[0], generatePayNowSetupUrl)
        }

        companion object {
            /**
             * Describes generatePayNowSetupUrl under the same response name and field name, with
             * its serviceFkey argument bound to the serviceFkey variable; true marks the field
             * nullable and null means no conditions.
             */
            private val RESPONSE_FIELDS = arrayOf(ResponseField.forString("generatePayNowSetupUrl", "generatePayNowSetupUrl", mapOf<String, Any>("serviceFkey" to mapOf<String, Any>("kind" to "Variable", "variableName" to "serviceFkey")), true, null))

            operator fun invoke(reader: ResponseReader): Data = reader.run {
                Data(generatePayNowSetupUrl = readString(RESPONSE_FIELDS[0]))
            }

            /**
             * Named factory that returns the same mapping as invoke, for callers that need a
             * mapper object.
             */
            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { invoke(it) }
        }
    }

    companion object {
        /**
         * Returned unchanged by operationId(); it is an opaque identifier.
         */
        const val OPERATION_ID: String = "690573e4a73f49da1b7c828ebba76af2aea45d3ce49191629d750daf3420bd73"
        /**
         * Minified once when the companion object is loaded, then reused by every queryDocument()
         * call.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "mutation GenerateSetupPaymentUrl(\$serviceFkey: String!) {\n" +
                "  generatePayNowSetupUrl(serviceFkey: \$serviceFkey)\n" +
                "}")
        /**
         * Must match the operation name written in QUERY_DOCUMENT, GenerateSetupPaymentUrl.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "GenerateSetupPaymentUrl"
            }
        }
    }
}
