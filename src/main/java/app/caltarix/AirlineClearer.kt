/*
 * Clears the airline field, then rechecks whether saving is allowed.
 */
package app.caltarix

internal class AirlineClearer(
    private val viewModel: CaltaRixViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.setAirline("")
        viewModel.refreshSaveEnabled()
    }
}
