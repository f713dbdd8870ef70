/*
 * Wraps the coordinator's goToAppSettings as a no-argument function value, so a caller holding
 * only a function can open app settings through the coordinator.
 */
package app.navigation7

import app.navigation.PlaceBookingCoordinatorImpl
import app.navigation2.BookingFlowView

private class GoToAppSettingsAdapter(
    coordinator: PlaceBookingCoordinatorImpl
) : FunctionAdapter<BookingFlowView>(
    coordinator, BookingFlowView::class,
    "goToAppSettings", "goToAppSettings()V"
),
    Function0<Unit> {
    override fun invoke() {
        return receiver.goToAppSettings()
    }
}
