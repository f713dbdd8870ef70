package app.navigation7

import app.navigation.PlaceBookingCoordinatorImpl
import app.navigation2.BookingFlowView

private class OnCreditCardActionsDismissedAdapter(
    coordinator: PlaceBookingCoordinatorImpl
) : FunctionAdapter<BookingFlowView>(
    coordinator, BookingFlowView::class,
    "onCreditCardActionsDismissed", "onCreditCardActionsDismissed()V"
),
    Function0<Unit> {
    override fun invoke() {
        return receiver.onCreditCardActionsDismissed()
    }
}
