/*
 * Splits a JWT subject on slashes: the first segment is the type, the second segment parsed as an
 * Int is the id, and both are null without a subject.
 */
package com.ralvinia.home.common.utilities

import com.auth0.android.jwt.JWT

class JWTDecoder(private val jwt: JWT) {

    fun getSubjectType(): String? {
        return jwt.subject?.run {
            this.split("/").firstOrNull()
        }
    }

    fun getSubjectId(): Int? {
        return jwt.subject?.run {
            this.split("/")[1].toInt()
        }
    }
}
