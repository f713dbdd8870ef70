package app.actions

import app.navigation.PlaceDeliveryCoordinatorImpl
import app.navigation2.ScheduleView
import java.time.ZonedDateTime
import result.Outcome

/** The delivery date sheet's date picker: PlaceDeliveryCoordinator::validateRange (from the chosen date, up to the latest allowed). */
class ProfileEditProvider(
    private val receiver: PlaceDeliveryCoordinatorImpl
) : suspend (ZonedDateTime?, ZonedDateTime?) -> Outcome<ZonedDateTime> {
    override suspend fun invoke(p1: ZonedDateTime?, p2: ZonedDateTime?): Outcome<ZonedDateTime> =
        (receiver as ScheduleView).validateRange(p1, p2)
}
