package app.util2

import okhttp3.Headers

/**
 * The outcome of one API request made through [ApiHolder].
 */
sealed class NetworkResult<out T> {

    /**
     * The server answered with a 2xx status; [data] is the parsed body (null for an empty body).
     */
    data class NetworkSuccess<out T>(val data: T?, val headers: Headers? = null) : NetworkResult<T>() {
        val body: T? get() = data
    }

    /**
     * The request failed: the server answered with an error status ([retrofit2.HttpException]) or the
     * connection failed ([java.io.IOException]).
     */
    data class NetworkError(val error: Throwable) : NetworkResult<Nothing>() {
        val exception: Throwable get() = error
        val throwable: Throwable get() = error
    }

    /**
     * The request failed for a reason that is neither an error status nor a connection problem.
     */
    data class NetworkUnknownError(val error: Throwable? = null) : NetworkResult<Nothing>()
}
