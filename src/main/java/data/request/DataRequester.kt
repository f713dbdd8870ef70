/*
 * Declares one suspending fetch whose result is untyped, so callers must cast it.
 */
package data.request

interface DataRequester {
    suspend fun fetchData(): Any
}
