package com.velralin.data

import kotlinx.serialization.Serializable

/** A user name and password pair */
@Serializable
data class UserCredentials (
    val user: String,
    val password: String,
)
