/*
 * Date pattern strings; ISO has a literal 'T' and numeric zone offset.
 */
package constants

object DateFormats {
    const val ISO = "yyyy-MM-dd'T'HH:mm:ssZ"
    const val DATE = "yyyy-MM-dd"
    const val PRIDEVAN_DATETIME = "yyyy-MM-dd HH:mm:ss"
}
