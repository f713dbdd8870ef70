/*
 * Exposes a BookingStatus gateway as a StateProvider; each getState call returns whatever clearing
 * that gateway returns.
 */
package app.state

import domain.BookingStatus2 as BookingStatus
import gateway.Gateway
import result.Result

class BookingStateWrapper(
    private val gateway: Gateway<BookingStatus>
) : StateProvider<BookingStatus> {
    override fun getState(): Result {
        return gateway.clear()
    }
}
