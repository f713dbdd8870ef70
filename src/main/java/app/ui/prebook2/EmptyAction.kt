package app.ui.prebook2

/**
 * No-op click handler given to the preview time field.
 */
object EmptyAction : () -> Unit {
    override fun invoke() {
    }
}
