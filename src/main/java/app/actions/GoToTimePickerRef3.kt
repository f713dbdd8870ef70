package app.actions

import history.navigation.HistoryCoordinator
import history.navigation.HistoryCoordinatorImpl
import java.time.ZonedDateTime
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.functions.Function2

/** Reference for: HistoryCoordinatorImpl::goToTimePicker */
class GoToTimePickerRef3(boundReceiver: HistoryCoordinatorImpl) :
    zz.i_2(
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
        suspend { (w as HistoryCoordinator).fetchAvailableTimes(date) }.startCoroutineUninterceptedOrReturn(continuation)
}
