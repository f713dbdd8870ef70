package app.ui

/**
 * A no-op callback, with one shared instance kept for reuse.
 */
class EmptyCallback : () -> Unit {
    override fun invoke() {
        // empty default
    }
    companion object {
        val instance: Function0<Unit> = EmptyCallback()
    }
}
