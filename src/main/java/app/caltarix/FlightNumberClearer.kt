/*
 * Empties the flight number field, then rechecks whether saving is allowed.
 */
package app.caltarix

internal class FlightNumberClearer(
    private val viewModel: CaltaRixViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.setFlightNumber("")
        viewModel.refreshSaveEnabled()
    }
}
