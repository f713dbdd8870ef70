package cancellation.ui

// Click handler of the placeholder button shown until the view model supplies its own.
internal object EmptyCallback : () -> Unit {
    override fun invoke() = Unit
}
