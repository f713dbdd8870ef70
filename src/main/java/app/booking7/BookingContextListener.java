/*
 * Injects the booking activity once its context becomes available. The first call sets the
 * injected flag and then has the generated component, cast to BookingInjector, inject the
 * activity. Later calls skip both steps.
 */
package app.booking7;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity;

public final class BookingContextListener implements OnContextAvailableListener {
  public final HiltBookingActivity activity;

  public BookingContextListener(BookingActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    if (!activity.injected) {
        activity.injected = true;
        ((BookingInjector)activity.generatedComponent()).injectBookingActivity((BookingActivity)activity);
    }
  }
}
