/*
 * Defines one GraphQL query with no variables that fetches the signed-in parent or guardian
 * together with their address, links and children, and each child's services. It builds the
 * request body for that query and parses the JSON reply into nested immutable data classes.
 * Parsing always runs through SimpleOperationResponseParser, which calls responseFieldMapper() to
 * build Data; Data then reads ParentGuardian, which reads FullAddress, Child and Links, and each
 * Child reads its Service list. Each data class also has a marshaller that writes its fields back
 * out in the same order as its own RESPONSE_FIELDS table, so that table, the reader and the writer
 * must stay in step.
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
 * Data serves as both the raw and the wrapped result type, and the query has no variables, so
 * Operation.Variables is used directly.
 */
class GetParentGuardianDetailsQuery : Query<GetParentGuardianDetailsQuery.Data, GetParentGuardianDetailsQuery.Data,
        Operation.Variables> {
    /**
     * Returns the fixed identifier from the companion object; it is sent alongside or instead of
     * the document when persisted queries are in use.
     */
    override fun operationId(): String {
        return OPERATION_ID
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    /**
     * Raw and wrapped data are the same class, so the parsed value passes through unchanged, null
     * included.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    /**
     * The query document declares no arguments, so the shared empty variables object is returned
     * and nothing extra goes into the request body.
     */
    override fun variables(): Operation.Variables {
        return Operation.EMPTY_VARIABLES
    }

    /**
     * The parser calls this mapper with a reader positioned at the top-level "data" object;
     * Data(it) resolves to the companion's invoke because no constructor takes a ResponseReader.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper { Data(it) }
    }

    /**
     * Without an explicit adapter set, custom scalars (fullName, dob, image) are converted with
     * the default adapters only.
     */
    override fun parse(source: BufferedSource): Response<Data> {
        return parse(source, ScalarTypeAdapters.DEFAULT)
    }

    /**
     * All parse overloads end here, and the parser receives this query so it can use
     * responseFieldMapper() for the data section of the reply.
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    override fun parse(byteString: ByteString): Response<Data> {
        return parse(byteString, ScalarTypeAdapters.DEFAULT)
    }

    /**
     * The ByteString is copied into a fresh okio Buffer so that it can go through the
     * BufferedSource overload.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return parse(Buffer().write(byteString), scalarTypeAdapters)
    }

    override fun composeRequestBody(): ByteString {
        return composeRequestBody(ScalarTypeAdapters.DEFAULT)
    }

    /**
     * Passes autoPersistQueries = false and withQueryDocument = true, so the body carries the full
     * query text rather than relying on a persisted id alone.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return composeRequestBody(false, true, scalarTypeAdapters)
    }

    /**
     * The body is composed from this operation's id, document, name and empty variables, using the
     * given adapters for any custom scalar values.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        return OperationRequestBodyComposer.compose(
            operation = this@GetParentGuardianDetailsQuery,
            autoPersistQueries = autoPersistQueries,
            withQueryDocument = withQueryDocument,
            scalarTypeAdapters = scalarTypeAdapters
        )
    }

    /**
     * One service attached to a child. Every field except __typename is nullable because each is
     * declared optional in RESPONSE_FIELDS; the __typename default applies only when the class is
     * built by hand, since parsing always passes the value read from the reply.
     */
    data class Service(
        val __typename: String = "SimpleService",
        val fkey: String?,
        val name: String?,
        val phone: String?,
        val image: String?,
        val timezone: String?
    ) {
        /**
         * Writes each field under the ResponseField at the same index used by invoke, so
         * reordering the table means updating both methods.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], fkey)
                writer.writeString(RESPONSE_FIELDS[2], name)
                writer.writeString(RESPONSE_FIELDS[3], phone)
                writer.writeString(RESPONSE_FIELDS[4], image)
                writer.writeString(RESPONSE_FIELDS[5], timezone)
            }
        }

        companion object {
            /**
             * Response names here must match the selection under services in QUERY_DOCUMENT,
             * because the reader looks values up by these names.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf<ResponseField>(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("fkey", "fkey", null, true, null),
                ResponseField.forString("name", "name", null, true, null),
                ResponseField.forString("phone", "phone", null, true, null),
                ResponseField.forString("image", "image", null, true, null),
                ResponseField.forString("timezone", "timezone", null, true, null)
            )

            /**
             * __typename is declared non-optional, so a null from the reader makes the !! throw a
             * NullPointerException and parsing of the whole reply fails; the other fields simply
             * stay null when absent.
             */
            operator fun invoke(reader: ResponseReader): Service {

                return Service(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    fkey = reader.readString(RESPONSE_FIELDS[1]),
                    name = reader.readString(RESPONSE_FIELDS[2]),
                    phone = reader.readString(RESPONSE_FIELDS[3]),
                    image = reader.readString(RESPONSE_FIELDS[4]),
                    timezone = reader.readString(RESPONSE_FIELDS[5])
                )

            }

            /**
             * Wraps invoke as a ResponseFieldMapper so that callers expecting the mapper interface
             * can read a Service directly.
             */
            fun Mapper(): ResponseFieldMapper<Service> {
                return ResponseFieldMapper { invoke(it) }
            }
        }
    }

    /**
     * Holds the nested links object of the parent or guardian; financeSupportUrl is a plain
     * nullable string, not a custom scalar.
     */
    data class Links(
        val __typename: String = "ParentGuardianLinks",
        val financeSupportUrl: String?
    ) {
        /**
         * Writes __typename and then financeSupportUrl in table order; a null URL is passed to the
         * writer as is.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], financeSupportUrl)
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf<ResponseField>(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("financeSupportUrl", "financeSupportUrl", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): Links {

                return Links(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    financeSupportUrl = reader.readString(RESPONSE_FIELDS[1])
                )

            }

            fun Mapper(): ResponseFieldMapper<Links> {
                return ResponseFieldMapper { invoke(it) }
            }
        }
    }


    /**
     * One child of the parent or guardian. fullName, dob and image are typed Any? because they are
     * custom scalars whose runtime type depends on the adapters given to parse; the list fields
     * can be null as a whole and can also hold null entries.
     */
    data class Child(
        val __typename: String = "SimpleChild",
        val fkey: String?,
        val firstName: String?,
        val lastName: String?,
        val fullName: Any?,
        val dob: Any?,
        val gender: String?,
        val permissions: List<String?>?,
        val grantedPermissions: List<String?>?,
        val image: Any?,
        val status: String?,
        val services: List<Service?>?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], fkey)
                writer.writeString(RESPONSE_FIELDS[2], firstName)
                writer.writeString(RESPONSE_FIELDS[3], lastName)
                // The cast succeeds only while entry 4 is built with forCustomType; changing it to
                // forString would throw a ClassCastException here and in invoke.
                writer.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, fullName)
                writer.writeCustom(RESPONSE_FIELDS[5] as ResponseField.CustomTypeField, dob)
                writer.writeString(RESPONSE_FIELDS[6], gender)
                // Each permission is written as a string item; a null entry is still passed to
                // writeString, so null positions are kept.
                writer.writeList(RESPONSE_FIELDS[7], permissions) { items, listItemWriter ->
                    items?.forEach { item -> listItemWriter.writeString(item) }
                }
                writer.writeList(RESPONSE_FIELDS[8], grantedPermissions) { items, listItemWriter ->
                    items?.forEach { item -> listItemWriter.writeString(item) }
                }
                writer.writeCustom(RESPONSE_FIELDS[9] as ResponseField.CustomTypeField, image)
                writer.writeString(RESPONSE_FIELDS[10], status)
                // Each service is written as a nested object through its own marshaller; a null
                // service becomes writeObject(null) and keeps its place in the list.
                writer.writeList(RESPONSE_FIELDS[11], services) { items, listItemWriter ->
                    items?.forEach { item -> listItemWriter.writeObject(item?.marshaller()) }
                }
            }
        }

        /**
         * Drops null entries but keeps null for a missing list, so callers can still tell "no
         * list" from "empty list"; for example [\"a\", null] gives [\"a\"].
         */
        fun permissionsFilterNotNull(): List<String>? {
            return permissions?.filterNotNull()
        }

        fun grantedPermissionsFilterNotNull(): List<String>? {
            return grantedPermissions?.filterNotNull()
        }

        fun servicesFilterNotNull(): List<Service>? {
            return services?.filterNotNull()
        }

        companion object {
            /**
             * The CustomType constants select which scalar adapter converts fullName, dob and
             * image; the three list fields carry no element type here, since element reading is
             * set in invoke.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf<ResponseField>(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("fkey", "fkey", null, true, null),
                ResponseField.forString("firstName", "firstName", null, true, null),
                ResponseField.forString("lastName", "lastName", null, true, null),
                ResponseField.forCustomType("fullName", "fullName", null, true, CustomType.FULLNAME, null),
                ResponseField.forCustomType("dob", "dob", null, true, CustomType.DATE, null),
                ResponseField.forString("gender", "gender", null, true, null),
                ResponseField.forList("permissions", "permissions", null, true, null),
                ResponseField.forList("grantedPermissions", "grantedPermissions", null, true, null),
                ResponseField.forCustomType("image", "image", null, true, CustomType.SIGNEDMEDIA, null),
                ResponseField.forString("status", "status", null, true, null),
                ResponseField.forList("services", "services", null, true, null)
            )

            /**
             * Reads fields in table order; list items are read with readString for permissions and
             * with a nested readObject that calls Service's companion invoke for services.
             */
            operator fun invoke(reader: ResponseReader): Child {

                return Child(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    fkey = reader.readString(RESPONSE_FIELDS[1]),
                    firstName = reader.readString(RESPONSE_FIELDS[2]),
                    lastName = reader.readString(RESPONSE_FIELDS[3]),
                    fullName = reader.readCustomType(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField),
                    dob = reader.readCustomType(RESPONSE_FIELDS[5] as ResponseField.CustomTypeField),
                    gender = reader.readString(RESPONSE_FIELDS[6]),
                    permissions = reader.readList<String>(RESPONSE_FIELDS[7]) { it.readString() },
                    grantedPermissions = reader.readList<String>(
                        RESPONSE_FIELDS[8]) { it.readString() },
                    image = reader.readCustomType(RESPONSE_FIELDS[9] as ResponseField.CustomTypeField),
                    status = reader.readString(RESPONSE_FIELDS[10]),
                    services = reader.readList<Service>(RESPONSE_FIELDS[11]) { item ->
                        item.readObject<Service> { Service(it) } }
                )

            }

            fun Mapper(): ResponseFieldMapper<Child> {
                return ResponseFieldMapper { invoke(it) }
            }
        }
    }

    /**
     * Structured postal address of the parent or guardian; every part is a nullable string, so
     * partial addresses parse without error.
     */
    data class FullAddress(
        val __typename: String = "Address",
        val line1: String?,
        val line2: String?,
        val suburb: String?,
        val postcode: String?,
        val state: String?,
        val country: String?
    ) {
        /**
         * Writes the seven fields in table order, from __typename to country.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], line1)
                writer.writeString(RESPONSE_FIELDS[2], line2)
                writer.writeString(RESPONSE_FIELDS[3], suburb)
                writer.writeString(RESPONSE_FIELDS[4], postcode)
                writer.writeString(RESPONSE_FIELDS[5], state)
                writer.writeString(RESPONSE_FIELDS[6], country)
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf<ResponseField>(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("line1", "line1", null, true, null),
                ResponseField.forString("line2", "line2", null, true, null),
                ResponseField.forString("suburb", "suburb", null, true, null),
                ResponseField.forString("postcode", "postcode", null, true, null),
                ResponseField.forString("state", "state", null, true, null),
                ResponseField.forString("country", "country", null, true, null)
            )

            /**
             * As with the other classes, only a null __typename throws; any missing address line
             * is left null.
             */
            operator fun invoke(reader: ResponseReader): FullAddress {

                return FullAddress(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    line1 = reader.readString(RESPONSE_FIELDS[1]),
                    line2 = reader.readString(RESPONSE_FIELDS[2]),
                    suburb = reader.readString(RESPONSE_FIELDS[3]),
                    postcode = reader.readString(RESPONSE_FIELDS[4]),
                    state = reader.readString(RESPONSE_FIELDS[5]),
                    country = reader.readString(RESPONSE_FIELDS[6])
                )

            }

            fun Mapper(): ResponseFieldMapper<FullAddress> {
                return ResponseFieldMapper { invoke(it) }
            }
        }
    }

    /**
     * Top-level record returned by the query. crn and providerId carry deprecation annotations, so
     * uses of them get compiler warnings, yet they are still requested, parsed and written like
     * the other fields.
     */
    data class ParentGuardian(
        val __typename: String = "ParentGuardian",
        val firstName: String?,
        val lastName: String?,
        val fullName: Any?,
        val email: String?,
        val image: Any?,
        val phoneNo: String?,
        val address: String?,
        @Deprecated(message = "Use govId instead") val crn: String?,
        @Deprecated(message = "Only supported for Northwind parents") val providerId: Int?,
        val fullAddress: FullAddress?,
        val children: List<Child?>?,
        val fkey: String?,
        val userRef: String?,
        val links: Links?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], firstName)
                writer.writeString(RESPONSE_FIELDS[2], lastName)
                writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, fullName)
                writer.writeString(RESPONSE_FIELDS[4], email)
                writer.writeCustom(RESPONSE_FIELDS[5] as ResponseField.CustomTypeField, image)
                writer.writeString(RESPONSE_FIELDS[6], phoneNo)
                writer.writeString(RESPONSE_FIELDS[7], address)
                writer.writeString(RESPONSE_FIELDS[8], crn)
                // providerId is the only integer field, so it uses writeInt and, when parsing,
                // readInt to match the forInt entry at index 9.
                writer.writeInt(RESPONSE_FIELDS[9], providerId)
                // Null nested objects are passed as a null marshaller instead of being skipped, so
                // the field is still written.
                writer.writeObject(RESPONSE_FIELDS[10], fullAddress?.marshaller())
                writer.writeList(RESPONSE_FIELDS[11], children) { items, listItemWriter ->
                    items?.forEach { item -> listItemWriter.writeObject(item?.marshaller()) }
                }
                writer.writeString(RESPONSE_FIELDS[12], fkey)
                writer.writeString(RESPONSE_FIELDS[13], userRef)
                writer.writeObject(RESPONSE_FIELDS[14], links?.marshaller())
            }
        }

        /**
         * Same null handling as the Child helpers: a null list stays null and only null entries
         * are removed.
         */
        fun childrenFilterNotNull(): List<Child>? {
            return children?.filterNotNull()
        }

        companion object {
            /**
             * Fifteen entries; indexes 10 and 14 are forObject and 11 is forList, and their
             * selection sets come from QUERY_DOCUMENT, not from this table.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf<ResponseField>(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("firstName", "firstName", null, true, null),
                ResponseField.forString("lastName", "lastName", null, true, null),
                ResponseField.forCustomType("fullName", "fullName", null, true, CustomType.FULLNAME, null),
                ResponseField.forString("email", "email", null, true, null),
                ResponseField.forCustomType("image", "image", null, true, CustomType.SIGNEDMEDIA, null),
                ResponseField.forString("phoneNo", "phoneNo", null, true, null),
                ResponseField.forString("address", "address", null, true, null),
                ResponseField.forString("crn", "crn", null, true, null),
                ResponseField.forInt("providerId", "providerId", null, true, null),
                ResponseField.forObject("fullAddress", "fullAddress", null, true, null),
                ResponseField.forList("children", "children", null, true, null),
                ResponseField.forString("fkey", "fkey", null, true, null),
                ResponseField.forString("userRef", "userRef", null, true, null),
                ResponseField.forObject("links", "links", null, true, null)
            )

            /**
             * Nested objects are built by passing the sub-reader to FullAddress, Child and Links,
             * which each resolve to their companion invoke; a null __typename at any depth aborts
             * the whole parse.
             */
            operator fun invoke(reader: ResponseReader): ParentGuardian {

                return ParentGuardian(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    firstName = reader.readString(RESPONSE_FIELDS[1]),
                    lastName = reader.readString(RESPONSE_FIELDS[2]),
                    fullName = reader.readCustomType(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField),
                    email = reader.readString(RESPONSE_FIELDS[4]),
                    image = reader.readCustomType(RESPONSE_FIELDS[5] as ResponseField.CustomTypeField),
                    phoneNo = reader.readString(RESPONSE_FIELDS[6]),
                    address = reader.readString(RESPONSE_FIELDS[7]),
                    crn = reader.readString(RESPONSE_FIELDS[8]),
                    providerId = reader.readInt(RESPONSE_FIELDS[9]),
                    fullAddress = reader.readObject<FullAddress>(RESPONSE_FIELDS[10]) { FullAddress(it) },
                    children = reader.readList<Child>(RESPONSE_FIELDS[11]) { item ->
                        item.readObject<Child> { Child(it) } },
                    fkey = reader.readString(RESPONSE_FIELDS[12]),
                    userRef = reader.readString(RESPONSE_FIELDS[13]),
                    links = reader.readObject<Links>(RESPONSE_FIELDS[14]) { Links(it) }
                )

            }

            fun Mapper(): ResponseFieldMapper<ParentGuardian> {
                return ResponseFieldMapper { invoke(it) }
            }
        }
    }

    /**
     * Root of the reply; parentGuardian is optional, so an empty or null "parentGuardian" value
     * yields Data(null) rather than an error.
     */
    data class Data(
        val parentGuardian: ParentGuardian?
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                writer ->
                writer.writeObject(RESPONSE_FIELDS[0], parentGuardian?.marshaller())
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf<ResponseField>(
                ResponseField.forObject("parentGuardian", "parentGuardian", null, true, null)
            )

            /**
             * Reads the single top-level field and hands its object reader to ParentGuardian's
             * companion invoke.
             */
            operator fun invoke(reader: ResponseReader): Data {

                return Data(
                    parentGuardian = reader.readObject<ParentGuardian>(RESPONSE_FIELDS[0]) { ParentGuardian(it) }
                )

            }

            fun Mapper(): ResponseFieldMapper<Data> {
                return ResponseFieldMapper { invoke(it) }
            }
        }
    }

    companion object {
        /**
         * Fixed identifier returned by operationId(); it has to change whenever QUERY_DOCUMENT
         * changes, or the id and the text sent with it will no longer describe the same query.
         */
        const val OPERATION_ID: String = "f2b552d8a01e4ab0a6251b3d3c38a94dbb6b0ca006d2033f3b104749725ad2e2"

        /**
         * trimMargin removes the leading "|" markers and minify then compacts the whitespace; the
         * field names and nesting here must match the RESPONSE_FIELDS tables, or values come back
         * null or the !! on __typename throws.
         */
        val QUERY_DOCUMENT = QueryDocumentMinifier.minify(
            """
        |query GetParentGuardianDetails {
        |  parentGuardian {
        |    __typename
        |    firstName
        |    lastName
        |    fullName
        |    email
        |    image
        |    phoneNo
        |    address
        |    crn
        |    providerId
        |    fullAddress {
        |      __typename
        |      line1
        |      line2
        |      suburb
        |      postcode
        |      state
        |      country
        |    }
        |    children {
        |      __typename
        |      fkey
        |      firstName
        |      lastName
        |      fullName
        |      dob
        |      gender
        |      permissions
        |      grantedPermissions
        |      image
        |      status
        |      services {
        |        __typename
        |        fkey
        |        name
        |        phone
        |        image
        |        timezone
        |      }
        |    }
        |    fkey
        |    userRef
        |    links {
        |      __typename
        |      financeSupportUrl
        |    }
        |  }
        |}
        """.trimMargin()
        )

        /**
         * Built once as a singleton; its name matches the operation name in the query text.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "GetParentGuardianDetails"
            }
        }
    }

  /**
   * Class form of Child's reader for APIs that take a ResponseFieldMapper instance; it adds no
   * behaviour beyond calling Child's companion invoke.
   */
  class ChildFieldMapper : ResponseFieldMapper<GetParentGuardianDetailsQuery.Child> {
    public override fun map(responseReader: ResponseReader): GetParentGuardianDetailsQuery.Child =
        GetParentGuardianDetailsQuery.Child.invoke(responseReader)
  }

  /**
   * Function-typed singleton that lets Child parsing be passed wherever a (ResponseReader) ->
   * Child is expected; internal, so it is visible only within this module.
   */
  internal object ChildReader : (ResponseReader) -> Child {
    public override fun invoke(reader: ResponseReader): Child = Child.invoke(reader)
  }

  /**
   * Mapper class for the root Data; it reads the same way as responseFieldMapper() and
   * Data.Mapper().
   */
  class DataFieldMapper : ResponseFieldMapper<GetParentGuardianDetailsQuery.Data> {
    public override fun map(responseReader: ResponseReader): GetParentGuardianDetailsQuery.Data =
        GetParentGuardianDetailsQuery.Data.invoke(responseReader)
  }

  /**
   * Mapper class that parses one ParentGuardian object from a reader already positioned on that
   * object.
   */
  class ParentGuardianFieldMapper : ResponseFieldMapper<GetParentGuardianDetailsQuery.ParentGuardian> {
    public override fun map(responseReader: ResponseReader):
        GetParentGuardianDetailsQuery.ParentGuardian =
        GetParentGuardianDetailsQuery.ParentGuardian.invoke(responseReader)
  }

  /**
   * Function-typed counterpart of ParentGuardianFieldMapper, visible only within this module.
   */
  internal object ParentGuardianReader : (ResponseReader) -> ParentGuardian {
    public override fun invoke(reader: ResponseReader): ParentGuardian = ParentGuardian.invoke(reader)
  }
}
