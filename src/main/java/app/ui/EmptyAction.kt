/*
 * Singleton zero-argument action whose invoke does nothing and returns Unit.
 */
package app.ui

object EmptyAction : Function0<Unit> {
    override fun invoke() { /* no-op */
    }
}
