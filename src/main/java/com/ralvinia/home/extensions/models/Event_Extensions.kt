package com.ralvinia.home.extensions.models

import com.ralvinia.sputnik.type.ChildEventAction

import model.Event

/**
 * Checks if the action is either sleep or rest start.
 * @return true if the action is either sleep or rest start, false otherwise.
 */
fun Event.isSleepStart(): Boolean {
  // Compares raw string values, so the action must equal the rawValue exactly.
  return (
      action == ChildEventAction.SLEEP.rawValue ||
          action == ChildEventAction.REST_START.rawValue
      )
}

/**
 * Checks if the action is either WAKE_UP or REST_END.
 * @return true if the action is either WAKE_UP or REST_END, false otherwise.
 */
fun Event.isSleepEnd(): Boolean {
  // Wake up and rest end both count as the end of a sleep period.
  return (
      action == ChildEventAction.WAKE_UP.rawValue ||
          action == ChildEventAction.REST_END.rawValue
      )
}

/**
 * Checks if the current event is a sleep rest start or a sleep rest ending.
 *
 * @return true if the current event is a sleep rest start or a sleep rest ending, false otherwise
 */
fun Event.isSleepRestOrEnding(): Boolean {
  return (isSleepStart() || isSleepEnd())
}
