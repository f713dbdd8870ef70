package app.actions

import app.navigation.PlaceDeliveryCoordinatorImpl
import app.navigation2.ScheduleView

/** The delivery date sheet's dismissal: PlaceDeliveryCoordinator::showTimeError, which closes the sheet. */
class SytaTraState(private val receiver: PlaceDeliveryCoordinatorImpl) : () -> Unit {
    override fun invoke() {
        (receiver as ScheduleView).showTimeError()
    }
}
