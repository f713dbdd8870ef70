/*
 * Performs one ride-tracking or booking navigation step, chosen by an id given at construction, on
 * the coordinator's booking nav controller when the Runnable runs. Each case fetches the
 * controller again at that moment and does nothing when it is null. Cases 1 and 3 first ask the
 * coordinator whether the target fragment is already shown as a child and skip navigation if it
 * is; the other cases have no such guard.
 */
package app.navigation;

import android.os.Bundle;

import com.belronex.fleetcars.R;
import com.belronex.passengerapp.presentation.screens.booking.elnovia.driverdetails.DriverDetailsFragment;
import com.belronex.passengerapp.presentation.screens.booking.elnovia.drivernotfound.DriverNotFoundFragment;

import app.support.BookingLogHelper;

public final class ElnoViaNavRunnable implements Runnable {
    public final int id;
    public final ElnoViaCoordinatorImpl coordinator;

    public ElnoViaNavRunnable(ElnoViaCoordinatorImpl elnoViaCoordinatorImpl, int i) {
        this.id = i;
        this.coordinator = elnoViaCoordinatorImpl;
    }

    @Override
    public final void run() {
        int i = this.id;
        ElnoViaCoordinatorImpl elnoViaCoordinatorImpl = this.coordinator;
        // Ids 0 to 3 are explicit; any other value, such as 4 or -1, falls to the default and goes
        // to the call destination.
        switch (i) {
            case 0:
                x4.l_2 navController = elnoViaCoordinatorImpl.findBookingNavController();
                if (navController != null) {
                    // BookingLogHelper.navigate receives both the destination id and the action id
                    // that leads to it.
                    BookingLogHelper.navigate(navController, R.id.nav_graph_ride_tracking_booking_tip, R.id.nav_graph_ride_tracking_action_booking_tip);
                }
                break;
            case 1:
                // The guard is keyed on DriverNotFoundFragment's fully qualified class name.
                if (!elnoViaCoordinatorImpl.isChildFragmentShown(DriverNotFoundFragment.class.getName())) {
                    x4.l_2 navController2 = elnoViaCoordinatorImpl.findBookingNavController();
                    if (navController2 != null) {
                        BookingLogHelper.navigate(navController2, R.id.nav_graph_ride_tracking_driver_not_found, R.id.nav_graph_ride_tracking_action_driver_not_found);
                    }
                }
                break;
            case 2:
                x4.l_2 navController3 = elnoViaCoordinatorImpl.findBookingNavController();
                if (navController3 != null) {
                    // The call with the pickup address destination comes before the offer action.
                    // Each step re-fetches the controller and is skipped on its own when the
                    // lookup returns null, so the offer step can still run if only the first
                    // lookup failed.
                    navController3.q(R.id.nav_graph_booking_pickup_address, false);
                }
                x4.l_2 navController4 = elnoViaCoordinatorImpl.findBookingNavController();
                if (navController4 != null) {
                    // The offer action gets an empty Bundle rather than null.
                    navController4.l(R.id.nav_graph_booking_action_offer, new Bundle());
                }
                break;
            case 3:
                // Same guard as case 1, here on DriverDetailsFragment, so driver details are
                // opened only when that fragment is not already a child.
                if (!elnoViaCoordinatorImpl.isChildFragmentShown(DriverDetailsFragment.class.getName())) {
                    x4.l_2 navController5 = elnoViaCoordinatorImpl.findBookingNavController();
                    if (navController5 != null) {
                        BookingLogHelper.navigate(navController5, R.id.nav_graph_ride_tracking_driver_details, R.id.nav_graph_ride_tracking_action_driver_details);
                    }
                }
                break;
            default:
                x4.l_2 navController6 = elnoViaCoordinatorImpl.findBookingNavController();
                if (navController6 != null) {
                    BookingLogHelper.navigate(navController6, R.id.nav_graph_ride_tracking_call, R.id.nav_graph_ride_tracking_action_call);
                }
                break;
        }
    }
}
