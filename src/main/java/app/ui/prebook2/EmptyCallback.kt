package app.ui.prebook2

/**
 * No-op click handler given to the preview date field.
 */
object EmptyCallback : () -> Unit {
    override fun invoke() {
    }
}
