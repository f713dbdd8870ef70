/*
 * Presents the booking coordinator's goToAddressFromOffer as a three-argument function value that
 * takes a field type, a flag and a continuation, matching the descriptor given to the base.
 */
package app.navigation7

import app.navigation.PlaceBookingCoordinatorImpl
import app.navigation2.BookingFlowView
import com.belronex.core.presentation.AddressFieldType
import kotlin.coroutines.Continuation

class GoToAddressFromOfferAdapter(
    coordinator: PlaceBookingCoordinatorImpl
) : FunctionAdapter<BookingFlowView>(
    coordinator, BookingFlowView::class,
    "goToAddressFromOffer", "goToAddressFromOffer(Lcom/belronex/core/presentation/AddressFieldType;ZLkotlin/coroutines/Continuation;)Ljava/lang/Object;"
), Function3<AddressFieldType, Boolean, Continuation<Unit>, Any?> {
    override fun invoke(p1: AddressFieldType, p2: Boolean, p3: Continuation<Unit>): Any? {
        // Forwards the field type and the flag, and returns the call's return value as this
        // function's result.
        return receiver.goToAddressFromOffer(p1, p2)
    }
}
