package app.actions

import history.navigation.HistoryCoordinator
import history.navigation.HistoryCoordinatorImpl
import java.time.ZonedDateTime
import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReference

/** Reference for: HistoryCoordinatorImpl::goToTimePicker */
class GoToTimePickerRef3(boundReceiver: HistoryCoordinatorImpl) :
    FunctionReference(
        2,
        boundReceiver,
        HistoryCoordinator::class.java,
        "goToTimePicker",
        "goToTimePicker(Ljava/time/ZonedDateTime;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;"
    ),
    Function2<ZonedDateTime, Continuation<Any?>, Any?> {
    override fun invoke(
        date: ZonedDateTime,
        continuation: Continuation<Any?>
    ): Any? =
        (this.receiver as HistoryCoordinator).goToTimePicker(date, continuation)
}
