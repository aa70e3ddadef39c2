package model.pridevan

object RalviniaFkeyMapper {
    const val RALVINIA_FKEY_DIVIDER = "-"
    const val RALVINIA_FKEY_PREFIX = "ralvinia$RALVINIA_FKEY_DIVIDER"
    const val ERROR_ID = -99993

    fun mapIdToFkey(id: Int): String = "$RALVINIA_FKEY_PREFIX$id"

    fun mapFkeyToId(fKey: String): Int {
        return try {
            // Parses text after the last "-", so "ralvinia-42" gives 42; non-numeric text returns
            // ERROR_ID.
            fKey.substringAfterLast(RALVINIA_FKEY_DIVIDER).toInt()
        } catch (nfe: NumberFormatException) {
            ERROR_ID
        }
    }
}
