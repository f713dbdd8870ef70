/*
 * Shared no-op callback; invoking it does nothing and returns Unit.
 */
package app.ui

internal object EmptyLambda : () -> Unit {
    override fun invoke() = Unit
}
