package com.ralvinia.home.common.network

/* A sealed class that represents the nature of responses emitted by a paged data source. The possible
   responses include Success, Loading and Error.
*/
sealed class PagedListDataSourceResponse {
    /**
     * isEmpty marks a successful load that returned no items.
     */
    data class Success(val isEmpty : Boolean) : PagedListDataSourceResponse()
    object Loading : PagedListDataSourceResponse()
    data class Error(val errorMessage : String) : PagedListDataSourceResponse()
}
