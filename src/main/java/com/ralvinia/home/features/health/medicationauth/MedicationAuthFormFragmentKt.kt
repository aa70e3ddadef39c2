package com.ralvinia.home.features.health.medicationauth

/**
 * Key differs from "child_fkey" in MedicationAuthorisationFragment, so bundles from one do not
 * fill the other.
 */
private const val CHILD_FKEY = "childFKey"

private const val CHILD_NAME = "childName"

private const val CHILD_DOB = "childDOB"
