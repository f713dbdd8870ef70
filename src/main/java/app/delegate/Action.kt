/*
 * A single suspending action with an untyped, possibly null result.
 */
package app.delegate

interface Action {
    suspend fun run(): Any?
}
