/*
 * Holds seven ride-tracking and booking navigation steps and runs the one picked by the id passed
 * at construction. Each step looks up the booking nav controller from the coordinator at run time
 * and is skipped when that lookup returns null. The booking rating and pending steps first check
 * through the coordinator that their fragment is not already shown as a child, and do nothing if
 * it is.
 */
package app.navigation;

import com.belronex.fleetcars.R;
import com.belronex.passengerapp.presentation.screens.booking.elnovia.pending.PendingElnoViaFragment;
import com.belronex.passengerapp.presentation.screens.rating.ElnoViaRatingFragment;

import app.support.BookingLogHelper;

public final class ElnoViaStateRunnable implements Runnable {
    public final int id;
    public final ElnoViaCoordinatorImpl coordinator;

    public ElnoViaStateRunnable(ElnoViaCoordinatorImpl elnoViaCoordinatorImpl, int i) {
        this.id = i;
        this.coordinator = elnoViaCoordinatorImpl;
    }

    @Override
    public final void run() {
        int i = this.id;
        ElnoViaCoordinatorImpl elnoViaCoordinatorImpl = this.coordinator;
        // Ids 0 to 5 are explicit; any other value, for example 6 or 42, falls to the default,
        // which hands the pickup address destination to q.
        switch (i) {
            case 0:
                x4.l_2 navController = elnoViaCoordinatorImpl.findBookingNavController();
                if (navController != null) {
                    BookingLogHelper.navigate(navController, R.id.nav_graph_ride_tracking_assigning_driver, R.id.nav_graph_ride_tracking_action_assigning_driver);
                }
                break;
            case 1:
                // Booking rating is guarded by ElnoViaRatingFragment's class name, unlike the play
                // store rating dialog in case 3, which navigates with no guard.
                if (!elnoViaCoordinatorImpl.isChildFragmentShown(ElnoViaRatingFragment.class.getName())) {
                    x4.l_2 navController2 = elnoViaCoordinatorImpl.findBookingNavController();
                    if (navController2 != null) {
                        BookingLogHelper.navigate(navController2, R.id.nav_graph_ride_tracking_booking_rating, R.id.nav_graph_ride_tracking_action_booking_rating);
                    }
                }
                break;
            case 2:
                x4.l_2 navController3 = elnoViaCoordinatorImpl.findBookingNavController();
                if (navController3 != null) {
                    // p is called with no arguments, so this case names no destination.
                    navController3.p();
                }
                break;
            case 3:
                x4.l_2 navController4 = elnoViaCoordinatorImpl.findBookingNavController();
                if (navController4 != null) {
                    BookingLogHelper.navigate(navController4, R.id.nav_graph_booking_play_store_rating_dialog_fragment, R.id.nav_graph_booking_action_play_store_rating_dialog_fragment);
                }
                break;
            case 4:
                // Guarded by PendingElnoViaFragment. The same destination and action pair appears
                // in BookingNavRunnable case 6, which has no such guard.
                if (!elnoViaCoordinatorImpl.isChildFragmentShown(PendingElnoViaFragment.class.getName())) {
                    x4.l_2 navController5 = elnoViaCoordinatorImpl.findBookingNavController();
                    if (navController5 != null) {
                        BookingLogHelper.navigate(navController5, R.id.nav_graph_ride_tracking_pending_ride_tracking, R.id.nav_graph_ride_tracking_action_pending_ride_tracking);
                    }
                }
                break;
            case 5:
                x4.l_2 navController6 = elnoViaCoordinatorImpl.findBookingNavController();
                if (navController6 != null) {
                    // Case 5 and the default differ only in the destination passed to q with
                    // false: driver details here, pickup address there.
                    navController6.q(R.id.nav_graph_ride_tracking_driver_details, false);
                }
                break;
            default:
                x4.l_2 navController7 = elnoViaCoordinatorImpl.findBookingNavController();
                if (navController7 != null) {
                    navController7.q(R.id.nav_graph_booking_pickup_address, false);
                }
                break;
        }
    }
}
