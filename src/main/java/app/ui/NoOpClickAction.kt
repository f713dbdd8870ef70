/*
 * A click action object whose invoke deliberately ignores every click.
 */
package app.ui

object NoOpClickAction : () -> Unit {
    override fun invoke() {}
}
