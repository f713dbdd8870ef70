/*
 * Shared no-argument callback that does nothing, usable as a default action.
 */
package app.cell.model

object NoOpAction : () -> Unit {
    override fun invoke() {}
}
