package com.ralvinia.home.common.validation

import java.util.regex.Pattern

/**
 * Validation class for form input validations
 *
 */
class Validation {

    /**
     * Validation function that enables checking of valid format of an
     * email address
     *
     * @param email : email address of current user
     * @param regex : regular expression for valid email validation
     *                This is by default set to: [a-zA-Z0-9\+\.\_\%\-\+]{1,256}\@[a-zA-Z0-9][a-zA-Z0-9\-]{0,64}
     *                (\.[a-zA-Z0-9][a-zA-Z0-9\-]{0,25})+
     *                Explanation:
     *                => [a-zA-Z0-9\+\.\_\%\-\+] : string may contain alphabetical characters upper and lower case,
     *                digits and characters +._%-
     *                => {1,256} : string may occur once to 256 times
     *                => \@[a-zA-Z0-9][a-zA-Z0-9\-]{0,64} : string must have one @ sign and characters from a-z, A-Z,
     *                digits 0-9 and \- character
     *                => (\.[a-zA-Z0-9][a-zA-Z0-9\-]{0,25})+ : string must have a dot (.) and same conditions as above
     *
     */
    fun validateEmail(email: String?, regex: String = "[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}\\@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+"): ValidationResult {
        // Check for empty or null email
        if (email.isNullOrBlank()) {
            // Input is reported as null for blank text, not as the text entered.
            return ValidationResult(input = null, valid = false,
                    error = ValidationError.EMAIL_IS_EMPTY)
        }
        // The pattern is compiled on every call; matches() requires the whole string to fit, not
        // just a part.
        val validEmail = Pattern.compile(regex)
        // Check valid email format
        if (!validEmail.matcher(email).matches()) {
            return ValidationResult(input = email, valid = false,
                    error = ValidationError.INVALID_EMAIL)
        }
        return ValidationResult(input = email, valid = true, error = null)
    }
    /**
     * Validation function that checks that a username
     * has been entered
     *
     * @param username : username of current user
     *
     */
    fun validateUsername(username: String?): ValidationResult {
        // Any non-blank text passes; only null, empty or whitespace is rejected.
        return validatePresenceOfInput(username, ValidationError.USERNAME_IS_EMPTY)
    }
    /**
     * Validation function that checks that a password
     * has been entered
     *
     * @param password : password of current user
     *
     */
    fun validatePassword(password: String?): ValidationResult {
        return validatePresenceOfInput(password, ValidationError.PASSWORD_IS_EMPTY)
    }

    fun validateNameIsNotEmpty(name: String?): ValidationResult {

        // Unlike validatePresenceOfInput, a blank name yields a null input in the result.
        return if (name.isNullOrBlank()) {
            ValidationResult(input = null, valid = false,
                    error = ValidationError.NAME_IS_EMPTY)
        } else {
            ValidationResult(name, true, null)
        }
    }

    private fun validatePresenceOfInput(
            inputString: String?,
            returnedError: ValidationError): ValidationResult {
        // True only when the input has at least one non-whitespace character.
        val inputValid  = checkForEmptyOrNullString(inputString)
        // The original input is kept in the result even when it is blank.
        return ValidationResult(
                input = inputString, valid = inputValid,
                error = if (inputValid) null else returnedError
        )
    }

    private fun checkForEmptyOrNullString(input: String?): Boolean {
        return !input.isNullOrBlank()
    }


    fun validateFieldIsNotEmpty(text: String?): ValidationResult {

        return validatePresenceOfInput(text, ValidationError.TEXT_IS_EMPTY)
    }

    /**
     * Class that handles the validation result returned from the above validation
     * functions
     *
     */
    data class ValidationResult(val input: String?, val valid: Boolean,
                                val error: ValidationError?)

    /**
     * Enum class that represents any validation error that occurred.
     *
     */
    enum class ValidationError {
        PASSWORD_IS_EMPTY,
        USERNAME_IS_EMPTY,
        EMAIL_IS_EMPTY,
        INVALID_EMAIL,
        NAME_IS_EMPTY,
        TEXT_IS_EMPTY
    }
}
