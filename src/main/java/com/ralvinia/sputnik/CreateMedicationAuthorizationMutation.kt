/*
 * Sends a GraphQL mutation that creates a medication authorization and reads the reply into typed
 * objects. The constructor arguments become the operation's variables. The variables object
 * exposes them as a map, and through a marshaller that writes each one with its GraphQL type.
 * Optional Input fields are written only when defined. composeRequestBody pairs those variables
 * with the minified query document. The parse overloads pass the response to the Apollo parser,
 * which calls responseFieldMapper to build Data, and Data reads the nested
 * CreateMedicationAuthorization with its __typename and id.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.Input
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
import com.ralvinia.sputnik.type.CustomType
import com.ralvinia.sputnik.type.MedicationAuthAdministerFrequency
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * The eleven non-Input parameters match the non-null variables of the query document and are
 * always sent. Each Input parameter defaults to absent, and an absent Input is left out of both
 * the variable map and the written request. administerExpiryDate and medicationExpiryDate are
 * typed Any and go through the Date custom scalar adapter, so they must hold a value the supplied
 * ScalarTypeAdapters can serialize.
 */
data class CreateMedicationAuthorizationMutation(
	val childFkey: String, 
	val serviceFkey: String, 
	val mediaIds: List<Int?>, 
	val administerExpiryDate: Any, 
	val administerFrequency: MedicationAuthAdministerFrequency, 
	val isMedicationProvided: Boolean, 
	val medicationDosage: String, 
	val medicationExpiryDate: Any, 
	val medicationMeasurement: String, 
	val medicationMethod: String, 
	val medicationName: String, 
	val medicationId: Input<Int> = Input.absent(),
	val lastAdministeredAt: Input<Any> = Input.absent(),
	val childCanAdminister: Input<Boolean> = Input.absent(),
	val amountProvided: Input<String> = Input.absent(),
	val administerTimes: Input<List<String?>> = Input.absent(),
	val administerDetails: Input<String> = Input.absent()
) : Mutation<CreateMedicationAuthorizationMutation.Data, CreateMedicationAuthorizationMutation.Data, Operation.Variables> {
	/**
	 * Returns the fixed OPERATION_ID constant for every instance, whatever the variables.
	 */
	override fun operationId(): String = OPERATION_ID

	override fun queryDocument(): String = QUERY_DOCUMENT

	/**
	 * Data is both the raw and the wrapped result type, so it is returned unchanged.
	 */
	override fun wrapData(data: Data?): Data? = data

	override fun name(): OperationName = OPERATION_NAME

	@Transient
	private val variables: Operation.Variables = object : Operation.Variables() {
		// Builds a new map on each call. The eleven required variables are always present, and
		// each optional one is added only if its Input is defined. For example, if only
		// medicationId is defined, as 5, the map has twelve entries.
		override fun valueMap(): Map<String, Any?> {
			val result = mutableMapOf<String, Any?>()
			result["childFkey"] = childFkey
			result["serviceFkey"] = serviceFkey
			result["mediaIds"] = mediaIds
			result["administerExpiryDate"] = administerExpiryDate
			result["administerFrequency"] = administerFrequency
			result["isMedicationProvided"] = isMedicationProvided
			result["medicationDosage"] = medicationDosage
			result["medicationExpiryDate"] = medicationExpiryDate
			result["medicationMeasurement"] = medicationMeasurement
			result["medicationMethod"] = medicationMethod
			result["medicationName"] = medicationName
			if (medicationId.defined) {
				result["medicationId"] = medicationId.value
			}
			if (lastAdministeredAt.defined) {
				result["lastAdministeredAt"] = lastAdministeredAt.value
			}
			if (childCanAdminister.defined) {
				result["childCanAdminister"] = childCanAdminister.value
			}
			if (amountProvided.defined) {
				result["amountProvided"] = amountProvided.value
			}
			if (administerTimes.defined) {
				result["administerTimes"] = administerTimes.value
			}
			if (administerDetails.defined) {
				result["administerDetails"] = administerDetails.value
			}
			return result
		}

		// Writes the same variables in the same order as valueMap, but with explicit types. The
		// enum is written as a string, the two dates and the timestamp go through custom scalar
		// adapters, and lists are written item by item.
		override fun marshaller(): InputFieldMarshaller {
			return InputFieldMarshaller { writer ->
				writer.writeString("childFkey", childFkey)
				writer.writeString("serviceFkey", serviceFkey)
				// Each item goes through writeInt, so a null element is written as a null entry,
				// which the [Int]! declaration permits.
				writer.writeList("mediaIds") { listItemWriter ->
					mediaIds.forEach { listItemWriter.writeInt(it) }
				}
				writer.writeCustom("administerExpiryDate", CustomType.DATE, administerExpiryDate)
				// The enum goes over the wire as its rawValue string, not as its Kotlin constant
				// name.
				writer.writeString("administerFrequency", administerFrequency.rawValue)
				writer.writeBoolean("isMedicationProvided", isMedicationProvided)
				writer.writeString("medicationDosage", medicationDosage)
				writer.writeCustom("medicationExpiryDate", CustomType.DATE, medicationExpiryDate)
				writer.writeString("medicationMeasurement", medicationMeasurement)
				writer.writeString("medicationMethod", medicationMethod)
				writer.writeString("medicationName", medicationName)
				if (medicationId.defined) {
					writer.writeInt("medicationId", medicationId.value)
				}
				if (lastAdministeredAt.defined) {
					// Uses the NaiveDateTime custom scalar, unlike the two required dates, which
					// use Date.
					writer.writeCustom("lastAdministeredAt", CustomType.NAIVEDATETIME, lastAdministeredAt.value)
				}
				if (childCanAdminister.defined) {
					writer.writeBoolean("childCanAdminister", childCanAdminister.value)
				}
				if (amountProvided.defined) {
					writer.writeString("amountProvided", amountProvided.value)
				}
				if (administerTimes.defined) {
					// If administerTimes is defined but holds null, let yields null and the whole
					// list is written as null. Otherwise each string is written in order, null
					// items included.
					writer.writeList("administerTimes", administerTimes.value?.let { value ->
						object : InputFieldWriter.ListWriter {
							override fun write(listItemWriter: InputFieldWriter.ListItemWriter) {
								value.forEach { value -> listItemWriter.writeString(value) }
							}
						}
					})
				}
				if (administerDetails.defined) {
					writer.writeString("administerDetails", administerDetails.value)
				}
			}
		}
	}

	/**
	 * Returns the one cached object, whose methods read this instance's constructor properties
	 * each time they are called.
	 */
	override fun variables(): Operation.Variables = variables

	/**
	 * Used by the response parser to turn the top-level data object into Data.
	 */
	override fun responseFieldMapper(): ResponseFieldMapper<Data> {
		return ResponseFieldMapper { responseReader ->
			Data(responseReader)
		}
	}

	/**
	 * Reads the JSON body, maps its data through responseFieldMapper and returns it inside a
	 * Response. An IOException from reading the source propagates to the caller.
	 */
	@Throws(IOException::class)
	override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
		return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
	}

	/**
	 * Copies the bytes into a new okio Buffer so that the BufferedSource overload does the
	 * parsing.
	 */
	@Throws(IOException::class)
	override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
		return parse(Buffer().write(byteString), scalarTypeAdapters)
	}

	/**
	 * Falls back to ScalarTypeAdapters.DEFAULT when the caller supplies no adapters.
	 */
	@Throws(IOException::class)
	override fun parse(source: BufferedSource): Response<Data> {
		return parse(source, ScalarTypeAdapters.DEFAULT)
	}

	@Throws(IOException::class)
	override fun parse(byteString: ByteString): Response<Data> {
		return parse(byteString, ScalarTypeAdapters.DEFAULT)
	}

	override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
		// The flags turn off automatic persisted queries and include the query document, so the
		// full text is sent along with the variables.
		return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
	}

	override fun composeRequestBody(): ByteString {
		return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)
	}

	override fun composeRequestBody(
		autoPersistQueries: Boolean,
		withQueryDocument: Boolean,
		scalarTypeAdapters: ScalarTypeAdapters
	): ByteString {
		return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
	}

	/**
	 * Drops null entries, so [3, null, 7] yields [3, 7]. It returns a new list and leaves mediaIds
	 * as it was.
	 */
	fun mediaIdsFilterNotNull(): List<Int> {
		return mediaIds.filterNotNull()
	}

	/**
	 * __typename defaults to "MedicationAuthorization", but invoke passes whatever string the
	 * server returned.
	 */
	data class CreateMedicationAuthorization(
		val __typename: String = "MedicationAuthorization",
		val id: Int?
	) {
		/**
		 * Writes the fields in RESPONSE_FIELDS order, so the object can be turned back into
		 * response form.
		 */
		fun marshaller(): ResponseFieldMarshaller {
			return ResponseFieldMarshaller { writer ->
				writer.writeString(RESPONSE_FIELDS[0], __typename)
				writer.writeInt(RESPONSE_FIELDS[1], id)
			}
		}

		companion object {
			/**
			 * __typename is declared non-null and id nullable, and invoke relies on this.
			 */
			private val RESPONSE_FIELDS : Array<ResponseField> = arrayOf(
				ResponseField.forString("__typename", "__typename", null, false, null),
				ResponseField.forInt("id", "id", null, true, null)
			)

			operator fun invoke(reader: ResponseReader): CreateMedicationAuthorization {
				// The !! throws NullPointerException if the reader yields no __typename, since the
				// field is declared non-null.
				val __typename = reader.readString(RESPONSE_FIELDS[0])!!
				val id = reader.readInt(RESPONSE_FIELDS[1])
				return CreateMedicationAuthorization(__typename, id)
			}

			@Suppress("FunctionName")
			fun Mapper(): ResponseFieldMapper<CreateMedicationAuthorization> {
				return ResponseFieldMapper { responseReader -> invoke(responseReader) }
			}
		}
	}

	/**
	 * createMedicationAuthorization may be null, because its ResponseField is declared nullable.
	 */
	data class Data(
		val createMedicationAuthorization: CreateMedicationAuthorization?
	) : Operation.Data {
		override fun marshaller(): ResponseFieldMarshaller {
			// A null child is written as a null object, since the safe call passes null instead of
			// a marshaller.
			return ResponseFieldMarshaller { writer -> writer.writeObject(RESPONSE_FIELDS[0], createMedicationAuthorization?.marshaller()) }
		}

		companion object {
			/**
			 * The argument map names the single input argument medicationAuthorization and binds
			 * each of its seventeen fields to the variable of the same name, mirroring the query
			 * document.
			 */
			private val RESPONSE_FIELDS : Array<ResponseField> = arrayOf(
				ResponseField.forObject("createMedicationAuthorization", "createMedicationAuthorization", mapOf<String, Any>("medicationAuthorization" to mapOf<String, Any>("childFkey" to mapOf<String, Any>("kind" to "Variable", "variableName" to "childFkey"), "serviceFkey" to mapOf<String, Any>("kind" to "Variable", "variableName" to "serviceFkey"), "mediaIds" to mapOf<String, Any>("kind" to "Variable", "variableName" to "mediaIds"), "administerExpiryDate" to mapOf<String, Any>("kind" to "Variable", "variableName" to "administerExpiryDate"), "administerFrequency" to mapOf<String, Any>("kind" to "Variable", "variableName" to "administerFrequency"), "isMedicationProvided" to mapOf<String, Any>("kind" to "Variable", "variableName" to "isMedicationProvided"), "medicationDosage" to mapOf<String, Any>("kind" to "Variable", "variableName" to "medicationDosage"), "medicationExpiryDate" to mapOf<String, Any>("kind" to "Variable", "variableName" to "medicationExpiryDate"), "medicationMeasurement" to mapOf<String, Any>("kind" to "Variable", "variableName" to "medicationMeasurement"), "medicationMethod" to mapOf<String, Any>("kind" to "Variable", "variableName" to "medicationMethod"), "medicationName" to mapOf<String, Any>("kind" to "Variable", "variableName" to "medicationName"), "medicationId" to mapOf<String, Any>("kind" to "Variable", "variableName" to "medicationId"), "lastAdministeredAt" to mapOf<String, Any>("kind" to "Variable", "variableName" to "lastAdministeredAt"), "childCanAdminister" to mapOf<String, Any>("kind" to "Variable", "variableName" to "childCanAdminister"), "amountProvided" to mapOf<String, Any>("kind" to "Variable", "variableName" to "amountProvided"), "administerTimes" to mapOf<String, Any>("kind" to "Variable", "variableName" to "administerTimes"), "administerDetails" to mapOf<String, Any>("kind" to "Variable", "variableName" to "administerDetails"))), true, null)
			)

			operator fun invoke(reader: ResponseReader): Data {
				// The lambda builds the nested object through CreateMedicationAuthorization's
				// invoke with the reader for that field.
				val createMedicationAuthorization = reader.readObject<CreateMedicationAuthorization>(RESPONSE_FIELDS[0]) { reader ->
					CreateMedicationAuthorization(reader)
				}
				return Data(createMedicationAuthorization)
			}

			@Suppress("FunctionName")
			fun Mapper(): ResponseFieldMapper<Data> {
				return ResponseFieldMapper { responseReader -> invoke(responseReader) }
			}
		}
	}

	companion object {
		const val OPERATION_ID: String = "347176783cec0474972f2de41ca8916235fc13244d653133b84a7edd2c634433"
		/**
		 * Minified once, when the companion object is initialized. trimMargin strips the "|"
		 * margins, and ${'$'} yields the literal dollar signs of the GraphQL variable names.
		 * Variables ending in "!" are exactly the non-Input constructor parameters.
		 */
		val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
			"""
      |mutation CreateMedicationAuthorization(${'$'}childFkey: String!, ${'$'}serviceFkey: String!, ${'$'}mediaIds: [Int]!, ${'$'}administerExpiryDate: Date!, ${'$'}administerFrequency: MedicationAuthAdministerFrequency!, ${'$'}isMedicationProvided: Boolean!, ${'$'}medicationDosage: String!, ${'$'}medicationExpiryDate: Date!, ${'$'}medicationMeasurement: String!, ${'$'}medicationMethod: String!, ${'$'}medicationName: String!, ${'$'}medicationId: Int, ${'$'}lastAdministeredAt: NaiveDateTime, ${'$'}childCanAdminister: Boolean, ${'$'}amountProvided: String, ${'$'}administerTimes: [String], ${'$'}administerDetails: String) {
      |  createMedicationAuthorization(medicationAuthorization: {childFkey: ${'$'}childFkey, serviceFkey: ${'$'}serviceFkey, mediaIds: ${'$'}mediaIds, administerExpiryDate: ${'$'}administerExpiryDate, administerFrequency: ${'$'}administerFrequency, isMedicationProvided: ${'$'}isMedicationProvided, medicationDosage: ${'$'}medicationDosage, medicationExpiryDate: ${'$'}medicationExpiryDate, medicationMeasurement: ${'$'}medicationMeasurement, medicationMethod: ${'$'}medicationMethod, medicationName: ${'$'}medicationName, medicationId: ${'$'}medicationId, lastAdministeredAt: ${'$'}lastAdministeredAt, childCanAdminister: ${'$'}childCanAdminister, amountProvided: ${'$'}amountProvided, administerTimes: ${'$'}administerTimes, administerDetails: ${'$'}administerDetails}) {
      |    __typename
      |    id
      |  }
      |}
      """.trimMargin()
		)
		/**
		 * Returned by name(), and equal to the operation name declared in the query document.
		 */
		val OPERATION_NAME: OperationName = object : OperationName {
			override fun name(): String = "CreateMedicationAuthorization"
		}
	}
}
