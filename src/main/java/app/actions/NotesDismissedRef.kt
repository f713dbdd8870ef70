/*
 * Wraps onNotesDismissed of PlaceBookingCoordinatorImpl, imported under the alias
 * BookingFlowNavigator, as a no-argument Function0 called once per invoke.
 */
package app.actions

import app.navigation.PlaceBookingCoordinatorImpl as BookingFlowNavigator

/** Method reference () -> Unit */
class NotesDismissedRef(private val receiver: BookingFlowNavigator) : Function0<Unit> {
    override operator fun invoke() {
        receiver.onNotesDismissed()
    }
}
