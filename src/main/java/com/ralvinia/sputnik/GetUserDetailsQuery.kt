/*
 * Defines a GraphQL query, taking no arguments, that fetches one user with their services and each
 * service's features, built on the Apollo Android runtime. The query class gives
 * OperationRequestBodyComposer the operation id, the minified document and the name it needs to
 * build a request body. Incoming bytes go through SimpleOperationResponseParser, and Data.invoke
 * is the mapper entry point. From there, User.invoke reads a list of Service objects, and each
 * Service reads its list of Feature objects. In each nested class, one private RESPONSE_FIELDS
 * array is indexed by both invoke and marshaller, so those three pieces must change together.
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
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.ralvinia.sputnik.type.CustomType
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Data serves as both the raw and the wrapped type, so wrapData hands back its input unchanged.
 * Operation.EMPTY_VARIABLES is returned because the document declares no variables.
 */
class GetUserDetailsQuery : Query<GetUserDetailsQuery.Data, GetUserDetailsQuery.Data, Operation.Variables> {
  override fun operationId(): String {
    return OPERATION_ID
  }

  override fun queryDocument(): String {
    return QUERY_DOCUMENT
  }

  override fun variables(): Operation.Variables {
    return Operation.EMPTY_VARIABLES
  }

  override fun name(): OperationName {
    return OPERATION_NAME
  }

