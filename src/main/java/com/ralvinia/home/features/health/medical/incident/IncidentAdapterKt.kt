@file:JvmName("IncidentAdapterKt")

package com.ralvinia.home.features.health.medical.incident

/**
 * Row view types for the incident list, consecutive from 0. Chain each new one with plus(1) so the
 * values stay unique.
 */
const val ITEM_TYPE_INCIDENT_PROFILE = 0
const val ITEM_TYPE_INCIDENT_NATURE = ITEM_TYPE_INCIDENT_PROFILE.plus(1)
const val ITEM_TYPE_INCIDENT_DETAILS = ITEM_TYPE_INCIDENT_NATURE.plus(1)
const val ITEM_TYPE_INCIDENT_ACTIONS = ITEM_TYPE_INCIDENT_DETAILS.plus(1)
const val ITEM_TYPE_INCIDENT_NOTIFICATIONS = ITEM_TYPE_INCIDENT_ACTIONS.plus(1)
const val ITEM_TYPE_INCIDENT_SIGNATURE = ITEM_TYPE_INCIDENT_NOTIFICATIONS.plus(1)
const val ITEM_TYPE_INCIDENT_NOTES = ITEM_TYPE_INCIDENT_SIGNATURE.plus(1)
