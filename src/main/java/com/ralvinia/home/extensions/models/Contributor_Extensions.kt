package com.ralvinia.home.extensions.models

import model.Contributor

/**
 * Returns the full name of the contributor by concatenating the first and last names.
 *
 * @return the full name of the contributor
 */
val Contributor.fullContributorName: String
  get() {
    // The space is always present, so a lone first or last name keeps a stray space.
    return "${firstName ?: ""} ${lastName ?: ""}"
  }
