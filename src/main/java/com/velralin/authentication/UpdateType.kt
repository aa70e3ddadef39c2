package com.velralin.authentication

/**
 * Marks the callbacks of the authentication requests.
 */
@Target(AnnotationTarget.TYPE)
@MustBeDocumented
annotation class UpdateType
