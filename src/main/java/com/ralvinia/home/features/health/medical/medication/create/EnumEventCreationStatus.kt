/*
 * Lists the stages of creating an event: in progress, created, or failed.
 */
package com.ralvinia.home.features.health.medical.medication.create

enum class EnumEventCreationStatus {
    CREATING,
    CREATED,
    FAILED
}
