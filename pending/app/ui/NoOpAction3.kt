/*
 * A shared click callback whose invoke does nothing at all.
 */
package app.ui

object NoOpAction : () -> Unit {
    override fun invoke() {}
}
