/*
 * A shared callback object whose invoke intentionally performs no work.
 */
package app.ui

object NoOpCallback : () -> Unit {
    override fun invoke() {}
}