  override fun wrapData(data: Data?): Data? = data

  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * A ByteString is copied into a fresh okio Buffer and passed to the BufferedSource overload, so
   * both input forms share one parsing path.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Overloads without an adapter argument fall back to ScalarTypeAdapters.DEFAULT. Callers who
   * register an adapter for the image custom scalar must use the overloads that take
   * scalarTypeAdapters.
   */
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * The default body passes autoPersistQueries = false and withQueryDocument = true, so the full
   * query text is sent. The three-argument overload below lets the caller choose other
   * combinations.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true,
      ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  /**
   * Produces the same mapper as Data.Mapper(); both delegate to Data.invoke.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data.invoke(it) }

  data class Data(
    val user: User?
  ) : Operation.Data {
    /**
     * When user is null, user?.marshaller() is null, so a null object is written for the field
     * rather than the field being skipped.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
          writer.writeObject(RESPONSE_FIELDS[0], user?.marshaller())
        }

    companion object {
      /**
       * The response name and field name are both "user", with no arguments, and the field is
       * marked optional (true).
       */
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forObject("user", "user", null, true, null)
        )

      operator fun invoke(reader: ResponseReader): Data = reader.run {
        // readObject yields null when the response holds null for user, so Data(null) is a valid
        // result.
        val user = readObject<User>(RESPONSE_FIELDS[0]) { reader -> User.invoke(reader) }
        Data(user)
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data.invoke(it) }
    }
  }

  /**
   * The __typename default of "User" applies only when code builds a User directly; invoke always
   * passes the value read from the response.
   */
  data class User(
    val __typename: String = "User",
    val fkey: String?,
    val firstName: String?,
    val lastName: String?,
    val image: Any?,
    val roles: List<String?>?,
    val featurePermissions: List<String?>?,
    val reference: String?,
    val origin: String?,
    val homeFeatures: List<String?>?,
    val services: List<Service?>?
  ) {
    /**
     * These helpers drop null entries but keep a null list as null. For example, roles ["admin",
     * null] becomes ["admin"], while roles = null stays null.
     */
    fun rolesFilterNotNull(): List<String>? = this.roles?.filterNotNull()

    fun featurePermissionsFilterNotNull(): List<String>? = this.featurePermissions?.filterNotNull()

    fun homeFeaturesFilterNotNull(): List<String>? = this.homeFeatures?.filterNotNull()

    fun servicesFilterNotNull(): List<Service>? = this.services?.filterNotNull()

    /**
     * Fields are written by index in the same order as RESPONSE_FIELDS, so reordering that array
     * changes which value goes under which name.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          writer.writeString(RESPONSE_FIELDS[1], fkey)
          writer.writeString(RESPONSE_FIELDS[2], firstName)
          writer.writeString(RESPONSE_FIELDS[3], lastName)
          // This cast holds only because index 4 is built with forCustomType; moving that entry
          // would make it fail at runtime.
          writer.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, image)
          // A null list is passed straight to writeList and its lambda does nothing, while null
          // entries inside a list are written as null strings.
          writer.writeList(RESPONSE_FIELDS[5], roles) { value, listItemWriter ->
                value?.forEach { listItemWriter.writeString(it) }
              }
          writer.writeList(RESPONSE_FIELDS[6], featurePermissions) { value, listItemWriter ->
                value?.forEach { listItemWriter.writeString(it) }
              }
          writer.writeString(RESPONSE_FIELDS[7], reference)
          writer.writeString(RESPONSE_FIELDS[8], origin)
          writer.writeList(RESPONSE_FIELDS[9], homeFeatures) { value, listItemWriter ->
                value?.forEach { listItemWriter.writeString(it) }
              }
          // Each service is written through its own Service marshaller, and a null entry passes a
          // null marshaller.
          writer.writeList(RESPONSE_FIELDS[10], services) { value, listItemWriter ->
                value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
              }
        }

    companion object {
      /**
       * __typename is the only entry declared non-optional (false); every other field may be null
       * in the response.
       */
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("fkey", "fkey", null, true, null),
          ResponseField.forString("firstName", "firstName", null, true, null),
          ResponseField.forString("lastName", "lastName", null, true, null),
          ResponseField.forCustomType("image", "image", null, true, CustomType.SIGNEDMEDIA, null),
          ResponseField.forList("roles", "roles", null, true, null),
          ResponseField.forList("featurePermissions", "featurePermissions", null, true, null),
          ResponseField.forString("reference", "reference", null, true, null),
          ResponseField.forString("origin", "origin", null, true, null),
          ResponseField.forList("homeFeatures", "homeFeatures", null, true, null),
          ResponseField.forList("services", "services", null, true, null)
        )

      operator fun invoke(reader: ResponseReader): User = reader.run {
        // The !! throws a NullPointerException if the response lacks __typename, which enforces
        // the non-optional declaration above.
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val fkey = readString(RESPONSE_FIELDS[1])
        val firstName = readString(RESPONSE_FIELDS[2])
        val lastName = readString(RESPONSE_FIELDS[3])
        // image is typed Any and resolved through whatever adapter is registered for
        // CustomType.SIGNEDMEDIA.
        val image = readCustomType<Any>(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField)
        val roles = readList<String>(RESPONSE_FIELDS[5]) { it.readString() }
        val featurePermissions = readList<String>(RESPONSE_FIELDS[6]) { it.readString() }
        val reference = readString(RESPONSE_FIELDS[7])
        val origin = readString(RESPONSE_FIELDS[8])
        val homeFeatures = readList<String>(RESPONSE_FIELDS[9]) { it.readString() }
        // Each list element is read as a nested object and mapped with Service.invoke; null
        // elements stay null in the list.
        val services = readList<Service>(RESPONSE_FIELDS[10]) { reader ->
          reader.readObject<Service> { reader -> Service.invoke(reader) }}
        User(
          __typename = __typename,
          fkey = fkey,
          firstName = firstName,
          lastName = lastName,
          image = image,
          roles = roles,
          featurePermissions = featurePermissions,
          reference = reference,
          origin = origin,
          homeFeatures = homeFeatures,
          services = services
        )
      }

      fun Mapper(): ResponseFieldMapper<User> = ResponseFieldMapper { User.invoke(it) }
    }
  }

  /**
   * The default __typename here is "SimpleService", not "Service", and it is used only for direct
   * construction.
   */
  data class Service(
    val __typename: String = "SimpleService",
    val fkey: String?,
    val name: String?,
    val features: List<Feature?>?
  ) {
    /**
     * Removes null features and leaves a null list as null.
     */
    fun featuresFilterNotNull(): List<Feature>? = this.features?.filterNotNull()

    /**
     * Writes in RESPONSE_FIELDS order, delegating each feature to Feature.marshaller, just as User
     * does for services.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          writer.writeString(RESPONSE_FIELDS[1], fkey)
          writer.writeString(RESPONSE_FIELDS[2], name)
          writer.writeList(RESPONSE_FIELDS[3], features) { value, listItemWriter ->
                value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
              }
        }

    companion object {
      /**
       * Index order here is shared by invoke and marshaller; only __typename is required.
       */
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("fkey", "fkey", null, true, null),
          ResponseField.forString("name", "name", null, true, null),
          ResponseField.forList("features", "features", null, true, null)
        )

      operator fun invoke(reader: ResponseReader): Service = reader.run {
        // Fails with a NullPointerException when __typename is absent, the same way User does.
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val fkey = readString(RESPONSE_FIELDS[1])
        val name = readString(RESPONSE_FIELDS[2])
        // Each feature element is read as a nested object through Feature.invoke.
        val features = readList<Feature>(RESPONSE_FIELDS[3]) { reader ->
          reader.readObject<Feature> { reader -> Feature.invoke(reader) }}
        Service(
          __typename = __typename,
          fkey = fkey,
          name = name,
          features = features
        )
      }

      fun Mapper(): ResponseFieldMapper<Service> = ResponseFieldMapper { Service.invoke(it) }
    }
  }

  /**
   * Feature is the leaf of the tree and holds only strings, so it has no nested reads and no
   * filter helpers.
   */
  data class Feature(
    val __typename: String = "Feature",
    val assignment: String?,
    val subcategory: String?,
    val category: String?
  ) {
    /**
     * All four values are written as strings, in array order.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          writer.writeString(RESPONSE_FIELDS[1], assignment)
          writer.writeString(RESPONSE_FIELDS[2], subcategory)
          writer.writeString(RESPONSE_FIELDS[3], category)
        }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("assignment", "assignment", null, true, null),
          ResponseField.forString("subcategory", "subcategory", null, true, null),
          ResponseField.forString("category", "category", null, true, null)
        )

      operator fun invoke(reader: ResponseReader): Feature = reader.run {
        // As in the other classes, a missing __typename aborts the read with a
        // NullPointerException.
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val assignment = readString(RESPONSE_FIELDS[1])
        val subcategory = readString(RESPONSE_FIELDS[2])
        val category = readString(RESPONSE_FIELDS[3])
        Feature(
          __typename = __typename,
          assignment = assignment,
          subcategory = subcategory,
          category = category
        )
      }

      fun Mapper(): ResponseFieldMapper<Feature> = ResponseFieldMapper { Feature.invoke(it) }
    }
  }

  companion object {
    /**
     * Returned unchanged by operationId().
     */
    const val OPERATION_ID: String =
        "ffa829ecb1314f1c62520906c4880b37cc1cf1f67ce1e7fed188a22a7d879c9e"

    /**
     * Minified once, when the companion object is initialized. The selection order mirrors the
     * RESPONSE_FIELDS arrays, so a field added here must also be added to the matching reader and
     * marshaller.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          "query GetUserDetails {\n"
              + "  user {\n"
              + "    __typename\n"
              + "    fkey\n"
              + "    firstName\n"
              + "    lastName\n"
              + "    image\n"
              + "    roles\n"
              + "    featurePermissions\n"
              + "    reference\n"
              + "    origin\n"
              + "    homeFeatures\n"
              + "    services {\n"
              + "      __typename\n"
              + "      fkey\n"
              + "      name\n"
              + "      features {\n"
              + "        __typename\n"
              + "        assignment\n"
              + "        subcategory\n"
              + "        category\n"
              + "      }\n"
              + "    }\n"
              + "  }\n"
              + "}"
        )

    /**
     * The name returned here matches the name declared in the query document.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "GetUserDetails"
    }
  }
}
