/*
 * Private constants equal to the authorisation fragment's argument keys.
 */
package com.ralvinia.home.features.health.medicationauth

private const val CHILD_FKEY = "child_fkey"

private const val CHILD_NAME = "childName"

private const val CHILD_DOB = "childDOB"
