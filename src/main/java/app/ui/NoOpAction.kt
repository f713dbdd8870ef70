/*
 * Singleton zero-argument action that does nothing; TitleBarPreview uses it for the start icon.
 */
package app.ui

object NoOpAction : Function0<Unit> {
    override fun invoke() { /* no-op */
    }
}
