package com.ralvinia.home.common.firebase

object FirebaseImageUtils {
  /**
   * Used to convert Camera rotation degrees into Firebase rotation degrees
   */
  fun rotationDegreesToFirebaseRotation(rotationDegrees: Int) =
    when (rotationDegrees) {
      0 -> 0
      90 -> 1
      180 -> 2
      270 -> 3
      else -> {
        // Only exact quarter turns map; other angles, e.g. 45, throw.
        throw IllegalArgumentException("Not supported")
      }
    }
}
