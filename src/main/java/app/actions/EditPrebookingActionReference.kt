package app.actions

import history.navigation.HistoryCoordinatorImpl

/**
 * The history edit screen's prebooking, cancelled (CancelDialogMapper, after POST v1/bookings/{id}/cancel): the history's
 * cancellation reasons for it, as the booking screen's edit goes on to its own (GoToConfirmPrebookingAdapter).
 */
class EditPrebookingActionReference(coordinator: HistoryCoordinatorImpl) :
    zz.i_2(0, coordinator, HistoryCoordinatorImpl::class.java, "goToHistoryConfirmationCancellationReasons", "goToHistoryConfirmationCancellationReasons()V", 0),
    suspend () -> Unit {
    override suspend fun invoke() {
        val receiver = this.w as HistoryCoordinatorImpl
        receiver.goToHistoryConfirmationCancellationReasons()
    }
}
