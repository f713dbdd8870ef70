/*
 * A zero-argument function object whose invocation does nothing and returns Unit.
 */
package app.ui

class NoOpAction4 : () -> Unit {
    override fun invoke() {}
}
