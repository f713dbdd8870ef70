/*
 * Suspending two-argument callback over a PlaceDeliveryCoordinatorImpl: invoke casts w to
 * ScheduleView and forwards the minimum and maximum ZonedDateTime, in that order, to
 * validateRange, returning its result as Any?.
 */
package app.actions

import app.navigation.PlaceDeliveryCoordinatorImpl as PlaceDeliveryCoordinator
import java.time.ZonedDateTime
import app.navigation2.ScheduleView
import zz.i_2

class GoToDatePickerAltRef(coordinator: PlaceDeliveryCoordinator) :
    i_2(3, coordinator, ScheduleView::class.java, "goToDatePicker", "goToDatePicker(Ljava/time/ZonedDateTime;Ljava/time/ZonedDateTime;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;"),
    suspend (ZonedDateTime, ZonedDateTime) -> Any? {
    override suspend fun invoke(minimumDate: ZonedDateTime, maximumDate: ZonedDateTime): Any? {
        val receiver = w as ScheduleView
        return receiver.validateRange(minimumDate, maximumDate)
    }
}
