package app.actions

import app.navigators.BookingFlowNavigator

/** Method reference () -> Unit */
class OfferListDismissedRef(private val receiver: BookingFlowNavigator) : Function0<Unit> {
    override operator fun invoke() {
        receiver.onOfferListDismissed()
    }
}
