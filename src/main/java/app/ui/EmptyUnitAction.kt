package app.ui

/**
 * A no-op action, with one shared instance kept for reuse.
 */
class EmptyUnitAction : () -> Unit {
    override fun invoke() {
        // empty default
    }
    companion object {
        val instance: Function0<Unit> = EmptyUnitAction()
    }
}
