/*
 * Numeric codes for authentication failures, each distinct and negative, from -2001 to -2004.
 */
package hodor.authentication

object AuthenticationErrorCodes {

    const val NOT_AUTHENTICATED = -2001

    const val WRONG_CREDENTIALS = -2002

    const val ALREADY_MERGED = -2003

    const val XPLORID_INCOMPLETE = -2004
}
