package app.ui.prebook2

/**
 * No-op click handler for the preview coloured button.
 */
object EmptyClickAction : () -> Unit {
    override fun invoke() {
    }
}
