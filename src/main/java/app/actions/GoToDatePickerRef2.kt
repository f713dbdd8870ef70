/*
 * Suspending callback taking a minimum and a maximum ZonedDateTime; invoke casts w to
 * BookingFlowView, calls goToDatePicker with both bounds in that order and returns whatever it
 * yields as Any?.
 */
package app.actions

import app.navigation.PlaceBookingCoordinatorImpl
import java.time.ZonedDateTime
import app.navigation2.BookingFlowView

class GoToDatePickerRef2(coordinator: PlaceBookingCoordinatorImpl) :
    zz.i_2(3, coordinator, BookingFlowView::class.java, "goToDatePicker", "goToDatePicker(Ljava/time/ZonedDateTime;Ljava/time/ZonedDateTime;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;"),
    suspend (ZonedDateTime, ZonedDateTime) -> Any? {
    override suspend fun invoke(minimumDate: ZonedDateTime, maximumDate: ZonedDateTime): Any? {
        val receiver = this.w as BookingFlowView
        return receiver.goToDatePicker(minimumDate, maximumDate)
    }
}
