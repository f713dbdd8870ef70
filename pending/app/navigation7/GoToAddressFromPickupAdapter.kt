/*
 * Wraps the booking coordinator as a two-argument function value, so goToAddressFromPickup can be
 * held and called like a plain function. The base is given the interface class, the method name
 * and its JVM descriptor.
 */
package app.navigation7

import app.navigation.PlaceBookingCoordinatorImpl
import app.navigation2.BookingFlowView
import com.belronex.core.presentation.AddressFieldType
import kotlin.coroutines.Continuation

private class GoToAddressFromPickupAdapter(
    coordinator: PlaceBookingCoordinatorImpl
) : FunctionAdapter<BookingFlowView>(
    coordinator, BookingFlowView::class,
    "goToAddressFromPickup", "goToAddressFromPickup(Lcom/belronex/core/presentation/AddressFieldType;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;"
), Function2<AddressFieldType, Continuation<Unit>, Any?> {
    override fun invoke(p1: AddressFieldType, p2: Continuation<Unit>): Any? {
        // Passes the field type and the caller's continuation straight through and returns
        // whatever the coordinator's method returns.
        return receiver.goToAddressFromPickup(p1, p2)
    }
}
