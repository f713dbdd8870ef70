/*
 * Contract for a suspending fetch that yields a string, or null.
 */
package app.fetch

interface FetchService {
    suspend fun fetch(): String?
}
