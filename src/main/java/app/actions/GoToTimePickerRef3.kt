/*
 * Wraps a bound HistoryCoordinatorImpl as a suspend function from an optional date to an Outcome
 * of an optional date. Its arity of two counts the date plus the continuation.
 */
package app.actions

import history.navigation.HistoryCoordinator
import history.navigation.HistoryCoordinatorImpl
import java.time.ZonedDateTime
import result.Outcome

/** Reference for: HistoryCoordinatorImpl::goToTimePicker */
class GoToTimePickerRef3(boundReceiver: HistoryCoordinatorImpl) :
    zz.i_2(
        2,
        boundReceiver,
        HistoryCoordinator::class.java,
        "goToTimePicker",
        "goToTimePicker(Ljava/time/ZonedDateTime;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;"
    ),
    suspend (ZonedDateTime?) -> Outcome<ZonedDateTime?> {
    /**
     * A null date falls back to ZonedDateTime.now() in the system default zone, so
     * fetchAvailableTimes always receives a non-null time.
     */
    override suspend fun invoke(
        date: ZonedDateTime?
    ): Outcome<ZonedDateTime?> =
        (w as HistoryCoordinator).fetchAvailableTimes(date ?: ZonedDateTime.now())
}
