/*
 * Wraps a Retrofit service and runs its suspend calls, sorting each outcome into success, error or
 * unknown error.
 */
package app.util2

import java.io.IOException
import kotlinx.coroutines.CancellationException
import retrofit2.HttpException
import retrofit2.Response

/**
 * Holds a Retrofit service and runs its calls, turning each [Response] into a [NetworkResult].
 */
open class ApiHolder<T>(val api: T) {

    /**
     * service, instance and value all return the same api.
     */
    val service: T get() = api
    val instance: T get() = api
    val value: T get() = api

    /**
     * A 2xx response becomes NetworkSuccess with its body and headers, even when the body is null.
     * Any other status becomes a NetworkError holding an HttpException.
     */
    suspend fun <R> safeCall(block: suspend () -> Response<R>): NetworkResult<R> {
        return try {
            val response = block()
            if (response.isSuccessful) {
                NetworkResult.NetworkSuccess(response.body(), response.headers())
            } else {
                NetworkResult.NetworkError(HttpException(response))
            }
        } catch (e: CancellationException) {
            // Rethrown, so coroutine cancellation still propagates instead of being reported as a
            // failure.
            throw e
        } catch (e: HttpException) {
            NetworkResult.NetworkError(e)
        } catch (e: IOException) {
            NetworkResult.NetworkError(e)
        } catch (e: Exception) {
            // Any other exception becomes NetworkUnknownError.
            NetworkResult.NetworkUnknownError(e)
        }
    }

    /**
     * execute, call, apiCall and safeApiCall all forward to safeCall.
     */
    suspend fun <R> execute(block: suspend () -> Response<R>): NetworkResult<R> = safeCall(block)

    suspend fun <R> call(block: suspend () -> Response<R>): NetworkResult<R> = safeCall(block)

    suspend fun <R> apiCall(block: suspend () -> Response<R>): NetworkResult<R> = safeCall(block)

    suspend fun <R> safeApiCall(block: suspend () -> Response<R>): NetworkResult<R> = safeCall(block)
}
