/*
 * Shared no-op callback; invoking it does nothing and returns Unit.
 */
package app.ui

internal object EmptyDismissLambda : () -> Unit {
    override fun invoke() = Unit
}
