/*
 * A function object whose invoke does nothing, for any () -> Unit parameter.
 */
package app.ui

class NoOpAction : () -> Unit {
    override fun invoke() {}
}
