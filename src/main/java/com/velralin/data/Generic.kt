package com.velralin.data

/** For a generalized type of failure */
class Generic() : Throwable()
