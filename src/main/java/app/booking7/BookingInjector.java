/*
 * The component contract through which BookingContextListener injects a BookingActivity's members.
 */
package app.booking7;

import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity;

public interface BookingInjector {
    void injectBookingActivity(BookingActivity activity);
}
