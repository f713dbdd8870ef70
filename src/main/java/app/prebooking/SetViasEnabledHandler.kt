package app.prebooking

/** Whether the edit screen offers extra stops (the pickup row's add icon), as the vias feature flag says. */
class SetViasEnabledHandler(private val viewModel: EditPrebookingViewModel) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        viewModel.allowsExtraStops = enabled
    }
}
