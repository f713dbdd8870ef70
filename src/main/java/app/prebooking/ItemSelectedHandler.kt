package app.prebooking

/** Ignores the selected value and passes the captured id to `onStopRemoved`. */
internal class ItemSelectedHandler(
    private val viewModel: EditPrebookingViewModel,
    private val selectedId: String,
) : Function1<String, Unit> {
    override fun invoke(selected: String) {
        viewModel.onStopRemoved.invoke(selectedId)
    }
}
