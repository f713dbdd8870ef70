/*
 * Wraps the coordinator's goToEditPrebookingFlightInfoSelection as a no-argument function value.
 * Its descriptor, ()V, takes nothing and returns void, matching Function0<Unit>.
 */
package app.navigation7

import app.navigation.PlaceBookingCoordinatorImpl
import app.navigation2.BookingFlowView

class GoToEditPrebookingFlightInfoSelectionAdapter(
    coordinator: PlaceBookingCoordinatorImpl
) : FunctionAdapter<BookingFlowView>(
    coordinator, BookingFlowView::class,
    "goToEditPrebookingFlightInfoSelection", "goToEditPrebookingFlightInfoSelection()V"
),
    Function0<Unit> {
    override fun invoke() {
        return receiver.goToEditPrebookingFlightInfoSelection()
    }
}
