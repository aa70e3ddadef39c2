package com.velralin.authentication

import hodor.authentication.HodorStrategy
import model.PageInfo
import model.stargate.ContextBody

/**
 * Requests associated with user authentication.
 *
 * @see HodorStrategy
 * */
interface IAuthenticationDataRequests {
    /** lists the contexts available for the given strategies */
    fun listContexts(strategies:List<String>, callback: @UpdateType ((Any?, Error?, PageInfo?) -> Unit)?)


    /** authenticate with stargate */
    fun authenticateStargate(username:String, password: String, strategies: List<String>, serviceId: Int? = null,
                             callback: @UpdateType ((Any?, Error?, PageInfo?) -> Unit)?)


    /** authenticate a user context */
    fun authContext(userRef:String, callback: @UpdateType ((Any?, Error?, PageInfo?) -> Unit)?)


    /** authenticate a user */
    fun authenticateUser(username: String, password:String, callback: ((Any?, Error?, PageInfo?) -> Unit)?)


    /** does nothing unless overridden */
    fun createPIN(phoneNo: String, pin: String, identifierType: String,
                  callback: @UpdateType ((Any?, Error?, PageInfo?) -> Unit)?) {}


    /** does nothing unless overridden */
    fun resetPIN(pin: String, identifierType: String,
                 callback: @UpdateType ((Any?, Error?, PageInfo?) -> Unit)?) {}


    /** requests a password reset for the given email */
    fun sendResetPassword(email: String, strategies: List<String>,
                          callback: @UpdateType ((Any?, Error?, PageInfo?) -> Unit)?)


    /** refreshes the authentication using the given cookie */
    fun refresh(cookie: String,
                callback: @UpdateType ((Any?, Error?, PageInfo?) -> Unit)?)

    /**
     * Acts as the user picked by strategy and numeric id, authorised by the given token; the
     * outcome arrives through the callback.
     */
    fun impersonateUser(jwt: String, userType: HodorStrategy, userId: Long,
                        callback: @UpdateType ((Any?, Error?, PageInfo?) -> Unit)?)

    /**
     * Same as impersonateUser, but the target is picked by userRef alone, with no strategy or
     * numeric id.
     */
    fun impersonateUserByUserRef(jwt: String, userRef: String,
                                 callback: @UpdateType ((Any?, Error?, PageInfo?) -> Unit)?)

    /**
     * Gets auth tokens for a list of contexts.
     *
     * @param contexts List of ContextBody objects
     * @param callback Callback function to handle the response
     */
    fun getAuthTokensForAllContexts(
        contexts: List<ContextBody>,
        callback: @UpdateType ((Any?, Error?, PageInfo?) -> Unit)?)




}
