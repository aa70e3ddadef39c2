package com.velralin.data

/** Errors related to failure of user authentication */
class AuthenticateUserProblem() : Throwable()
