/*
 * Fills the form from stored flight info and the booking's scheduled date. getOrNull turns a
 * failure from either source into null, and each missing value becomes an empty field.
 */
package app.caltarix

internal class SetupDataJob(
    private val viewModel: CaltaRixViewModel
) {
    suspend fun run() {
        val flightInfo = viewModel.flightStore.fetchFlightInfo().getOrNull()
        viewModel.arrivalTime = flightInfo?.arrivalTime
        viewModel.scheduledArrival = viewModel.arrivalTimeSource.getDate().getOrNull()
        viewModel.setAirline(flightInfo?.airline.orEmpty())
        // Stored numbers also pass through the upper-casing in setFlightNumber; the save button is
        // not refreshed here.
        viewModel.setFlightNumber(flightInfo?.number.orEmpty())
        viewModel.setArrivalTime(flightInfo?.arrivalTime?.let(viewModel.dateFormatter::formatDateTime).orEmpty())
        viewModel.setNotes(flightInfo?.terminal.orEmpty())
    }
}
