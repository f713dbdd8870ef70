/*
 * Stores the typed flight number, upper-cased by the view model, and rechecks saving.
 */
package app.caltarix

internal class FlightNumberSetter(
    private val viewModel: CaltaRixViewModel
) : (String, Any?) -> Unit {
    override fun invoke(value: String, extra: Any?) {
        viewModel.setFlightNumber(value)
        viewModel.refreshSaveEnabled()
    }
}
