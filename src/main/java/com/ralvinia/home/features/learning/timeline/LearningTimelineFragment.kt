package com.ralvinia.home.features.learning.timeline

/**
 * Both limits are three, and each one can change independently.
 */
const val LEARNING_EVENT_LIST_SIZE = 3

const val NUMBER_OF_LEARNING_ASSETS = 3
