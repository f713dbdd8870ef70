/*
 * Runs one of two booking-id navigations on the coordinator's booking nav controller, chosen by an
 * id set at construction. Both build a Bundle with the key "bookingId". Case 0 goes to
 * cancellation reasons from the assigning-driver graph, and any other id opens the post-trip tip
 * action.
 */
package app.navigation;

import android.os.Bundle;

import com.belronex.fleetcars.R;
import com.belronex.passengerapp.presentation.screens.tipPostTrip.TipPostTripFragment;

public final class TipPostTripNavRunnable implements Runnable {
    public final int id;
    public final ElnoViaCoordinatorImpl coordinator;
    public final String bookingId;

    public TipPostTripNavRunnable(ElnoViaCoordinatorImpl elnoViaCoordinatorImpl, String str, int i) {
        this.id = i;
        this.coordinator = elnoViaCoordinatorImpl;
        this.bookingId = str;
    }

    @Override
    public final void run() {
        int i = this.id;
        String str = this.bookingId;
        ElnoViaCoordinatorImpl elnoViaCoordinatorImpl = this.coordinator;
        switch (i) {
            case 0:
                x4.l_2 navController = elnoViaCoordinatorImpl.findBookingNavController();
                if (navController != null) {
                    navController.l(R.id.nav_graph_assigning_driver_action_cancellation_reasons, r3.d_2.a(new lz.k_2<>("bookingId", str)));
                }
                break;
            default:
                // Skipped when TipPostTripFragment is already shown as a child. The bundle is
                // built before the controller lookup, so it is created even when the controller
                // turns out to be null.
                if (!elnoViaCoordinatorImpl.isChildFragmentShown(TipPostTripFragment.class.getName())) {
                    Bundle bundle = r3.d_2.a(new lz.k_2<>("bookingId", str));
                    x4.l_2 navController2 = elnoViaCoordinatorImpl.findBookingNavController();
                    if (navController2 != null) {
                        navController2.l(R.id.nav_graph_ride_tracking_action_tip_post_trip, bundle);
                    }
                }
                break;
        }
    }
}
