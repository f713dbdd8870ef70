/*
 * A singleton zero-argument callback that does nothing, passed as the ETA chip's click action.
 */
package app.booking7

object NoOpAction : () -> Unit {
    override fun invoke() {}
}
