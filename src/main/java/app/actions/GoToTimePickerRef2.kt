/*
 * Suspending callback taking a minimum ZonedDateTime: invoke casts w to BookingFlowView, passes
 * the time to goToTimePicker and returns that call's result as Any? to the caller.
 */
package app.actions

import app.navigation.PlaceBookingCoordinatorImpl
import java.time.ZonedDateTime
import app.navigation2.BookingFlowView

class GoToTimePickerRef2(coordinator: PlaceBookingCoordinatorImpl) :
    zz.i_2(2, coordinator, BookingFlowView::class.java, "goToTimePicker", "goToTimePicker(Ljava/time/ZonedDateTime;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;"),
    suspend (ZonedDateTime) -> Any? {
    override suspend fun invoke(minimumTime: ZonedDateTime): Any? {
        val receiver = this.w as BookingFlowView
        return receiver.goToTimePicker(minimumTime)
    }
}
