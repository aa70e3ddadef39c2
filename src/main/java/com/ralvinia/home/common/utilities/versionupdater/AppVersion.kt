package com.ralvinia.home.common.utilities.versionupdater

/**
 * Represents a comparable version number in the format major.minor.patch.
 *
 * For example:
 *
 * Version 4.0.2 is greater than version 3.X.X
 * Version 2.1.0 is greater then version 2.0.2
 * but is less than version 2.1.3
 *
 * Construct this class with a 3 part period separated version string.
 *
 * This class will then allow you to compare 2 versions with each other
 * to see which one is newer. See [VersionChecker] for an example
 *
 */
class AppVersion(private val versionString: String): Comparable<AppVersion> {

    companion object {
        const val COUNT_VERSION_NUMBERS = 3
        const val MAJOR_MULTIPLIER = 10000
        const val MINOR_MULTIPLIER = 100
    }

    private val versions: List<String>
        get() = versionString.split(".")

    fun isValidFormat(): Boolean {
        return versions.size == COUNT_VERSION_NUMBERS && versions.all {
            it.toIntOrNull() != null
        }
    }

    val major: Int
        get() {
            // Throws on a missing or non-numeric part, so check isValidFormat first.
            return versions[0].toInt()
        }

    val minor: Int
        get() {
            return versions[1].toInt()
        }

    val patch: Int
        get() {
            // A two-part string counts patch as 0, though isValidFormat rejects it.
            return if (versions.size == 2) 0 else versions[2].toInt()
        }


    private val asComparableValue: Int
        get() {
            // Packs the parts into one number, e.g. 2.1.3 gives 2*10000 + 1*100 + 3 = 20103; minor
            // and patch must stay below 100 to keep ordering right.
            return major * MAJOR_MULTIPLIER + minor * MINOR_MULTIPLIER + patch
        }

    override fun compareTo(other: AppVersion): Int {
        return asComparableValue.compareTo(other.asComparableValue)
    }

}
