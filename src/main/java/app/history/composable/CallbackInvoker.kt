/*
 * Wraps a callback in a new lambda that simply invokes it.
 */
package app.history.composable

internal fun CallbackInvoker(onRequestRides: () -> Unit): () -> Unit = { onRequestRides() }
