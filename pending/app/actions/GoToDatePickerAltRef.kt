package app.actions

import app.navigation.PlaceDeliveryCoordinator
import java.time.ZonedDateTime
import app.navigation2.ScheduleView
import zz.FunctionReferenceImpl

class GoToDatePickerAltRef(coordinator: PlaceDeliveryCoordinator) :
    FunctionReferenceImpl(3, coordinator, ScheduleView::class.java, "goToDatePicker", "goToDatePicker(Ljava/time/ZonedDateTime;Ljava/time/ZonedDateTime;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;"),
    suspend (ZonedDateTime, ZonedDateTime) -> Any? {
    override suspend fun invoke(minimumDate: ZonedDateTime, maximumDate: ZonedDateTime): Any? {
        val receiver = this.receiver as ScheduleView
        return receiver.goToDatePicker(minimumDate, maximumDate)
    }
}
