/*
 * Error subclass created without any message or cause.
 */
package com.ralvinia.home.network.errors

class EmptyBodyResponseError() : Error()
