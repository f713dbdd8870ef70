/*
 * Event handler that collapses the booking activity's bottom sheet on a content update.
 */
package app.booking7

import app.util2.Event
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity
import kotlin.jvm.internal.Lambda

/** Collapses the bottom sheet once a content update event arrives. */
internal class BottomSheetCollapseLambda(private val activity: BookingActivity) : Lambda<Unit>(1), Function1<Event<BookingViewEvent.ContentUpdatedEvent>, Unit> {

    override fun invoke(event: Event<BookingViewEvent.ContentUpdatedEvent>) {
        // Only a non-null result from getContentIfNotHandled triggers the collapse; the payload is
        // unused and the state is set straight on the BottomSheetBehavior.
        event.getContentIfNotHandled()?.let {
            activity.bottomSheetBehaviour.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }
}
