/*
 * Declares a single-method setup hook, so a lambda can serve as an implementation.
 */
package app.monitoring

fun interface Initializer {

    fun initialize()
}
