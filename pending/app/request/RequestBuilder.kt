/*
 * Contract for assembling an ApiRequest from an id, strings, headers, a string set, an HttpMethod
 * and optional callbacks.
 */
package app.request

import app.network.HttpMethod
import app.network.RequestListener
import app.network.ResponseHandler
import app.request.model.ApiRequest
import report.log.ThreadDump

interface RequestBuilder {
    /**
     * Omitted trailing arguments default to true flags, null handlers and an empty onCancel list.
     */
    fun build(
        id: Int,
        requestType: String,
        policy: Throwable?,
        headers: Map<String, Any?>,
        endpoint: Set<String>,
        operation: Long,
        priority: String,
        body: HttpMethod,
        responseClass: Boolean,
        cacheKey: String?,
        tags: Boolean = true,
        interceptors: Boolean = true,
        onSuccess: ResponseHandler? = null,
        onError: RequestListener? = null,
        onCancel: List<ThreadDump> = emptyList()
    ): ApiRequest
}
