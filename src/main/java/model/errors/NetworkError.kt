/*
 * Error whose message is taken from the given type, which stays available as a field.
 */
package model.errors

import common.EnumNetworkError

class NetworkError(val type: EnumNetworkError) : Error(
    type.message,
)
