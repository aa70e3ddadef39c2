package com.ralvinia.home.extensions.models

import model.commscenter.CommsCentreAuthor

/**
 * Returns the combined first and last name of the author, or a space if both are null.
 *
 * @return the combined first and last name of the author
 */
val CommsCentreAuthor.fullAuthorName: String
  get() {
    // Null parts become empty, so first name "Sam" with no last name gives "Sam " with a trailing
    // space.
    return "${firstName ?: ""} ${lastName ?: ""}"
  }
