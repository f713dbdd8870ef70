/*
 * Event handler that drops the activity's sheet mode when a content update arrives.
 */
package app.booking7

import app.util2.Event
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity
import kotlin.jvm.internal.Lambda

/** Clears the sheet mode once a content update event arrives. */
internal class AddressResetLambda(private val activity: BookingActivity) : Lambda<Unit>(1), Function1<Event<BookingViewEvent.ContentUpdatedEvent>, Unit> {

    override fun invoke(event: Event<BookingViewEvent.ContentUpdatedEvent>) {
        // setSheetMode(null) runs only if getContentIfNotHandled yields content; the content value
        // itself is ignored.
        event.getContentIfNotHandled()?.let {
            activity.setSheetMode(null)
        }
    }
}
