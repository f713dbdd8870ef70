package booking4

import app.events.Action
import result.Outcome

/**
 * Provides information about the state of the current booking.
 */
interface BookingStateProvider {

    /**
     * Returns the state of the current booking as an [Outcome].
     */
    fun observeState(): Outcome<Action>
}
