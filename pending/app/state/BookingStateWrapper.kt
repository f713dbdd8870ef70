package app.state

import events.BookingStatus
import gateway.Gateway
import result.Result

class BookingStateWrapper(
    private val gateway: Gateway<BookingStatus>
) : StateProvider<BookingStatus> {
    override fun getState(): Result {
        return gateway.getAuthentication()
    }
}
