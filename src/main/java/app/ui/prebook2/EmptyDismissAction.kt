package app.ui.prebook2

/**
 * No-op click handler for the preview plain button.
 */
object EmptyDismissAction : () -> Unit {
    override fun invoke() {
    }
}
