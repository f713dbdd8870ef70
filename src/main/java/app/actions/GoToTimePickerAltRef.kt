/*
 * Internal suspending callback that passes the given time to BookingFlowView.goToTimePicker and
 * turns its result into a nullable time via successOrNull.
 */
package app.actions

import app.navigation.PlaceBookingCoordinatorImpl
import app.navigation2.BookingFlowView
import java.time.ZonedDateTime

internal class GoToTimePickerAltRef(
  private val receiver: PlaceBookingCoordinatorImpl,
) : suspend (ZonedDateTime) -> ZonedDateTime? {
  override suspend fun invoke(p1: ZonedDateTime): ZonedDateTime? =
    (receiver as BookingFlowView).goToTimePicker(p1).successOrNull()
}
