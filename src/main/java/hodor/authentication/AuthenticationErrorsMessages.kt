/*
 * Text for authentication errors; ALREADY_MERGED has a code in AuthenticationErrorCodes but no
 * message here.
 */
package hodor.authentication

object AuthenticationErrorsMessages {

    const val NOT_AUTHENTICATED = "Not authenticated"

    const val WRONG_CREDENTIALS = "Wrong credentials."

    const val XPLORID_INCOMPLETE = "No Ralvinia Profiles merged with this Ralvinia ID"
}
