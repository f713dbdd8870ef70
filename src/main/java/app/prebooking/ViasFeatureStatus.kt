package app.prebooking

/** Reads the vias feature flag (the configuration's isConfigurationExpired, as the address search reads it) into [result]. */
@Suppress("FunctionName")
suspend fun ViasFeatureStatusCoroutine(result: (Boolean) -> Unit, viewModel: EditPrebookingViewModel) {
    result(viewModel.fareFormatter.isConfigurationExpired())
}
