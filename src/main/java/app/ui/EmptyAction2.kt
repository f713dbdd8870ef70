package app.ui

/**
 * A no-op action, with one shared instance kept for reuse.
 */
class EmptyAction2 : () -> Unit {
    override fun invoke() {
        // provide empty default
    }
    companion object {
        val instance: Function0<Unit> = EmptyAction2()
    }
}
