/*
 * Coroutine body that fetches the current location coordinates through the view model without
 * prompting the user to enable location.
 */
package app.booking7

import kotlinx.coroutines.CoroutineScope

internal class FetchCoordinatesResultCoroutine(
    private val viewModel: BookingViewModel,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? =
        viewModel.currentCoordinates.fetchCurrentLocationCoordinates(
            promptEnableLocation = false
        )
}
