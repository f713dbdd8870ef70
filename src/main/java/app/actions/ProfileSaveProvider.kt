/*
 * Passes a possibly null time straight to the coordinator's date validation.
 */
package app.actions

import app.navigation.PlaceDeliveryCoordinatorImpl
import app.navigation2.ScheduleView
import java.time.ZonedDateTime
import result.Outcome

/** The delivery date sheet's time picker: PlaceDeliveryCoordinator::validateDate. */
class ProfileSaveProvider(
    private val receiver: PlaceDeliveryCoordinatorImpl
) : suspend (ZonedDateTime?) -> Outcome<ZonedDateTime> {
    /**
     * Casting to ScheduleView throws unless the coordinator implements it.
     */
    override suspend fun invoke(p1: ZonedDateTime?): Outcome<ZonedDateTime> =
        (receiver as ScheduleView).validateDate(p1)
}
