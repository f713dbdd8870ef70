/*
 * Has the shape of a job completion handler. A non-null cause posts LocationDismissEvent; a null
 * cause, meaning normal completion, does nothing.
 */
package app.booking7

import app.dialogs.LocationEvent
import app.util2.Event

class ErrorNotifyLambda(private val viewModel: BookingViewModel) : (Throwable?) -> Unit {
    override fun invoke(cancellation: Throwable?) {
        // Job was cancelled or failed: remove LocationMarker
        if (cancellation != null) {
            viewModel.locationEvent.postValue(Event(LocationEvent.LocationDismissEvent))
        }
    }
}
