/*
 * Wraps three admin-post endpoints in callback-style calls: listing a provider's posts by page,
 * fetching one post, and adding a comment. Each call builds a fresh HTTP client and endpoint
 * configuration, then launches a coroutine on GlobalScope with the application dispatcher to send
 * the request. A client error goes straight to the callback. Otherwise a String body is either
 * parsed by AdminPostResponseParser for ResponseType.Object or returned raw. Exceptions in the
 * launched block are printed and reported as an Error.
 */
package pridevan.adminposts

import com.velralin.SputnikConfiguration
import com.velralin.common.applicationDispatcher
import com.velralin.networking.ResponseType
import com.velralin.networking.pridevan.PrideVanHttpClient
import io.ktor.http.HttpMethod
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import model.pridevan.AddCommentBody
import model.pridevan.NewsFeedPost
import model.pridevan.PageInfo
import model.pridevan.RalviniaFkeyMapper
import model.requests.ObjectIdBody
import networking.config.OfficeAPIConfiguration

/**
 * sharedSecret is held for the manager's lifetime and passed to every client it builds.
 */
class AdminPostDataManager(private val sharedSecret: String): IAdminPostDataRequests {
    /**
     * A new client is built per request from the shared SputnikConfiguration managers, so no
     * client instance is reused between calls.
     */
    private fun getNetworkClient(): PrideVanHttpClient {
        return PrideVanHttpClient(SputnikConfiguration.authenticationManager,
            SputnikConfiguration.cacheManager,
            SputnikConfiguration.networkConnectivityManager,
            sharedSecretKey = this.sharedSecret
         )
    }
    /**
     * networkEnvironment is read on each call, so a change to it applies to the next request.
     */
    private fun getNetworkConfig(): OfficeAPIConfiguration {
        return OfficeAPIConfiguration(SputnikConfiguration.networkEnvironment)
    }
    override fun getAdminPosts(
        providerId: Long,
        page: Int,
        returnType: ResponseType,
        callback: ((Any?, Error?, PageInfo?) -> Unit)?
    ) {
        // Returns without waiting; results arrive only through the callback.
        GlobalScope.launch(applicationDispatcher) {
            try {
                // The page goes in as a query parameter: providerId 42 and page 3 give
                // adminPosts("42") followed by "?page=3".
                val url = getNetworkConfig().adminPosts(providerId.toString()) + "?page=$page"
                val client = getNetworkClient()
                client.request(url, HttpMethod.Get, null, mapOf()) { data, error ->
                    if (error != null) {
                        callback?.invoke(data, error, null)
                    } else {
                        // On the success path only a String body reaches the callback; a body of
                        // any other type leaves it uninvoked.
                        val stringData = data as? String
                        stringData?.let {
                            if (returnType == ResponseType.Object) {
                                val parser = AdminPostResponseParser(it)
                                // The third argument, paging info, is non-null only on this parsed
                                // branch.
                                callback?.invoke(parser.asSummaryList(), null, parser.getPageInfo())
                            } else {
                                // error is null on this branch, so raw callers get the unparsed
                                // body alone.
                                callback?.invoke(it, error, null)
                            }
                        }
                    }
                }
            } catch (e: Throwable) {
                println(e.message)
                // Catches anything thrown in the coroutine before or during the request call and
                // reports it with no data.
                callback?.invoke(null, Error(e), null)
            }
        }
    }

    override fun getAdminPostById(
        postId: Long,
        serviceFkey: String,
        returnType: ResponseType,
        callback: ((Any?, Error?) -> Unit)?
    ) {
        // The mapping runs on the caller's thread outside the try, so anything it throws reaches
        // the caller instead of the callback.
        val serviceId = RalviniaFkeyMapper.mapFkeyToId(serviceFkey)
        GlobalScope.launch(applicationDispatcher) {
            try {
                val url = getNetworkConfig().adminPostById(serviceId.toString())
                val client = getNetworkClient()
                // The post id travels in the POST body; the URL carries only the mapped service
                // id.
                val data = NewsFeedPost(ObjectIdBody(postId))
                client.request(url, HttpMethod.Post, data, mapOf()) { response, error ->
                    if (error != null) {
                        callback?.invoke(response, error)
                    } else {
                        val stringData = response as? String
                        stringData?.let {
                            if (returnType == ResponseType.Object) {
                                val parser = AdminPostResponseParser(it)
                                callback?.invoke(parser.asAdminPost(), null)
                            } else {
                                callback?.invoke(it, error)
                            }
                        }
                    }
                }
            } catch (e: Throwable) {
                println(e.message)
                callback?.invoke(null, Error(e))
            }
        }
    }

    override fun addCommentTo(
        postId: Long,
        serviceFkey: String,
        comment: String,
        returnType: ResponseType,
        callback: ((Any?, Error?) -> Unit)?
    ) {
        val serviceId = RalviniaFkeyMapper.mapFkeyToId(serviceFkey)
        GlobalScope.launch(applicationDispatcher) {
            try {
                val url = getNetworkConfig().adminPostAddComment(serviceId.toString())
                val client = getNetworkClient()
                // Same POST shape as getAdminPostById, with the comment text beside the post id;
                // parsed results come from asComment.
                val data = AddCommentBody(ObjectIdBody(postId), comment)
                client.request(url, HttpMethod.Post, data, mapOf()) { response, error ->
                    if (error != null) {
                        callback?.invoke(response, error)
                    } else {
                        val stringData = response as? String
                        stringData?.let {
                            if (returnType == ResponseType.Object) {
                                val parser = AdminPostResponseParser(it)
                                callback?.invoke(parser.asComment(), null)
                            } else {
                                callback?.invoke(it, error)
                            }
                        }
                    }
                }
            } catch (e: Throwable) {
                println(e.message)
                callback?.invoke(null, Error(e))
            }
        }
    }

}
