package com.ralvinia.home.network.account

// AccountManager authentication for Ralvinia
class AccountGeneral {

    companion object {
        /**
         * Every lookup, count and removal in AccountAuthenticator filters on this type.
         */
        const val ACCOUNT_TYPE = "com.ralvinia.home"
        const val AUTHTOKEN_TYPE_FULL_ACCESS = "Full access"

        // user data key under which the parent user reference is stored
        const val ACCOUNT_CONTEXT_PARENT_USER_REF = "account context parent user ref"
    }
}
